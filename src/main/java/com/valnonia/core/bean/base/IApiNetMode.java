/*
 * Contract for turning a response body and status code into a ResultData of T.
 */
package com.valnonia.core.bean.base;

import com.valnonia.core.bean.ResultData;

public interface IApiNetMode<T> {
    public  ResultData<T> parseNetworkResponse(String response, int statusCode);
}
