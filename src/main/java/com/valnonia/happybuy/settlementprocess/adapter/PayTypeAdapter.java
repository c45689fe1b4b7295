/*
 * Backs a list of payment options, where each row shows the option's name, an optional sub-name in
 * brackets and a checked or unchecked image chosen by the option's current flag. The adapter
 * stores the list reference it is given, and getPayTypes returns that same list. Changes made
 * through it or through cleanSelectedPayType appear only when the adapter is redrawn, because
 * neither of them calls notifyDataSetChanged.
 */
package com.valnonia.happybuy.settlementprocess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ViewFinder;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.pay.SettlementSheetPayType;

import java.util.ArrayList;

/**
 *
 *  支付方式列表adapter
 *
 *
 */
public class PayTypeAdapter extends BaseAdapter {

	private ArrayList<SettlementSheetPayType> payTypes;

	public ArrayList<SettlementSheetPayType> getPayTypes() {
		return payTypes;
	}

	private final Context context;
	private final LayoutInflater inflater;

	public PayTypeAdapter(Context context,ArrayList<SettlementSheetPayType> payTypes) {
		this.context = context;
		this.payTypes = payTypes;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give zero rows, so the list view never calls getItem
		// or getView for them.
		return payTypes !=null && payTypes.size()!= 0 ?payTypes.size() : 0;
	}

	@Override
	public SettlementSheetPayType getItem(int position) {
		return  payTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so row ids cannot tell options apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view  = convertView;
		if(view ==null)
		{
			// Rows are inflated only when there is no recycled view; otherwise the recycled view
			// is rebound in full below.
			view = inflater.inflate(AppResources.ResLayout.item_pay_type,parent,
					false);
		}
		TextView tv_name = (TextView) ViewFinder.get(view,AppResources.ResId.tv_name);
		TextView tv_pay_describe = (TextView) ViewFinder.get(view,AppResources.ResId.tv_pay_describe);
		ImageView cb_check = (ImageView) ViewFinder.get(view, AppResources.ResId.cb_check);
		final SettlementSheetPayType pt = payTypes.get(position);
		if(pt!=null){
			if(pt.getName()!=null){
				tv_name.setText(pt.getName());
			}
			// A sub-name of "xyz" is shown as "(xyz)".
			if(StringUtils2.StringNotNull(pt.getSubName())){
				tv_pay_describe.setText("(" + pt.getSubName() + ")");
				tv_pay_describe.setVisibility(View.VISIBLE);
			}
			else {
				// INVISIBLE keeps the line's space. The other branch makes it visible again
				// for a recycled row.
				tv_pay_describe.setVisibility(View.INVISIBLE);
			}
			// Both branches set an image, so a recycled row never keeps the previous option's
			// check state.
			if(pt.isCurrent()){
				cb_check.setImageResource(AppResources.ResDrawable.btn_checked);
			}
			else {
				cb_check.setImageResource(AppResources.ResDrawable.btn_uncheck);
			}
		}
		return view;
	}

	/**清空选中的支付方式*/
	public void cleanSelectedPayType()  {
		if(payTypes != null) {
			for(SettlementSheetPayType pt :  payTypes) {
				// Only clears the flags; the caller decides which option to mark current and when
				// to refresh.
				pt.setCurrent(false);
			}
		}
	}

}
