/*
 * Shows news titles in a list that appears to have no end. getItemCount reports Integer.MAX_VALUE,
 * and onBindViewHolder maps each adapter position back into newsList by taking it modulo the list
 * size, so the titles repeat in order. onCreateViewHolder inflates one row layout, and
 * BannerNewsViewHolder keeps that row's title view. A tap on a title goes to the
 * OnNewsClickListener given to the constructor.
 */
package com.valnonia.cms.cms.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.bean.CmsNewItem;

import java.util.List;

public class BannerNewsAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as given and never changed here. It must hold at least one item before any
     * row binds, because every bind divides by its size.
     */
    List<CmsNewItem> newsList;
    private final OnNewsClickListener listener;

    public BannerNewsAdapter(List<CmsNewItem> list, OnNewsClickListener listener) {
        this.newsList = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.rv_item_news_view, parent, false);
        return new BannerNewsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerNewsViewHolder) {
            BannerNewsViewHolder newsViewHolder = (BannerNewsViewHolder) holder;
            // Wraps the endless position into the list. For example, with 3 items, position 7
            // gives index 1.
            int finalPosition = position % newsList.size();
            final CmsNewItem item = newsList.get(finalPosition);
            newsViewHolder.titleView.setText(item.getNewsName());
            // A new listener is set on every bind, replacing the one from the row's earlier use. A
            // tap therefore reports the item bound now, together with its index in newsList rather
            // than the adapter position.
            newsViewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps on the title do nothing.
                    if ( listener != null) {
                        listener.onClickListener(item, finalPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    private class BannerNewsViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        public BannerNewsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(AppResources.id.tv_content);
        }
    }

    public interface OnNewsClickListener{
        void onClickListener(CmsNewItem item, int position);
    }
}
