/*
 * Shows one order's delivery detail for a buyer or a seller. afterViews settles the role and the
 * order id from the URL before handing off to the base activity. initData then sends the user to
 * login when no token is stored, or requests the detail. The callback adds an OrderDetailFragment
 * carrying the loaded bean and the role, or an error fragment when the bean is null or the request
 * fails. Any EventMsg received on the main thread repeats initData, which reloads the detail.
 */
package com.valnonia.order.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.order.OrderDeliveryDetail;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.order.R;
import com.valnonia.order.detail.OrderDetailFragment;

import java.util.HashMap;

public class OrderDeliveryDetailActivity extends LoadingActivity {

    private String orderId;
    private UserTypeEnum userType;

    @Override
    protected void initContent() {
        super.initContent();
        initTitleBar("订单详情", true);
    }

    @Override
    public void afterViews() {
        HashMap<String, String> urlParam = getUrlParam();
        //购买方或销售方
        if (urlParam.containsKey(ActivityExtraKey.ROLE.toString())) {
            // An explicit role parameter wins; otherwise the role is inferred from the host the
            // screen was opened through.
            userType = UserTypeEnum.getUserType(urlParam.get(ActivityExtraKey.ROLE.toString()));
        } else {
            try {
                String sellerCall = getString(R.string.OrderDeliveryActivityWithSeller);
                String thisHost = getThisHost();
                // Only a host equal to the seller route string means seller; any other host, or
                // any exception while reading it, falls back to buyer.
                userType = sellerCall.equals(thisHost) ? UserTypeEnum.SELL : UserTypeEnum.BUY;
            } catch (Exception e) {
                e.printStackTrace();
                userType = UserTypeEnum.BUY;
            }
        }
        // Without an "orderId" parameter, orderId stays null and is passed as null to the request.
        if (urlParam.containsKey("orderId")) {
            orderId = urlParam.get("orderId");
        }
        // Called last, so anything the base class runs afterwards sees userType and orderId
        // already set.
        super.afterViews();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BaseUiFragment createFragment() {
        return new LoadingFragment();
    }

    @Override
    protected void initData() {
        String token = AppPreferences.getToken(this);
        // An empty or missing token opens login and sends no request.
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            loadDetail(token, userType, orderId);
        }
    }

    /**
     * 加载订单详情数据
     */
    private void loadDetail(String token, final UserTypeEnum role, String orderId) {
        DataCallback<OrderDeliveryDetail> dataCallback = new DataCallback<OrderDeliveryDetail>(new OrderDeliveryDetail(), this) {
            @Override
            public void onSuccess(OrderDeliveryDetail bean, int code) {
                if (bean != null) {
                    OrderDetailFragment orderDetailView = new OrderDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(), bean);
                    // role is final so the callback can read it; the fragment receives it as a
                    // string alongside the parcelable bean.
                    bundle.putString(ActivityExtraKey.USER_TYPE.toString(), role.toString());
                    orderDetailView.setArguments(bundle);
                    addFragmentSimple(orderDetailView);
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
        // Asks the callback not to show a dialog for this request.
        dataCallback.setNeedDialog(false);
        ApiManager.getInstance().getOrderNetApi(dataCallback).getOrderDeliveryDetail(token, role, orderId);
    }

    @SuppressWarnings("EventBusJavaRules")
    public void onEventMainThread(EventMsg eventMsg) {
        initData();
    }
}
