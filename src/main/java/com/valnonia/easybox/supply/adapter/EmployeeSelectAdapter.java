/*
 * Lists employees by name and mobile number, each row with a selection icon. At most one item is
 * marked: the one held in selected. Selection is compared by reference, so a different object with
 * equal fields is not marked. The select listener goes to the base class. setSelected does not
 * redraw rows, so the caller must refresh the adapter.
 */
package com.valnonia.easybox.supply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.easybox.EasyBoxSupplyEmployeeList;
import com.valnonia.easybox.R;
import symelin.ItemSelectListener;

public class EmployeeSelectAdapter extends InitDataAdapter<EasyBoxSupplyEmployeeList> {

	/**
	 * Null means no row is marked.
	 */
	private EasyBoxSupplyEmployeeList selected;
	
	public EmployeeSelectAdapter(Context context, ItemSelectListener<EasyBoxSupplyEmployeeList> itemSelectListener) {
		super(context, 0, itemSelectListener);
	}

	public EasyBoxSupplyEmployeeList getSelected() {
		return selected;
	}

	public void setSelected(EasyBoxSupplyEmployeeList selected) {
		this.selected = selected;
	}

	@Override
	public int getAdapterViewId(int itemPosition) {
		return R.layout.adapter_supply_man_select;
	}

	@Override
	public void bindAdapterView(ViewHolder viewHolder, EasyBoxSupplyEmployeeList data, int position) {
		EmployeeViewHolder employeeViewHolder = (EmployeeViewHolder) viewHolder;
		// Reference comparison: only the exact instance passed to setSelected gets the selected
		// image.
		if (data == selected) {
			employeeViewHolder.statusIcon.setImageResource(R.drawable.checkbox_selected);
		} else {
			employeeViewHolder.statusIcon.setImageResource(R.drawable.checkbox_normal);
		}
		employeeViewHolder.nameView.setText(data.getUserName());
		employeeViewHolder.mobileView.setText(data.getUserMobile());
	}

	@Override
	public ViewHolder createViewHolder(View view, int viewType) {
		return new EmployeeViewHolder(view);
	}

	private class EmployeeViewHolder extends ViewHolder {

		ImageView statusIcon;
		TextView nameView;
		TextView mobileView;
		
		public EmployeeViewHolder(View itemView) {
			super(itemView);
			statusIcon = (ImageView) itemView.findViewById(R.id.select_status);
			nameView = (TextView) itemView.findViewById(R.id.name);
			mobileView = (TextView) itemView.findViewById(R.id.mobile);
		}
		
	}
}
