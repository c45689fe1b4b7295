package com.valnonia.network.response;

import com.valnonia.network.object.ErrorResult;
import com.valnonia.network.object.Result;

/**
 * A successful legacy response: the parsed model, and the caller's extra object if it gave one.
 */
public class ApiResponse extends Result {

	public ApiResponse(Object data) {
		status = ErrorResult.STATUS_NORMAL;
		this.data = data;
	}

	public ApiResponse(Object data, Object tempData) {
		this(data);
		this.tempData = tempData;
	}
}
