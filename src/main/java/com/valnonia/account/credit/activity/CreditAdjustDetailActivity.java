/*
 * Shows a single credit adjustment application. The record id comes from the ID URL parameter.
 * With a token and a non-empty id, loadApplyDetail fetches the record with creditGetApplyDetail
 * and shows it in a CreditAdjustDetailFragment. A null result or a request error shows an
 * empty-state fragment, and a missing token leads to login.
 */
package com.valnonia.account.credit.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.account.AccountResources;
import com.valnonia.account.credit.base.CreditLoadingActivity;
import com.valnonia.account.credit.fragment.CreditAdjustDetailFragment;
import com.valnonia.happybuylibs.c.a.EmptyStateFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.bean.credit.CreditAdjustApplyDetail;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;

import java.util.HashMap;

public class CreditAdjustDetailActivity extends CreditLoadingActivity {

    /**
     * Stays null when the ID parameter is absent.
     */
    private String detailId;

    @Override
    public void afterViews() {
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey(ActivityExtraKey.ID.toString())){
            detailId = params.get(ActivityExtraKey.ID.toString());
        }
        super.afterViews();
    }


    @Override
    protected void initContent() {
        super.initContent();
        initTitle(getString(AccountResources.String.activity_title_credit_detail), true);
    }

    @Override
    protected void loadData() {
        String token = AppPreferences.getToken(this);
        if (!TextUtils.isEmpty(token)){
            // With an empty id no request is made and no content fragment is added at all.
            if (!TextUtils.isEmpty(detailId)){
                loadApplyDetail(token,detailId);
            }
        } else {
            goToLoginActivity();
        }
    }

    @Override
    protected void initListener() {

    }

    private void loadApplyDetail(String token,String id){
        DataCallback<CreditAdjustApplyDetail> callback = new DataCallback<CreditAdjustApplyDetail>(new CreditAdjustApplyDetail(),this){
            @Override
            public void onSuccess(CreditAdjustApplyDetail data, int position) {
                // A successful response with null data is handled like an error and shows the
                // empty state.
                if (data != null){
                    CreditAdjustDetailFragment fragment = new CreditAdjustDetailFragment();
                    Bundle bundle = new Bundle();
                    // The fragment expects the detail under the SERIALIZABLE key, as a
                    // Serializable.
                    bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(),data);
                    fragment.setArguments(bundle);
                    addFragmentInContent(fragment);
                } else {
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
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditGetApplyDetail(token,id);
    }
}
