/*
 * Screen titled "退货列表" that hosts a ReturnOrderListFragment. The fragment gets the order-type
 * argument set to the IN_REJECT status, so it lists orders in that state.
 */
package com.valnonia.happybuy.returngoods;

import android.os.Bundle;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.happybuy.returngoods.fragment.ReturnOrderListFragment;

public class HappyBuyReturnListActivity extends NormalActivity {

    @Override
    protected void initContent() {
        initTitleBar("退货列表", true);
    }

    @Override
    public void afterViews() {
        // The base setup runs first, before the fragment is added.
        super.afterViews();
        ReturnOrderListFragment orderListFragment = new ReturnOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.IN_REJECT.toString());
        orderListFragment.setArguments(bundle);
        addFragmentSimple(orderListFragment);
    }
}
