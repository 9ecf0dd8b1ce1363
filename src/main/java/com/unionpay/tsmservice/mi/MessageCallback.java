/*
 * Routes handler messages to the client: a what of 0 runs start handling and 1 runs stop handling,
 * and both return true. Any other value returns false.
 */
package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Message;

final class MessageCallback implements Handler.Callback {

	final TsmServiceClient client;

	MessageCallback(TsmServiceClient client) {
		this.client = client;
	}

	@Override
	public final synchronized boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				TsmServiceClient.handleStartMessage();
				return true;
			case 1:
				TsmServiceClient.handleStopMessage();
				return true;
			default:
				return false;
		}
	}
}
