/*
 * Shows supply application detail lines as RecyclerView rows with name, unit price, picture and a
 * signed count. It uses the item_transfer_info layout with the same view ids as
 * TransferInfoAdapter. The only difference is that the count carries a plus or minus sign chosen
 * by the item's type.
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

public class SupplyDetailAdapter extends BaseRecyclerAdapter<BoxSupplyApplyDetailListItem>{

    public SupplyDetailAdapter(Context context, View.OnClickListener onClickListener) {
        super(context,0, null, null);
    }

    @Override
    public int getAdapterViewId(int i) {
        return EasyBoxResources.LayoutRes2.item_transfer_info;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, BoxSupplyApplyDetailListItem item, int position) {
        SupplyDetailViewHolder viewHolder = (SupplyDetailViewHolder) holder;
        viewHolder.nameView.setText(item.getProductName());
        // The price text is the rmb string resource, then the MoneyUtils.rahToStr result, then a
        // slash and the unit name.
        viewHolder.priceView.setText(context.getString(EasyBoxResources.StringRes2.rmb)+ MoneyUtils.rahToStr(item.getPrice()) + "/" + item.getUnitName());

        ImageLoader.displayImage(item.getUrlImg(),viewHolder.iconView,EasyBoxResources.DrawableRes2.cp_bg);
        // Type 1 gets a plus sign and any other type a minus, so a count of 5 shows as +5 for type
        // 1 and -5 for every other type.
        if (item.getType() == 1){
            viewHolder.valueView.setText("+"+item.getCounts());
        }else {
            viewHolder.valueView.setText("-"+item.getCounts());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new SupplyDetailViewHolder(view);
    }

    /**
     * Finds the four views once when the holder is created.
     */
    private static class SupplyDetailViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView priceView;
        ImageView iconView;
        TextView valueView;
        public SupplyDetailViewHolder(View itemView) {
            super(itemView);
            nameView= (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_commodity);
            priceView= (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_price);
            iconView = (ImageView) itemView.findViewById(EasyBoxResources.IdResources.img_icon_commodity);
            valueView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_value);
        }
    }
}
