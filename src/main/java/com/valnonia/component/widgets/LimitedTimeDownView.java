/*
 * A TimeDownView whose getView returns the limited_time_down_view layout. Its initView adds
 * nothing to the base setup.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.valnonia.component.ComponentResources;

// 购物模块，限时购倒计时
public class LimitedTimeDownView  extends TimeDownView{

    public LimitedTimeDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public LimitedTimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedTimeDownView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
    }

    @Override
    public int getView() {
        // This layout id is the only thing that sets this view apart from ItemCountDownView, which
        // returns item_view_count_down.
        return ComponentResources.Layout.limited_time_down_view;
    }
}
