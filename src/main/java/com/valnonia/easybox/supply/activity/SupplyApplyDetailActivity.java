/*
 * Shows the detail of one supply request, identified by the recharge id taken from the URL
 * parameters. loadContent checks the token and the id, then requests the detail. Status 1 or 2
 * shows BoxSupplyApplyDetailFragment, and any other status shows BoxSupplyApplyDetailFragment2.
 * Both fragments receive the rows, the recharge id, the box ids and a serializable info object
 * built from the result. A null result or an error shows ErrorStateFragment. The title-bar button
 * posts HostModeEvent to the shown fragment, and a SupplyRefreshEvent closes the screen.
 */
package com.valnonia.easybox.supply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.core.bean.easybox.BosSupplyApplyDetailInfo;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetail;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetailListItem;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.EasyBoxLoadingActivity;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.fragment.EmptyBoxListView;
import com.valnonia.easybox.supply.event.HostModeEvent;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;
import com.valnonia.easybox.supply.fragment.BoxSupplyApplyDetailFragment;
import com.valnonia.easybox.supply.fragment.BoxSupplyApplyDetailFragment2;

import java.util.HashMap;

public class SupplyApplyDetailActivity extends EasyBoxLoadingActivity
{
    /**
     * Both ids stay null when the URL lacks them. boxIds is only passed on to the fragments,
     * unchanged.
     */
    private String rechargeId;
    private String boxIds;
    private ValnoNiaTitleButton titleButton;
    private TextView editButton;

    @Override
    public void afterViews()
    {
        // URL parameters are read before super.afterViews(), so the ids are set before any loading
        // starts from the base setup.
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey(ActivityExtraKey.RECHARGE_ID.toString()))
        {
            rechargeId = params.get(ActivityExtraKey.RECHARGE_ID.toString());
        }
        if (params.containsKey(ActivityExtraKey.BOX_IDS.toString()))
        {
            boxIds = params.get(ActivityExtraKey.BOX_IDS.toString());
        }
        super.afterViews();
        // The button is added after the base setup. editButton is the view the title bar created
        // for it, found with getRightChild.
        titleButton = new ValnoNiaTitleButton(-1, "编辑", clickListener);
        initTitleBar("补货详情", true, new ValnoNiaTitleButton[]{titleButton});
        editButton = (TextView) titleBar.getRightChild(titleButton);
    }

    @Override
    protected void loadContent()
    {
        fetchDetail();
    }

    private void fetchDetail()
    {
        String token = AppPreferences.getToken(SupplyApplyDetailActivity.this);
        if (TextUtils.isEmpty(token))
        {
            goToLoginActivity();
        }
        else
        {
            if (TextUtils.isEmpty(rechargeId))
            {
                // Without a recharge id there is nothing to request, so an empty list view is
                // shown and no network call is made.
                addFragmentInContent(new EmptyBoxListView());
            }
            else
            {
                loadDetail(token, rechargeId);
            }
        }
    }

    /**
     * The parameter is final so that the anonymous callback can read it; inside the callback it
     * shadows the field.
     */
    private void loadDetail(String token, final String rechargeId) 
    {
        DataCallback<BoxSupplyApplyDetail> callback = new DataCallback<BoxSupplyApplyDetail>(new BoxSupplyApplyDetail(new BoxSupplyApplyDetailListItem()), this)
        {
            @Override
            public void onSuccess(BoxSupplyApplyDetail result, int id)
            {
                if (result != null)
                {
                    int status = result.getStatus();
                    // For example, status 1 or 2 resets the label to "编辑" and shows the first
                    // fragment, while status 0 or 3 shows the second fragment and leaves the label
                    // as initTitleBar set it.
                    if (status == 1 || status == 2)
                    {
                        if (editButton != null)
                        {
                            editButton.setText("编辑");
                        }
                        BoxSupplyApplyDetailFragment fragment = new BoxSupplyApplyDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), result.getRows());
                        bundle.putString(ActivityExtraKey.RECHARGE_ID.toString(), rechargeId);
                        bundle.putString(ActivityExtraKey.BOX_IDS.toString(), boxIds);
                        // The whole result is wrapped in a serializable object, so the fragment
                        // gets the detail fields as well as the row list.
                        BosSupplyApplyDetailInfo info = new BosSupplyApplyDetailInfo(result);
                        bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(), info);
                        fragment.setArguments(bundle);
                        addFragmentSimple(fragment);
                    }
                    else
                    {
                        BoxSupplyApplyDetailFragment2 fragment = new BoxSupplyApplyDetailFragment2();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), result.getRows());
                        bundle.putString(ActivityExtraKey.RECHARGE_ID.toString(), rechargeId);
                        bundle.putString(ActivityExtraKey.BOX_IDS.toString(), boxIds);
                        BosSupplyApplyDetailInfo info = new BosSupplyApplyDetailInfo(result);
                        bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(), info);
                        fragment.setArguments(bundle);
                        addFragmentSimple(fragment);
                    }
                    
                }
                else
                {
                    addFragmentSimple(new ErrorStateFragment());
                }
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
        // This request runs without the progress dialog.
        callback.setNeedDialog(false);
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback).getSupplyApplyDetailByRechargeId(token, rechargeId);
    }

    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            if (editButton != null)
            {
                String title = editButton.getText().toString();
                // A blank label does nothing.
                if (!TextUtils.isEmpty(title))
                {
                    if ("编辑".equalsIgnoreCase(title))
                    {
                        EventBusUtils.post(new HostModeEvent(HostModeEvent.MODE_EDIT, getThisHost()));
                        editButton.setText("完成");
                    }
                    else if ("完成".equalsIgnoreCase(title))
                    {
                        // This branch posts MODE_DONE but leaves the label alone. It goes back to
                        // "编辑" only when a SupplyRefreshEvent arrives, just before the screen
                        // closes.
                        EventBusUtils.post(new HostModeEvent(HostModeEvent.MODE_DONE, getThisHost()));
                    }
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onEventMainThread(SupplyRefreshEvent event)
    {
        if (editButton != null)
        {
            // The label is reset before the activity finishes.
            editButton.setText("编辑");
        }
        finish();
    }
}
