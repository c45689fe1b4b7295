/*
 * Adapter for top-level Category rows, where each row is drawn checked or unchecked from the
 * item's isChecked flag. The list is held by reference. changeUiData swaps it and asks the view to
 * redraw, while setList swaps it silently, so a caller using setList must notify the view itself.
 * Row views are recycled through a holder stored as the view's tag.
 */
package com.valnonia.search.category.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.core.bean.category.Category;
import com.valnonia.search.SearchResources;

import java.util.ArrayList;

public class FirstCategoryAdapter extends BaseAdapter {

	private ArrayList<Category> categories;
	private Context context;

	public FirstCategoryAdapter(Context context,
			ArrayList<Category> categories) {
		super();
		this.context = context;
		this.categories = categories;
	}

	/**
	 * Replaces the list and calls notifyDataSetChanged, so the attached list view re-queries
	 * getCount and getView.
	 */
	public void changeUiData(ArrayList<Category> categories) {
		this.categories = categories;
		notifyDataSetChanged();
	}
	
	public ArrayList<Category> getList() {
		return categories;
	}
	
	/**
	 * Unlike changeUiData this does not notify, so the view keeps showing old rows until something
	 * triggers a redraw.
	 */
	public void setList(ArrayList<Category> categories) {
		this.categories = categories;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view asks for no rows and getView never indexes a
		// null list.
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		// The position indexes the list directly and must lie in 0 to getCount()-1.
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder2 holder;

		// Only a freshly inflated row runs findViewById. A recycled row reads its holder back from
		// the tag set here.
		if (convertView == null) {
			holder = new ViewHolder2();
			convertView = View.inflate(context,
					SearchResources.layout.nvitem_fristcategory, null);
			holder.checkIcon = (ImageView) convertView
					.findViewById(SearchResources.id.miv_fristcategory);
			holder.nameText = (TextView) convertView
					.findViewById(SearchResources.id.mname_fristcategory);
			holder.container = (LinearLayout)convertView.findViewById(SearchResources.id.list_frist);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		Category item = categories.get(position);
		holder.nameText.setText(item.getName());
		// Each branch sets all four properties, because a recycled view may still carry the other
		// state's icon, colors and border.
		if (item.isChecked()) {
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.nameText.setTextColor(context.getResources().getColor(
					SearchResources.color.color_dec_title));
			holder.nameText.setBackgroundColor(context.getResources().getColor(
					SearchResources.color.white));
			holder.container.setBackgroundResource(SearchResources.drawable.listview_border_checked);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
			holder.nameText.setTextColor(context.getResources().getColor(
					SearchResources.color.common_font_d_black));
			holder.nameText.setBackgroundColor(context.getResources().getColor(
					SearchResources.color.color_gray5));
			holder.container.setBackgroundResource(SearchResources.drawable.listview_border_uncheked);
		}

		return convertView;
	}
	
	private static class ViewHolder2 {
		LinearLayout container;
		TextView nameText;
		ImageView checkIcon;
	}
}
