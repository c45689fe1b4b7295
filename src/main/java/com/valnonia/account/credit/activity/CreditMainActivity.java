/*
 * Entry screen for the credit account: with a stored token it fetches the main bill info and shows
 * it in a CreditMainFragment. A failed request shows an empty-state fragment, and a missing token
 * leads to login. The title's right button opens a help page in a web view. A
 * CreditMainRefreshEvent reruns the whole load.
 */
package com.valnonia.account.credit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.account.AccountResources;
import com.valnonia.account.credit.base.CreditLoadingActivity;
import com.valnonia.account.credit.fragment.CreditMainFragment;
import com.valnonia.happybuylibs.c.a.EmptyStateFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.bean.credit.CreditMainInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.CreditMainRefreshEvent;
import com.valnonia.core.utils.AppPreferences;

import java.util.HashMap;

public class CreditMainActivity extends CreditLoadingActivity {

    @Override
    protected void initContent() {
        super.initContent();
        // The right-hand title text is bound to schoolClickListener, declared further down.
        initTitleWithRight(getString(AccountResources.String.activity_title_credit_main), true,getString(AccountResources.String.activity_title_credit_main_right),schoolClickListener);
    }

    @Override
    protected void loadData() {
        String token = AppPreferences.getToken(this);
        if (!TextUtils.isEmpty(token)){
            loadMainInfo(token);
        } else {
            goToLoginActivity();
        }
    }

    private void loadMainInfo(String token){
        DataCallback<CreditMainInfo> callback = new DataCallback<CreditMainInfo>(new CreditMainInfo(),this){
            @Override
            public void onSuccess(CreditMainInfo data, int position) {
                // A new fragment is built for every successful load, with the response passed on
                // as-is under the SERIALIZABLE key.
                CreditMainFragment fragment = new CreditMainFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(),data);
                fragment.setArguments(bundle);
                addFragmentInContent(fragment);
            }

            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                addFragmentInContent(new EmptyStateFragment());
            }
        };
        callback.setNeedDialog(false);
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditGetMainBillInfo(token);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Opens a fixed help page in the web view activity, which is started by a class name taken
     * from resources.
     */
    View.OnClickListener schoolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HashMap<String,String> params = new HashMap<String, String>();
            params.put("url","https://static.mall.example/h5/app/201705/paylimit/html/school.html");
            // The flags turn sharing off ("0") and ask the web page to hide its close control
            // ("1").
            params.put(ActivityExtraKey.CAN_SHARE.toString(),"0");
            params.put(ActivityExtraKey.HIDE_CLOSE.toString(),"1");
            startClass(getString(AccountResources.String.WebViewActivity),params);
        }
    };

    /**
     * A refresh event reruns loadData, so the token is checked again and a fresh
     * CreditMainFragment replaces the old content.
     */
    public void onEventMainThread(CreditMainRefreshEvent event){
        loadData();
    }
}
