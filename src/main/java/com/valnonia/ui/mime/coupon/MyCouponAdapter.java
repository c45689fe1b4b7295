/*
 * Lists coupon types, one row each, through a Viewholder kept in the row's tag. Use type 2 gets
 * the account icon and text, and every other value gets the platform ones; the new badge follows
 * isHaveNew. changeDataUi replaces the list reference and redraws, and getCouponType gives a row's
 * use type to callers.
 */
package com.valnonia.ui.mime.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.MyCouponDataEntity;

import java.util.ArrayList;

/**
 * Lists coupon types; use type 2 gets the account icon and text, every other value the platform
 * ones.
 */
public class MyCouponAdapter extends BaseAdapter {
	
	/**
	 * Held by reference; a null list shows no rows.
	 */
	private ArrayList<MyCouponDataEntity> couponDataEntities;
	private Context context;
	
	public MyCouponAdapter(Context context,ArrayList<MyCouponDataEntity> couponDataEntities){
		this.context = context;
		this.couponDataEntities = couponDataEntities;
	}

	@Override
	public int getCount() {
		return couponDataEntities==null?0:couponDataEntities.size();
	}

	@Override
	public MyCouponDataEntity getItem(int position) {
		// Unlike getCount, this does not guard a null list and throws on it, so getCouponType's
		// null check never sees a null list.
		return couponDataEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids can't tell rows apart.
		return 0;
	}
	
	
	/**
	 * Returns 0 for a null item.
	 */
	public int getCouponType(int pos){
		
		MyCouponDataEntity bn = getItem(pos);
		// The guard covers only a null element in the list.
		return bn==null ? 0 : bn.getUseType();
	}
	public void changeDataUi(ArrayList<MyCouponDataEntity> dateinfos){


		// Replaces the reference with no copy; null is accepted and shows no rows.
		couponDataEntities = dateinfos;
		notifyDataSetChanged();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder = null;
		if(convertView==null){
			// Inflated with no parent, so the layout's root layout_ attributes are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.mycoupon_item_layout, null);
			viewholder = new Viewholder();
			viewholder.iconType = (ImageView) convertView.findViewById(R.id.icon_left);
			viewholder.iconNew = (ImageView) convertView.findViewById(R.id.icon_right);
			viewholder.couponName = (TextView) convertView.findViewById(R.id.text_coupon_name);
			viewholder.couponDes = (TextView) convertView.findViewById(R.id.text_coupon_des);
			convertView.setTag(viewholder);
		}else{
			viewholder = (Viewholder) convertView.getTag();
		}
		
		MyCouponDataEntity couponDataEntity = getItem(position);
		if(couponDataEntity != null){
			// Icon and description are set in both branches, so a recycled row takes the current
			// coupon's scope.
			if(couponDataEntity.getUseType() == 2){
				viewholder.iconType.setImageResource(R.drawable.ic_coupon_type_account);
				viewholder.couponDes.setText(R.string.coupon_account_user_space1);
			}
			else{
				viewholder.iconType.setImageResource(R.drawable.ic_coupon_type_patform);
				viewholder.couponDes.setText(R.string.coupon_platform_user_space1);
			}
			// The type name is set on every bind.
			viewholder.couponName.setText(couponDataEntity.getTypeName());
			// Visibility is set in both branches so a recycled row never keeps the new badge of
			// another coupon.
			if(couponDataEntity.isHaveNew()){
				viewholder.iconNew.setVisibility(View.VISIBLE);
			}
			else{
				viewholder.iconNew.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	private class Viewholder{
		ImageView iconType,iconNew;
		TextView couponName,couponDes;
	}
	
	
}
