/*
 * Binds MarketItem entries to RecyclerView rows through InitDataAdapter: getAdapterViewId supplies
 * the row layout, createViewHolder wraps the inflated view, and bindAdapterView fills it. Each row
 * shows the market's name, vertical image, main business and city.
 */
package com.valnonia.home.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.market.MarketItem;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.home.HomeResources;

import symelin.ItemSelectListener;

public class MarketAdapter extends InitDataAdapter<MarketItem>{

    public MarketAdapter(Context context, ItemSelectListener<MarketItem> listener) {
        super(context, 0, listener);
    }

    @Override
    public int getAdapterViewId(int im) {
        // The view type argument is ignored, so every row uses the same layout.
        return HomeResources.LayoutIds.item_yunmarket_list;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, MarketItem marketItem, int position) {
        // A null item leaves the row's views as they were, which in a recycled holder is the
        // previous item's content.
        if (marketItem != null){
            // The cast relies on createViewHolder returning a MarketViewHolder for each row.
            MarketViewHolder viewHolder = (MarketViewHolder)holder;
            viewHolder.marketName.setText(marketItem.getMarketName());
            ImageLoader.displayImage(StringUtils2.getImgURL(marketItem.getMarketUrlVertical()), viewHolder.marketImage);
            // A null scope name gives empty text instead of a bare label.
            viewHolder.mainBusiness.setText(marketItem.getScopeName1() == null ? "" : "主营："+marketItem.getScopeName1());
            viewHolder.location.setText(marketItem.getCityCname());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MarketViewHolder(view);
    }

    private class MarketViewHolder extends RecyclerView.ViewHolder {

        private ImageView marketImage;
        private TextView marketName;
        private TextView location;
        private TextView mainBusiness;
        /**
         * Looks up the four views once per holder so that each later bind reuses them.
         */
        public MarketViewHolder(View itemView) {
            super(itemView);
            marketImage = (ImageView)itemView.findViewById(HomeResources.ViewIds.iv_market);
            marketName = (TextView)itemView.findViewById(HomeResources.ViewIds.tv_marketname);
            location = (TextView)itemView.findViewById(HomeResources.ViewIds.tv_location);
            mainBusiness = (TextView)itemView.findViewById(HomeResources.ViewIds.tv_main_business);
        }
    }
}
