/*
 * Shows the stall's supply settings. When the loading base class asks for content, the saved token
 * and stall id are sent to the supply-settings request, and the result becomes a fresh
 * BoxSupplySettingFragment with the time-setting rows and two flags as arguments. A
 * NoticeSavedEvent runs the same request again, this time with the progress dialog on, so the page
 * is rebuilt after the notice changes. If no token is saved, the user is sent to login and no
 * request is made.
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
import com.valnonia.easybox.supply.event.NoticeSavedEvent;
import com.valnonia.easybox.supply.fragment.BoxSupplySettingFragment;

import java.util.ArrayList;

public class BoxSupplySettingActivity extends EasyBoxLoadingActivity
{
    private String stallId;

    @Override
    public void afterViews()
    {
        // Read before delegating to the base setup, so stallId is already set for any request
        // started from there.
        stallId = AppPreferences.getStallId(getContext());
        super.afterViews();
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        initTitleBar("补货设置", true);
    }

    @Override
    protected void loadContent()
    {
        String token = AppPreferences.getToken(getContext());
        if (!TextUtils.isEmpty(token))
        {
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
                // A null result still shows the fragment, with a null list and both flags false.
                ArrayList<EasyBoxSupplyTimeSetting> list = null;
                boolean hasNotice = false;
                boolean canSetApplyTime = false;
                if (result != null)
                {
                    list = result.getRows();
                    // Both conditions must hold: a flag of 1 with an empty notice text gives
                    // false, and so does a flag of 0 with text.
                    hasNotice = result.getHasRechargedNotice() == 1 && !TextUtils.isEmpty(result.getRechargedNotice());
                    // Only a value of exactly 1 enables it; 0, 2 or any other value gives false.
                    canSetApplyTime = result.getTimeSet() == 1;
                }
                showSupplySettings(list, hasNotice, canSetApplyTime);
            }
        };
        callback.setNeedDialog(needDialog);
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback).getSupplySettings(token, stallId);
    }

    private void showSupplySettings(ArrayList<EasyBoxSupplyTimeSetting> list, boolean hasNotice, boolean canSetApplyTime)
    {
        BoxSupplySettingFragment fragment = new BoxSupplySettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), list);
        bundle.putBoolean(ActivityExtraKey.HAS_NOTICE.toString(), hasNotice);
        bundle.putBoolean(ActivityExtraKey.CAN_SET_APPLY_TIME.toString(), canSetApplyTime);
        fragment.setArguments(bundle);
        // Each successful load adds a newly built fragment from these arguments; no existing
        // fragment is updated in place.
        addFragmentSimple(fragment);
    }

    public void onEventMainThread(NoticeSavedEvent event)
    {
        String token = AppPreferences.getToken(getContext());
        if (!TextUtils.isEmpty(token))
        {
            // Unlike the first load, this re-fetch turns on the progress dialog.
            loadSettings(token, stallId, true);
        }
        else
        {
            goToLoginActivity();
        }
    }
}
