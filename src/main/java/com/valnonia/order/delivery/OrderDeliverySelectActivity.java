/*
 * Hosts the shipping form for one order. afterViews reads orderId and orderStatus from the URL
 * parameters, and initData checks the login token and loads the courier companies. The callback
 * then replaces the loading content with a DeliverySelectFragment built from those values, or with
 * an ErrorStateFragment on failure. The activity also handles the barcode round trip:
 * scanDeliveryCode starts the capture screen, and onActivityResult turns its result into a
 * ScanCodeEvent for the form.
 */
package com.valnonia.order.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.deliverry.DeliveryCompanyList;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ActivityRequestCode;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.enums.ScanTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.order.OrderResources;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发货选择界面
 */
public class OrderDeliverySelectActivity extends LoadingActivity
{
    private String orderId;
    private String orderStatus;

    @Override
    public void afterViews() {
        // The parameters are read before super.afterViews. A missing key leaves its field null,
        // and the null is passed on in the fragment arguments.
        HashMap<String,String> params = getUrlParam();
        if (params.containsKey("orderId")){
            orderId = params.get("orderId");
        }

        if (params.containsKey("orderStatus")){
            orderStatus = params.get("orderStatus");
        }
        super.afterViews();
    }

    @Override
    protected void initContent() {
        super.initContent();
        initTitleBar("请选择发货渠道",true);
    }

    @Override
    protected void initData() {
        String token = AppPreferences.getToken(this);
        if (TextUtils.isEmpty(token)){
            goToLoginActivity();
        }else {
            loadDeliveryCompanies(token);
        }
    }

    private void loadDeliveryCompanies(String token){
        DataCallback<CommonListMode<DeliveryCompanyList>> callback = new DataCallback<CommonListMode<DeliveryCompanyList>>(new CommonListMode<DeliveryCompanyList>(new DeliveryCompanyList()),this) {
            @Override
            public void onSuccess(CommonListMode<DeliveryCompanyList> commonListMode, int i) {

                ArrayList<DeliveryCompanyList> deliveryCompanyLists = null;
                if (commonListMode != null){
                    deliveryCompanyLists = commonListMode.getRows();
                }
                DeliverySelectFragment fragment = new DeliverySelectFragment();
                Bundle bundle = new Bundle();
                bundle.putString(ActivityExtraKey.ORDER_ID.toString() , orderId);
                bundle.putString(ActivityExtraKey.STATUS.toString() , orderStatus);

                // An empty or missing list is left out, so the fragment's companyList is null and
                // tapping the company field shows a toast instead of an empty popup.
                if (deliveryCompanyLists != null && deliveryCompanyLists.size() > 0){
                    bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString() , deliveryCompanyLists);
                }
                fragment.setArguments(bundle);
                addFragmentSimple(fragment);
            }

            @Override
            public void onError(String textMsg, String textCode) {
                super.onError(textMsg, textCode);
                // Any load failure replaces the content with the error state, so no shipping form
                // is shown.
                addFragmentSimple(new ErrorStateFragment());
            }
        };
        callback.setNeedDialog(false);
        ApiManager.getInstance().getOrderNetApi(callback).loadDeliveryList(token);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BaseUiFragment createFragment() {
        return new LoadingFragment();
    }

    public void scanDeliveryCode(){
        HashMap<String,String> params = new HashMap<>();
        // The capture screen is named by a string resource and is asked to read a bar code for the
        // current user id. Its result comes back through onActivityResult under SCAN_REQUEST.
        params.put("type" , ScanTypeEnum.BAR_CODE.toString());
        params.put("userId", AppPreferences.getUserId(getContext()));
        this.startClassForResult(getString(OrderResources.StringRes2.CaptureActivity),params, ActivityRequestCode.SCAN_REQUEST.intValue());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must match. Any other result is ignored, as is
        // a null Intent.
        if (ActivityRequestCode.SCAN_REQUEST.intValue() == requestCode && ActivityResultCode.SCAN_RESULT.intValue() == resultCode){
            if (data != null){
                String scanResult = data.getStringExtra(ActivityExtraKey.SCAN_RESULT.toString());
                // The code is handed on as an event rather than a direct call.
                // DeliverySelectFragment.onEventMainThread writes it into the code input.
                ScanCodeEvent event = new ScanCodeEvent(scanResult);
                EventBusUtils.post(event);
            }
        }
    }
}
