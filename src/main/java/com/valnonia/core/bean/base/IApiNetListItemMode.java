/*
 * Items held by CommonListMode must implement this parse-into-T contract.
 */
package com.valnonia.core.bean.base;

public interface IApiNetListItemMode<T> {
    T parseNetworkResponse(String response, int statusCode);
}
