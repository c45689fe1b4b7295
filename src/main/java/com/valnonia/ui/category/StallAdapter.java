/*
 * Binds a list of SearchStall to rows of the stall result layout, reusing recycled views. Each
 * row's enter button starts the stall page with that stall's id.
 */
package com.valnonia.ui.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.category.SearchStall;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.List;

/**
 * Stall search results: name, main business and address; a self-run stall gets its own badge, a
 * member stall the member badge. "Enter" opens the stall.
 */
public class StallAdapter extends BaseAdapter {
    private AbstractFragmentActivity context;
    private List<SearchStall> stalls;

    public StallAdapter(AbstractFragmentActivity context, List<SearchStall> stalls) {
        this.context = context;
        this.stalls = stalls;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so getItem, which would fail on null, is never asked for a
        // row.
        return stalls == null ? 0 : stalls.size();
    }

    @Override
    public SearchStall getItem(int position) {
        return stalls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stall_search_result, parent, false);
        }
        final SearchStall stall = getItem(position);
        // Every view is set on each bind, for both the shown and the hidden case, because a
        // recycled row still holds the previous stall's state. For the badge, a self-run stall
        // gets the self-run icon, a member-only stall the member icon, a stall that is both the
        // self-run icon, and a stall that is neither hides it.
        ImageView badge = (ImageView) convertView.findViewById(R.id.iv_stall_cheng);
        badge.setImageResource(stall.isSelf() ? R.drawable.icon_ziying : R.drawable.ic_cheng);
        badge.setVisibility(stall.isMember() || stall.isSelf() ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.stall_name)).setText(stall.getStallName());
        ((TextView) convertView.findViewById(R.id.stall_category)).setText(stall.getMainBusiness());
        ((TextView) convertView.findViewById(R.id.stall_address)).setText(stall.getAddress());
        convertView.findViewById(R.id.ll_product_images).setVisibility(View.GONE);
        // The listener is set again on each bind so it captures this row's stall rather than the
        // one the recycled view last showed.
        convertView.findViewById(R.id.tv_enter_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startClass(R.string.MainStoreActivity, context.getHashObj("id", stall.getStallId()));
            }
        });
        return convertView;
    }
}
