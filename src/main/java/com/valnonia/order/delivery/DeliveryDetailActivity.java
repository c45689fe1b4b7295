/*
 * Shows the tracking steps for one shipment. afterViews copies the id, name and code URL
 * parameters into fields. initData then checks the stored login token and does one of three
 * things: sends the user to login, shows an error state when no id was passed, or requests the
 * detail rows. The network callback chooses what replaces the loading content: a
 * DeliveryDetailFragment carrying the company name, code and rows, or an ErrorStateFragment on
 * failure.
 */
package com.valnonia.order.delivery;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.deliverry.DeliveryDetailList;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 物流详情
 */
public class DeliveryDetailActivity extends LoadingActivity
{

    private String deliveryId;
    private String companyName;
    private String deliveryCode;

    @Override
    protected void initContent() {
        super.initContent();
        initTitleBar("订单跟踪",true);
    }

    @Override
    public void afterViews() {
        // The fields are filled before super.afterViews runs, so any setup started from that call
        // already sees them. A missing key leaves its field null.
        HashMap<String,String> params = getUrlParam();
        if (params.containsKey("id")){
            deliveryId = params.get("id");
        }
        if (params.containsKey("name")){
            companyName = params.get("name");
        }
        if (params.containsKey("code")){
            deliveryCode = params.get("code");
        }
        super.afterViews();
    }

    @Override
    protected void initData() {
        String accessToken = AppPreferences.getToken(this);
        if(TextUtils.isEmpty(accessToken)){
            goToLoginActivity();
        }else {
            // An empty or absent id skips the request entirely, because there is nothing to look
            // up.
            if (TextUtils.isEmpty(deliveryId)){
                addFragmentSimple(new ErrorStateFragment());
            }else {
                loadDeliveryDetail(accessToken,deliveryId);
            }
        }
    }

    private void loadDeliveryDetail(String token , String deliveryId){
        DataCallback<CommonListMode<DeliveryDetailList>> callback = new DataCallback<CommonListMode<DeliveryDetailList>>(new CommonListMode<DeliveryDetailList>(new DeliveryDetailList()), this) {
            @Override
            public void onSuccess(CommonListMode<DeliveryDetailList> commonListMode, int i) {
                ArrayList<DeliveryDetailList> list = null;
                if (commonListMode != null){
                    // A null response leaves list null, and the fragment is still added, with a
                    // null list under PARCELABLE_LIST.
                    list = commonListMode.getRows();
                }
                DeliveryDetailFragment fragment = new DeliveryDetailFragment();
                Bundle bundle = new Bundle();
                // The keys "company" and "code" must match the ones
                // DeliveryDetailFragment.loadExtraBundle reads back.
                bundle.putString("company" , companyName);
                bundle.putString("code" , deliveryCode);
                bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString() , list);
                fragment.setArguments(bundle);
                addFragmentSimple(fragment);
            }

            @Override
            public void onError(String textMsg, String textCode) {
                super.onError(textMsg, textCode);
                addFragmentSimple(new ErrorStateFragment());
            }
        };
        // The callback shows no dialog of its own while the request runs; the LoadingFragment from
        // createFragment is the content until a fragment is added.
        callback.setNeedDialog(false);
        ApiManager.getInstance().getOrderNetApi(callback).getOrderDeliveryDetail(token,deliveryId);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BaseUiFragment createFragment() {
        return new LoadingFragment();
    }
}
