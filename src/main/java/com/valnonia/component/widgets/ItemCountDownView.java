/*
 * A TimeDownView whose getView returns the item_view_count_down layout. On top of the base
 * initView it binds the day field and marks the seconds view selected.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;

// 购物模块，商品倒计时用，自带显示天数选项
public class ItemCountDownView extends TimeDownView{

    public ItemCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCountDownView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // findViewById returns null when the layout has no view with this id.
        timedown_day = (TextView) findViewById(ComponentResources.Id.timedown_day);
        // Puts the seconds view in the selected state, so any state-dependent styling for it
        // applies.
        timedown_second.setSelected(true);
    }

    @Override
    public int getView() {
        return ComponentResources.Layout.item_view_count_down;
    }
}
