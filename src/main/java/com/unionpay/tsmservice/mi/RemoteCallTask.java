/*
 * Carries one remote request for the client and runs it in execute, which verifies the caller
 * package and checks the request. It then tags the request params with the interface id and passes
 * params, data and the result holder to client.sendRequest.
 */
package com.unionpay.tsmservice.mi;

import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.data.RequestData;
import com.unionpay.tsmservice.mi.result.data.ResultData;

import org.json.JSONObject;

final class RemoteCallTask {
	final TsmServiceClient client;
	private final int interfaceId;
	private final String appPackage;
	private final RequestData request;
	private final ResultData result;
	private final RequestOptions callback;

	public RemoteCallTask(TsmServiceClient client, int interfaceId,
			String appPackage, RequestData request,
			ResultData result) {
		this.client = client;
		this.interfaceId = interfaceId;
		this.appPackage = appPackage;
		this.request = request;
		this.result = result;
		// This constructor leaves callback null, so sendRequest always receives null options from
		// tasks built this way.
		this.callback = null;
	}

	/**
	 * Returns -8 when the package check fails. It returns -3 for an invalid request, a null result
	 * holder, or an exception while reading the request JSON. Otherwise it returns whatever
	 * sendRequest returns.
	 */
	public final int execute() throws RemoteException {
		boolean isMatched = client.isPackageVerified(appPackage);

		// caller package check failed
		if (!isMatched)
			return -8;

		if (request.isValid() && result != null) {
			JSONObject data;
			JSONObject params;
			try {
				data = request.getData();
				params = request.getParams();
				params.put("interfaceId", interfaceId);
			} catch (Exception e) {
				e.printStackTrace();
				return -3;
			}
			return client.sendRequest(params, data, result, callback);
		} else {
			return -3;
		}
	}
}
