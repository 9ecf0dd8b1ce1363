/*
 * Collects a request's mode, context, JSON, client, timeout and type in package-private fields.
 * The constructor sets none of them, so every field stays at its default until code in the package
 * assigns it.
 */
package com.unionpay.tsmservice.mi;

import android.content.Context;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONObject;

/**
 * One request as RequestBuilder built it.
 */
public class Request {
	int mode;
	Context context;
	ClientConfig config;
	RequestOptions options;
	JSONObject jsonParams;
	JSONObject extras;
	TsmServiceClient client;
	int timeout;
	int requestType;
	RequestParams requestParams;
	RequestSpec spec;

	Request(byte marker) {
	}
}
