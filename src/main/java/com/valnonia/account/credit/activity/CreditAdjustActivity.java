/*
 * Shows the credit limit adjustment list for the signed-in user. afterViews reads an apply type
 * and an optional JSON-encoded CreditMainInfo from the URL parameters. loadData then either uses
 * that info at once or fetches it with creditGetMainBillInfo. Both paths end in
 * showAdjustFragment, which hands mainInfo and applyType to a CreditAdjustListFragment. With no
 * stored token the user is sent to login instead.
 */
package com.valnonia.account.credit.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.account.AccountResources;
import com.valnonia.account.credit.base.CreditLoadingActivity;
import com.valnonia.account.credit.fragment.CreditAdjustListFragment;
import com.valnonia.happybuylibs.c.a.EmptyStateFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.bean.credit.CreditMainInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.JsonUtils;

import java.util.HashMap;

/**
 * @Title: CreditAdjustActivity
 * @Package com.valnonia.account.credit.activity
 * @Description: 个人 借款 额度调整
 */

public class CreditAdjustActivity extends CreditLoadingActivity {

    /**
     * Used when the URL parameters carry no apply type, and passed on unchanged to the list
     * fragment.
     */
    private String applyType = "1";
    /**
     * Filled either from the SERIALIZABLE URL parameter or by the server callback; once it is set,
     * loadData skips the network request.
     */
    private CreditMainInfo mainInfo;

    @Override
    public void afterViews() {
        // Both fields are read before super.afterViews() runs, so any base setup it triggers
        // already sees them.
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey(ActivityExtraKey.CREDIT_APPLY_TYPE.toString())){
            applyType = params.get(ActivityExtraKey.CREDIT_APPLY_TYPE.toString());
        }

        if (params.containsKey(ActivityExtraKey.SERIALIZABLE.toString())){
            // The parameter holds JSON text, which JsonUtils parses into a CreditMainInfo here;
            // the fragment later receives the same object as a Serializable.
            mainInfo = JsonUtils.fromJson(params.get(ActivityExtraKey.SERIALIZABLE.toString()), CreditMainInfo.class);
        }
        super.afterViews();
    }

    @Override
    protected void loadData() {
        String token = AppPreferences.getToken(this);
        if (!TextUtils.isEmpty(token)){
            // A preloaded mainInfo saves the main bill request entirely.
            if (mainInfo != null){
                showAdjustFragment();
            } else {
                loadMainInfo(token);
            }
        } else {
            goToLoginActivity();
        }
    }

    @Override
    protected void initContent() {
        super.initContent();
        initTitle(getString(AccountResources.String.activity_title_credit_adjust_manager), true);
    }

    @Override
    protected void initListener() {

    }

    private void loadMainInfo(String token){
        DataCallback<CreditMainInfo> callback = new DataCallback<CreditMainInfo>(new CreditMainInfo(),this){
            @Override
            public void onSuccess(CreditMainInfo data, int position) {
                mainInfo = data;
                // The token is read again when the response arrives instead of reusing the one
                // that was sent, so an empty token at that point still leads to login.
                String token = AppPreferences.getToken(CreditAdjustActivity.this.getContext());
                if (!TextUtils.isEmpty(token)){
                    showAdjustFragment();
                } else {
                    goToLoginActivity();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                // A failed request leaves an empty-state page instead of a blank content area.
                addFragmentInContent(new EmptyStateFragment());
            }
        };
        callback.setNeedDialog(false);
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditGetMainBillInfo(token);
    }

    private void showAdjustFragment(){
        CreditAdjustListFragment fragment = new CreditAdjustListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(),mainInfo);
        bundle.putString(ActivityExtraKey.CREDIT_APPLY_TYPE.toString(),applyType);
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }
}
