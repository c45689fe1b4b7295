/*
 * Binds collected-merchandise rows in a RecyclerView. Each row gets the item's image, name and
 * count, a status badge styled by getType, and a divider on every row except the last. Tapping the
 * badge area passes the row's item to the ItemSelectListener given to the constructor.
 * MerchViewHolder looks up the row's views once per inflated layout, and each bind reuses them.
 */
package com.valnonia.store.collection.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.moduleBean.store.CollectionMerchantItem;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

public class CollectionMerchAdapter extends InitDataAdapter<CollectionMerchantItem> {

    /**
     * Optional; when it is null, badge taps do nothing.
     */
    private ItemSelectListener<CollectionMerchantItem> itemSelectListener;

    public CollectionMerchAdapter(Context ctx, ItemSelectListener<CollectionMerchantItem> selectListener, View.OnClickListener retryListener) {
        super(ctx, 0, null, retryListener);
        this.itemSelectListener = selectListener;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return StoreResources.LayoutRes2.item_collection_merch;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, CollectionMerchantItem merchantItem, int position) {
        // The cast holds because createViewHolder returns a MerchViewHolder for every view type.
        bindMerchItem((MerchViewHolder) holder, merchantItem ,position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MerchViewHolder(view);
    }

    private void bindMerchItem(MerchViewHolder holder, final CollectionMerchantItem item , int position) {
        // Image failures are caught and printed so the rest of the row is still bound.
        try {
            ImageLoader.displayImage(StringUtils2.getImgURL(item.getImageUrl()), holder.merchImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null name clears the text so a recycled row does not keep the previous item's name.
        if (item.getName() != null) {
            holder.merchNameView.setText(item.getName());
        } else {
            holder.merchNameView.setText("");
        }

        // Appending an empty string turns the count into text, so a numeric count never reaches
        // the setText overload that takes a resource id.
        holder.merchCountView.setText(item.getCount()+"");

        // Only the final row of list hides its divider, and every other row sets it visible again,
        // which matters when row views are recycled.
        if (position == list.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // Type 0 gets the orange badge labelled '查看'; types 1 and 2 share the grey style and
        // differ only in their label.
        if (item.getType() == 0) { // 上架
            holder.statusLayout.setBackgroundResource(StoreResources.DrawableRes2.shape_orange);
            holder.statusText.setTextColor(Color.parseColor("#FF6600"));
            holder.statusText.setText("查看");
        } else if (item.getType() == 1) { //下架
            holder.statusLayout.setBackgroundResource(StoreResources.DrawableRes2.shape_hui);
            holder.statusText.setTextColor(Color.parseColor("#666666"));
            holder.statusText.setText("已下架");
        } else if (item.getType() == 2) { //已删除
            holder.statusLayout.setBackgroundResource(StoreResources.DrawableRes2.shape_hui);
            holder.statusText.setTextColor(Color.parseColor("#666666"));
            holder.statusText.setText("已删除");
        }

        // A new listener is set on every bind so it captures this position's item rather than one
        // from an earlier binding.
        holder.statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemSelectListener != null) {
                    itemSelectListener.itemSelect(item);
                }
            }
        });
    }


    public class MerchViewHolder extends RecyclerView.ViewHolder {

        ImageView merchImage;
        TextView merchNameView;
        TextView merchCountView;
        LinearLayout statusLayout;
        TextView statusText;
        View dividerView; //分割线

        public MerchViewHolder(View view) {
            super(view);
            merchImage = (ImageView) view.findViewById(StoreResources.IdRes2.iv_merch);
            merchNameView = (TextView) view.findViewById(StoreResources.IdRes2.tv_merch_name);
            merchCountView = (TextView) view.findViewById(StoreResources.IdRes2.tv_collection_count);
            statusLayout = (LinearLayout) view.findViewById(StoreResources.IdRes2.ll_status);
            statusText = (TextView) view.findViewById(StoreResources.IdRes2.tv_look);
            dividerView = view.findViewById(StoreResources.IdRes2.view_divide);

        }
    }

}
