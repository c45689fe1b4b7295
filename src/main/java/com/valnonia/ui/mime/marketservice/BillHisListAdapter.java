/*
 * Lists paid-bill history with android's two-line row: the estate address on top and the number of
 * history entries below. The data can be swapped at any time through changeDataUi.
 */
package com.valnonia.ui.mime.marketservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.core.bean.BillHisListData;

import java.util.ArrayList;

/**
 * The paid property bills, one row per estate with the number of bills paid there.
 */
public class BillHisListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BillHisListData> content;

	public BillHisListAdapter(Context context, ArrayList<BillHisListData> content) {
		this.context = context;
		this.content = content;
	}

	/**
	 * Replaces the list and redraws. A null list shows as empty.
	 */
	public void changeDataUi(ArrayList<BillHisListData> content) {
		this.content = content;
		notifyDataSetChanged();
	}

	public int getCount() {
		return content == null ? 0 : content.size();
	}

	public BillHisListData getItem(int position) {
		// No bounds check: callers pass only positions below getCount.
		return content.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		// A null history list counts as 0 paid bills, so the row still shows.
		BillHisListData item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getAddress());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(
				String.valueOf(item.getHistorys() == null ? 0 : item.getHistorys().size()));
		return convertView;
	}
}
