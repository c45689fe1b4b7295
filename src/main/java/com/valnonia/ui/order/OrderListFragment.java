package com.valnonia.ui.order;

import android.os.Bundle;

import com.valnonia.core.bean.orderlist.TimeType;
import com.valnonia.newv.orderlist.fragment.OrderFragment;

import de.greenrobot.event.EventBus;

/**
 * One tab of the ui order list: newv's order list (arguments "type" and "role"). currentState is
 * the time filter shared by all tabs (TimeType.IN_THREE_MONTH or BEFORE_THREE_MONTH); the
 * screen's TimeType events set it and reload the visible tab.
 */
public class OrderListFragment extends OrderFragment {

    static int currentState = TimeType.IN_THREE_MONTH;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTimeType = currentState;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(TimeType msg) {
        currentState = msg.type;
        com.valnonia.newv.orderlist.bean.TimeType timeType = new com.valnonia.newv.orderlist.bean.TimeType();
        timeType.type = msg.type;
        timeType.source = msg.source;
        timeType.time = msg.time;
        onEventMainThread(timeType);
    }
}
