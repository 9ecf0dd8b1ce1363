/*
 * Receives activity callbacks and forwards each one to the callback the client has registered
 * under a fixed client id of 1000.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;

public final class ClientCallbackStub extends ActivityCallbackStub {

	final TsmServiceClient client;

	private int clientId;

	public ClientCallbackStub(TsmServiceClient client) {
		clientId = 1000;
		this.client = client;
	}

	@Override
	public final void onCallback(String pkg, String act, int code, Bundle extra) {
		// The callback is looked up, notified, then removed. Lookup and removal each call
		// getCallbackKey, so the key must not change in between.
		ITsmActivityCallback callback = client.getCallbackMap(clientId).get(client.getCallbackKey());
		TsmServiceClient.notifyActivityCallback(callback, pkg, act, code, extra);
		client.getCallbackMap(clientId).remove(client.getCallbackKey());
	}
}
