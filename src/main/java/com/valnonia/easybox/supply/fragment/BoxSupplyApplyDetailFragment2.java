/*
 * Shows the header details of one replenishment application above a list that does not page or
 * refresh. The detail object comes serialized from the fragment arguments or, on recreation, from
 * a nested bundle in the saved state. afterViews primes the adapter, fills the fee, status, person
 * and time views from that object, and turns off load-more and pull-to-refresh. The status code
 * drives two parallel switches: one picks the status label, the other picks which timestamp and
 * prefix are shown.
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
import com.valnonia.easybox.supply.adapter.BoxSupplyApplyDetailAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import symelin.FootView;

public class BoxSupplyApplyDetailFragment2 extends LinearPagedListFragment {

    protected BosSupplyApplyDetailInfo applyDetailInfo;

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new BoxSupplyApplyDetailAdapter(getContext());
    }

    @Override
    protected int getListViewId() {
        return EasyBoxResources.IdResources.list_view;
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.fragment_box_supply_apply_detail_list;
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // The first creation reads the arguments, and recreation reads the nested BUNDLE entry. If
        // neither yields a bundle, applyDetailInfo keeps its current value, which is null on a
        // fresh instance.
        Bundle extra = bundle == null ? getArguments() : bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (extra != null) {
            applyDetailInfo = (BosSupplyApplyDetailInfo) extra
                    .getSerializable(ActivityExtraKey.SERIALIZABLE.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The detail object goes into the inherited bundle field under the SERIALIZABLE key before
        // the base class saves state.
        bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(), applyDetailInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        ((BoxSupplyApplyDetailAdapter) adapter).initEditCount();
        bindDetail(applyDetailInfo);
        // The list is treated as one complete page, so the "no more" state is set and
        // pull-to-refresh is off; createFootView returning null adds no footer either.
        recycleView.setNoMore(true);
        recycleView.setPullRefreshEnabled(false);
    }

    @Override
    protected FootView createFootView() {
        return null;
    }

    /**
     * 绑定数据
     */
    protected void bindDetail(BosSupplyApplyDetailInfo apply) {
        TextView feeView = (TextView) findViewById(EasyBoxResources.IdResources.change_fee);
        TextView actionTypeView = (TextView) findViewById(EasyBoxResources.IdResources.action_type);
        TextView manView = (TextView) findViewById(EasyBoxResources.IdResources.man);
        TextView timeView = (TextView) findViewById(EasyBoxResources.IdResources.time);
        // When the detail is null, the four views keep whatever text the layout gives them.
        if (apply != null) {
            int changeType = apply.getChangeType();
            // The total value goes through its string form into MoneyUtils.rahToStr. A changeType
            // of 2 picks the "reduce" format, and every other value, including 0, picks the "add"
            // format.
            String changeFee = MoneyUtils.rahToStr(String.valueOf(apply.getTotalValue()));
            if (changeType == 2) {
                feeView.setText(String.format(getString(EasyBoxResources.StringRes2.easy_box_fee_change_reduce), changeFee));
            } else {
                feeView.setText(String.format(getString(EasyBoxResources.StringRes2.easy_box_fee_change_add), changeFee));
            }
            actionTypeView.setText(getStatusText(apply));
            // A null or empty replenishment name falls back to the fixed store-manager label;
            // otherwise the name is shown after the "补货人：" prefix.
            if (TextUtils.isEmpty(apply.getReplenishmentName())) {
                manView.setText("店长");
            } else {
                manView.setText("补货人：" + apply.getReplenishmentName());
            }
            timeView.setText(getStatusTime(apply));
        }
    }

    /**
     * 获取状态字串
     */
    protected String getStatusText(BosSupplyApplyDetailInfo apply) {
        String statusText = "";
        // Status codes outside 1 to 7 return an empty string. Only status 3 builds its text from
        // data, the remaining value formatted like the fee. Statuses 5 and 7 share the same
        // cancelled label.
        switch (apply.getStatus()) {
            case 1:
                statusText = "待排期";
                break;
            case 2:
                statusText = "待补货";
                break;
            case 3:
                statusText = "剩余货值:" +
                        MoneyUtils.rahToStr(String.valueOf(apply.getSurplusValue()));
                break;
            case 4:
                statusText = "已拒绝";
                break;
            case 5:
                statusText = "已取消";
                break;
            case 6:
                statusText = "已超时";
                break;
            case 7:
                statusText = "已取消";
                break;
        }
        return statusText;
    }

    /**
     * 获取时间字串
     */
    protected String getStatusTime(BosSupplyApplyDetailInfo apply) {
        String statusTime = "";
        SimpleDateFormat sf;
        // Each status pairs a prefix with one timestamp in milliseconds: 1 uses wantTime, 2 and 6
        // use setTime, 3 uses completeTime, and 4, 5 and 7 use cancelTime. Non-ASCII characters
        // are not pattern letters in SimpleDateFormat, so the Chinese prefix and full-width colon
        // print literally, followed by yyyy.MM.dd HH:mm in the default time zone. Unknown codes
        // return an empty string.
        switch (apply.getStatus()) {
            case 1:
                sf = new SimpleDateFormat("期望补货时间：" + "yyyy.MM.dd HH:mm");
                statusTime = sf.format(new Date(apply.getWantTime()));
                break;
            case 2:
                sf = new SimpleDateFormat("预计补货时间：" + "yyyy.MM.dd HH:mm");
                statusTime = sf.format(new Date(apply.getSetTime()));
                break;
            case 3:
                sf = new SimpleDateFormat("补货时间：" + "yyyy.MM.dd HH:mm");
                statusTime = sf.format(new Date(apply.getCompleteTime()));
                break;
            case 4:
                sf = new SimpleDateFormat("拒绝时间：" + "yyyy.MM.dd HH:mm");
                statusTime = sf.format(new Date(apply.getCancelTime()));
                break;
            case 5:
                sf = new SimpleDateFormat("取消时间：" + "yyyy.MM.dd HH:mm");
                statusTime = sf.format(new Date(apply.getCancelTime()));
                break;
            case 6:
                sf = new SimpleDateFormat("预计补货时间：" + "yyyy.MM.dd HH:mm");
                statusTime = sf.format(new Date(apply.getSetTime()));
                break;
            case 7:
                sf = new SimpleDateFormat("取消时间：" + "yyyy.MM.dd HH:mm");
                statusTime = sf.format(new Date(apply.getCancelTime()));
                break;

        }
        return statusTime;
    }
}
