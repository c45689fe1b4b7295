/*
 * Lists unpaid bills with android's multiple-choice row. The checked state lives on each
 * PropertyBill rather than in the list view. A row's check mark is worked out from its bills on
 * every bind, and a tap writes to those bills.
 */
package com.valnonia.ui.mime.marketservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.valnonia.core.bean.PropertyBill;
import com.valnonia.core.bean.BillListData;

import java.util.ArrayList;

/**
 * The unpaid property bills, one row per estate; a tap checks or unchecks all bills of that
 * estate for payment.
 */
public class BillListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BillListData> content;

	public BillListAdapter(Context context, ArrayList<BillListData> content) {
		this.context = context;
		this.content = content;
	}

	/**
	 * Replaces the list and redraws. A null list shows as empty.
	 */
	public void changeDataUi(ArrayList<BillListData> content) {
		this.content = content;
		notifyDataSetChanged();
	}

	/** The list last shown, with the bills' checked marks as the user left them. */
	public ArrayList<BillListData> getLastestData() {
		// Returns the same list object the adapter shows, so the bills' checked flags set by taps
		// are read straight from it.
		return content;
	}

	public int getCount() {
		return content == null ? 0 : content.size();
	}

	public BillListData getItem(int position) {
		return content.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
		}
		final BillListData item = getItem(position);
		// The cast holds because the root of simple_list_item_multiple_choice is a
		// CheckedTextView.
		CheckedTextView text = (CheckedTextView) convertView;
		text.setText(item.getAddress());
		text.setChecked(allChecked(item));
		// The listener is set again on every bind, so a recycled row always acts on the item it
		// now shows.
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: an estate with 3 bills, 2 of them checked, is not all checked, so a tap
				// checks all 3. A second tap unchecks all 3.
				boolean check = !allChecked(item);
				if (item.getBills() != null) {
					for (PropertyBill bill : item.getBills()) {
						bill.setChecked(check);
					}
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	private boolean allChecked(BillListData item) {
		// An estate with no bills never shows as checked, and tapping it changes nothing.
		if (item.getBills() == null || item.getBills().isEmpty()) {
			return false;
		}
		for (PropertyBill bill : item.getBills()) {
			if (!bill.isChecked()) {
				return false;
			}
		}
		return true;
	}
}
