/*
 * A full-width dialog anchored to the bottom of the screen lists coupons that can be claimed. Each
 * row shows the coupon's value, a claim button tagged with the coupon id, an optional channel
 * icon, a description and the validity period. A tap on any claim button goes to the dialog's own
 * onClick. That method reads the row's tag and passes it as a string to the CouponListener given
 * through setCouponsListener.
 */
package com.valnonia.merchdetail.merchdetail.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.component.dialog.ListDialog;
import com.valnonia.core.moduleBean.merchDetail.MerchCoupons;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;

public class MerchCouponsDialog extends ListDialog<MerchCoupons> implements View.OnClickListener {
    /**
     * Stays null until setCouponsListener is called, and onClick ignores taps while it is null.
     */
    CouponListener couponListener;

    public MerchCouponsDialog(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public MerchCouponsDialog(BaseActivity baseActivity, int themeResId) {
        super(baseActivity, themeResId);
    }

    protected MerchCouponsDialog(BaseActivity baseActivity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(baseActivity, cancelable, cancelListener);
    }

    public void setCouponsListener(CouponListener couponListener) {
        this.couponListener = couponListener;
    }

    @Override
    public void initView() {
        super.initView();
        // The heading is set after the base setup in super.initView() has run.
        title.setText("领取优惠券");
    }

    @Override
    public CommonAdapter<MerchCoupons> getAdapter(ArrayList<MerchCoupons> list) {
        return new CommonAdapter<MerchCoupons>(getContext(), list, R.layout.item_merch_coupons) {
            @Override
            public void convert(ViewHolder2 holder, MerchCoupons coupons) {
                SpannableBuilder builder = new SpannableBuilder();
                // A type 2 coupon shows its discount as a large number followed by "折". Every
                // other type shows the currency symbol followed by the par value, formatted as a
                // whole amount.
                if (coupons.getCouponTypeId() == 2) {//如果是折扣卷
                    builder.addText(24, Color.parseColor("#FF6600"), StringUtils2.radixToStr(coupons.getDiscount()));
                    builder.addText(14, Color.parseColor("#FF6600"), "折");
                } else {
                    builder.addText(14, Color.parseColor("#FF6600"), getString(R.string.rmb) + " ");
                    builder.addText(24, Color.parseColor("#FF6600"), MoneyUtils.rahToIntStrWithouthousands(coupons.getParValue()));
                }
                TextView getCoupons = (TextView) holder.getView(R.id.getcoupons);
                // The coupon id stored as the tag is the only way the shared onClick can tell
                // which row was tapped.
                getCoupons.setTag(coupons.getCouponId());
                // A coupon that can no longer be claimed has its button disabled and reads "已领取"
                // instead of "领取".
                getCoupons.setEnabled(coupons.isIsCanGet());

                getCoupons.setText(coupons.isIsCanGet() ? "领取" : "已领取");
                getCoupons.setOnClickListener(MerchCouponsDialog.this);
                ImageView iconView = (ImageView) holder.getView(R.id.coupon_icon);
                // The channel icon appears only when the channel type is 2. For any other type it
                // is removed from layout.
                if (coupons.getChannelType() == 2)
                    iconView.setVisibility(View.VISIBLE);
                else
                    iconView.setVisibility(View.GONE);
                holder.setText(R.id.name, builder.toSpannableString());
                holder.setText(R.id.msg, String.valueOf(coupons.getCouponDescription()));
                // The period prints as the start date, a dash, then the end date, each formatted
                // by DateUtils.
                holder.setText(R.id.time, "使用期限：" + DateUtils.covertDateToString(coupons.getStartTime()) + "-" + DateUtils.covertDateToString(coupons.getEndTime()));

            }
        };
    }

    @Override
    public void onClick(View v) {
        if (couponListener != null) {
            // String.valueOf turns a missing tag into the text "null", so the listener receives a
            // non-null string either way.
            couponListener.getCoupon(String.valueOf(v.getTag()));

        }
    }

    @Override
    protected int getWindowManagerWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 领取
     */
    public interface CouponListener {
        /**
         * Receives the coupon id of the tapped row as a string.
         */
        void getCoupon(String cid);
    }
}
