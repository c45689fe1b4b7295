/*
 * Horizontal LinearLayout that grid rows use, drawing the linear_divider_horizontal drawable
 * between neighbouring children.
 */
package com.valnonia.ui.mime.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valnonia.R;

public class HorizontalSettingView extends LinearLayout {

	public HorizontalSettingView(Context context) {
		super(context);
		initView();
	}
	
	public HorizontalSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public HorizontalSettingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView(){
		Resources res = getContext().getResources();
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setDividerDrawable(res.getDrawable(R.drawable.linear_divider_horizontal));
		// SHOW_DIVIDER_MIDDLE puts dividers only between children, never before the first or after
		// the last.
		this.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
	}
}
