/*
 * An adapter that never shows anything: its status view is off, it reports zero items and a zero
 * layout id, its bind is empty and it creates null view holders, so a list can hold an adapter
 * with no rows.
 */
package com.valnonia.component.baseui.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;

public class PlaceholderRecycleAdapter extends BaseStatusAdapter {
	public PlaceholderRecycleAdapter(Context context) {
		super(context);
		showStatusView = false;
	}

	@Override
	public int getItemCount() {
		return 0;
	}

	@Override
	public int getAdapterViewId(int type) {
		return 0;
	}

	@Override
	public void bindAdapterView(RecyclerView.ViewHolder viewHolder, Object data, int pos) {
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(View convertView, int viewType) {
		return null;
	}
}
