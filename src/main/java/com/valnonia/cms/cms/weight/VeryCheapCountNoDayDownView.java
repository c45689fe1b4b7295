/*
 * Countdown view built on the TimeDownView base that uses the view_no_day_count_down layout.
 * Unlike the day version, it binds no day field.
 */
package com.valnonia.cms.cms.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.valnonia.cms.AppResources;
import com.valnonia.component.widgets.TimeDownView;

/**
 * doc 实现超值购倒计时。无天数版
 */

public class VeryCheapCountNoDayDownView extends TimeDownView {

    public VeryCheapCountNoDayDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VeryCheapCountNoDayDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VeryCheapCountNoDayDownView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Runs after the base setup, which is expected to have bound timedown_second, and then
        // marks the seconds field selected.
        timedown_second.setSelected(true);
    }

    @Override
    public int getView() {
        return AppResources.layout.view_no_day_count_down;
    }
}
