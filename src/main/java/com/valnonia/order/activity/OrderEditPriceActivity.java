/*
 * Loads the data for changing an order's price and shows it in an OrderPriceEditFragment.
 * afterViews decides the role from the ROLE parameter or from the host the screen was opened
 * through, reads orderId, then calls the base afterViews. initData checks for a stored token and
 * either opens login or sends the request. A null bean or a failed request shows an error fragment
 * in place of the edit screen.
 */
package com.valnonia.order.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.order.OrderPriceEditDetail;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.order.R;
import com.valnonia.order.detail.OrderPriceEditFragment;

import java.util.HashMap;

/**
 * 修改价格
 */
public class OrderEditPriceActivity extends LoadingActivity {

    private UserTypeEnum userType;
    private String orderId;

    @Override
    protected void initContent() {
        super.initContent();
        titleBar.init("修改订单", true);
    }

    @Override
    public void afterViews() {
        HashMap<String, String> urlParam = getUrlParam();
        //购买方或卖家
        if (urlParam.containsKey(ActivityExtraKey.ROLE.toString())) {
            userType = UserTypeEnum.getUserType(urlParam.get(ActivityExtraKey.ROLE.toString()));
        } else {
            try {
                String sellerCall = getString(R.string.OrderDeliveryActivityWithSeller);
                String thisHost = getThisHost();
                // Matching the seller route string means seller; any other host, or an exception
                // while getting it, means buyer.
                userType = sellerCall.equals(thisHost) ? UserTypeEnum.SELL : UserTypeEnum.BUY;
            } catch (Exception e) {
                e.printStackTrace();
                userType = UserTypeEnum.BUY;
            }
        }
        // orderId stays null when the parameter is absent and is sent as null.
        if (urlParam.containsKey("orderId")) {
            orderId = urlParam.get("orderId");
        }
        // Fields are filled before delegating, so anything the base afterViews triggers reads them
        // already set.
        super.afterViews();
    }

    @Override
    protected void initData() {
        String token = AppPreferences.getToken(this);
        // With no stored token the user is sent to login and nothing is requested.
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            loadEditPriceDetail(token, userType, orderId);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BaseUiFragment createFragment() {
        return new LoadingFragment();
    }

    /**
     * 修改订单详情
     */
    private void loadEditPriceDetail(String token, final UserTypeEnum role, String orderId) {
        DataCallback<OrderPriceEditDetail> dataCallback = new DataCallback<OrderPriceEditDetail>(new OrderPriceEditDetail(), this) {
            @Override
            public void onSuccess(OrderPriceEditDetail bean, int code) {
                if (bean != null) {
                    OrderPriceEditFragment orderPriceEditFragment = new OrderPriceEditFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(), bean);
                    // Only the bean is handed over; unlike the delivery detail screen, the role is
                    // not put into the fragment's arguments.
                    orderPriceEditFragment.setArguments(bundle);
                    addFragmentSimple(orderPriceEditFragment);
                } else {
                    addFragmentSimple(new ErrorStateFragment());
                }
            }

            @Override
            public void onError(String message, String err) {
                super.onError(message, err);
                addFragmentSimple(new ErrorStateFragment());
            }
        };
        dataCallback.setNeedDialog(false);
        // The role chosen in afterViews goes with the token and the order id into the edit-price
        // request.
        ApiManager.getInstance().getOrderNetApi(dataCallback).getOrderEditPriceDetail(token, role, orderId, true);
    }

}
