/*
 * Fills the service grid from LogoEntity items: each cell is service_item with an icon taken from
 * a drawable resource id and a text label.
 */
package com.valnonia.ui.mime.marketservice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.LogoEntity;

import java.util.List;

/**
 * The service tiles: an icon and its name each.
 */
public class ServiceGridAdapter extends BaseAdapter {
	private Context context;
	private List<LogoEntity> content;

	public ServiceGridAdapter(Context context, List<LogoEntity> content) {
		this.context = context;
		this.content = content;
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid.
		return content == null ? 0 : content.size();
	}

	@Override
	public LogoEntity getItem(int position) {
		return content.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, so the root's layout_ attributes in service_item are not
			// applied from a parent; the grid gives the cell its own layout params.
			convertView = View.inflate(context, R.layout.service_item, null);
		}
		// getLogoId must be a drawable resource id, since it goes straight to setImageResource.
		LogoEntity entity = getItem(position);
		((ImageView) convertView.findViewById(R.id.logo_iv)).setImageResource(entity.getLogoId());
		((TextView) convertView.findViewById(R.id.logo_text)).setText(entity.getLogoText());
		return convertView;
	}
}
