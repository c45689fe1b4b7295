/*
 * Receives either the DialogBean chosen in a dialog or a cancellation.
 */
package com.valnonia.core.callback;

import com.valnonia.core.bean.DialogBean;

public interface DialogSelectionListener<T> {
	
	public void onSelected(DialogBean<T> bean);
	public void onCancel();

}
