/*
 * Shows the scheduling page for one supply request. It fetches the stall's supply time settings
 * and passes them, together with the recharge id from the URL parameters, to
 * SupplyDateSelectFragment. When the screen is recreated and that fragment is already in the
 * content container, both presenter setup and loading are skipped, so the restored page keeps its
 * state. A SupplyRefreshEvent closes the screen.
 */
package com.valnonia.easybox.supply.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.EasyBoxSupplySettingList;
import com.valnonia.core.bean.easybox.EasyBoxSupplyTimeSetting;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.easybox.EasyBoxLoadingActivity;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;
import com.valnonia.easybox.supply.fragment.SupplyDateSelectFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class SupplyDateSelectActivity extends EasyBoxLoadingActivity
{
    private String stallId;
    private String rechargeId;

    @Override
    protected void initViews()
    {
        super.initViews();
        initTitleBar("设置排期", true);
    }

    @Override
    public void afterViews()
    {
        // The recharge id is optional. It stays null when the URL lacks it and is handed to the
        // fragment as is.
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey(ActivityExtraKey.RECHARGE_ID.toString()))
        {
            rechargeId = params.get(ActivityExtraKey.RECHARGE_ID.toString());
        }
        // The stall id comes from preferences, not from the URL.
        stallId = AppPreferences.getStallId(getContext());
        super.afterViews();
    }

    @Override
    protected void initPresenters()
    {
        // A date page restored with the screen keeps the user's pick: it is not replaced.
        if (!isDatePageRestored())
        {
            super.initPresenters();
        }
    }

    private boolean isDatePageRestored()
    {
        // instanceof is false for null, so on a first start, with an empty container, normal setup
        // and loading run.
        return getSupportFragmentManager().findFragmentById(getContentId()) instanceof SupplyDateSelectFragment;
    }

    @Override
    protected void loadContent()
    {
        // This is the same check as in initPresenters. Without it, a recreated screen would fetch
        // the settings again and add a new fragment over the user's pick.
        if (isDatePageRestored())
        {
            return;
        }
        String token = AppPreferences.getToken(getContext());
        if (!TextUtils.isEmpty(token))
        {
            // The first load always runs without the progress dialog.
            loadSettings(token, stallId, false);
        }
        else
        {
            goToLoginActivity();
        }
    }

    private void loadSettings(String token, String stallId, boolean needDialog)
    {
        DataCallback<EasyBoxSupplySettingList> callback = new DataCallback<EasyBoxSupplySettingList>(new EasyBoxSupplySettingList(new EasyBoxSupplyTimeSetting()), this)
        {
            @Override
            public void onSuccess(EasyBoxSupplySettingList result, int id)
            {
                // A null result still shows the page, with a null time-setting list.
                ArrayList<EasyBoxSupplyTimeSetting> list = null;
                if (result != null)
                {
                    list = result.getRows();
                }
                showDateSelect(list);
            }
        };
        callback.setNeedDialog(needDialog);
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback).getSupplySettings(token, stallId);
    }

    private void showDateSelect(ArrayList<EasyBoxSupplyTimeSetting> list)
    {
        SupplyDateSelectFragment fragment = new SupplyDateSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.RECHARGE_ID.toString(), rechargeId);
        bundle.putParcelableArrayList(ActivityExtraKey.APPLY_TIME_SET_LIST.toString(), list);
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }

    public void onEventMainThread(SupplyRefreshEvent event)
    {
        finish();
    }
}
