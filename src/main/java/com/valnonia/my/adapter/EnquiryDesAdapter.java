/*
 * Lists the log entries of one inquiry in the platform's two-line row layout: the first line joins
 * the operator's name and the creation time with two spaces, and the second holds the remark.
 * changeDataUi swaps the whole list and redraws; rows are recycled through convertView.
 */
package com.valnonia.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.entity.InquiryLogger;

import java.util.ArrayList;

/**
 * The history of one inquiry: who changed it, when, and the remark.
 */
public class EnquiryDesAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<InquiryLogger> content;

	public EnquiryDesAdapter(Context context, ArrayList<InquiryLogger> content) {
		this.context = context;
		this.content = content;
	}

	/**
	 * Swaps in the caller's list by reference rather than a copy; null leaves the list with no
	 * rows.
	 */
	public void changeDataUi(ArrayList<InquiryLogger> content) {
		this.content = content;
		notifyDataSetChanged();
	}

	public int getCount() {
		// A null list counts as zero rows.
		return content == null ? 0 : content.size();
	}

	public InquiryLogger getItem(int position) {
		return content.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with attachToRoot false because the list adds the row itself. A recycled
			// row is reused as it is, and only its two texts are rewritten.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		InquiryLogger item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getOperUserName() + "  " + item.getCreateTime());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getRemark());
		return convertView;
	}
}
