/*
 * Collects request settings through chained setters, each returning the same builder, and build
 * copies every setting into a new Request. Instances come only from create, because the
 * constructor is private. One builder can build several Requests, and these then hold references
 * to the same option and JSON objects.
 */
package com.unionpay.tsmservice.mi;

import android.content.Context;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONObject;

/**
 * @ClassName: RequestBuilder
 * @Description: 请求构造类
 */
public final class RequestBuilder {
	/**
	 * 请求参数
	 */
	private RequestParams requestParams;
	/**
	 * 请求mode,-1：默认，111：历史版本
	 */
	private int mode = -1;
	/**
	 * 请求类型
	 */
	private int requestType;
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 配置对象
	 */
	private ClientConfig config;
	/**
	 * 请求选项
	 */
	private RequestOptions options;
	/**
	 * json参数
	 */
	private JSONObject jsonParams;
	/**
	 * 其他参数
	 */
	private JSONObject extras;
	private TsmServiceClient client;

	/**
	 * 请求规范
	 */
	private RequestSpec spec;
	/**
	 * Every built Request gets this value, since none of the setters here changes it.
	 */
	private int timeout = 1000;

	/**
	 * 构造函数
	 */
	private RequestBuilder() {
		super();
	}

	/**
	 * 静态方法创建RequestBuilder
	 * @return RequestBuilder
	 */
	public static RequestBuilder create() {
		return new RequestBuilder();
	}

	/**
	 * Switches mode from the default -1 to 111. No setter here switches it back on the same
	 * builder.
	 */
	public final RequestBuilder setLegacyMode() {
		mode = 111;
		return this;
	}

	public final RequestBuilder setJsonParams(JSONObject jsonParams) {
		this.jsonParams = jsonParams;
		return this;
	}

	public final RequestBuilder setOptions(RequestOptions options) {
		this.options = options;
		return this;
	}

	public final RequestBuilder setClient(TsmServiceClient client) {
		this.client = client;
		return this;
	}

	public final RequestBuilder setSpec(RequestSpec spec) {
		this.spec = spec;
		return this;
	}

	public final RequestBuilder setExtras(JSONObject extras) {
		this.extras = extras;
		return this;
	}

	/**
	 * 构建一次请求
	 * @return Request
	 */
	public final Request build() {
		// Fields are read when build is called, so setters called after build affect only later
		// Requests.
		Request request = new Request((byte) 0);
		request.mode = mode;
		request.context = context;
		request.config = config;
		request.options = options;
		request.jsonParams = jsonParams;
		request.extras = extras;
		request.client = client;
		request.timeout = timeout;
		request.requestType = requestType;

		request.requestParams = requestParams;
		request.spec = spec;
		return request;
	}
}
