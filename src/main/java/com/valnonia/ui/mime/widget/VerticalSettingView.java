/*
 * Vertical LinearLayout that other settings views build on; it fixes the orientation in every
 * constructor.
 */
package com.valnonia.ui.mime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 选项显示item
 */

public class VerticalSettingView extends LinearLayout {

    public VerticalSettingView(Context context) {
        super(context);
        initView();
    }

    public VerticalSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerticalSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Orientation is set in code, so XML attributes cannot make this view horizontal.
     */
    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
    }

}
