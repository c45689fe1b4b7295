/*
 * Lists LogoEntity items as an icon from a drawable resource id plus a text label. The first row's
 * label uses common_font_gray and the rest use common_font_d_gray. changeDataUi replaces the list
 * and addDatas appends to it; both redraw.
 */
package com.valnonia.my.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valnonia.R;
import com.valnonia.entity.LogoEntity;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;

import java.util.List;

/**
 * 我的市场服务部列表适配器
 */
public class MarketServiceAdapter extends BaseAdapter{
	private AbstractFragmentActivity context;
	private List<LogoEntity> content;
	private DisplayImageOptions options;

	public MarketServiceAdapter() {
		
	}

	public MarketServiceAdapter(AbstractFragmentActivity context,
			List<LogoEntity> content) {
		this.context = context;
		this.content = content;
		options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}

	/**
	 * Keeps the given list object itself, so later addDatas calls append into the same list the
	 * caller holds.
	 */
	public void changeDataUi(List<LogoEntity> content) {
		this.content = content;
		notifyDataSetChanged();
	}
	
	public void addDatas(List<LogoEntity> content) {
		// addAll on the current list needs a list to be set first, by the constructor or
		// changeDataUi.
		this.content.addAll(content);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return content == null ? 0 : content.size();
	}

	@Override
	public LogoEntity getItem(int position) {
		// Returns null when no list is set; an out-of-range position still throws from the list.
		return content == null ? null : content.get(position);
	}

	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.service_item, null);
			holder.accountImage = (ImageView) convertView.findViewById(R.id.logo_iv);
			holder.accountName = (TextView) convertView.findViewById(R.id.logo_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LogoEntity entity = getItem(position);
		if (entity != null) {
			// The icon comes from getLogoId as a resource id, not a URL, so no image loader is
			// involved here.
			holder.accountImage.setImageResource(entity.getLogoId());
			holder.accountName.setText(entity.getLogoText());
			// Both branches set a colour, so a recycled first-row view does not carry its grey
			// into later rows.
			if (position == 0) {
				holder.accountName.setTextColor(context.getResources().getColor(R.color.common_font_gray));			
			}
			else {
				holder.accountName.setTextColor(context.getResources().getColor(R.color.common_font_d_gray));			
			}
			
		}
		return convertView;
	}

	public class ViewHolder {
		ImageView accountImage;
		TextView accountName;
		TextView accountMainBussiness;
		TextView accountAddress;
	}
}
