/*
 * Supplies a list of strings to a ListView as popup menu rows, inflating a row layout only when no
 * recycled view is given and caching its name and divider views in a holder stored as the view's
 * tag.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.store.StoreResources;

import java.util.List;

/**
 * popwindow菜单列表的适配器
 * 
 */
public class PopMenuAdapter extends BaseAdapter {
	List<String> items;
	Context context;

	/**
	 * 
	 * @param undealedResult 条目
	 * @param context 上下文环境
	 */
	public PopMenuAdapter(List<String> undealedResult, Context context) {
		super();
		this.items = undealedResult;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopMenuViewHolder holder;
		if (convertView == null) {
			holder = new PopMenuViewHolder();
			convertView = View.inflate(context, StoreResources.LayoutRes2.item_pop_menu, null);
			holder.lineView = (ImageView) convertView.findViewById(StoreResources.IdRes2.iv_line);
			holder.nameView = (TextView) convertView.findViewById(StoreResources.IdRes2.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (PopMenuViewHolder) convertView.getTag();
		}
		holder.nameView.setText(items.get(position));
		// The divider is hidden on the last row and shown on all others; it is set both ways
		// because recycled rows keep their previous visibility.
		if(position==items.size()-1){
			holder.lineView.setVisibility(View.GONE);
		}else{
			holder.lineView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	static class PopMenuViewHolder {
		TextView nameView;
		ImageView lineView;//最后一条隐藏
	}
}
