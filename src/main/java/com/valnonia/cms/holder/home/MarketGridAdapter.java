/*
 * Feeds a horizontal list of market cards, followed by one extra footer image that opens a market
 * list screen for the current region. The row count is the market count plus one. getItemViewType
 * marks the last position as the footer, and onCreateViewHolder inflates either the card layout or
 * the footer layout, each sized to the width and height given to the constructor. onBindViewHolder
 * then fills a card from marketItems or wires the footer to the region held in regionalList.
 * notifyUI swaps both data sources and redraws everything.
 */
package com.valnonia.cms.holder.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.ICMSView;
import com.valnonia.cms.bean.RegionalList;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.market.MarketItem;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;

public class MarketGridAdapter extends InitDataAdapter {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int itemType = 1;
    private final int footType = 2;
    private ICMSView cmsView;
    private int itemWidth;
    private int itemHeight;
    private ArrayList<MarketItem> marketItems;
    /**
     * Region whose ids and names the footer click passes on; it is read when the tap happens, so
     * it reflects the latest notifyUI.
     */
    private RegionalList regionalList;

    public MarketGridAdapter(RegionalList regionalList,ArrayList<MarketItem> marketItems, int itemWidth, int itemHeight,ICMSView cmsView) {
        // The base class gets no layout id and no data; layouts and the item count come from the
        // overrides below.
        super(cmsView.getContext(), 0, null);
        this.marketItems = marketItems;
        this.cmsView = cmsView;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.regionalList = regionalList;
    }

    /**
     * Both fields are replaced together and the whole list rebinds; no per-item change is worked
     * out.
     */
    public void notifyUI(ArrayList<MarketItem> marketItems,RegionalList regionalList) {
        this.marketItems = marketItems;
        this.regionalList = regionalList;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return AppResources.layout.nv_view_home_market_grid_item2;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, Object model, int position) {

    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer: 4 markets give a count of 5, with positions 0–3 as
        // cards and position 4 as the footer.
        return marketItems.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type is checked as well, so a holder of the other kind at this position is
        // left unbound instead of being cast wrongly.
        if (position == getItemCount() - 1) {
            if (holder instanceof FootViewHolder)
                bindFootView((FootViewHolder) holder);
        } else {
            if (holder instanceof MarketItemViewHolder)
                bindMarketItem((MarketItemViewHolder) holder, marketItems.get(position));
        }
    }

    private void bindFootView(FootViewHolder footHolder) {
        footHolder.footImage.setVisibility(View.VISIBLE);
        // A new listener is set on each bind, replacing the previous one.
        footHolder.footImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转云商列表
                HashMap<String, String> bundle = new HashMap<>();
                // Numeric ids become strings by joining them with an empty string; names are
                // passed as they are.
                bundle.put("areaId", regionalList.getRegionalId() + "");
                bundle.put("provinceId", regionalList.getProvinceId() + "");
                bundle.put("cityId", regionalList.getCityId() + "");
                bundle.put("areaName", regionalList.getRegionalName());
                bundle.put("provinceName", regionalList.getProvinceCname());
                bundle.put("cityName", regionalList.getCityCname());
                // The target screen is named by a string resource, and startClass receives that
                // name together with the parameter map.
                cmsView.startClass(cmsView.getContext().getResources().getString(AppResources.string.YunMarkteListActivity) , bundle);
            }
        });
    }

    private void bindMarketItem(MarketItemViewHolder itemHolder, final MarketItem marketItem) {
        if (marketItem == null || marketItem == null)
            return;
        // The logo uses the market's vertical image, passed through getImgURL before loading.
        ImageLoader.displayImage(StringUtils2.getImgURL(marketItem.getMarketUrlVertical()),itemHolder.logoView);
        itemHolder.nameView.setText(marketItem.getMarketName());
        itemHolder.businessView.setText(marketItem.getScopeName1());
        itemHolder.locationView.setText(marketItem.getCityCname());
        itemHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cmsUrl;
                // Prefers the CMS page address; a null or empty one falls back to the plain url.
                if(!TextUtils.isEmpty(marketItem.getCmsUrl())){
                    cmsUrl = marketItem.getCmsUrl();
                }else{
                    cmsUrl = marketItem.getUrl();
                }
                cmsView.startClass(cmsUrl, null);

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MarketItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == itemType) {
            View v = inflater.inflate(getAdapterViewId(viewType), parent, false);
            // Every row gets the fixed size from the constructor, so cards and footer line up;
            // RegionalMarketViewHolder passes one third of the screen width and 1.4 times that as
            // height.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            v.setLayoutParams(ll);
            holder = createViewHolder(v, viewType);
        } else if (viewType == footType) {
            View v = inflater.inflate(AppResources.layout.foot_view_img, parent, false);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            v.setLayoutParams(ll);
            holder = new FootViewHolder(v);
        } else {
            View v = inflater.inflate(getEmptyViewId(), parent, false);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            v.setLayoutParams(ll);
            holder = createEmptyViewHolder(v);
        }
        return holder;
    }

    /**
     * Only the two codes itemType and footType are ever returned.
     */
    @Override
    public int getItemViewType(int position) {
        // the last position is the footer
        return position + 1 == getItemCount() ? footType : itemType;
    }

    /**
     * Holder for the trailing image that opens the region's market list.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        ImageView footImage;
        public FootViewHolder(View v) {
            super(v);
            footImage = (ImageView) v.findViewById(AppResources.id.iv_foot);
        }
    }
    /**
     * Holder for one market card; itemLayout is the tappable area, and the other views show the
     * logo, name, business scope and city.
     */
    private class MarketItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameView,businessView,locationView;
        ImageView logoView;

        public MarketItemViewHolder(View itemView) {
            super(itemView);
            itemLayout=(LinearLayout) itemView.findViewById(AppResources.id.ll_item);
            nameView = (TextView) itemView.findViewById(AppResources.id.tv_market_name);
            businessView = (TextView) itemView.findViewById(AppResources.id.tv_main_business);
            logoView = (ImageView) itemView.findViewById(AppResources.id.logo_iv);
            locationView= (TextView) itemView.findViewById(AppResources.id.tv_market_location);
        }
    }

}
