/*
 * Binds stall search results into RecyclerView rows through InitDataAdapter. Each row shows the
 * stall's name, main business and address, plus a badge for member or self-run stalls. When the
 * first three merchandises exist and are non-null, the row also shows three square thumbnails.
 * Taps on the enter view or the info area go to stallListener. Thumbnail taps log an analytics
 * event and then go to merchandiseListener. The thumbnail size is computed once, in the
 * constructor, from the screen width.
 */
package com.valnonia.search.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.category.SearchStall;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.search.SearchResources;

import java.util.List;

public class SearchStallAdapter extends InitDataAdapter<SearchStall> {

    private ItemSelectListener<SearchStall> stallListener;
    private ItemSelectListener<Merchandises> merchandiseListener;

    private int imageSize;

    public SearchStallAdapter(Context context, ItemSelectListener<SearchStall> stallListener, ItemSelectListener<Merchandises> merchandiseListener, View.OnClickListener clickListener) {
        super(context, 0, null, clickListener);
        this.stallListener = stallListener;
        this.merchandiseListener = merchandiseListener;

        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        int padding = DensityUtils.dip2px(this.context, 10);
        // The thumbnail side is the screen width minus 10 dp, divided by three. At 1080 px and 3x
        // density: (1080 − 30) / 3 = 350 px.
        imageSize = (dm.widthPixels - padding) / 3;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return SearchResources.layout.item_stall_search_result;
    }

    @Override
    public StallViewHolder createViewHolder(View view, int viewType) {
        return new StallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, final List payloads) {
        super.onBindViewHolder(viewHolder, position, payloads);
        // An empty payload list means a full bind from the data; the status row of an empty list
        // has no item. With a payload the changed item is rebound through bindAdapterView.
        if (payloads == null || payloads.size() <= 0) {
            // This bound check keeps a row past the end of the data unbound.
            if (position < list.size())
                bindAdapterView(viewHolder, list.get(position), position);
        } else {
            bindAdapterView(viewHolder, list.get(position), position);
        }
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final SearchStall data, int position) {
        StallViewHolder viewHolder = (StallViewHolder) holder;
        // Self-run stalls get one icon and all other stalls the cheng icon. The badge is visible
        // only for members or self-run stalls.
        viewHolder.chengIcon.setImageResource(data.isSelf() ? SearchResources.drawable.icon_ziying : SearchResources.drawable.ic_cheng);
        viewHolder.chengIcon.setVisibility(data.isMember() || data.isSelf() ? View.VISIBLE : View.GONE);
        viewHolder.nameView.setText(data.getStallName());
        viewHolder.categoryView.setText(data.getMainBusiness());
        viewHolder.addressView.setText(data.getAddress());

        viewHolder.enterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStall(data);
            }
        });

        viewHolder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStall(data);
            }
        });

        // 创建图片
        final List<Merchandises> merchandises = data.getMerchandises();
        // With fewer than three merchandises, or a null among the first three, the thumbnail row
        // is hidden. Any items beyond the third are never shown.
        if (merchandises == null || merchandises.size() < 3) {
            viewHolder.imagesLayout.setVisibility(View.GONE);
        } else {
            final Merchandises firstMerchandise = merchandises.get(0);
            final Merchandises secondMerchandise = merchandises.get(1);
            final Merchandises thirdMerchandise = merchandises.get(2);

            if (firstMerchandise != null && secondMerchandise != null && thirdMerchandise != null) {
                viewHolder.imagesLayout.setVisibility(View.VISIBLE);

                // The size is set again on every bind, before the images load.
                sizeImageView(viewHolder.product1View);
                sizeImageView(viewHolder.product2View);
                sizeImageView(viewHolder.product3View);

                loadImage(firstMerchandise.getImgURL(), viewHolder.product1View);
                loadImage(secondMerchandise.getImgURL(), viewHolder.product2View);
                loadImage(thirdMerchandise.getImgURL(), viewHolder.product3View);

                // Each bind replaces the listeners, which capture that bind's final merchandise
                // references, so a recycled row opens the right item.
                viewHolder.product1View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectMerchandise(firstMerchandise);
                    }
                });

                viewHolder.product2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectMerchandise(secondMerchandise);
                    }
                });

                viewHolder.product3View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectMerchandise(thirdMerchandise);
                    }
                });
            } else {
                viewHolder.imagesLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Does nothing when the listener or the stall is null.
     */
    private void selectStall(SearchStall stall) {
        if (stallListener != null && stall != null) {
            stallListener.itemSelect(stall);
        }
    }

    private void sizeImageView(ImageView imageView) {
        if (imageView != null) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if (lp != null) {
                lp.width = imageSize;
                lp.height = imageSize;
                imageView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Empty or null URLs clear the view, so it never shows an image left from an earlier bind.
     */
    private void loadImage(String url, ImageView iv) {
        if (!TextUtils.isEmpty(url) && iv != null) {
            ImageLoader.displayImage(url, iv);
        } else if (iv != null) {
            iv.setImageDrawable(null);
        }
    }

    private void selectMerchandise(Merchandises merchandises) {
        // The analytics event is logged on every thumbnail tap, even when no listener is set.
        AnalyticsHelper.onEventUserClick(context, "store", "sale", "recGoods");
        if (merchandiseListener != null && merchandises != null) {
            merchandiseListener.itemSelect(merchandises);
        }
    }

    /**
     * Holds the row's views, looked up once when the holder is created, so each bind reuses them.
     */
    private static class StallViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView categoryView;
        TextView addressView;
        TextView enterView;
        LinearLayout infoLayout;

        LinearLayout imagesLayout;
        ImageView product1View;
        ImageView product2View;
        ImageView product3View;
        ImageView chengIcon;

        public StallViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(SearchResources.id.stall_name);
            categoryView = (TextView) itemView.findViewById(SearchResources.id.stall_category);
            addressView = (TextView) itemView.findViewById(SearchResources.id.stall_address);
            enterView = (TextView) itemView.findViewById(SearchResources.id.tv_enter_stop);
            infoLayout = (LinearLayout) itemView.findViewById(SearchResources.id.ll_stall_info);

            imagesLayout = (LinearLayout) itemView.findViewById(SearchResources.id.ll_product_images);
            product1View = (ImageView) itemView.findViewById(SearchResources.id.iv_product1);
            product2View = (ImageView) itemView.findViewById(SearchResources.id.iv_product2);
            product3View = (ImageView) itemView.findViewById(SearchResources.id.iv_product3);
            chengIcon = (ImageView) itemView.findViewById(SearchResources.id.iv_stall_cheng);
        }
    }
}
