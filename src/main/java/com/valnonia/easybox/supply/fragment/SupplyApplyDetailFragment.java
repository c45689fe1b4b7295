/*
 * Shows one supply application as a header above a fixed list built by SupplyApplyAdapter. The
 * header holds the amount change, a status line, the person responsible and a time. The detail
 * object arrives as a Serializable in the bundle. After the views exist, afterViews readies the
 * adapter, fills the header and turns off paging and refresh. The status code from 1 to 7 chooses
 * both the status text and which timestamp and label are shown, and any other code leaves both
 * empty.
 */
package com.valnonia.easybox.supply.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.bean.easybox.BosSupplyApplyDetailInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.supply.adapter.SupplyApplyAdapter;

import symelin.FootView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 申请详情
 */
public class SupplyApplyDetailFragment extends LinearPagedListFragment {

    /**
     * Null when the bundle lacks it, and then showDetail leaves every header view unchanged.
     */
    protected BosSupplyApplyDetailInfo supplyApplyInfo;

    @Override
    protected int getListViewId() {
        return EasyBoxResources.IdResources.list_view;
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes.fragment_box_supply_apply_detail_list;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new SupplyApplyAdapter(getContext());
    }

    /**
     * Reads the nested BUNDLE entry when args is given and the fragment arguments otherwise, then
     * casts the SERIALIZABLE entry to the detail type.
     */
    @Override
    protected void loadExtraBundle(Bundle args) {
        super.loadExtraBundle(args);
        Bundle mbundle = null;
        if (args == null) {
            mbundle = getArguments();
        } else {
            mbundle = args.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (mbundle != null) {
            supplyApplyInfo = (BosSupplyApplyDetailInfo) mbundle.getSerializable(ActivityExtraKey.SERIALIZABLE.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(), supplyApplyInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        ((SupplyApplyAdapter) adapter).initEditCount();
        showDetail(supplyApplyInfo);

        recycleView.setNoMore(true);
        recycleView.setPullRefreshEnabled(false);
    }


    @Override
    protected FootView createFootView() {
        return null;
    }


    /**
     * Change type 1 uses the add string and type 2 the reduce string. Any other type leaves the
     * amount view as it was, while the status, person and time views are still filled.
     */
    protected void showDetail(BosSupplyApplyDetailInfo applyDetailInfo) {
        TextView moneyView = (TextView) findViewById(EasyBoxResources.IdResources.change_fee);
        TextView statusView = (TextView) findViewById(EasyBoxResources.IdResources.action_type);
        TextView keeperView = (TextView) findViewById(EasyBoxResources.IdResources.man);
        TextView timeView = (TextView) findViewById(EasyBoxResources.IdResources.time);

        if (applyDetailInfo != null) {
            int type = applyDetailInfo.getChangeType();
            // The numeric total is turned into a string and passed through MoneyUtils.rahToStr,
            // and the result fills the placeholder of the chosen format string.
            String totalValue = MoneyUtils.rahToStr(String.valueOf(applyDetailInfo.getTotalValue()));
            if (type == 1) {
                moneyView.setText(String.format(getString(EasyBoxResources.StringRes.easy_box_fee_change_add), totalValue));
            } else if (type == 2) {
                moneyView.setText(String.format(getString(EasyBoxResources.StringRes.easy_box_fee_change_reduce), totalValue));
            }
            statusView.setText(getStatusText(applyDetailInfo));

            // An empty or null replenishment name shows the store manager label, and otherwise the
            // label is followed by the name.
            if (TextUtils.isEmpty(applyDetailInfo.getReplenishmentName())) {
                keeperView.setText("店长");
            } else {
                keeperView.setText("补货人：" + applyDetailInfo.getReplenishmentName());
            }
            timeView.setText(getStatusTime(applyDetailInfo));

        }
    }


    /**
     * Only status 3 reads the surplus value and shows it after its label. Statuses 5 and 7 give
     * the same cancelled text, and any code outside 1 to 7 returns an empty string.
     */
    protected String getStatusText(BosSupplyApplyDetailInfo applyDetailInfo) {
        String status = "";
        int value = applyDetailInfo.getStatus();

        switch (value) {
            case 1:
                status = "待排期";
                break;
            case 2:
                status = "待补货";
                break;
            case 3:
                String surplusValue = MoneyUtils.rahToStr(String.valueOf(applyDetailInfo.getSurplusValue()));
                status = "剩余货值:" + surplusValue;
                break;
            case 4:
                status = "已拒绝";
                break;
            case 5:
                status = "已取消";
                break;
            case 6:
                status = "已超时";
                break;
            case 7:
                status = "已取消";
                break;
        }
        return status;
    }

    /**
     * The label is placed inside the SimpleDateFormat pattern. Non-Latin characters are not
     * pattern letters, so they print literally, followed by the date as yyyy.MM.dd HH:mm in the
     * default time zone.
     */
    protected String getStatusTime(BosSupplyApplyDetailInfo applyDetailInfo) {
        String time = "";
        SimpleDateFormat sdf;
        int value = applyDetailInfo.getStatus();
        switch (value) {
            // Status 1 uses the wanted time, 2 and 6 the set time, and 3 the completion time.
            // Statuses 4, 5 and 7 use the cancel time. Each value goes to new Date, so it is
            // treated as milliseconds since the epoch.
            case 1:
                sdf = new SimpleDateFormat("期望补货时间：" + "yyyy.MM.dd HH:mm");
                time = sdf.format(new Date(applyDetailInfo.getWantTime()));
                break;
            case 2:
                sdf = new SimpleDateFormat("预计补货时间：" + "yyyy.MM.dd HH:mm");
                time = sdf.format(new Date(applyDetailInfo.getSetTime()));
                break;
            case 3:
                sdf = new SimpleDateFormat("补货时间：" + "yyyy.MM.dd HH:mm");
                time = sdf.format(new Date(applyDetailInfo.getCompleteTime()));
                break;
            case 4:
                sdf = new SimpleDateFormat("拒绝时间：" + "yyyy.MM.dd HH:mm");
                time = sdf.format(new Date(applyDetailInfo.getCancelTime()));
                break;
            case 5:
                sdf = new SimpleDateFormat("取消时间：" + "yyyy.MM.dd HH:mm");
                time = sdf.format(new Date(applyDetailInfo.getCancelTime()));
                break;
            case 6:
                sdf = new SimpleDateFormat("预计补货时间：" + "yyyy.MM.dd HH:mm");
                time = sdf.format(new Date(applyDetailInfo.getSetTime()));
                break;
            case 7:
                sdf = new SimpleDateFormat("取消时间：" + "yyyy.MM.dd HH:mm");
                time = sdf.format(new Date(applyDetailInfo.getCancelTime()));
                break;
        }
        return time;
    }

}
