/*
 * Shows selectable goods as RecyclerView rows with picture, name, price and unit, plus a button
 * whose look follows the item's user-selected flag. Only the button reacts to taps, handing the
 * item to the select listener. The adapter never flips the flag itself, so the button changes only
 * after the caller updates the item and the row is bound again.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseRecyclerAdapter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.bean.easybox.GoodsListResp;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.easybox.EasyBoxResources;

public class GoodsSelectAdapter extends BaseRecyclerAdapter<GoodsListResp> {
    /**
     * May be null; then taps on the select button are ignored.
     */
    private ItemSelectListener<GoodsListResp> selectListener;
    public GoodsSelectAdapter(Context context,
                              ItemSelectListener<GoodsListResp> selectListener,
                              View.OnClickListener onClickListener) {
        // No long-press listener is passed to the base class.
        super(context, 0,null,onClickListener);
        this.selectListener = selectListener;
    }

    @Override
    public int getAdapterViewId(int i) {
        return EasyBoxResources.LayoutRes2.item_add_commodity_content;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final GoodsListResp item, int position) {
        GoodsSelectViewHolder viewHolder = (GoodsSelectViewHolder) holder;
        ImageLoader.displayImage(item.getImgUrl(),viewHolder.iconView,EasyBoxResources.DrawableRes2.cp_bg);
        viewHolder.nameView.setText(item.getProductName());
        // The price is shown as its String.valueOf text, without a currency sign or money
        // formatting. The unit goes in its own view with a leading slash, for example /kg.
        viewHolder.priceView.setText(String.valueOf(item.getPrice()));
        viewHolder.unitView.setText("/" + item.getUnitName());
        // Both branches set background, text color and label, so a recycled row never keeps the
        // other state. Selected items get the 已 选 label in the black_999999 color; others get 选 择
        // in white on the red-named background.
        if (item.isUserSelect()){
            viewHolder.selectButton.setBackgroundResource(EasyBoxResources.DrawableRes2.shape_solid_select);
            viewHolder.selectButton.setTextColor(context.getResources().getColor(EasyBoxResources.ColorRes.black_999999));
            viewHolder.selectButton.setText("已 选");
        }else {
            viewHolder.selectButton.setBackgroundResource(EasyBoxResources.DrawableRes2.shape_solid_ff4221_r100);
            viewHolder.selectButton.setTextColor(context.getResources().getColor(EasyBoxResources.ColorRes.white));
            viewHolder.selectButton.setText("选 择");
        }
        // Replaced on each bind so it captures the item the recycled row now shows.
        viewHolder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null){
                    selectListener.itemSelect(item);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new GoodsSelectViewHolder(view);
    }

    /**
     * Finds the five views once when the holder is created, so binding only fills them.
     */
    private static class GoodsSelectViewHolder extends RecyclerView.ViewHolder{
        ImageView iconView;
        TextView nameView;
        TextView priceView;
        TextView unitView;
        TextView selectButton;
        public GoodsSelectViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(EasyBoxResources.IdResources.img_content_icon);
            nameView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_content);
            priceView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_content_price);
            unitView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_content_unit);
            selectButton = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_content_select);
        }
    }

}
