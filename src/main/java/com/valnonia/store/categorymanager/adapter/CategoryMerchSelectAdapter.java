/*
 * Lists products as checkable rows for adding to a category, reusing the row layout and the
 * InitDataAdapter hooks of the manage adapter. bindAdapterView hides the button bar and bgView,
 * shows the product's isChecked state on the check image and fills image, name, price, status and
 * stock. Tapping the info area calls ItemCheckListener with the product and the opposite of its
 * current check state. This adapter never sets isChecked itself, so the check image changes only
 * when the row is bound again after the item has changed.
 */
package com.valnonia.store.categorymanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.listener.ItemCheckListener;
import com.valnonia.core.bean.store.CategoryMerchList;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

/**
 * 提供分类里添加商品界面列表
 */
public class CategoryMerchSelectAdapter extends InitDataAdapter<CategoryMerchList>{
    private ItemCheckListener<CategoryMerchList> listener;

    public CategoryMerchSelectAdapter(Context context, ItemCheckListener<CategoryMerchList> listener,
                                      View.OnClickListener onclickListener){
        // Uses the four-argument base constructor, passing no header click listener.
        super(context,0,null,onclickListener);
        this.listener = listener;
    }

    @Override
    public int getAdapterViewId(int i) {
        return StoreResources.LayoutRes2.iteam_list_category;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder viewHolder, final CategoryMerchList merch, int i) {
        MerchSelectViewHolder holder = (MerchSelectViewHolder)viewHolder;
        //初始化显示
        holder.buttonLayout.setVisibility(View.GONE);
        holder.bgView.setVisibility(View.GONE);

        // setSelected is driven straight from the model, so a recycled row always shows the
        // current item's state.
        holder.checkImage.setSelected(merch.isChecked());
        ImageLoader.displayImage(merch.getMerchImg(),holder.logImage);
        holder.nameText.setText(merch.getMerchName());
        holder.priceText.setText(StringUtils2.addComma(merch.getPrice()));
        // Status 1 shows "销售中" on green, 2 shows "仓库中" on yellow; any other value leaves the
        // status view unchanged.
        int statue = merch.getStatue();
        if(1 == statue){
            holder.statusText.setText("销售中");
            holder.statusText.setBackgroundResource(StoreResources.DrawableRes2.bg_green_white);
        }else if(2 == statue){
            holder.statusText.setText("仓库中");
            holder.statusText.setBackgroundResource(StoreResources.DrawableRes2.bg_yellow_white);
        }
        // Stock is prefixed, so 3 shows as "库存：3".
        holder.stockText.setText("库存："+merch.getStockNum());
        //设置点击事件
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // Passes the toggled value, so an unchecked item reports true and a checked
                    // one false; a null listener makes the tap do nothing.
                    listener.itemCheck(merch,!merch.isChecked());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new MerchSelectViewHolder(view);
    }

    class MerchSelectViewHolder extends RecyclerView.ViewHolder{
        LinearLayout infoLayout;
        ImageView checkImage ;
        ImageView logImage ;
        TextView nameText ;
        TextView priceText ;
        TextView statusText ;
        TextView stockText ;

        LinearLayout buttonLayout;
        View bgView;
        public MerchSelectViewHolder(View itemView) {
            super(itemView);
            infoLayout = (LinearLayout) itemView.findViewById(StoreResources.IdRes2.ll_merchinfo);
            // The same ch_percentage view that the manage adapter hides serves here as the check
            // mark.
            checkImage = (ImageView)infoLayout.findViewById(StoreResources.IdRes2.ch_percentage);
            logImage = (ImageView)infoLayout.findViewById(StoreResources.IdRes2.imageView_log);
            nameText = (TextView)infoLayout.findViewById(StoreResources.IdRes2.tv_merchname);
            priceText = (TextView)infoLayout.findViewById(StoreResources.IdRes2.tv_price);
            statusText = (TextView)infoLayout.findViewById(StoreResources.IdRes2.tv_statues);
            stockText = (TextView)infoLayout.findViewById(StoreResources.IdRes2.tv_stocknum);

            buttonLayout = (LinearLayout)itemView.findViewById(StoreResources.IdRes2.ll_merchbutton);
            bgView = itemView.findViewById(StoreResources.IdRes2.bg_view);
        }
    }
}
