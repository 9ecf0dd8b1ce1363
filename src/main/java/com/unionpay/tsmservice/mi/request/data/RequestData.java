/*
 * Keeps a request's params and data as text and parses them again on every getter call.
 */
package com.unionpay.tsmservice.mi.request.data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request's params and data as JSON text; each getter parses a fresh object.
 */
public class RequestData {
	private final String params;
	private final String data;

	public RequestData(String params, String data) {
		this.params = params;
		this.data = data;
	}

	/** Params are required; data is optional. */
	public boolean isValid() {
		// Checks only that params is non-empty, not that it parses; getParams can still throw
		// JSONException.
		return !TextUtils.isEmpty(params);
	}

	public JSONObject getParams() throws JSONException {
		return new JSONObject(params);
	}

	/** Null when there is no data. */
	public JSONObject getData() throws JSONException {
		// An empty data string is not null, so it reaches the parser and throws JSONException.
		return data == null ? null : new JSONObject(data);
	}
}
