/*
 * Shows the details of one replenishment request, identified by the recharge id in the URL
 * parameters. loadContent fetches the detail, and showDetailPage picks an editable or a read-only
 * fragment based on the returned status. The right title-bar label acts as an edit toggle that
 * posts ModeEvent. Refresh events swap in a loading fragment and fetch again.
 */
package com.valnonia.easybox.supply.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.core.bean.easybox.BosSupplyApplyDetailInfo;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetail;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetailListItem;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.EasyBoxLoadingActivity;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.event.ApplyRefreshEvent;
import com.valnonia.easybox.supply.event.ModeEvent;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;
import com.valnonia.easybox.supply.fragment.SupplyApplyDetailFragment;
import com.valnonia.easybox.supply.fragment.SupplyPlanDetailEditFragment;

import java.util.HashMap;

public class SupplyPlanDetailActivity extends EasyBoxLoadingActivity {

    private TextView rightText;
    private String rechargeId;
    private String boxIds;
    private boolean editEnabled = false;
    private ValnoNiaTitleButton rightButton;

    @Override
    public void afterViews() {

        // A missing key leaves rechargeId or boxIds null, and that null is passed on to the
        // request and the fragment arguments. Both are read before super.afterViews.
        HashMap<String, String> param = getUrlParam();
        if(param.containsKey(ActivityExtraKey.RECHARGE_ID.toString())) {
            rechargeId = param.get(ActivityExtraKey.RECHARGE_ID.toString());
        }
        if(param.containsKey(ActivityExtraKey.BOX_IDS.toString())) {
            boxIds = param.get(ActivityExtraKey.BOX_IDS.toString());
        }
        super.afterViews();

        // The label starts as one space; the click listener trims it, so it counts as blank until
        // showDetailPage sets a real label.
        rightButton = new ValnoNiaTitleButton(-1, " ", editClickListener);
        initTitleBar("补货详情", true, new ValnoNiaTitleButton[]{rightButton});
        rightText = (TextView) titleBar.getRightChild(rightButton);

    }

    @Override
    protected void loadContent() {
        String token = AppPreferences.getToken(SupplyPlanDetailActivity.this);
        // Without a token the user goes to login instead of loading.
        if (TextUtils.isEmpty(token))
            goToLoginActivity();
        else {
            loadApplyDetail(token, rechargeId);
        }
    }

    private void loadApplyDetail(String token, String rechargeId) {
        // An empty detail wrapping an empty list item is the callback's template object.
        DataCallback<BoxSupplyApplyDetail> detailCallback = new DataCallback<BoxSupplyApplyDetail>(new BoxSupplyApplyDetail(new BoxSupplyApplyDetailListItem()), this) {
            @Override
            public void onSuccess(BoxSupplyApplyDetail data, int status) {
                // Null data leaves the current content in place.
                if (data != null) {
                    showDetailPage(data);
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                // On failure the base handler runs, then an error state fragment is put into the
                // content area.
                addFragmentInContent(new ErrorStateFragment());
            }
        };
        detailCallback.setNeedDialog(false);
        detailCallback.setNeedToast(false);
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(detailCallback).getSupplyApplyDetailByRechargeId(token, rechargeId);
    }

    /**
     * "编辑" posts MODE_ONE and switches the label to "完成". "完成" posts MODE_TWO without changing the
     * label here. A blank label does nothing.
     */
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(rightText != null) {
                String mode = rightText.getText().toString().trim();
                if(TextUtils.isEmpty(mode)) {
                    return;
                }
                if("编辑".equalsIgnoreCase(mode)) {
                    EventBusUtils.post(new ModeEvent(ModeEvent.MODE_ONE));
                    rightText.setText("完成");
                }else if("完成".equalsIgnoreCase(mode)) {
                    EventBusUtils.post(new ModeEvent(ModeEvent.MODE_TWO));
                }
            }
        }
    };


    private void showDetailPage(BoxSupplyApplyDetail applyDetail) {
        // For example, status 2 gives the label "编辑" and the edit fragment, while status 3 blanks
        // the label and shows the read-only fragment. Both branches pass the same arguments: the
        // rows, rechargeId, boxIds and a BosSupplyApplyDetailInfo built from the detail.
        int status = applyDetail.getStatus();
        // status 1 and 2 can still be edited
        if(status == 1 || status == 2) {
            if(rightText != null) {
                rightText.setText("编辑");
            }
            SupplyPlanDetailEditFragment detailEditFragment = new SupplyPlanDetailEditFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), applyDetail.getRows());
            bundle.putString(ActivityExtraKey.RECHARGE_ID.toString(), rechargeId);
            bundle.putString(ActivityExtraKey.BOX_IDS.toString(), boxIds);
            BosSupplyApplyDetailInfo boxEmployee = new BosSupplyApplyDetailInfo(applyDetail);
            bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(), boxEmployee);
            detailEditFragment.setArguments(bundle);
            addFragmentSimple(detailEditFragment);
        } else {
            SupplyApplyDetailFragment detailFragment = new SupplyApplyDetailFragment();
            if(rightText != null) {
                rightText.setText("");
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), applyDetail.getRows());
            bundle.putString(ActivityExtraKey.RECHARGE_ID.toString(), rechargeId);
            BosSupplyApplyDetailInfo boxEmployee = new BosSupplyApplyDetailInfo(applyDetail);
            bundle.putString(ActivityExtraKey.BOX_IDS.toString(), boxIds);
            bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(), boxEmployee);
            detailFragment.setArguments(bundle);
            addFragmentSimple(detailFragment);
        }

    }

    /**
     * Reloads the whole detail; the label is set again by showDetailPage once the response
     * arrives.
     */
    public void onEventMainThread(ApplyRefreshEvent event) {
        addFragmentSimple(new LoadingFragment());
        loadContent();
    }

    /**
     * Like ApplyRefreshEvent, but the label is set to "编辑" at once, before the new response
     * arrives.
     */
    public void onEventMainThread(SupplyRefreshEvent event) {
        addFragmentSimple(new LoadingFragment());
        loadContent();
        if(rightText != null) {
            rightText.setText("编辑");
        }
    }
}
