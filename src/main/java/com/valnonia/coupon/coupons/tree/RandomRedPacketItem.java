/*
 * Shows one random red-packet coupon as a tree row and lets the user open it while its status is
 * 0. onBindViewHolder records the bean's id in couponId and wires the open button. A tap calls
 * requestLottery, which sends that id and the stored token to getSingleLottery. The response picks
 * one of two lazily created dialogs: the reward dialog when hasAward is 1, and the empty dialog
 * otherwise. Both dialogs call back into this item, and determine or closeDialog forwards couponId
 * to the RefreshListener so the owner can reload the coupon's state.
 */
package com.valnonia.coupon.coupons.tree;

import android.view.View;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DirectReward;
import com.valnonia.core.bean.coupon.CouponListItemBean;
import com.valnonia.core.cms.HomeApiFactory;
import com.valnonia.core.moduleBean.cms.service.CMActivityIn;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.coupons.b.EmptyRedPacketDialog;
import com.valnonia.coupon.coupons.b.RandomRedPacketDialog;

import java.util.ArrayList;

/**
 * 随机红包的item
 */

public class RandomRedPacketItem extends TreeItem<CouponListItemBean> implements View.OnClickListener,
        RandomRedPacketDialog.OnRandomRedPacketListener,EmptyRedPacketDialog.OnRandomEmptyRedPacketListener{
    //优惠券id
    private long couponId;
    //抽中红包dialog
    private RandomRedPacketDialog rewardDialog;
    //空红包dialog
    private EmptyRedPacketDialog emptyDialog;

    public RandomRedPacketItem(CouponListItemBean data, TreeParentItem treeParentItem, BaseActivity activity) {
        super(data, treeParentItem, activity);
    }

    @Override
    protected int initLayoutId() {
        return CouponR.LayoutRes.tree_view_random_red_packet;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int layoutPosition) {
        final CouponListItemBean bean = getData();
        if(bean != null){
            // Overwritten on each bind and read later by requestLottery and the refresh callbacks,
            // so those act on the most recently bound bean.
            this.couponId = bean.getId();
            int status = bean.getStatus();
            String cardImg = bean.getCardImg();
            String condition = bean.getUseCondition();
            String couponName = bean.getCouponName();
            long getTime = bean.getUseCreateTime();
            long endTime = bean.getUseEndTime();
            DensityUtils.setMargins(context, holder.getView(CouponR.IdRes.ll_random_red_packet), 10, bean.isFirst()?10:0, 10, 10);
            // The fallback image depends on status: 0 gets the valid icon, and any other status
            // gets the invalid one.
            holder.setImageView(CouponR.IdRes.iv_random,
                    cardImg,
                    status == 0 ? CouponR.DrawableRes.coupon_valid_icon : CouponR.DrawableRes.coupon_invalid_icon);
            holder.setText(CouponR.IdRes.tv_random, StringUtils2.StringNotNull(couponName) ? couponName : "");
            holder.setText(CouponR.IdRes.tv_random_explain, StringUtils2.StringNotNull(condition) ? condition : "");
            holder.setText(CouponR.IdRes.tv_random_start_time, "获得时间：" + DateUtils.covertDateToSpanceStringToDian(getTime));
            // Status 1 labels the end time 领取时间 and other statuses 有效时间; an end time of 0 or less
            // shows 不限 instead of a date.
            holder.setText(CouponR.IdRes.tv_random_end_time, getTimeLabel(status == 1) + (endTime > 0 ? DateUtils.covertDateToSpanceStringToDian(endTime) : "不限"));
            bindOpenButton(holder, status);
        }
    }

    /**
     * 根据状态显示“领取”或“有效”提示语
     *
     * @param isUsed 为true时显示“领取”，否则显示“有效”
     * @return 提示语
     */
    private String getTimeLabel(boolean isUsed) {
        return (isUsed ? "领取" : "有效") + "时间：";
    }

    /**
     * 绑定打开按钮
     *
     * @param holder
     * @param status
     */
    private void bindOpenButton(ViewHolder holder, int status) {
        // Status 0 shows the open artwork and registers this item as the click listener. Status 1
        // and every other status show display-only artwork and clear the listener to null, so
        // tapping does nothing.
        holder.setImageResource(CouponR.IdRes.iv_random_open,
                status == 0 ? CouponR.DrawableRes.coupon_random :
                        status == 1 ? CouponR.DrawableRes.coupon_uesd_show :
                                CouponR.DrawableRes.coupon_invalid_show);
        holder.setOnClickListener(CouponR.IdRes.iv_random_open, status != 0 ? null : this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CouponR.IdRes.iv_random_open) {
            requestLottery();
        }
    }

    /**
     * 抽取随机红包
     */
    private void requestLottery(){
        //获取用户的token
        String token = AppPreferences.getToken(context);
        // A null payload in the response shows no dialog at all.
        HomeApiFactory.getInstance().getHomeApi(new DataCallback<CMActivityIn>(new CMActivityIn(), activity){
            @Override
            public void onSuccess(CMActivityIn data, int besId) {
                if(data != null){
                    //是否抽中奖品（1为抽中）
                    int hasAward = data.getHasAward();
                    ArrayList<DirectReward> rewardList = data.getAwardList();
                    if(hasAward == 1){
                        // Each dialog is built once per item and reused, and its listener is set
                        // again before every show.
                        if(rewardDialog == null){
                            rewardDialog = new RandomRedPacketDialog(RandomRedPacketItem.this.activity);
                        }
                        rewardDialog.setOnRandomRedPacketListener(RandomRedPacketItem.this);
                        rewardDialog.show(rewardList);
                    }else{
                        if(emptyDialog == null){
                            emptyDialog = new EmptyRedPacketDialog(RandomRedPacketItem.this.activity);
                        }
                        emptyDialog.setOnRandomEmptyRedPacketListener(RandomRedPacketItem.this);
                        emptyDialog.show();
                    }
                }
            }

            @Override
            public void onError(String errMsg, String errCode) {
                // Errors go only to the base callback: no dialog appears and no refresh is
                // requested.
                super.onError(errMsg, errCode);
            }
        }).getSingleLottery(String.valueOf(couponId), token);
    }

    @Override
    public void determine() {
        // Confirming the reward dialog and closing the empty dialog both trigger the same refresh;
        // with no listener registered nothing happens.
        if(refreshListener != null){
            refreshListener.onRefresh(couponId);
        }
    }

    @Override
    public void closeDialog() {
        if(refreshListener != null){
            refreshListener.onRefresh(couponId);
        }
    }

    /**
     * 抽中奖品后刷新优惠券的状态
     */
    public interface RefreshListener{
        public void onRefresh(long couponId);
    }

    /**
     * Null until setOnRandomRedPacketRefreshListener is called; both dialog callbacks check it
     * before use.
     */
    private RefreshListener refreshListener;

    public void setOnRandomRedPacketRefreshListener(RefreshListener refreshListener){
        this.refreshListener = refreshListener;
    }
}
