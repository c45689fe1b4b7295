/*
 * Binds a list of ContactsInfo to two-line rows and marks where each letter group starts. getView
 * asks getPositionForSection for the first row with the same letter and shows the letters only on
 * that row. The list must already be sorted, because nothing here sorts it.
 */
package com.valnonia.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.core.bean.market.ContactsInfo;

import java.util.List;

/**
 * Phone contacts sorted by the first letter of their names, with that letter shown above the
 * first contact of each letter.
 */
public class SortAdapter extends BaseAdapter {

	private List<ContactsInfo> list;
	private Context context;

	public SortAdapter(Context context, List<ContactsInfo> list) {
		this.context = context;
		this.list = list;
	}

	public void updateListView(List<ContactsInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public ContactsInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** The first position whose letter is the given one, or -1. */
	public int getPositionForSection(int section) {
		// Scans linearly from the top, so each getView call takes time proportional to the list
		// size. Entries with null or empty letters never match.
		for (int i = 0; i < getCount(); i++) {
			String letters = list.get(i).getSortLetters();
			// Only the stored letters are upper-cased, and section is compared as given.
			if (letters != null && letters.length() > 0 && letters.toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		ContactsInfo item = list.get(position);
		TextView letter = (TextView) convertView.findViewById(android.R.id.text1);
		String letters = item.getSortLetters();
		// Example: letters A, A, B give first positions 0, 0 and 2, so rows 0 and 2 are first and
		// row 1 is not. A row with no letters searches for '#', which such a row itself can never
		// match, so it never shows a header.
		boolean first = position == getPositionForSection(letters == null || letters.isEmpty() ? '#' : letters.charAt(0));
		// On the first row of a group, the whole letters string is shown, then two spaces, then
		// the name.
		letter.setText(first ? letters + "  " + item.getName() : item.getName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getPhoneNum());
		return convertView;
	}
}
