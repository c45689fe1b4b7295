/*
 * Draws one gift row inside a full-gift group from the gift rule attached to a cart product: an
 * icon before the name, an image, a price per unit and a quantity. Tapping the row opens the
 * gift's detail through the hosting activity. The swipe menu's delete action closes the menu and
 * then asks the activity to remove the gift.
 */
package com.valnonia.happybuy.cart.goods;

import android.graphics.Color;
import android.view.View;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.SwipeMenuLayout;
import com.valnonia.component.widgets.TextViewWithImages;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.cart.CartActionListener;
import com.valnonia.happybuylibs.bean.cart.CartGiftRuleEntity;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;

public class CartGiftGoodsItem extends TreeItem<CartGoodsEntity> {

    private CartActionListener callback;
    /**
     * Reassigned on every bind and read when the delete action fires.
     */
    private SwipeMenuLayout swipeLayout;

    public CartGiftGoodsItem(CartGoodsEntity cartGoodsEntity, TreeParentItem parentItem, BaseActivity activity) {
        super(cartGoodsEntity, parentItem, activity);
        callback = (CartActionListener) activity;
    }

    @Override
    protected int initLayoutId() {
        return AppResources.ResLayout.cart_goods_child_gift_item_hb;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CartGoodsEntity goodsEntity = getData();
        if(goodsEntity != null){
            boolean isLast = goodsEntity.isLast();
            final CartGiftRuleEntity cartGiftRuleEntity = goodsEntity.getCartGiftInfo();
            // Nothing is bound when the product carries no gift rule.
            if(cartGiftRuleEntity != null){
                swipeLayout = (SwipeMenuLayout) holder.getView(AppResources.ResId.swipe_gift_layout);
                TextViewWithImages goodsDesc = (TextViewWithImages) holder.getView(AppResources.ResId.gift_goods_desc);
                // The divider shows only under the last row of the group, using the flag the
                // parent set when it built its children.
                holder.setVisible(AppResources.ResId.child_divider,isLast);
                holder.setOnClickListener(AppResources.ResId.gift_goods_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callback.gotoGiftGoodsDetail(goodsEntity.getCartGiftInfo());
                    }
                });

                // The icon markup from TextViewWithImages.addImage is joined to the gift name with
                // a space and set on the TextViewWithImages view.
                String content = TextViewWithImages.addImage(context,AppResources.ResDrawable.icon_zengpin)+" "+
                                    cartGiftRuleEntity.getGiftName();

                goodsDesc.setText(content);
                holder.setImageView(AppResources.ResId.gift_goods_img, ImageUrlUtils.addImageSize(cartGiftRuleEntity.getProductImg(),180));
                // The price is built from three spans: the rmb prefix at size 12 and the amount at
                // 17, both in #FF6600, then "/unit" at 12 in #2A2A2A.
                SpannableBuilder builder = new SpannableBuilder();
                builder.addText(12, Color.parseColor("#FF6600"),rmb);
                builder.addText(17, Color.parseColor("#FF6600"), MoneyUtils.rahToStr(cartGiftRuleEntity.getGiftPrice()));
                // The unit falls back to 件 when StringUtils2.StringNotNull rejects the rule's
                // unit.
                String unit = "件";
                if (StringUtils2.StringNotNull(cartGiftRuleEntity.getUnit())) {
                    unit = cartGiftRuleEntity.getUnit();
                }
                builder.addText(12, Color.parseColor("#2A2A2A"),"/"+unit);
                holder.setText(AppResources.ResId.gift_goods_price_unit_tv,builder.toSpannableString());
                holder.setText(AppResources.ResId.gift_goods_num_tv,"×"+cartGiftRuleEntity.getGiftNum());
                holder.setOnClickListener(AppResources.ResId.del_gift_goods_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The swipe menu is closed before the delete callback runs.
                        swipeLayout.quickClose();
                        callback.delGiftGoods(goodsEntity);
                    }
                });
            }
        }
    }
}
