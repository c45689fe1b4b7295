/*
 * Shows a merchant's released goods with image, name, stock and price, plus up to three action
 * buttons and an edit icon whose labels and visibility depend on the item's status, publish type
 * and the supply-proxy preference. Taps go to the adapter's own ItemActionListener, while the base
 * class receives null as its listener. updateItem patches one row in place after a price or stock
 * change, and the view-type overrides pick between content rows and loading, empty or
 * network-error placeholders when the list is empty.
 */
package com.valnonia.store.quickrelease.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.repertory.MerchantReleaseSearchItem;
import com.valnonia.core.bean.repertory.RepertoryInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.listener.ItemActionListener;

public class SchoolMerchandiseAdapter extends InitDataAdapter<MerchantReleaseSearchItem> {

    private ItemActionListener<MerchantReleaseSearchItem> actionListener;


    public SchoolMerchandiseAdapter(Context context, ItemActionListener<MerchantReleaseSearchItem> actionListener, View.OnClickListener errorClick) {
        // The base listener is null; every click in bindAdapterView goes through actionListener
        // instead, and each call is skipped while it is null.
        super(context, 0, null, errorClick);
        this.actionListener = actionListener;
    }

    @Override
    public int getAdapterViewId(int position) {
        return StoreResources.LayoutRes2.adapter_school_merchandise;
    }

    @Override
    public void bindAdapterView(final RecyclerView.ViewHolder holder, final MerchantReleaseSearchItem t, final int position) {
        final SchoolMerchandiseViewHolder viewHolder = ((SchoolMerchandiseViewHolder) holder);

        if (AppPreferences.getIsSupplyProxy(context)!=1) {
            viewHolder.editorView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.editorView.setVisibility(View.GONE);
        }



        // Publish type 2 shows the overlay symbol on the image.
        if(2 == t.getPublishType()){
            viewHolder.symbolView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.symbolView.setVisibility(View.GONE);
        }

        ImageLoader.displayImage(t.getMerchImage(), viewHolder.merchImage);
        viewHolder.nameView.setText(t.getMerchName());
        viewHolder.saleCountView.setText("库存: " + t.getStock() + " " + t.getUnitType());
        viewHolder.priceView.setText("¥ " + MoneyUtils.rahToStr(t.getPrice()) + " /" + t.getUnitType());

        // Status 0: the edit icon and first button are hidden, and the third button is labelled
        // 下架, shown, and routed to cancel below.
        if (t.getStatus() == 0) {
            viewHolder.editorView.setVisibility(View.GONE);
            viewHolder.firstButton.setVisibility(View.GONE);
            viewHolder.secondButton.setText("改价/改库存");
            viewHolder.thirdButton.setText("下架");
            viewHolder.thirdButton.setVisibility(View.VISIBLE);
        } else {
            // Other statuses: the edit icon shows only for publish type 2, the first button reads
            // 上架, and the third reads 删除 and is hidden when the supply-proxy flag is 1.
            if(2 == t.getPublishType()){
                viewHolder.editorView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.editorView.setVisibility(View.GONE);
            }

            viewHolder.firstButton.setVisibility(View.VISIBLE);
            viewHolder.firstButton.setText("上架");
            viewHolder.secondButton.setText("改价/改库存");
            viewHolder.thirdButton.setText("删除");

            if (AppPreferences.getIsSupplyProxy(context) == 1) {
                viewHolder.thirdButton.setVisibility(View.GONE);
            } else {
                viewHolder.thirdButton.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.view(t);
                }
            }
        });
        // The first button, shown only for statuses other than 0, and the status-0 third button
        // both call cancel with just the item; only the item's status differs between the two
        // calls.
        viewHolder.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.cancel(t);
                }
            }
        });

        viewHolder.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.changePrice(t,position);
                }
            }
        });

        viewHolder.thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    if (t.getStatus() == 0) {
                        actionListener.cancel(t);
                    } else {
                        actionListener.delete(t);
                    }
                }
            }
        });

        viewHolder.editorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.editor(t);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int position) {
        return new SchoolMerchandiseViewHolder(view);
    }

    /**
     * Ignores out-of-range positions and positions whose item has a different merchId, so a stale
     * index cannot overwrite another product; only price, stock, pricing type and unit type are
     * copied. The notified index adds headViewCount because header rows come before list rows; one
     * header and list position 3 refresh adapter row 4.
     */
    public void updateItem(int position,RepertoryInfo model){
        if(position<0 || position>=list.size()){
            return;
        }
        MerchantReleaseSearchItem item = list.get(position);
        if(model.getMerchId()==item.getMerchId()){
            item.setPrice(model.getPrice());
            item.setStock(model.getStock());
            item.setPricingType(model.getPricingType());
            item.setUnitType(model.getUnitType());
            notifyItemChanged(headViewCount + position);
        }
    }

    /**
     * View type codes shared by onCreateViewHolder and getItemViewType; the two methods must agree
     * on these values.
     */
    private static int LOADING_TYPE = 1;
    private static int EMPTY_TYPE = 2;
    private static int NET_ERROR_TYPE = 3;
    private static int CONTENT_TYPE = 4;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        // The content layout is the same for every row, since getAdapterViewId ignores its
        // argument.
        if (viewType == CONTENT_TYPE)
            return createViewHolder(inflater.inflate(
                    getAdapterViewId(viewType), parent, false), viewType);

        if (viewType == EMPTY_TYPE)
            return createEmptyViewHolder(inflater.inflate(getEmptyViewId(),
                    parent, false));

        if (viewType == NET_ERROR_TYPE)
            return createNetErrorView(inflater.inflate(getNetErrorViewId(),
                    parent, false));

        if (viewType == LOADING_TYPE)
            return createLoadingViewHolder(inflater.inflate(gerLoadingViewId(), parent, false));

        // Any unrecognised type falls back to the empty placeholder.
        return createEmptyViewHolder(inflater.inflate(getEmptyViewId(),
                parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholders replace content only when showStatusView is set and the list is null or
        // empty; showType 1 selects loading, 3 network error, and 2 or any other value the empty
        // view. With items present every position is a content row.
        if (showStatusView) {
            if (list == null || list.size() == 0) {
                if(showType == 2){
                    return EMPTY_TYPE;
                }else if(showType == 1){
                    return LOADING_TYPE;
                }else if(showType == 3){
                    return NET_ERROR_TYPE;
                }else{
                    return EMPTY_TYPE;
                }
            }
        }
        return CONTENT_TYPE;
    }


    /**
     * Holds the row's views, looked up once per inflated view, so rebinding only reassigns text,
     * images, visibility and listeners.
     */
    private class SchoolMerchandiseViewHolder extends RecyclerView.ViewHolder {
        ImageView merchImage;
        TextView saleCountView, nameView, priceView;
        ImageView editorView;
        public ImageView symbolView;
        View clickArea;
        TextView firstButton, secondButton, thirdButton;

        public SchoolMerchandiseViewHolder(View itemView) {
            super(itemView);
            merchImage = (ImageView) itemView.findViewById(StoreResources.IdRes2.merch_image);
            saleCountView = (TextView) itemView.findViewById(StoreResources.IdRes2.merchant_sale_count);
            nameView = (TextView) itemView.findViewById(StoreResources.IdRes2.merchant_name);
            priceView = (TextView) itemView.findViewById(StoreResources.IdRes2.merchant_price);
            editorView = (ImageView) itemView.findViewById(StoreResources.IdRes2.merchant_sale_editor);
            symbolView = (ImageView) itemView.findViewById(StoreResources.IdRes2.merch_image_symbol);
            clickArea = itemView.findViewById(StoreResources.IdRes2.item_click);
            firstButton = (TextView) itemView.findViewById(StoreResources.IdRes2.btn_operate_first);
            secondButton = (TextView) itemView.findViewById(StoreResources.IdRes2.btn_operate_second);
            thirdButton = (TextView) itemView.findViewById(StoreResources.IdRes2.btn_operate_third);
        }
    }
}
