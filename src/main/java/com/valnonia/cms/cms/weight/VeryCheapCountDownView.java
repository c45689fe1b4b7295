/*
 * Countdown view built on the TimeDownView base that uses the view_count_down layout, which
 * includes a day field.
 */
package com.valnonia.cms.cms.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.component.widgets.TimeDownView;

/**
 * description：超值购/超值购
 */
public class VeryCheapCountDownView extends TimeDownView {

    public VeryCheapCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VeryCheapCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VeryCheapCountDownView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Runs after the base setup, which is expected to have bound timedown_second. It binds the
        // day field and marks the seconds field selected.
        timedown_day = (TextView) findViewById(AppResources.id.timedown_day);
        timedown_second.setSelected(true);
    }

    @Override
    public int getView() {
        return AppResources.layout.view_count_down;
    }
}
