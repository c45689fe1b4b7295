/*
 * Builds a fresh TimeType on every click, so no filter object is shared between clicks. It closes
 * the popup before telling the list screen about the new arrow state and time filter.
 */
package com.valnonia.ui.order;

import android.view.View;
import android.widget.PopupWindow;

import com.valnonia.core.bean.orderlist.TimeType;

/**
 * First row of the order time popup: orders of the last three months.
 */
class OrderFirstTimeClickListener implements View.OnClickListener {

    private OrderListActivity activity;
    private PopupWindow popup;

    OrderFirstTimeClickListener(OrderListActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        TimeType timeType = new TimeType();
        timeType.type = TimeType.IN_THREE_MONTH;
        // true here and false in the second-row listener tell the screen which of the two time
        // rows is active.
        activity.updateArrow(true);
        activity.postTimeType(timeType);
    }
}
