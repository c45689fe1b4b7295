/*
 * Shows the price-change history of one order. afterViews reads orderId from the URL before
 * delegating to the base activity. initData then opens login when no token is stored, or asks for
 * the record. The result bean is passed as a parcelable to an OrderPriceEditRecordFragment, and a
 * null bean or a failed request shows an error fragment instead.
 */
package com.valnonia.order.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.order.OrderPriceEditRecord;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.order.detail.OrderPriceEditRecordFragment;

import java.util.HashMap;

/**
 * 改价记录
 */
public class OrderPriceEditRecordActivity extends LoadingActivity {

    private String orderId;

    @Override
    protected void initContent() {
        super.initContent();
        titleBar.init("改价记录", true);
    }

    @Override
    public void afterViews() {
        HashMap<String, String> urlParam = getUrlParam();
        // An absent "orderId" leaves the field null, and null is then sent with the request.
        if (urlParam.containsKey("orderId")) {
            orderId = urlParam.get("orderId");
        }
        // Delegates only after orderId is set, so later steps of the base flow read it.
        super.afterViews();
    }

    @Override
    protected void initData() {
        String token = AppPreferences.getToken(this);
        // An empty or missing token redirects to login and makes no request.
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            loadRecord(token, orderId);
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
     * 加载改价记录
     */
    private void loadRecord(String token, String orderId) {
        DataCallback<OrderPriceEditRecord> dataCallback = new DataCallback<OrderPriceEditRecord>(new OrderPriceEditRecord(), this) {
            @Override
            public void onSuccess(OrderPriceEditRecord bean, int code) {
                // A successful call can still deliver a null bean, which gets the same error
                // fragment as a failure.
                if (bean != null) {
                    OrderPriceEditRecordFragment orderPriceEditRecordFragment = new OrderPriceEditRecordFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(), bean);
                    orderPriceEditRecordFragment.setArguments(bundle);
                    addFragmentSimple(orderPriceEditRecordFragment);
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
        // The role sent is always SELL here, whichever side opened the screen.
        ApiManager.getInstance().getOrderNetApi(dataCallback).getOrderEditPriceRecord(token, UserTypeEnum.SELL, orderId, true);
    }
}
