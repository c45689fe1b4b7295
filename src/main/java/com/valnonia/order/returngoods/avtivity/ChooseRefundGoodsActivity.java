/*
 * Hosts a RefundMerchsFragment for the order given by the "orderid" URL parameter, with
 * pull-to-refresh turned off. The screen closes itself when it receives an event of type 4001,
 * which ApplyRefundGoodsActivity posts after a successful refund.
 */
package com.valnonia.order.returngoods.avtivity;

import android.os.Bundle;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.order.returngoods.fragment.RefundMerchsFragment;

import java.util.HashMap;

public class ChooseRefundGoodsActivity extends NormalActivity {

    private String orderId = "";

    @Override
    protected void initContent() {
        super.initContent();
        initTitleBar("申请退货",true);
    }

    @Override
    public void afterViews() {
        HashMap<String, String> params = getUrlParam();
        // The order id is read before super.afterViews and the fragment is created, so the
        // fragment arguments always hold it, or "" when the parameter is absent.
        if (params.containsKey("orderid")){
            orderId = params.get("orderid");
        }
        super.afterViews();
        RefundMerchsFragment fragment = new RefundMerchsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ActivityExtraKey.LIST_PULL_REFRESH_ENABLE.toString(), false);
        args.putString(ActivityExtraKey.ORDER_ID.toString(), orderId);
        fragment.setArguments(args);
        addFragmentSimple(fragment);
    }

    /**
     * By greenrobot EventBus naming, this handler runs on the main thread for each delivered
     * EventBusObject. Other event types are ignored.
     */
    public void onEventMainThread(EventBusObject eventObject) {
        if (eventObject!=null){
            if (eventObject.getType() == 4001) {
                finish();
            }
        }
    }
}
