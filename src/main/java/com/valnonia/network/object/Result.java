/*
 * Plain holder whose fields are protected, so subclasses such as ApiResponse fill status, data and
 * tempData directly. Only errorCode, tempData and request have setters, and status keeps its int
 * default of 0 unless a subclass sets it.
 */
package com.valnonia.network.object;

import com.valnonia.network.core.Request;

/**
 * What a legacy request hands back to its Handler in Message.obj: the status (1 success, 0 error),
 * the parsed model in data, and the caller's extra object in tempData.
 */
public class Result {

	protected int status;
	protected String errorMsg;
	protected String errorCode;
	protected Object data;
	protected Object tempData;
	protected Request request;

	public int getStatus() {
		return status;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public Object getData() {
		return data;
	}

	public Object getTempData() {
		return tempData;
	}

	public void setTempData(Object tempData) {
		this.tempData = tempData;
	}

	public Request getRequest() {
		return request;
	}

	/**
	 * Returns this so the request can be attached in the same expression that builds the result.
	 */
	public Result setRequest(Request request) {
		this.request = request;
		return this;
	}
}
