/*
 * Shows the addresses held in list, one row each, for a MyAddressListActivity that it also calls
 * back. In every mode except TYPE_MANAGE each row's checkbox is shown and checked when the address
 * id equals the activity's currentAddressId. Each row's edit button hands that row's Address to
 * the activity's startEditAddress. setList swaps the list without notifying, so the caller must
 * call notifyDataSetChanged afterwards.
 */
package com.valnonia.ui.mime.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.Address;

import java.util.ArrayList;

/**
 * The user's addresses. When picking an address for an order (type other than TYPE_MANAGE), a
 * checkbox marks the activity's currentAddressId.
 */
public class AddressListAdapter extends BaseAdapter {
	private ArrayList<Address> list;
	private MyAddressListActivity context;
	private int type;

	public AddressListAdapter(ArrayList<Address> list, MyAddressListActivity context, int type) {
		this.list = list;
		this.context = context;
		this.type = type;
	}

	/**
	 * Only replaces the reference; the rows redraw after notifyDataSetChanged.
	 */
	public void setList(ArrayList<Address> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Address getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.address_list_item_layout, parent, false);
		}
		final Address entity = getItem(position);
		CheckBox selName = (CheckBox) convertView.findViewById(R.id.selName);
		// Any type other than TYPE_MANAGE counts as picking.
		boolean picking = type != MyAddressListActivity.TYPE_MANAGE;
		selName.setVisibility(picking ? View.VISIBLE : View.GONE);
		// Checked only while picking and when a non-null id equals currentAddressId; the state is
		// set on every bind so a recycled row never keeps another address's mark.
		selName.setChecked(picking && entity.getId() != null && entity.getId().equals(context.currentAddressId));
		((TextView) convertView.findViewById(R.id.consigneeName)).setText(entity.getConsigneeName());
		((TextView) convertView.findViewById(R.id.cellphone)).setText(entity.getCellphone());
		((TextView) convertView.findViewById(R.id.streetAddress)).setText(entity.getProvinceName() + entity.getCity() + entity.getArea() + entity.getStreetAddress());
		// The default badge follows isCurrent, not the picked address.
		convertView.findViewById(R.id.addDefault).setVisibility(entity.isCurrent() ? View.VISIBLE : View.GONE);
		// A new listener is set on every bind so the button of a recycled row edits this row's
		// address.
		convertView.findViewById(R.id.edit_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startEditAddress(entity);
			}
		});
		return convertView;
	}
}
