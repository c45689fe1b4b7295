/*
 * Opens a settlement status list for one status and one date, both read from the launch URL
 * parameters, by placing a SettleStatusListFragment in the frame layout with those values as its
 * arguments.
 */
package com.valnonia.store.settle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.store.StoreResources;
import com.valnonia.store.settle.day.SettleStatusListFragment;
import com.valnonia.store.settle.enums.SettleOrderStatus;

import java.util.HashMap;

/**
 * 订单结算明细 结算状态列表
 */
public class SettleOrderDetailActivity extends ValnoNiaActivity {
    private SettleOrderStatus settleStatus;

    private long currentDate;

    /**
     * Length of one day in milliseconds; the int product is 86,400,000, which fits in an int.
     */
    private final long dayMillis = 1000 * 60 * 60 * 24;
    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_settle_order_detail;
    }

    @Override
    public void afterViews() {
        HashMap<String, String> param = getUrlParam();
        String type = param.get("type");
        // SettleOrderStatus.ALL is passed as the fallback status when resolving the "type"
        // parameter.
        settleStatus = SettleOrderStatus.initSettleStatus(type, SettleOrderStatus.ALL);
        String extraDate = param.get("time");
        // Without a "time" parameter the date is this moment minus one day. Otherwise the
        // parameter must be a millisecond count, because Long.valueOf throws NumberFormatException
        // on any other text.
        if (TextUtils.isEmpty(extraDate)) {
            currentDate = System.currentTimeMillis() - dayMillis;
        } else {
            currentDate = Long.valueOf(extraDate);
        }
        titleBar.init("订单结算明细", true, StoreResources.DrawableRes2.actionbar_question, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> extraParam = new HashMap<String, String>();
                // Unlike the settlement query screen, the help page here is opened with
                // hide_right_button set to "1".
                extraParam.put("hide_right_button", "1");
                startClass("valnonia://webview?url=https://app.shop.example/statics/biInst/index.html", extraParam);
            }
        });

        SettleStatusListFragment settleStatusListFragment = new SettleStatusListFragment();
        Bundle args = new Bundle();
        // The status is handed over as its int value and the date as milliseconds.
        args.putInt("settleStatus", settleStatus.intValue());
        args.putLong("mCurrentDate", currentDate);
        settleStatusListFragment.setArguments(args);

        replace(StoreResources.IdRes2.frame_layout, settleStatusListFragment);
    }
}
