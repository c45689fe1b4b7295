package com.valnonia.network.response;

import com.valnonia.network.object.ErrorResult;
import com.valnonia.network.object.Result;

/**
 * A successful response: the parsed model of type T, and the caller's extra object if it gave one.
 */
public class ApiResponse<T> extends Result {

	public ApiResponse(T data) {
		status = ErrorResult.STATUS_NORMAL;
		this.data = data;
	}

	public ApiResponse(T data, Object tempData) {
		this(data);
		this.tempData = tempData;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T getData() {
		return (T) data;
	}
}
