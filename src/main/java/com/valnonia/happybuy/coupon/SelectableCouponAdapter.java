/*
 * Renders coupons in the item_available_coupon layout, with a check mark that reflects each
 * coupon's checked flag next to the amount, condition, title and validity. The item select
 * listener goes straight to the base InitDataAdapter, which drives creation and binding. This
 * class only draws the current checked state and never changes it.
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
import symelin.ItemSelectListener;

public class SelectableCouponAdapter extends InitDataAdapter<CouponInfoEntity> {


	@Override
	public int getAdapterViewId(int viewType) {
		// A separate layout that holds the check icon instead of the personal coupon's badge and
		// detail views.
		return AppResources.ResLayout.item_available_coupon;
	}

	public SelectableCouponAdapter(Context context, ItemSelectListener<CouponInfoEntity> listener, View.OnClickListener retryListener) {
		// The selection listener is handed to the base adapter as its third argument; this class
		// never calls it.
		super(context,0,listener,retryListener);
	}

	@Override
	public void bindAdapterView(RecyclerView.ViewHolder holder, final CouponInfoEntity entity, final int position) {
		bindCouponItem(entity, (SelectableCouponViewHolder) holder);
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(View root, int viewType) {
		return new SelectableCouponViewHolder(root);
	}

	/**
	 * Caches the five views that binding changes; each cast must match the widget type in
	 * item_available_coupon.
	 */
	protected class SelectableCouponViewHolder extends RecyclerView.ViewHolder{

		private TextView moneyText;
		private TextView conditionsText;
		private TextViewWithImages titleText;
		private TextView validDateText;
		private ImageView checkIcon;

		public SelectableCouponViewHolder(View itemView) {
			super(itemView);

			moneyText = (TextView)itemView.findViewById(AppResources.ResId.coupon_money_tv);
			conditionsText = (TextView)itemView.findViewById(AppResources.ResId.coupon_use_conditions_tv);
			titleText = (TextViewWithImages)itemView.findViewById(AppResources.ResId.coupon_title_tv);
			validDateText = (TextView)itemView.findViewById(AppResources.ResId.coupon_valid_date_tv);
			checkIcon = (ImageView)itemView.findViewById(AppResources.ResId.coupon_check_status_iv);

		}
	}

	private void bindCouponItem(final CouponInfoEntity entity, SelectableCouponViewHolder holder){

		// Both branches set a drawable, so a recycled holder never keeps the previous coupon's
		// mark; a change to a coupon's checked flag shows only once its row is rebound.
		if(entity.isChecked()){
			holder.checkIcon.setImageDrawable(context.getResources().getDrawable(AppResources.ResDrawable.coupon_checked));
		}else{
			holder.checkIcon.setImageDrawable(context.getResources().getDrawable(AppResources.ResDrawable.coupon_unchecked));
		}

		SpannableBuilder moneyPrefixBuilder = new SpannableBuilder();
		// Small currency symbol at size 20 and large par value at size 38, in the accent colour.
		moneyPrefixBuilder.addText(20,Color.parseColor("#008be6"),context.getResources().getString(AppResources.ResString.rmb));
		moneyPrefixBuilder.addText(38,Color.parseColor("#008be6"), MoneyUtils.rahToIntStrWithouthousands(entity.getParValue()));
		holder.moneyText.setText(moneyPrefixBuilder.toSpannableString());


		SpannableBuilder useConditionBuilder = new SpannableBuilder();
		// Meet value between two fixed text pieces, at size 13.
		useConditionBuilder.addText(13,Color.parseColor("#666666"),"\u6ee1"+MoneyUtils.rahToIntStrWithouthousands(entity.getMeetValue())+"\u5143\u4f7f\u7528");
		holder.conditionsText.setText(useConditionBuilder.toSpannableString());

		SpannableBuilder titleBuilder = new SpannableBuilder();
		// Every selectable coupon carries the enabled icon before its name.
		titleBuilder.addText(13,Color.parseColor("#222222"), TextViewWithImages.addImage(context, AppResources.ResDrawable.icon_coupon_enable_hb)+" "+entity.getCouponName());
		holder.titleText.setText(titleBuilder.toSpannableString());

		// Validity is the last field set; this row has no description or expand control.
		holder.validDateText.setText(DateUtils.covertDateToString(entity.getValidityBegine())+"-"+DateUtils.covertDateToString(entity.getValidityEnd()));
	}
}
