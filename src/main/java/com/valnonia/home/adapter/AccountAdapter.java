/*
 * Binds a list of Account objects to the platform's two-line list row. The first line shows the
 * name, and the second shows the main business, optionally followed by the address.
 */
package com.valnonia.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.core.bean.Account;

import java.util.ArrayList;

/**
 * The stalls found by a search: name and main business. Big-image mode shows the stall's
 * address as well.
 */
public class AccountAdapter extends BaseAdapter {

	/**
	 * May be null, in which case getCount reports 0 and the list shows nothing.
	 */
	private ArrayList<Account> list;
	private Context context;
	private boolean bigImg;

	public AccountAdapter(ArrayList<Account> list, Context context) {
		this.list = list;
		this.context = context;
	}

	/**
	 * Only replaces the list, so the rows refresh after a later notifyDataSetChanged. setBigImg,
	 * by contrast, calls it itself.
	 */
	public void setList(ArrayList<Account> list) {
		this.list = list;
	}

	public void setBigImg(boolean bigImg) {
		this.bigImg = bigImg;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when the list passes one in, and inflates a new row only when none
		// is available.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		Account item = list.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(
				bigImg ? item.getMainBusiness() + "\n" + item.getAddress() : item.getMainBusiness());
		return convertView;
	}
}
