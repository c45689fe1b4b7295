/*
 * Shows the coupons of one tab, with the type string choosing the status badge by comparison with
 * the MyCouponListActiivity constants. Each bind first colours and fills the value area by coupon
 * type, then sets the scope text, then applies the badge, which for expired coupons also greys the
 * value area. changeDataUi swaps both the type and the list and redraws; getAccountId gives the
 * stall id of a row. getItem returns null outside the list, and getView then leaves that row
 * unbound.
 */
package com.valnonia.ui.mime.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.bill.CouponBean;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * The user's coupons of one tab; type (MyCouponListActiivity.TYPE_*) decides the status badge:
 * "2" expired, "1" used, anything else usable.
 */
public class CouponAdapter extends BaseAdapter {

    private Context context;
    /**
     * Compared with equals against the constants, so null or an unknown value shows the usable
     * badge.
     */
    private String type;
    private ArrayList<CouponBean> coupons;

    public CouponAdapter(Context context, String type, ArrayList<CouponBean> coupons) {
        this.context = context;
        this.type = type;
        this.coupons = coupons;
    }

    public void changeDataUi(String type, ArrayList<CouponBean> coupons) {
        this.type = type;
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    /**
     * Empty string when the position has no coupon.
     */
    public String getAccountId(int position) {
        CouponBean coupon = getItem(position);
        return coupon == null ? "" : coupon.getStallId();
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public CouponBean getItem(int position) {
        // Null for a null list, a negative index or one past the end; e.g. position 3 with three
        // coupons gives null.
        return coupons == null || position < 0 || position >= coupons.size() ? null : coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.coupon_list_item, parent, false);
            holder = new ViewHolder();
            holder.layoutLeft = (RelativeLayout) convertView.findViewById(R.id.layout_left);
            holder.name = (TextView) convertView.findViewById(R.id.mtv_couponlist_name);
            holder.parValue = (TextView) convertView.findViewById(R.id.mtv_listitem_money);
            holder.desc = (TextView) convertView.findViewById(R.id.mtv_couponsDesc);
            holder.status = (TextView) convertView.findViewById(R.id.mtv_coupons_status);
            holder.useTime = (TextView) convertView.findViewById(R.id.mtv_coupons_usertime);
            holder.detail = (TextView) convertView.findViewById(R.id.mtv_couponlist_des);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CouponBean coupon = getItem(position);
        if (coupon == null) {
            // With no coupon the row is returned as it was, so a recycled view keeps its earlier
            // content.
            return convertView;
        }
        // Type 1 is an amount off above a minimum, type 2 a discount (in tenths) with a cap.
        if (coupon.getCouponTypeId() == 2) {
            holder.layoutLeft.setBackgroundResource(R.drawable.bg_coupon_oranger);
            // The discount is scaled by 0.1 before formatting; e.g. 85 becomes 8.5 and is shown
            // with "折".
            holder.parValue.setText(StringUtils2.handleDouble(coupon.getDiscount() * 0.1) + "折");
            holder.desc.setText("最多抵扣￥" + coupon.getDiscountMaxPrice());
        } else {
            holder.layoutLeft.setBackgroundResource(R.drawable.bg_coupon_green);
            holder.parValue.setText("￥" + coupon.getParValue());
            holder.desc.setText("满￥" + coupon.getMaxValue() + "使用");
        }
        // Use type 2 names the stall; every other value shows the platform-wide text.
        if (coupon.getUseType() == 2) {
            holder.detail.setText(String.format(context.getString(R.string.coupon_account_user_space), coupon.getStallName()));
        } else {
            holder.detail.setText(R.string.coupon_platform_user_space);
        }
        // Runs after the type branch so the expired grey replaces the green or orange set above.
        if (MyCouponListActiivity.TYPE_EXPIRED.equals(type)) {
            holder.layoutLeft.setBackgroundResource(R.drawable.bg_coupon_gray);
            holder.status.setBackgroundResource(R.drawable.bg_l_gray_cor_round);
            holder.status.setTextColor(context.getResources().getColor(R.color.white));
            holder.status.setText(R.string.coupon_status_over);
        } else if (MyCouponListActiivity.TYPE_USED.equals(type)) {
            holder.status.setBackgroundResource(R.drawable.bg_l_yellow_cor_round);
            holder.status.setTextColor(context.getResources().getColor(R.color.color_orange));
            holder.status.setText(R.string.coupon_status_used);
        } else {
            holder.status.setBackgroundResource(R.drawable.bg_l_green_cor_round);
            holder.status.setTextColor(context.getResources().getColor(R.color.color_coupon_green));
            holder.status.setText(R.string.coupon_status_useable);
        }
        holder.name.setText(coupon.getName());
        // Shows the validity as start and end dates joined by "-".
        holder.useTime.setText(DateUtils.covertDateToString(coupon.getStartTime()) + "-"
                + DateUtils.covertDateToString(coupon.getEndTime()));
        return convertView;
    }

    private static class ViewHolder {
        RelativeLayout layoutLeft;
        TextView name, parValue, desc, status, detail, useTime;
    }
}
