/*
 * Draws one invalid product row inside a swipe menu with a delete action. The row holds a reason
 * label, a selection checkbox, an image, a name and dividers. Taps on the checkbox, the product
 * info and the delete action go to the hosting activity, which must implement CartActionListener.
 */
package com.valnonia.happybuy.cart.goods;

import android.view.View;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.SwipeMenuLayout;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.cart.CartActionListener;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;

public class CartInvalidGoodsItem extends TreeItem<CartGoodsEntity> {

    /**
     * Reassigned on each bind, so the delete listener closes the menu of the row bound last.
     */
    private SwipeMenuLayout swipeLayout;

    private CartActionListener callback;

    public CartInvalidGoodsItem(CartGoodsEntity cartGoodsEntity, TreeParentItem parentItem, BaseActivity activity) {
        super(cartGoodsEntity, parentItem, activity);
        callback = (CartActionListener) activity;
    }

    @Override
    protected int initLayoutId() {
        return AppResources.ResLayout.cart_goods_invalid_item_hb;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final CartGoodsEntity goodsEntity = getData();
        if(goodsEntity != null) {
            swipeLayout = (SwipeMenuLayout) holder.getView(AppResources.ResId.sml_invalid);
            boolean isLast = goodsEntity.isLast();
            // Invalid type 0 shows "商品已下架" and 1 shows "活动已结束"; other values leave the label as it
            // was.
            if(goodsEntity.getInvalidType() == 0){
                holder.setText(AppResources.ResId.tv_invalid_type,"商品已下架");
            }else if(goodsEntity.getInvalidType() == 1){
                holder.setText(AppResources.ResId.tv_invalid_type,"活动已结束");
            }
            // Only isSelect 0 and 1 change the checkbox image; other values keep the previous one.
            if(goodsEntity.getIsSelect() == 0){
                holder.setImageResource(AppResources.ResId.goods_check_img, AppResources.ResDrawable.btn_uncheck);
            }else if(goodsEntity.getIsSelect() == 1){
                holder.setImageResource(AppResources.ResId.goods_check_img, AppResources.ResDrawable.icon_selected_hb);
            }
            holder.setOnClickListener(AppResources.ResId.goods_check_img_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.checkInvalidGoods(goodsEntity);
                }
            });
            // cartStatus 0 hides the checkbox with INVISIBLE. The checkbox keeps its space in the
            // layout but gets no taps, so the listener set above cannot fire.
            if (goodsEntity.getCartStatus() == 0) {
                holder.getView(AppResources.ResId.goods_check_img_layout).setVisibility(View.INVISIBLE);
            }else {
                holder.getView(AppResources.ResId.goods_check_img_layout).setVisibility(View.VISIBLE);
            }
            holder.setImageView(AppResources.ResId.goods_img, ImageUrlUtils.addImageSize(goodsEntity.getProductImg(), 180));
            holder.setText(AppResources.ResId.goods_desc,goodsEntity.getProductName());
            // Exactly one of the two dividers is visible: the first under rows that are not last,
            // the second under the last row.
            holder.setVisible(AppResources.ResId.view_invalid_divider,!isLast);
            holder.setVisible(AppResources.ResId.view_invalid_divider_2,isLast);
            holder.setOnClickListener(AppResources.ResId.goods_item_info_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.gotoGoodsDetail(goodsEntity);
                }
            });

            holder.setOnClickListener(AppResources.ResId.del_goods_tv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The swipe menu is closed first, then the activity is asked to delete this
                    // one product.
                    swipeLayout.quickClose();
                    callback.delSingelGoods(goodsEntity);
                }
            });
        }
    }

}
