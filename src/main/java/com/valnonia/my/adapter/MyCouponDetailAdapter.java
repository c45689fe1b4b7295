/*
 * Shows coupons as CouponBean rows. One applyStatus string applies to the whole list and picks the
 * status badge for every row: "2" greys the row out, "1" marks it used, and anything else marks it
 * usable. Each row shows the value by coupon type, the scope by use type, the name and the valid
 * dates. changeDataUi swaps the list, and can also swap the status.
 */
package com.valnonia.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.newv.bill.bean.CouponBean;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DateUtils;

import java.util.ArrayList;

public class MyCouponDetailAdapter extends BaseAdapter {

	private ArrayList<CouponBean> couponDitails;
	private Context context;
	/**
	 * Applies to every row at once, not to each coupon.
	 */
	String applyStatus;

	public MyCouponDetailAdapter(Context context, String applyStatus, ArrayList<CouponBean> couponDitails) {
		this.context = context;
		this.couponDitails = couponDitails;
		this.applyStatus = applyStatus;
	}

	@Override
	public int getCount() {
		return couponDitails == null ? 0 : couponDitails.size();
	}

	/**
	 * Returns null for a null list or an out-of-range position, because the exception thrown by
	 * get is caught and ignored.
	 */
	@Override
	public CouponBean getItem(int position) {
		CouponBean bn = couponDitails == null ? null : null;
		try {
			bn = couponDitails.get(position);
		} catch (Exception e) {
		}

		return bn;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void changeDataUi(ArrayList<CouponBean> dateinfos) {
		// Keeps the current applyStatus while swapping the list.
		changeDataUi(applyStatus, dateinfos);
	}

	public void changeDataUi(String applyStatus, ArrayList<CouponBean> dateinfos) {

		couponDitails = dateinfos;
		this.applyStatus = applyStatus;
		notifyDataSetChanged();

	}

	public int getCouponId(int pos) {

		CouponBean bn = getItem(pos);
		// Gives 0 when no coupon is at the position.
		return bn == null ? 0 : bn.getCouponId();
	}

	public String getAccountId(int pos) {

		CouponBean bn = getItem(pos);
		return bn == null ? "" : bn.getStallId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.coupon_list_item, null);
			viewholder = new ViewHolder();
			viewholder.layoutLeft = (RelativeLayout) convertView.findViewById(R.id.layout_left);
			viewholder.mname = (TextView) convertView.findViewById(R.id.mtv_couponlist_name);
			viewholder.parValue = (TextView) convertView.findViewById(R.id.mtv_listitem_money);
			viewholder.mcouponsDesc = (TextView) convertView.findViewById(R.id.mtv_couponsDesc);
			viewholder.couponStatus = (TextView) convertView.findViewById(R.id.mtv_coupons_status);
			viewholder.couponUserTime = (TextView) convertView.findViewById(R.id.mtv_coupons_usertime);
			viewholder.couponDetail = (TextView) convertView.findViewById(R.id.mtv_couponlist_des);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		// Reset on each binding so the status badge shows on every row, including recycled ones.
		viewholder.couponStatus.setVisibility(View.VISIBLE);
		CouponBean co = getItem(position);
		if (co != null) {
			int couponTypeId = co.getCouponTypeId();
			// Type 1 shows the face value with a currency sign and a spending threshold built from
			// getMaxValue. Type 2 shows getDiscount() times 0.1, so 85 becomes about 8.5 before
			// handleDouble formats it, plus the maximum deduction. Any other type leaves these
			// texts as the recycled row had them.
			if (1 == couponTypeId) {
				viewholder.layoutLeft.setBackgroundResource(R.drawable.bg_coupon_green);
				viewholder.parValue.setText("￥" + co.getParValue());
				viewholder.mcouponsDesc.setText("满￥" + co.getMaxValue() + "使用");
			} else if (2 == couponTypeId) {
				viewholder.layoutLeft.setBackgroundResource(R.drawable.bg_coupon_oranger);
				viewholder.parValue.setText(CommonUtils.handleDouble(co.getDiscount() * 0.1) + "折");
				viewholder.mcouponsDesc.setText("最多抵扣￥" + co.getDiscountMaxPrice());
			}

			// Use type 2 puts the stall name into the coupon_account_user_space format; any other
			// use type shows the platform scope text.
			if (co.getUseType() == 2) {
				if (!(TextUtils.isEmpty(co.getStallName()))) {
					viewholder.couponDetail.setText(
							String.format(context.getResources().getString(R.string.coupon_account_user_space), co.getStallName()));
				} else {
					viewholder.couponDetail.setText(
							String.format(context.getResources().getString(R.string.coupon_account_user_space), co.getStallName()));
				}
				viewholder.couponDetail.setText(
						String.format(context.getResources().getString(R.string.coupon_account_user_space), co.getStallName()));
			} else {
				viewholder.couponDetail.setText(R.string.coupon_platform_user_space);
			}

			// This check runs after the type-based background so that a greyed-out list can
			// replace the green or orange left panel.
			if ("2".equals(applyStatus)) {
				viewholder.layoutLeft.setBackgroundResource(R.drawable.bg_coupon_gray);
				viewholder.couponStatus.setBackgroundResource(R.drawable.bg_l_gray_cor_round);
				viewholder.couponStatus.setTextColor(context.getResources().getColor(R.color.white));
				viewholder.couponStatus.setText(R.string.coupon_status_over);
			} else if ("1".equals(applyStatus)) {
				viewholder.couponStatus.setBackgroundResource(R.drawable.bg_l_yellow_cor_round);
				viewholder.couponStatus.setTextColor(context.getResources().getColor(R.color.color_orange));
				viewholder.couponStatus.setText(R.string.coupon_status_used);
			} else {
				viewholder.couponStatus.setBackgroundResource(R.drawable.bg_l_green_cor_round);
				viewholder.couponStatus.setTextColor(context.getResources().getColor(R.color.color_coupon_green));
				viewholder.couponStatus.setText(R.string.coupon_status_useable);
			}

			viewholder.mname.setText(co.getName());
			// Shows the validity as the start and end times, each converted by DateUtils and
			// joined by a dash.
			viewholder.couponUserTime.setText(
					DateUtils.covertDateToString(co.getStartTime()) + "-" + DateUtils.covertDateToString(co.getEndTime()));
		}

		return convertView;

	}

	private class ViewHolder {
		RelativeLayout layoutLeft;
		TextView mname, parValue, mcouponsDesc, couponStatus, couponDetail, couponUserTime;

	}

}
