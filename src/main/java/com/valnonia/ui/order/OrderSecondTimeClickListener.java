/*
 * The mirror of the first time row. It closes the popup, sets the arrow state to false, and posts
 * a fresh TimeType asking for orders older than three months to the list screen.
 */
package com.valnonia.ui.order;

import android.view.View;
import android.widget.PopupWindow;

import com.valnonia.core.bean.orderlist.TimeType;

/**
 * Second row of the order time popup: orders older than three months.
 */
class OrderSecondTimeClickListener implements View.OnClickListener {

    private OrderListActivity activity;
    private PopupWindow popup;

    OrderSecondTimeClickListener(OrderListActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        TimeType timeType = new TimeType();
        timeType.type = TimeType.BEFORE_THREE_MONTH;
        activity.updateArrow(false);
        activity.postTimeType(timeType);
    }
}
