/*
 * Hosts one order-list fragment filtered by the order status in the URL parameters, and titles the
 * screen after that status. initTitle must run before the fragment is built because it sets
 * orderStatus. A "fromStatus" parameter is stored in the saved-instance bundle, and finish() later
 * uses it to route back to the main activity.
 */
package com.valnonia.happybuy.order.activity;

import android.os.Bundle;

import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.happybuy.AppResources.ResLayout;
import com.valnonia.happybuy.order.ui.OrderListFragment;
import com.valnonia.happybuylibs.HappyBuyActivity;

import java.util.HashMap;

public class HappyBuyOrderActivity extends HappyBuyActivity {

    private OrderStatusEnum orderStatus;

    @Override
    public int getViewId() {
        return ResLayout.activity_base;
    }

    @Override
    public void afterViews() {
        initTitle();

        OrderListFragment listFragment = new OrderListFragment();
        Bundle listBundle = new Bundle();
        // The fragment receives the status's string form under the ORDER_TYPE key.
        listBundle.putString(ActivityExtraKey.ORDER_TYPE.toString(), orderStatus.toString());
        listFragment.setArguments(listBundle);
        showFragment(listFragment);

    }


    @Override
    public void finish() {
        if (getSaveInstance().containsKey("fromStatus")) {
            // Stays at 2 when the stored "fromStatus" is not a parseable integer.
            int fromStatus = 2;
            try {
                fromStatus = Integer.parseInt(getSaveInstance().getString("fromStatus"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            goToMainActivity(fromStatus);
        }
        super.finish();
    }

    @Override
    protected void initTitle() {
        HashMap<String, String> map = getUrlParam();
        orderStatus = OrderStatusEnum.getOrderStatus(map.get(ActivityExtraKey.ORDER_TYPE.toString()));

        // Any status not matched below keeps the generic "My orders" title.
        String title = "我的订单";
        if (orderStatus == OrderStatusEnum.HISTORY) {
            title = "历史订单";
        } else if (orderStatus == OrderStatusEnum.TO_PAY) {
            title = "待付款";
        } else if (orderStatus == OrderStatusEnum.TO_SEND) {
            title = "待发货";
        } else if (orderStatus == OrderStatusEnum.TO_CONFIRM) {
            title = "待收货";
        }

        // This value is saved here so that finish() can read it, even though finish() does not
        // have the URL map.
        if (map.containsKey("fromStatus")) {
            getSaveInstance().putString("fromStatus", map.get("fromStatus"));
        }

        titleBar.init(title, true);
    }
}
