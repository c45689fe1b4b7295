/*
 * Binds CloudMarketItem rows, reusing recycled views, and reports taps by position to a listener
 * of the ItemClickListener type nested in CloudMarketItemListeners. Unlike the menu columns, it
 * keeps no selection.
 */
package com.valnonia.ui.cloudmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.zallyun.CloudMarketItem;

import java.util.ArrayList;

/**
 * The cloud market list; a tap is reported with the row's position in the list.
 */
public class CloudMarketAdapter extends BaseAdapter {

    private ArrayList<CloudMarketItem> markets;
    private Context context;
    private CloudMarketItemListeners.ItemClickListener listener;

    public CloudMarketAdapter(ArrayList<CloudMarketItem> markets, Context context) {
        this.markets = markets;
        this.context = context;
    }

    public void setOnItemClickListener(CloudMarketItemListeners.ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list wholesale and redraws; a null list then shows as empty because getCount
     * treats null as zero.
     */
    public void changeDataUi(ArrayList<CloudMarketItem> markets) {
        this.markets = markets;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return markets == null ? 0 : markets.size();
    }

    @Override
    public CloudMarketItem getItem(int position) {
        return markets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cloud_market, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.cloud_market_name)).setText(markets.get(position).getId());
        // The listener is set on every bind so the captured position matches this row; with no
        // listener set, a tap does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }
}
