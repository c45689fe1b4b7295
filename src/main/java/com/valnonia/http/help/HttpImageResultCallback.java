/*
 * Receives an upload's response body as text, null when the request failed.
 */
package com.valnonia.http.help;

public interface HttpImageResultCallback {
	public void callBack(String strInfo);
}
