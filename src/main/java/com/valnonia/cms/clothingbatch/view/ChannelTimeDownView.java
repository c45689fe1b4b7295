/*
 * Countdown widget variant for the channel screen that reuses TimeDownView, supplies its own
 * layout resource and points the day field at a differently named view id.
 */
package com.valnonia.cms.clothingbatch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnonia.cms.R;
import com.valnonia.component.widgets.TimeDownView;

public class ChannelTimeDownView extends TimeDownView {
    public ChannelTimeDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChannelTimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelTimeDownView(Context context) {
        super(context);
    }
    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Runs after super.initView, so this lookup replaces whatever day view the base assigned.
        timedown_day = (TextView) findViewById(R.id.day_timedown);
    }
    @Override
    public int getView() {
        return R.layout.view_channel_time;
    }
}
