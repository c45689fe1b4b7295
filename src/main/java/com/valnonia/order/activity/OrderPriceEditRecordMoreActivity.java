/*
 * Screen that loads the full price-change record of one order and shows it in a fragment.
 * afterViews copies recordType, orderId and detailId from the URL parameters into fields. initData
 * then either sends a user without a token to login or calls loadPriceEditRecord. That request is
 * made in the seller role, and its callback swaps the placeholder LoadingFragment for an
 * OrderPriceEditRecordMoreFragment carrying the record, or for an ErrorStateFragment when no data
 * or an error comes back.
 */
package com.valnonia.order.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.order.OrderPriceEditRecordMore;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.order.detail.OrderPriceEditRecordMoreFragment;

import java.util.HashMap;

public class OrderPriceEditRecordMoreActivity extends LoadingActivity {

    /**
     * Filled only from URL parameters in afterViews; a missing key leaves the field null, and null
     * is then passed on to the request.
     */
    private String orderId, detailId, recordType;

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Fixed title with a back control, set after the base title bar is built.
        titleBar.init("\u6539\u4ef7\u8bb0\u5f55", true);
    }

    @Override
    protected BaseUiFragment createFragment() {
        // Placeholder shown until the record request answers and loadPriceEditRecord replaces it.
        return new LoadingFragment();
    }

    @Override
    public void afterViews() {
        // The parameters are read before super.afterViews() so that the fields already hold their
        // values when the base class continues its setup.
        HashMap<String,String> hashMap = getUrlParam();
        if(hashMap.containsKey("recordType")) {
            recordType = hashMap.get("recordType");
        }
        if(hashMap.containsKey("orderId")){
            orderId = hashMap.get("orderId");
        }
        if(hashMap.containsKey("detailId")){
            detailId = hashMap.get("detailId");
        }
        super.afterViews();
    }

    @Override
    protected void initData() {
        String token = AppPreferences.getToken(this);
        // No token means no session, so the request is skipped and login opens instead.
        if(TextUtils.isEmpty(token)){
            goToLoginActivity();
        } else {
            loadPriceEditRecord(token, orderId);
        }

    }

    @Override
    protected void initListeners() {

    }

    private void loadPriceEditRecord(String token, String orderId) {

        // The empty OrderPriceEditRecordMore passed in is the type the callback parses the
        // response into.
        DataCallback<OrderPriceEditRecordMore> callback = new DataCallback<OrderPriceEditRecordMore>(new OrderPriceEditRecordMore(), this){
            @Override
            public void onSuccess(OrderPriceEditRecordMore data, int resultNum) {
                if(data != null) {
                    OrderPriceEditRecordMoreFragment fragment = new OrderPriceEditRecordMoreFragment();
                    Bundle bundle = new Bundle();
                    // The record travels to the fragment as a Parcelable under the shared
                    // PARCELABLE key, with recordType added so the fragment knows which kind of
                    // record it shows.
                    bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(), data);
                    bundle.putString("recordType", recordType);
                    fragment.setArguments(bundle);
                    addFragmentSimple(fragment);
                } else {
                    addFragmentSimple(new ErrorStateFragment());
                }
            }

            @Override
            public void onError(String eMsg, String errorCode) {
                super.onError(eMsg, errorCode);
                // The error fragment replaces the loading placeholder, so a failed request still
                // leaves a visible state.
                addFragmentSimple(new ErrorStateFragment());
            }
        };
        // The placeholder fragment already shows loading, so the callback's own dialog is turned
        // off.
        callback.setNeedDialog(false);
        // The orderId argument and the detailId and recordType fields together select the record,
        // and UserTypeEnum.SELL asks for it in the seller role.
        ApiManager.getInstance().getOrderNetApi(callback).getOrderEditPriceRecordMore(token, UserTypeEnum.SELL, orderId, detailId, recordType);
    }
}
