/*
 * Renders one user coupon per row in a RecyclerView and styles every row by the adapter-wide
 * couponType. Type 1 gets accent-coloured amounts, a badge picked from the coupon's own status
 * code and a visible use button. Types 2 and 3 get grey amounts, a fixed badge and no button. The
 * base InitDataAdapter asks for the layout id and a holder, then calls bindAdapterView, which
 * hands off to bindCouponItem. Each coupon's expanded state lives on the entity, so a tap flips it
 * and the whole list is rebound. The use button passes the coupon to the listener set through
 * setUseCoupon.
 */
package com.valnonia.happybuy.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.TextViewWithImages;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.coupon.CouponInfoEntity;

import java.util.List;

public class CouponListAdapter extends InitDataAdapter<CouponInfoEntity> {

	/**
	 * Callback for the use button on a usable coupon; CouponListFragment implements it and
	 * registers itself in afterViews.
	 */
	public interface UseCouponListener {
		public void gotoUseCoupon(CouponInfoEntity entity);
	}

	/**
	 * Shared by every row, so it picks the styling branch in bindCouponItem for the whole list
	 * rather than per coupon.
	 */
	private int couponType;

	private UseCouponListener useCouponListener;

	@Override
	public int getAdapterViewId(int viewType) {
		// Every row uses the same layout whatever the viewType.
		return AppResources.ResLayout.item_personal_coupon;
	}

	@Override
	public void bindAdapterView(RecyclerView.ViewHolder holder, final CouponInfoEntity entity, final int position) {
		// The cast holds because createViewHolder only ever returns a CouponListViewHolder.
		bindCouponItem(entity, (CouponListViewHolder) holder);
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(View root, int viewType) {
		return new CouponListViewHolder(root);
	}

	public void setUseCoupon(UseCouponListener useCoupon){
		this.useCouponListener = useCoupon;
	}

	/**
	 * Passes 0 and null as the base adapter's second and third arguments, then keeps the context,
	 * which bindCouponItem needs for string resources and the title image.
	 */
	public CouponListAdapter(Context context, int couponType, View.OnClickListener retryListener) {
		super(context,0,null,retryListener);
		this.context = context;
		this.couponType = couponType;
	}

	/**
	 * Only the type is stored, and the redraw restyles every row with it; for example, switching
	 * from 1 to 3 greys all amounts and hides every use button.
	 */
	public void updateCouponListInfo(List<CouponInfoEntity> CouponInfoEntities, int type){
		this.couponType = type;
		notifyDataSetChanged();
	}

	/**
	 * Caches the row's child views once so that binding does no lookups; each cast must match the
	 * widget type in item_personal_coupon.
	 */
	protected class CouponListViewHolder extends RecyclerView.ViewHolder{

		private ImageView statusIcon;
		private TextView moneyText;
		private TextView conditionsText;
		private TextViewWithImages titleText;
		private TextView validDateText;
		private TextView detailButton;
		private RelativeLayout leftLayout;
		private RelativeLayout rightLayout;
		private RelativeLayout detailInfoLayout;
		private TextView detailInfoText;
		private TextView gotoUseButton;
		private LinearLayout infoLayout;

		public CouponListViewHolder(View itemView) {
			super(itemView);

			leftLayout = (RelativeLayout)itemView.findViewById(AppResources.ResId.coupon_left_layout);
			statusIcon = (ImageView)itemView.findViewById(AppResources.ResId.coupon_status_iv);
			moneyText = (TextView)itemView.findViewById(AppResources.ResId.coupon_money_tv);
			conditionsText = (TextView)itemView.findViewById(AppResources.ResId.coupon_use_conditions_tv);
			rightLayout = (RelativeLayout)itemView.findViewById(AppResources.ResId.coupon_right_layout);
			titleText = (TextViewWithImages)itemView.findViewById(AppResources.ResId.coupon_title_tv);
			validDateText = (TextView)itemView.findViewById(AppResources.ResId.coupon_valid_date_tv);
			detailButton = (TextView)itemView.findViewById(AppResources.ResId.coupon_detail_btn);
			detailInfoLayout = (RelativeLayout)itemView.findViewById(AppResources.ResId.coupon_detail_info_layout);
			detailInfoText = (TextView)itemView.findViewById(AppResources.ResId.coupon_detail_info_tv);
			gotoUseButton = (TextView)itemView.findViewById(AppResources.ResId.coupon_goto_use_btn);
			infoLayout = (LinearLayout)itemView.findViewById(AppResources.ResId.layout_coupon_info);

		}
	}

	private void bindCouponItem(final CouponInfoEntity entity, CouponListViewHolder holder){
		// coupon type 1: usable, 2: used, 3: expired
		if(couponType == 1){
			// The badge follows the coupon's status code: 1 and 2 each pick a drawable, and any
			// other value clears it with resource 0 so a recycled row does not keep the previous
			// coupon's badge.
			if(entity.getCouponStatusDesc() == 1){
				holder.statusIcon.setImageResource(AppResources.ResDrawable.coupon_new);
			}else if(entity.getCouponStatusDesc() == 2){
				holder.statusIcon.setImageResource(AppResources.ResDrawable.coupon_close_expire);
			}else{
				holder.statusIcon.setImageResource(0);
			}

			SpannableBuilder moneyPrefixBuilder = new SpannableBuilder();
			// The currency symbol at size 20 and the par value at size 38 go into one spannable,
			// giving a small symbol in front of a large amount.
			moneyPrefixBuilder.addText(20,Color.parseColor("#008be6"),context.getResources().getString(AppResources.ResString.rmb));
			moneyPrefixBuilder.addText(38,Color.parseColor("#008be6"), MoneyUtils.rahToIntStrWithouthousands(entity.getParValue()));
			holder.moneyText.setText(moneyPrefixBuilder.toSpannableString());


			SpannableBuilder useConditionBuilder = new SpannableBuilder();
			// The condition line puts the meet value between two fixed text pieces, at size 13.
			useConditionBuilder.addText(13,Color.parseColor("#666666"),"\u6ee1"+MoneyUtils.rahToIntStrWithouthousands(entity.getMeetValue())+"\u5143\u4f7f\u7528");
			holder.conditionsText.setText(useConditionBuilder.toSpannableString());

			SpannableBuilder titleBuilder = new SpannableBuilder();
			// The title is the image markup returned by TextViewWithImages.addImage, then a space
			// and the coupon name; usable coupons get the enabled icon.
			titleBuilder.addText(13,Color.parseColor("#222222"), TextViewWithImages.addImage(context, AppResources.ResDrawable.icon_coupon_enable_hb)+" "+entity.getCouponName());
			holder.titleText.setText(titleBuilder.toSpannableString());

			// Visibility is set in both branches so that a holder rebound after a type change
			// shows the right button state.
			holder.gotoUseButton.setVisibility(View.VISIBLE);

		}else if(couponType == 2 || couponType == 3){

			// Used and expired coupons share the grey styling and differ only in the badge.
			if(couponType == 2){
				holder.statusIcon.setImageResource(AppResources.ResDrawable.coupon_used);
			}else{
				holder.statusIcon.setImageResource(AppResources.ResDrawable.coupon_expire);
			}

			SpannableBuilder moneyPrefixBuilder = new SpannableBuilder();
			moneyPrefixBuilder.addText(20,Color.parseColor("#999999"),context.getResources().getString(AppResources.ResString.rmb));
			moneyPrefixBuilder.addText(38,Color.parseColor("#999999"), MoneyUtils.rahToIntStrWithouthousands(entity.getParValue()));
			holder.moneyText.setText(moneyPrefixBuilder.toSpannableString());


			SpannableBuilder useConditionBuilder = new SpannableBuilder();
			useConditionBuilder.addText(13,Color.parseColor("#999999"),"\u6ee1"+MoneyUtils.rahToIntStrWithouthousands(entity.getMeetValue())+"\u5143\u4f7f\u7528");
			holder.conditionsText.setText(useConditionBuilder.toSpannableString());

			SpannableBuilder titleBuilder = new SpannableBuilder();
			// Used and expired rows carry the disabled icon instead of the enabled one.
			titleBuilder.addText(13,Color.parseColor("#222222"), TextViewWithImages.addImage(context, AppResources.ResDrawable.icon_coupon_disable_hb)+" "+entity.getCouponName());
			holder.titleText.setText(titleBuilder.toSpannableString());

			holder.gotoUseButton.setVisibility(View.GONE);
		}

		// Runs for every type: the begin and end dates each pass through
		// DateUtils.covertDateToString and are joined with a hyphen.
		holder.validDateText.setText(DateUtils.covertDateToString(entity.getValidityBegine())+"-"+DateUtils.covertDateToString(entity.getValidityEnd()));

		// The arrow, both background halves and the detail panel all follow the entity's flag.
		// Both branches set all four, so a recycled holder never mixes expanded and collapsed
		// parts.
		if(entity.isExpandDetailInfo()){
			holder.detailButton.setCompoundDrawablesWithIntrinsicBounds(0,0, AppResources.ResDrawable.icon_expand_up,0);
			holder.leftLayout.setBackgroundResource(AppResources.ResDrawable.coupon_list_5_bg);
			holder.rightLayout.setBackgroundResource(AppResources.ResDrawable.coupon_list_6_bg);
			holder.detailInfoLayout.setVisibility(View.VISIBLE);
		}else{
			holder.detailButton.setCompoundDrawablesWithIntrinsicBounds(0,0, AppResources.ResDrawable.icon_expand_down,0);
			holder.leftLayout.setBackgroundResource(AppResources.ResDrawable.coupon_list_1_bg);
			holder.rightLayout.setBackgroundResource(AppResources.ResDrawable.coupon_list_3_bg);
			holder.detailInfoLayout.setVisibility(View.GONE);
		}

		// The description is set even when collapsed; only the panel's visibility decides whether
		// it shows.
		holder.detailInfoText.setText(entity.getCouponDesc());

		// Tapping the info area flips the flag stored on the entity, so the state survives
		// scrolling. notifyDataSetChanged then rebinds all rows to apply the new arrow,
		// backgrounds and panel.
		holder.infoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				entity.setExpandDetailInfo(!entity.isExpandDetailInfo());
				notifyDataSetChanged();
			}
		});

		// The listener is attached for every type, but the button is visible only for type 1.
		holder.gotoUseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				useCouponListener.gotoUseCoupon(entity);
			}
		});
	}
}
