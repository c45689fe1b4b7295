/*
 * Binds wallet detail records into RecyclerView rows through the InitDataAdapter base class, in
 * one of two display modes fixed by the type passed to the constructor. Mode 0 shows the available
 * balance and a signed, colored amount. Mode 1 shows the description, and shows negative amounts
 * without their sign and struck through. onBindViewHolder is overridden so that rows are rebound
 * through bindAdapterView both with and without payloads.
 */
package com.valnonia.account.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.account.AccountResources.ColorRes2;
import com.valnonia.account.AccountResources.Id;
import com.valnonia.account.AccountResources.Layout;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.mwallt.WalltDec;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

public class WalletDetailAdapter extends InitDataAdapter<WalltDec> {
	
	/* 
	 * 明细显示方式：0 或 1
	 */
	private int type;

	public WalletDetailAdapter(Context context,int type, View.OnClickListener itemClickListener) {
		super(context, 0, null, itemClickListener);
		this.type = type;
	}

	@Override
	public void bindAdapterView(RecyclerView.ViewHolder holderView, WalltDec date, int position) {
		// A null record leaves the row unchanged.
		if(date == null) return;
		WalletDetailHolder holder = (WalletDetailHolder) holderView;
		holder.detailName.setText(date.getDetailName());
		// The time text is set only when the record has a time.
		if(date.getDetailTime() != null){
			String time = DateUtils.covertDateToSpanceStringNoSS(date.getDetailTime().longValue());
			holder.time.setText(time);
		}
		// A type other than 0 or 1 binds only the name and the time.
		if(type == 0){
			holder.canUse.setText("可用余额："+ StringUtils2.addComma(date.getCanUse()));
			// Negative amounts already carry their minus sign, so only non-negative amounts get an
			// explicit plus; the two colors separate negative amounts from non-negative ones.
			if(date.getMoney() < 0){
				holder.price.setText(StringUtils2.addComma(date.getMoney()));
				holder.price.setTextColor(getContext().getResources().getColor(ColorRes2.green));
			}else{
				holder.price.setText("+"+StringUtils2.addComma(date.getMoney()));
				holder.price.setTextColor(getContext().getResources().getColor(ColorRes2.action_bar));
			}
		}else if(1 == type){
			holder.canUse.setText(date.getDetailDesc());
			if(date.getMoney() < 0){
				// For example, -1200 is shown as its absolute value 1200, formatted by addComma
				// and struck through.
				holder.price.setText(StringUtils2.addComma(Math.abs(date.getMoney())));
				holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			}else{
				// Clearing the flags removes a strike-through left by an earlier negative row when
				// the holder is reused.
				holder.price.getPaint().setFlags(0);
				holder.price.setText(StringUtils2.addComma(date.getMoney()));
			}
		}
	}

	@Override
	public int getAdapterViewId(int viewType) {
		return Layout.wallt_detail_item_layout;
	}

	@Override
	public WalletDetailHolder createViewHolder( View convertView, int viewType) {
		return new WalletDetailHolder(convertView);
	}
	
	/**
	 * With payloads, the changed item is rebound through bindAdapterView. Without them, the item at
	 * position is rebound directly through bindAdapterView; the status row of an empty list has no item.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holderView, int position, List payloads) {
		// The base class bind runs first, and the rebinding below then fills the row from list.
		super.onBindViewHolder(holderView, position, payloads);
		if(payloads != null && payloads.size() > 0){
			bindAdapterView(holderView, list.get(position), position);
		}else if(position < list.size()){
			bindAdapterView(holderView, list.get(position), position);
		}
		
	}

	class WalletDetailHolder extends RecyclerView.ViewHolder {

		/**
		 * The holder's own reference to the row view, which bindViews uses to find the child
		 * views.
		 */
		private View itemView;
		TextView detailName;
		TextView canUse;
		TextView time;
		TextView price;
		
		public WalletDetailHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			bindViews();
		}

		private void bindViews() {
			detailName = (TextView)itemView.findViewById(Id.mwallpro_name);
			canUse = (TextView)itemView.findViewById(Id.mcanuse);
			time = (TextView)itemView.findViewById(Id.mtime);
			price = (TextView)itemView.findViewById(Id.mprice);
		}
	}
	
}
