/*
 * One-method callback whose result the annotation marks as possibly null.
 */
package com.valnonia.core.callback;

import android.support.annotation.Nullable;

public interface SuccessCallback<T> {
	public void succeedCallBack(@Nullable T data);
}
