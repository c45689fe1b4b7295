/*
 * Binds store notices into a RecyclerView, one row per notice, showing its title, content and
 * creation time. Every view type uses the same notice layout and holder.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.store.StoreNoticeInfo;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.store.StoreResources;

public class StoreNoticeAdapter extends InitDataAdapter<StoreNoticeInfo> {

    public StoreNoticeAdapter(Context context, View.OnClickListener retryListener) {
        super(context, 0, null, retryListener);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        // Returns the same layout whatever the view type, so all rows look alike.
        return StoreResources.LayoutRes2.store_notice_item;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, StoreNoticeInfo data, int position) {
        // The cast holds because createViewHolder returns a NoticeViewHolder for every view type.
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        viewHolder.titleView.setText(data.getNoticeTitle());
        viewHolder.contentView.setText(data.getNoticeContent());
        // The creation time is converted to a Long and formatted as a date string.
        viewHolder.timeView.setText(DateUtils.covertDateToString1(Long.valueOf(data.getCreateTime())));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new NoticeViewHolder(view);
    }

    /**
     * Looks up the title, content and time views once per inflated row so binding does not search
     * the layout again.
     */
    private class NoticeViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView contentView;
        private TextView timeView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(StoreResources.IdRes2.store_notice_item_title);
            contentView = (TextView) itemView.findViewById(StoreResources.IdRes2.store_notice_item_context);
            timeView = (TextView) itemView.findViewById(StoreResources.IdRes2.store_notice_item_time);
        }
    }

}
