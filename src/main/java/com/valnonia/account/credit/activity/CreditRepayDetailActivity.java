/*
 * Shows the detail of one credit bill order. afterViews reads a repay type and an order id from
 * the URL. loadData fetches the order with creditGetBillOrderDetail and passes it, with the repay
 * type, to a CreditRepayDetailFragment. A null result or an error shows an empty-state fragment,
 * and a missing token leads to login.
 */
package com.valnonia.account.credit.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.account.AccountResources;
import com.valnonia.account.credit.CreditRePayType;
import com.valnonia.account.credit.base.CreditLoadingActivity;
import com.valnonia.account.credit.fragment.CreditRepayDetailFragment;
import com.valnonia.happybuylibs.c.a.EmptyStateFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.bean.credit.CreditBillOrderDetail;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;

import java.util.HashMap;

public class CreditRepayDetailActivity extends CreditLoadingActivity {

    /**
     * Never null once afterViews has run, since both branches below assign it.
     */
    private CreditRePayType repayType;
    private String id;

    @Override
    public void afterViews() {
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey(ActivityExtraKey.TYPE.toString())){
            // Two different defaults apply. A TYPE parameter that getRepayType cannot map falls
            // back to UN_REPAY, while a missing TYPE parameter leads to OVERDUE further down.
            repayType = CreditRePayType.getRepayType(params.get(ActivityExtraKey.TYPE.toString()),CreditRePayType.UN_REPAY);
        }

        if (params.containsKey(ActivityExtraKey.ID.toString())){
            id = params.get(ActivityExtraKey.ID.toString());
        }
        // Reached only when the URL had no TYPE key.
        if (repayType == null){
            repayType = CreditRePayType.OVERDUE;
        }
        super.afterViews();
    }

    @Override
    protected void initContent() {
        super.initContent();
        initTitle(getString(AccountResources.String.activity_title_credit_repay_detail), true);
    }

    @Override
    protected void loadData() {
        String token = AppPreferences.getToken(this);
        if (!TextUtils.isEmpty(token)){
            // With an empty id no request is made and the content area gets no fragment.
            if (!TextUtils.isEmpty(id)){
                loadBillDetail(token,id);
            }
        } else {
            goToLoginActivity();
        }
    }

    @Override
    protected void initListener() {

    }


    private void loadBillDetail(String token,String id){
        DataCallback<CreditBillOrderDetail> callback = new DataCallback<CreditBillOrderDetail>(new CreditBillOrderDetail(),this){
            @Override
            public void onSuccess(CreditBillOrderDetail data, int position) {
                if (data != null){
                    CreditRepayDetailFragment fragment = new CreditRepayDetailFragment();
                    Bundle bundle = new Bundle();
                    // The order goes in as a Parcelable, while the repay type goes in as its
                    // toString() text under TYPE.
                    bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(),data);
                    bundle.putString(ActivityExtraKey.TYPE.toString(),repayType.toString());
                    fragment.setArguments(bundle);
                    addFragmentInContent(fragment);
                } else {
                    // A successful response with null data is shown the same way as a failed
                    // request.
                    addFragmentInContent(new EmptyStateFragment());
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                addFragmentInContent(new EmptyStateFragment());
            }
        };
        callback.setNeedDialog(false);
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditGetBillOrderDetail(token,id);
    }
}
