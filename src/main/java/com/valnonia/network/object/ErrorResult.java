/*
 * Error response with status STATUS_ERROR, the given message and no data; NET_ERROR is one shared
 * instance for network failures.
 */
package com.valnonia.network.object;

import com.valnonia.network.response.ApiResponse;

public class ErrorResult extends ApiResponse {

	public static final int STATUS_ERROR = 0;
	public static final int STATUS_NORMAL = 1;
	
	public static final  ErrorResult NET_ERROR= new ErrorResult("网络错误");
	
	public ErrorResult(String msg) {
		super();
		status=STATUS_ERROR;
		errorMsg=msg;
		data=null;
	}
}
