/*
 * code starts at 0 and result at null; TsmServiceClient.sendRequest calls setResult only after a
 * successful transaction.
 */
package com.unionpay.tsmservice.mi.result.data;

/**
 * Holds the service's answer to one request: its code and its result JSON text.
 */
public class ResultData {
	private int code;
	private String result;

	public void setResult(int code, String result) {
		this.code = code;
		this.result = result;
	}

	public int getCode() {
		return code;
	}

	public String getResult() {
		return result;
	}
}
