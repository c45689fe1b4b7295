/*
 * Fetches the store's supply notice with the saved token and passes its text to
 * SupplyNoticeFragment. A request error replaces the content with ErrorStateFragment, and a
 * missing token sends the user to login. The request uses only the token; storeId is read from the
 * URL parameters but is not sent.
 */
package com.valnonia.easybox.supply.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.BoxSupplyNotice;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.easybox.EasyBoxLoadingActivity;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.fragment.SupplyNoticeFragment;

import java.util.HashMap;

public class SupplyNoticeActivity extends EasyBoxLoadingActivity
{
    private String storeId;

    @Override
    public void afterViews()
    {
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey(ActivityExtraKey.STORE_ID.toString()))
        {
            storeId = params.get(ActivityExtraKey.STORE_ID.toString());
        }
        super.afterViews();
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        initTitleBar("补货公告设置", true);
    }

    @Override
    protected void loadContent()
    {
        String token = AppPreferences.getToken(getContext());
        if (!TextUtils.isEmpty(token))
        {
            loadNotice(token);
        }
        else
        {
            goToLoginActivity();
        }
    }

    private void loadNotice(String token)
    {
        DataCallback<BoxSupplyNotice> callback = new DataCallback<BoxSupplyNotice>(new BoxSupplyNotice(), this)
        {
            @Override
            public void onSuccess(BoxSupplyNotice result, int id)
            {
                // A null result still shows the fragment, with null notice text.
                String notice = null;
                if (result != null)
                {
                    notice = result.getRechargedNotice();
                }
                showNotice(notice);
            }

            @Override
            public void onError(String msg, String code)
            {
                // The base error handling runs first, and then the content is replaced with the
                // error state.
                super.onError(msg, code);
                addFragmentSimple(new ErrorStateFragment());
            }
        };
        callback.setNeedDialog(false);
        // Both the dialog and the toast are off for this request, so the error fragment is what
        // signals a failure.
        callback.setNeedToast(false);
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback).getStoreSupplyNotice(token);
    }

    private void showNotice(String notice)
    {
        SupplyNoticeFragment fragment = new SupplyNoticeFragment();
        Bundle bundle = new Bundle();
        // The text may be null or empty, for example when the store has no notice yet.
        bundle.putString(ActivityExtraKey.NOTICE_TEXT.toString(), notice);
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }
}
