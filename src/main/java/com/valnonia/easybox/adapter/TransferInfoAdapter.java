/*
 * Shows transfer detail lines as RecyclerView rows with name, unit price, picture and count. It
 * uses the item_transfer_info layout and view ids shared with SupplyDetailAdapter, but the count
 * is always shown without a sign.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseRecyclerAdapter;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetailListItem;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.EasyBoxResources;

public class TransferInfoAdapter extends BaseRecyclerAdapter<BoxSupplyApplyDetailListItem> {

    public TransferInfoAdapter(Context context, View.OnClickListener onClickListener) {
        // The base class gets no long-press listener; the click listener is passed on as given.
        super(context,0, null, onClickListener);
    }

    @Override
    public int getAdapterViewId(int i) {
        return EasyBoxResources.LayoutRes2.item_transfer_info;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, BoxSupplyApplyDetailListItem item, int position) {
        TransferInfoViewHolder viewHolder = (TransferInfoViewHolder) holder;
        viewHolder.nameView.setText(item.getProductName());
        // The price text is the rmb string resource, then the MoneyUtils.rahToStr result, then a
        // slash and the unit name.
        viewHolder.priceView.setText(context.getString(EasyBoxResources.StringRes2.rmb)+ MoneyUtils.rahToStr(item.getPrice()) + "/" + item.getUnitName());

        ImageLoader.displayImage(item.getUrlImg(),viewHolder.iconView,EasyBoxResources.DrawableRes2.cp_bg);

        // Written as x with no space, so a count of 3 shows as x3.
        viewHolder.valueView.setText("x" + item.getCounts());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new TransferInfoViewHolder(view);
    }

    /**
     * Finds the four views once when the holder is created.
     */
    private static class TransferInfoViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView priceView;
        ImageView iconView;
        TextView valueView;
        public TransferInfoViewHolder(View itemView) {
            super(itemView);
            nameView= (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_commodity);
            priceView= (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_price);
            iconView = (ImageView) itemView.findViewById(EasyBoxResources.IdResources.img_icon_commodity);
            valueView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_value);
        }
    }
}
