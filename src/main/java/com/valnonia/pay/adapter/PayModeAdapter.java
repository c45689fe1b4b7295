/*
 * Binds pay-mode rows as checkable text with an optional bracketed remark, and lets callers clear
 * or query the item flagged current. setData stores the list together with posMode. While posMode
 * is on, rows for POS payment are disabled.
 */
package com.valnonia.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.R;

import java.util.List;

public class PayModeAdapter extends DataAdapter<CheckObject> {

	/**
	 * is pos mode
	 * * */
	boolean posMode = false;

    public PayModeAdapter(Context context) {
        super(context, R.layout.item_pay_mode);
    }

	public void setData(List<CheckObject> items,boolean posMode){
		this.posMode = posMode;
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public void onBindDataToView(ViewHolder2 holder, CheckObject item, int position) {
		TextView tvPayDes = (TextView) holder.getView(R.id.tv_pay_describe);
		CheckedTextView cbPay = (CheckedTextView) holder.getView(R.id.cb_check);

		cbPay.setText(item.getName()+"");
		if (StringUtils2.StringNotNull(item.getRemark())) {
			tvPayDes.setText("(" + item.getRemark() + ")");
			tvPayDes.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE, unlike GONE, keeps the remark's space in the row layout.
			tvPayDes.setVisibility(View.INVISIBLE);
		}

		cbPay.setChecked(item.isCurrent());
		//是否设置可选
		/**
		 * 设置按钮的可选状态
		 * 要根据当前是否是POS机的情况
		 * */
		if(item.isPosPay()&&posMode){
			// The enabled state is set in both branches, so a recycled row never keeps a previous
			// row's disabled state.
			cbPay.setEnabled(false);
		}else {
			cbPay.setEnabled(true);
		}
	}

	public void cleanSelectedPayType() {
		if (items != null) {
			for (CheckObject obj : items) {
				obj.setCurrent(false);
			}
		}
	}
	/**
	 * Returns the type of the first current item, or 1 when the list is null or no item is
	 * current.
	 */
	public int getSelectedPayType(){
		if(items!=null){
			for (CheckObject obj : items) {
				if(obj.isCurrent()){
					return obj.getType();
				}
			}
		}
		return 1;
	}
	/**
	 * Same scan as above, but returns the item itself, or null when none is current.
	 */
	public CheckObject getSelectedPayTypeBean(){
		if(items!=null){
			for (CheckObject obj : items) {
				if(obj.isCurrent()){
					return obj;
				}
			}
		}
		return null;
	}
}
