/*
 * Binds each customer type's description into a popup-list row and highlights at most one row, the
 * one whose position equals the stored selection, with the list background colour; every other row
 * is set transparent.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.graphics.Color;

import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.moduleBean.store.CustomerType;
import com.valnonia.store.StoreResources;

public class CustomerTypeAdapter extends DataAdapter<CustomerType> {
	
	private int selectedPosition = -1;// 选中的位置
	
	public CustomerTypeAdapter(Context context) {
		super(context, StoreResources.LayoutRes2.item_pop_list);
		
	}

	@Override
	public void onBindDataToView(ViewHolder2 holder, CustomerType data,
			int position) {
		holder.setText(StoreResources.IdRes2.item_tv, data.getStausDes());
		if(selectedPosition == position){
			holder.getConvertView().setBackgroundColor(context.getResources().getColor(StoreResources.ColorRes2.list_bg));
		}else{
			holder.getConvertView().setBackgroundColor(Color.TRANSPARENT);
		}
	}

	/**
	 * Redraws every row so the previous highlight is cleared; passing -1 highlights nothing,
	 * because no row has that position.
	 */
	public void setSelectPostion(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
	
	
}
