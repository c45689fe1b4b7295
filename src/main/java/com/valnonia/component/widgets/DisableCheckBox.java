/*
 * A CheckBox whose dispatchTouchEvent always returns false, so taps do not toggle it and its
 * checked state is left to calls such as setChecked.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;

public class DisableCheckBox extends CheckBox {
	public DisableCheckBox(Context context) {
		super(context);
	}

	public DisableCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DisableCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 返回false防止checkbox被点击后自己改变自己的状态
		return false;
	}
}
