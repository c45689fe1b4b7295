/*
 * Renders coupons in the item_personal_coupon layout as read-only summaries. The status badge and
 * detail button are hidden, every row uses the usable styling for amounts and title, and the
 * description text is filled. There is no type, no expand toggle and no click handling, so the
 * base InitDataAdapter's create and bind calls are the whole flow; CouponSelectFragment uses it.
 */
package com.valnonia.happybuy.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.TextViewWithImages;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.coupon.CouponInfoEntity;

public class CouponSummaryAdapter extends InitDataAdapter<CouponInfoEntity> {


	@Override
	public int getAdapterViewId(int viewType) {
		// Shares the personal coupon layout with CouponListAdapter, which is why bindCouponItem
		// hides several views.
		return AppResources.ResLayout.item_personal_coupon;
	}

	public CouponSummaryAdapter(Context context, View.OnClickListener retryListener) {
		// Passes 0 and null as the base adapter's second and third arguments, so no item listener
		// is supplied.
		super(context,0,null,retryListener);
	}

	@Override
	public void bindAdapterView(RecyclerView.ViewHolder holder, final CouponInfoEntity entity, final int position) {
		bindCouponItem(entity, (CouponSummaryViewHolder) holder);
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(View root, int viewType) {
		return new CouponSummaryViewHolder(root);
	}

	/**
	 * Looks up only the views this adapter changes; the layout's two halves and detail panel stay
	 * as the layout defines them.
	 */
	protected class CouponSummaryViewHolder extends RecyclerView.ViewHolder{

		private ImageView statusIcon;
		private TextView moneyText;
		private TextView conditionsText;
		private TextViewWithImages titleText;
		private TextView validDateText;
		private TextView detailButton;
		private TextView detailInfoText;

		public CouponSummaryViewHolder(View itemView) {
			super(itemView);

			statusIcon = (ImageView)itemView.findViewById(AppResources.ResId.coupon_status_iv);
			moneyText = (TextView)itemView.findViewById(AppResources.ResId.coupon_money_tv);
			conditionsText = (TextView)itemView.findViewById(AppResources.ResId.coupon_use_conditions_tv);
			titleText = (TextViewWithImages)itemView.findViewById(AppResources.ResId.coupon_title_tv);
			validDateText = (TextView)itemView.findViewById(AppResources.ResId.coupon_valid_date_tv);
			detailButton = (TextView)itemView.findViewById(AppResources.ResId.coupon_detail_btn);
			detailInfoText = (TextView)itemView.findViewById(AppResources.ResId.coupon_detail_info_tv);

		}
	}

	private void bindCouponItem(final CouponInfoEntity entity, CouponSummaryViewHolder holder){

		// Hidden rather than set, since summaries carry no status.
		holder.statusIcon.setVisibility(View.GONE);

		SpannableBuilder moneyPrefixBuilder = new SpannableBuilder();
		// Small currency symbol at size 20 and large par value at size 38, both in the accent
		// colour used for usable coupons.
		moneyPrefixBuilder.addText(20,Color.parseColor("#008be6"),context.getResources().getString(AppResources.ResString.rmb));
		moneyPrefixBuilder.addText(38,Color.parseColor("#008be6"), MoneyUtils.rahToIntStrWithouthousands(entity.getParValue()));
		holder.moneyText.setText(moneyPrefixBuilder.toSpannableString());


		SpannableBuilder useConditionBuilder = new SpannableBuilder();
		// Meet value between two fixed text pieces, at size 13.
		useConditionBuilder.addText(13,Color.parseColor("#666666"),"\u6ee1"+ MoneyUtils.rahToIntStrWithouthousands(entity.getMeetValue())+"\u5143\u4f7f\u7528");
		holder.conditionsText.setText(useConditionBuilder.toSpannableString());

		SpannableBuilder titleBuilder = new SpannableBuilder();
		// Every summary carries the enabled icon before the coupon name.
		titleBuilder.addText(13,Color.parseColor("#222222"), TextViewWithImages.addImage(context, AppResources.ResDrawable.icon_coupon_enable_hb)+" "+entity.getCouponName());
		holder.titleText.setText(titleBuilder.toSpannableString());

		// The expand button is hidden because this adapter has no toggle; whether the description
		// shows depends only on the layout.
		holder.detailButton.setVisibility(View.GONE);

		// Begin and end dates are each formatted by DateUtils.covertDateToString and joined with a
		// hyphen.
		holder.validDateText.setText(DateUtils.covertDateToString(entity.getValidityBegine())+"-"+DateUtils.covertDateToString(entity.getValidityEnd()));

		holder.detailInfoText.setText(entity.getCouponDesc());
	}
}
