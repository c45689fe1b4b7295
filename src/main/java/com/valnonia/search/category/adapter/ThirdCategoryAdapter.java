/*
 * Adapter that renders third-level category names as text cells. Each cell is colored by the
 * item's isHighlight value. SecondCategoryAdapter creates one per row to fill that row's child
 * grid.
 */
package com.valnonia.search.category.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.core.bean.category.ThirdCategory;
import com.valnonia.search.SearchResources;

import java.util.ArrayList;

public class ThirdCategoryAdapter extends BaseAdapter {

	private ArrayList<ThirdCategory> thirdCategories;

	private Context context;

	public ThirdCategoryAdapter(Context context,
			ArrayList<ThirdCategory> thirdCategories) {
		super();
		this.context = context;
		this.thirdCategories = thirdCategories;
	}

	@Override
	public int getCount() {
		// A null child list counts as empty, so a second category without children shows an empty
		// grid instead of failing.
		return thirdCategories == null ? 0 : thirdCategories.size();
	}

	@Override
	public Object getItem(int position) {
		// The position indexes the list directly and must lie in 0 to getCount()-1.
		return thirdCategories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every cell reports id 0, so the click handler in SecondCategoryAdapter finds the child
		// by position instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder2 holder;

		// Only new cells are inflated and searched. Recycled cells take their TextView from the
		// tagged holder.
		if (convertView == null) {
			holder = new ViewHolder2();
			convertView = View.inflate(context,
					SearchResources.layout.nvitem_category_third, null);
			holder.nameText = (TextView) convertView
					.findViewById(SearchResources.id.mthird_categoryname);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}

		ThirdCategory item = thirdCategories.get(position);
		holder.nameText.setText(item.getName());
		// Only value 1 highlights. The else branch always resets the color, so a recycled cell
		// never keeps a previous highlight.
		if (item.getIsHighlight() == 1) {
			holder.nameText.setTextColor(context.getResources().getColor(
					SearchResources.color.color_dec_title));
		} else {
			holder.nameText.setTextColor(context.getResources().getColor(
					SearchResources.color.color_del_textdefault));
		}
		return convertView;
	}

	private static class ViewHolder2 {

		TextView nameText;

	}
}
