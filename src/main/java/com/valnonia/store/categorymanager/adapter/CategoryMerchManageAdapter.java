/*
 * Lists the products inside a category for management, using the InitDataAdapter hooks and the row
 * layout iteam_list_category that CategoryMerchSelectAdapter also uses. bindAdapterView first puts
 * the shared row into manage mode, hiding the check image and the fourth button and rewriting
 * three button labels, then fills image, name, price, status and stock. The three buttons report
 * to TypedItemSelectListener with the product and an action code of 5, 6 or 7.
 */
package com.valnonia.store.categorymanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.listener.TypedItemSelectListener;
import com.valnonia.core.bean.store.CategoryMerchList;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

/**
 * 提供分类里商品管理界面列表
 */
public class CategoryMerchManageAdapter extends InitDataAdapter<CategoryMerchList>{
    /**
     * May be null; each handler checks it, so the buttons then do nothing.
     */
    private TypedItemSelectListener<CategoryMerchList> listener;

    public CategoryMerchManageAdapter(Context context,TypedItemSelectListener<CategoryMerchList> listener,
                                      View.OnClickListener onclickListener,View.OnClickListener headClickListener){
        // Passes both the row and header click listeners to the base class, unlike the select
        // adapter's four-argument call.
        super(context,0,null,onclickListener,headClickListener);
        this.listener = listener;
    }

    @Override
    public int getAdapterViewId(int i) {
        return StoreResources.LayoutRes2.iteam_list_category;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder viewHolder, final CategoryMerchList merch, int i) {
        MerchViewHolder holder = (MerchViewHolder)viewHolder;
        //初始化显示
        holder.percentImage.setVisibility(View.GONE);
        // Labels are set on every bind because the holder maps changeCategoryText to
        // tv_choosemerch and removeText to tv_editcategory, ids shared with the category row, so
        // the layout's own text is replaced here.
        holder.toTopText.setText("置顶");
        holder.changeCategoryText.setText("修改分类");
        holder.removeText.setText("从分类中移除");
        holder.deleteText.setVisibility(View.GONE);

        ImageLoader.displayImage(merch.getMerchImg(),holder.logImage);
        holder.nameText.setText(merch.getMerchName());
        // The price is formatted through StringUtils2.addComma before display.
        holder.priceText.setText(StringUtils2.addComma(merch.getPrice()));
        // Status 1 shows "销售中" on a green background and 2 shows "仓库中" on a yellow one; any other
        // value leaves the status view as it was.
        int statue = merch.getStatue();
        if(1 == statue){
            holder.statusText.setText("销售中");
            holder.statusText.setBackgroundResource(StoreResources.DrawableRes2.bg_green_white);
        }else if(2 == statue){
            holder.statusText.setText("仓库中");
            holder.statusText.setBackgroundResource(StoreResources.DrawableRes2.bg_yellow_white);
        }
        // Stock is shown with a fixed prefix, so 12 becomes "库存：12".
        holder.stockText.setText("库存："+merch.getStockNum());

        // Action codes: 5 for go-top, 6 for change category, 7 for remove from category.
        holder.toTopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.itemSelect(merch,5);
                }
            }
        });
        holder.changeCategoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.itemSelect(merch,6);
                }
            }
        });
        holder.removeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.itemSelect(merch,7);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new MerchViewHolder(view);
    }

    private class MerchViewHolder extends RecyclerView.ViewHolder{
        LinearLayout infoLayout;
        ImageView percentImage ;
        ImageView logImage ;
        TextView nameText ;
        TextView priceText ;
        TextView statusText ;
        TextView stockText ;

        LinearLayout buttonLayout;
        TextView toTopText;
        TextView changeCategoryText;
        TextView removeText;
        TextView deleteText;
        public MerchViewHolder(View itemView) {
            super(itemView);
            // All detail views are found inside infoLayout and all buttons inside buttonLayout, so
            // both containers must be present in the row layout.
            infoLayout = (LinearLayout) itemView.findViewById(StoreResources.IdRes2.ll_merchinfo);
            percentImage = (ImageView)infoLayout.findViewById(StoreResources.IdRes2.ch_percentage);
            logImage = (ImageView)infoLayout.findViewById(StoreResources.IdRes2.imageView_log);
            nameText = (TextView)infoLayout.findViewById(StoreResources.IdRes2.tv_merchname);
            priceText = (TextView)infoLayout.findViewById(StoreResources.IdRes2.tv_price);
            statusText = (TextView)infoLayout.findViewById(StoreResources.IdRes2.tv_statues);
            stockText = (TextView)infoLayout.findViewById(StoreResources.IdRes2.tv_stocknum);

            buttonLayout = (LinearLayout)itemView.findViewById(StoreResources.IdRes2.ll_merchbutton);
            toTopText = (TextView)buttonLayout.findViewById(StoreResources.IdRes2.tv_gotop);
            changeCategoryText = (TextView)buttonLayout.findViewById(StoreResources.IdRes2.tv_choosemerch);
            removeText = (TextView)buttonLayout.findViewById(StoreResources.IdRes2.tv_editcategory);
            // Looked up so that bindAdapterView can hide it; this adapter gives it no click
            // handler.
            deleteText = (TextView)buttonLayout.findViewById(StoreResources.IdRes2.tv_deletecategory);
        }
    }
}
