/*
 * Countdown widget built on TimeDownView that supplies its own layout, view_count_down, and adds a
 * day field.
 */
package com.valnonia.cms.cms;

import android.content.Context;
import android.util.AttributeSet;

import com.valnonia.cms.AppResources;
import com.valnonia.component.widgets.TimeDownView;

public class CountDownView extends TimeDownView {

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        timedown_day=findViewById(AppResources.id.timedown_day);
        timedown_second.setSelected(true);
    }

    @Override
    public int getView() {
        return AppResources.layout.view_count_down;
    }
}
