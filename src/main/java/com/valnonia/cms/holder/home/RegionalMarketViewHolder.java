/*
 * Draws one regional block on the home screen: a coloured title tab and a horizontally scrolling
 * row of market cards backed by MarketGridAdapter. refreshUi reads a RegionalList, picks the tab
 * gradient from its colour number, restores the row's saved scroll position and hands the markets
 * to the adapter. A scroll listener writes the first visible card's position and left offset back
 * into that same RegionalList. When that model is bound again, the row reopens where the user left
 * it. The adapter is created on the first bind and refreshed through notifyUI after that.
 */
package com.valnonia.cms.holder.home;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.RegionalList;
import com.valnonia.core.bean.market.MarketItem;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class RegionalMarketViewHolder extends CMSBaseViewHolder {
    private RelativeLayout contentLayout;
    private LinearLayout colorLayout;
    private TextView regionTitle;
    private RecyclerView marketRecycler;
    private int itemWidth;//每个item的宽度
    private int itemHeight;//每个item的高度
    private MarketGridAdapter marketAdapter;
    /**
     * Gradient choice from 1 to 7, parsed from the model; any other value leaves the tab
     * background as it was.
     */
    private int marketColorIndex;
    private LinearLayoutManager layoutManager;
    /**
     * Model of the current bind; the adapter's footer and the scroll listener both read it.
     */
    private RegionalList regionalList;
    private RecyclerView.OnScrollListener marketScrollListener;
    public RegionalMarketViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.yun_image_new);
    }

    @Override
    protected void afterView(View parentView) {
        contentLayout=(RelativeLayout) parentView.findViewById(AppResources.id.rl_content);
        colorLayout = (LinearLayout) parentView.findViewById(AppResources.id.ll_color);
        marketRecycler = (RecyclerView) parentView.findViewById(AppResources.id.my_recycle);
        regionTitle = (TextView) parentView.findViewById(AppResources.id.image_region);
        layoutManager = new LinearLayoutManager(icmsView.getContext());
        marketRecycler.setHasFixedSize(true);
        // Horizontal orientation, so the market cards scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        marketRecycler.setLayoutManager(layoutManager);
        // Three cards fit across the screen: a 1080 px wide screen gives cards 360 px wide and 504
        // px high (360 × 1.4, truncated).
        itemWidth = ClientInfo.getScreenWidth() / 3;
        itemHeight = (int) (itemWidth * 1.4);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marketRecycler.setLayoutParams(ll);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(rl);
        marketRecycler.setFocusable(false);
    }

    @Override
    protected void refreshUi(CMSBaseMode dataMode,int itemPosition) {
        if (dataMode instanceof RegionalList) {
            regionalList = (RegionalList) dataMode;
            if(regionalList!=null){
                if(StringUtils2.StringNotNull(regionalList.getMarketColor())){
                    // A colour string that is not a number is caught and logged, and
                    // marketColorIndex keeps the value from an earlier bind.
                    try {
                        marketColorIndex=Integer.parseInt(regionalList.getMarketColor());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                int yunPosition=regionalList.getYunPosition();
                int yunOffset = regionalList.getOffset();
                // Restores the adapter position and pixel offset that the scroll listener last
                // stored in this model.
                layoutManager.scrollToPositionWithOffset(yunPosition,yunOffset );

                // The title field wins; when StringNotNull rejects it, the region name is shown
                // instead.
                String regionTitleContent = "";
                if(StringUtils2.StringNotNull(regionalList.getTitle())) {
                    regionTitleContent=regionalList.getTitle();
                }else{
                    regionTitleContent=regionalList.getRegionalName();
                }
                ArrayList<MarketItem> marketList = regionalList.getMarketList();
                // Markets and title are bound only when a list exists and a title was found.
                if (marketList != null && regionTitleContent!=null) {//设置色块，标题和内容
                    bindMarkets(marketList,regionTitleContent);
                }
            }
        }
    }

    private void bindMarkets(final ArrayList<MarketItem> marketItems,String title) {
        setupTitle(title);
        // The adapter is built once per holder; later binds swap the data in with notifyUI instead
        // of setting a new adapter.
        if (marketAdapter == null) {
            marketAdapter = new MarketGridAdapter(regionalList,marketItems, itemWidth, itemHeight,icmsView);
            marketRecycler.setAdapter(marketAdapter);
        } else
            marketAdapter.notifyUI(marketItems,regionalList);

        // The listener from the previous bind is removed before a new one is added, so a
        // recycled holder keeps a single listener.
        marketRecycler.removeOnScrollListener(marketScrollListener);
        // The listener reads the field regionalList when it fires, so scrolling always updates the
        // model of the latest bind.
        marketScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View firstChild= layoutManager.getChildAt(0);
                // With no child laid out yet, there is nothing to store.
                if (firstChild == null) {
                    return;
                }
                // Left edge of the first card; it turns negative as the card scrolls off, e.g.
                // -120 when 120 px are hidden, and is stored together with that card's adapter
                // position.
                int firstChildOffset=firstChild.getLeft();
                int position= layoutManager.getPosition(firstChild);
                regionalList.setYunPosition(position);
                regionalList.setOffset(firstChildOffset);

            }
        };
        marketRecycler.addOnScrollListener(marketScrollListener);

    }

    private void setupTitle(String title) {
        int[] res = null;
        GradientDrawable mColorDrawable;
        // Each index maps to a pair of colours: the first at the top of the gradient and the
        // second at the bottom.
        if (marketColorIndex == 1) {
            res = new int[]{Color.parseColor("#A6C9FF"), Color.parseColor("#6D99FF")};
        } else if (marketColorIndex == 2) {
            res = new int[]{Color.parseColor("#C35BF6"), Color.parseColor("#D89CF5")};
        } else if (marketColorIndex == 3) {
            res = new int[]{Color.parseColor("#FD9D8F"), Color.parseColor("#FB6456")};
        } else if (marketColorIndex == 4) {
            res = new int[]{Color.parseColor("#53E4B0"), Color.parseColor("#38C7D7")};
        } else if (marketColorIndex == 5) {
            res = new int[]{Color.parseColor("#FFE59E"), Color.parseColor("#FAC126")};
        } else if (marketColorIndex == 6) {
            res = new int[]{Color.parseColor("#20AFF7"), Color.parseColor("#3BD6C0")};
        } else if (marketColorIndex == 7) {
            res = new int[]{Color.parseColor("#FA6A37"), Color.parseColor("#F9941E")};
        }
        if (res != null && res.length >= 2) {
            mColorDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{res[0], res[1]});
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two right-hand corners are rounded, by 16 px.
            mColorDrawable.setCornerRadii(new float[]{0, 0, 16, 16, 16, 16, 0, 0});
            colorLayout.setBackgroundDrawable(mColorDrawable);
        }
        // The title text is set even when no gradient was chosen.
        regionTitle.setText(title);
    }
}
