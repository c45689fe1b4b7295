/*
 * Shows one share red-packet coupon as a tree row and shares its link through a dialog.
 * onBindViewHolder copies the bean's share title, URL, icon and description into fields, and
 * enables the share button unless the status is 2. A tap shows a lazily created
 * ShareRedPacketDialog, which reports the chosen platform to shareRedPacket. setPerformShare then
 * hands the stored fields to ShareHelper.shareUMWeb.
 */
package com.valnonia.coupon.coupons.tree;

import android.app.Activity;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.coupon.CouponListItemBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.coupons.b.ShareRedPacketDialog;

/**
 * 分享红包的item
 */

public class ShareRedPacketItem extends TreeItem<CouponListItemBean> implements View.OnClickListener ,
        ShareRedPacketDialog.OnShareRedPacketListener{
    /**
     * These four share fields hold the values from the latest bind and are read only when sharing;
     * they are empty strings until the first bind.
     */
    private String shareTitle = "";
    private String shareIcon = "";
    private String shareUrl = "";
    private String shareDesc = "";
    private ShareRedPacketDialog shareDialog;

    public ShareRedPacketItem(CouponListItemBean data, TreeParentItem treeParentItem, BaseActivity activity) {
        super(data, treeParentItem, activity);
    }

    @Override
    protected int initLayoutId() {
        return CouponR.LayoutRes.tree_view_share_red_packet;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int layoutPosition) {
        final CouponListItemBean bean = getData();
        if(bean != null){
            this.shareTitle = bean.getShareTitle();
            this.shareUrl = bean.getShareUrl();
            this.shareIcon = bean.getShareIcon();
            this.shareDesc = bean.getShareDesc();
            int status = bean.getStatus();
            String cardImg = bean.getCardImg();
            String couponName = bean.getCouponName();
            String condition = bean.getUseCondition();
            long getTime = bean.getUseCreateTime();
            long endTime = bean.getUseEndTime();
            DensityUtils.setMargins(context, holder.getView(CouponR.IdRes.ll_share_red_packet), 10, bean.isFirst()?10:0, 10, 10);
            holder.setText(CouponR.IdRes.tv_share_icon, StringUtils2.StringNotNull(couponName) ? couponName : "");
            // Here only status 2 counts as invalid; statuses 0, 1 and any others get the valid
            // icon and an active share button.
            holder.setImageView(CouponR.IdRes.iv_share_icon, cardImg, status != 2 ? CouponR.DrawableRes.coupon_valid_icon : CouponR.DrawableRes.coupon_invalid_icon);
            holder.setText(CouponR.IdRes.tv_share_explain, StringUtils2.StringNotNull(condition) ? condition : "");
            holder.setText(CouponR.IdRes.tv_share_start_time, "获得时间：" + DateUtils.covertDateToSpanceStringToDian(getTime));
            // An end time of 0 or less reads 不限 rather than a date.
            holder.setText(CouponR.IdRes.tv_share_end_time, "有效时间：" + (endTime > 0 ? DateUtils.covertDateToSpanceStringToDian(endTime) : "不限"));
            bindOpenButton(holder, status);
        }
    }

    /**
     * 绑定打开按钮
     *
     * @param holder
     * @param status
     */
    private void bindOpenButton(ViewHolder holder, int status) {
        holder.setImageResource(CouponR.IdRes.iv_share_open,
                status != 2 ? CouponR.DrawableRes.coupon_share : CouponR.DrawableRes.coupon_invalid_show);
        // Status 2 clears the click listener, so the button with the invalid artwork does nothing.
        holder.setOnClickListener(CouponR.IdRes.iv_share_open, status == 2 ? null : this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CouponR.IdRes.iv_share_open) {
            showShareDialog();
        }
    }

    /**
     * 显示分享dialog
     */
    private void showShareDialog(){
        // The dialog is created once and reused, and its listener is set again before each show.
        if(shareDialog == null){
            shareDialog = new ShareRedPacketDialog(activity);
        }
        shareDialog.setOnShareRedPacketListener(this);
        shareDialog.show();
    }

    @Override
    public void shareRedPacket(SHARE_MEDIA med) {
        setPerformShare(med);
    }

    /**
     * 分享
     */
    public void setPerformShare(SHARE_MEDIA med) {
        Object ac = activity.getActivity();
        // Sharing happens only when the host returns an Activity and the share icon is non-empty;
        // otherwise the chosen platform is dropped without feedback.
        if (ac instanceof Activity && StringUtils2.StringNotNull(shareIcon)) {
            ShareHelper.getInstance().shareUMWeb((Activity) activity.getActivity(),
                    shareUrl, shareTitle, shareDesc, shareIcon, med, new ShareHelper.ShareCallback(context) {
                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            super.onResult(platform);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            super.onCancel(share_media);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            super.onError(share_media, throwable);
                        }
                    });
        }
    }
}
