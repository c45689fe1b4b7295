/*
 * Countdown widget that keeps TimeDownView's behaviour but uses its own layout. After the
 * superclass setup, initView binds a day field from that layout and marks the seconds field as
 * selected.
 */
package com.valnonia.merchdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnonia.component.widgets.TimeDownView;
import com.valnonia.merchdetail.R;

public class MerchDiscountTimeDownView extends TimeDownView {

    public MerchDiscountTimeDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MerchDiscountTimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchDiscountTimeDownView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context mContext) {
        super.initView(mContext);
        timedown_day = (TextView) findViewById(R.id.timedown_day);
        timedown_second.setSelected(true);
    }

    @Override
    public int getView() {
        // This layout is handed to the superclass and must contain timedown_day.
        return R.layout.view_merch_discount_time;
    }
}
