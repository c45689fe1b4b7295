/*
 * Lists merchandise for the user to pick one item: each MerchandisesBean is bound to one layout
 * with its image, title, a coloured price, a stock line and a check icon driven by isChecked.
 * setItemChecked keeps at most one listed bean checked but makes no notify call, so the icons
 * change only when the rows are bound again.
 */
package com.valnonia.bargain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.bean.AllProduct;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import symelin.ItemSelectListener;

public class ProductChoiceAdapter extends InitDataAdapter<AllProduct.MerchandisesBean> {

    public ProductChoiceAdapter(Context context, ItemSelectListener<AllProduct.MerchandisesBean> itemSelectListener, View.OnClickListener onReplayClickListener) {
        super(context, 0, itemSelectListener, onReplayClickListener);
    }

    @Override
    public int getAdapterViewId(int i) {
        return BargainResources.LayoutIds.item_choise_product;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder viewHolder, AllProduct.MerchandisesBean recycleItem, int position) {
        ProductViewHolder conversationViewHolder = (ProductViewHolder) viewHolder;
        // A failure while building or loading the image URL is printed, and the rest of the row is
        // still bound.
        try {
            ImageLoader.displayImage(StringUtils2.getImgURL(recycleItem.getImgURL()), conversationViewHolder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String price = context.getString(BargainResources.StringIds.rmb);
        SpannableBuilder builder = new SpannableBuilder();
        // The price text is the currency string, a space and the raw price value, set in size 14
        // and colour #FF6600 through SpannableBuilder.
        builder.addText(14, Color.parseColor("#FF6600"), price + " " + recycleItem.getPrice());
        conversationViewHolder.nameView.setText(recycleItem.getTitle());
        conversationViewHolder.priceView.setText(builder.toSpannableString());
        // Shows the item's numStart value as the stock count.
        conversationViewHolder.saveView.setText("库存"+recycleItem.getNumStart()+"件");
        // Both branches set the icon, so a recycled row drops the previous item's check state.
        if(recycleItem.isChecked()){
            conversationViewHolder.checkView.setImageResource(BargainResources.DrawableIds.btn_checked);
        }else{
            conversationViewHolder.checkView.setImageResource(BargainResources.DrawableIds.btn_uncheck);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new ProductViewHolder(view);
    }

    /**
     * Clears every bean in the list, then checks the given one; a bean that is not in the list
     * still gets checked, which leaves none of the listed rows checked.
     */
    public void setItemChecked(AllProduct.MerchandisesBean bean){
        for(AllProduct.MerchandisesBean merchandisesBean:list){
            merchandisesBean.setChecked(false);
        }
        bean.setChecked(true);
    }



    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView, checkView;
        TextView nameView, priceView, saveView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(BargainResources.ViewIds.iv_imageview);
            nameView = (TextView) itemView.findViewById(BargainResources.ViewIds.tv_name);
            priceView = (TextView) itemView.findViewById(BargainResources.ViewIds.tv_price);
            saveView = (TextView) itemView.findViewById(BargainResources.ViewIds.tv_save);
            checkView = (ImageView) itemView.findViewById(BargainResources.ViewIds.iv_chcked);
        }
    }
}
