/*
 * Shows the messages of one category. The business_type URL parameter picks the title and is
 * passed to a MsgCenterFragment placed in R.id.content. Crashlytics is started through Fabric
 * before the layout is set.
 */
package com.valnonia.ui.home.msgcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.messagecenter.MsgCenterFragment;
import io.fabric.sdk.android.Fabric;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * 消息详情
 */
public class MsgDetailActivity extends AbstractFragmentActivity {

    private Fragment detailFragment;
    private int businessType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_msg_notify_detail);

        // readUrlParams must run first. It sets businessType, which both the title and the
        // fragment depend on.
        readUrlParams();
        showTitle();
        showDetailFragment();

    }

    private void readUrlParams() {
        HashMap<String, String> obj = getUrlParam();
        if (obj != null && obj.containsKey("business_type")) {
            // Without the parameter, businessType keeps its default of 0. A non-numeric value
            // makes Integer.valueOf throw NumberFormatException.
            businessType = Integer.valueOf(obj.get("business_type"));
        }
    }

    private void showTitle() {
        switch (businessType) {
            case 1:
                initTitleBarWithTitle("系统通知");
                break;
            case 2:
                initTitleBarWithTitle("促销活动");
                break;
            case 3:
                initTitleBarWithTitle("议价留言");
                break;
            case 4:
                initTitleBarWithTitle("店铺通知");
                break;
            case 5:
                initTitleBarWithTitle("审核消息");
                break;
            case 6:
                initTitleBarWithTitle("购物消息");
                break;
            case 7:
                initTitleBarWithTitle("订单提醒");
                break;
            case 8:
                initTitleBarWithTitle("发货提醒");
                break;
            case 9:
                initTitleBarWithTitle("退货退款提醒");
                break;
            case 10:
                initTitleBarWithTitle("我的资产");
                break;
            // Values outside 1 to 10, such as that default 0, get the same title as 1.
            default:
                initTitleBarWithTitle("系统通知");
                break;
        }
    }

    private void showDetailFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // When the activity is recreated, the fragment manager restores the tagged fragment, so it
        // is shown again instead of a second copy being added.
        detailFragment = fragmentManager.findFragmentByTag("msgDetailFragment");
        if (detailFragment == null) {
            detailFragment = MsgCenterFragment.newInstance(businessType);
            ft.add(R.id.content, detailFragment, "msgDetailFragment");
        } else {
            ft.show(detailFragment);
        }
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
