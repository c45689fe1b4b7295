/*
 * One-method callback that receives an error value of a caller-chosen type.
 */
package com.valnonia.core.callback;

public interface FailureCallback<T> {
	public void failueCallBack(T errorMsg);
}
