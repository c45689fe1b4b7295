/*
 * Renders the header row of a full-gift promotion group and builds its children, which are gift
 * rows or ordinary product rows. onBindViewHolder branches on fullGiftStatus. Status 0 shows the
 * threshold of the last gift rule with an add-more button. Status 1 shows the reached rule with a
 * claim button, and status 2 shows it with a change-gift button. Button and rule-area taps go to
 * the hosting activity, which must implement CartActionListener because the constructor casts it.
 */
package com.valnonia.happybuy.cart.goods;

import android.view.View;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.cart.CartActionListener;
import com.valnonia.happybuylibs.bean.cart.CartActivitiesEntity;
import com.valnonia.happybuylibs.bean.cart.CartGiftRuleEntity;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;

import java.util.ArrayList;
import java.util.List;

public class CartFullGiftItem extends TreeParentItem {

    /**
     * This is the activity passed to the constructor, cast there to CartActionListener.
     */
    private CartActionListener callback;

    @Override
    protected List initChildsList(Object data) {
        return buildChildItems((CartActivitiesEntity) data);
    }

    public CartFullGiftItem(CartActivitiesEntity cartActivitiesEntity, TreeParentItem parentItem, BaseActivity activity) {
        super(cartActivitiesEntity, parentItem, activity);
        callback = (CartActionListener) activity;
    }

    @Override
    protected int initLayoutId() {
        return AppResources.ResLayout.cart_goods_full_gift_item_hb;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CartActivitiesEntity cartActivitiesEntity = (CartActivitiesEntity) getData();
        if(cartActivitiesEntity != null){
            int type = cartActivitiesEntity.getType();
            int fullGiftStatus = cartActivitiesEntity.getFullGiftStatus();
            // Status 0 is the only branch that reads the rule list. A null list leaves the button
            // text, the tips and the button listener as they were.
            if(fullGiftStatus == 0){
                List<CartGiftRuleEntity> cartGiftRuleEntities = cartActivitiesEntity.getGiftRule();
                if(cartGiftRuleEntities != null){
                    holder.setText(AppResources.ResId.to_full_gift_more_tv,"去凑单");
                    CartGiftRuleEntity giftRuleEntity = null;
                    try {
                        // The last rule supplies the threshold. An empty list throws on index -1;
                        // the exception is caught and the tips view keeps its earlier text, while
                        // the button still gets its text and listener.
                        giftRuleEntity = cartGiftRuleEntities.get(cartGiftRuleEntities.size()-1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(giftRuleEntity != null){
                        String tips = "";
                        // Type 0 shows the amount as money after the rmb prefix. Other types cast
                        // it to int as a piece count, so 2.0 shows as 2.
                        if(type == 0){//根据金额
                            tips = "以下商品满"+rmb+ MoneyUtils.rahToIntStr(giftRuleEntity.getAmount())+"得赠品，赠完即止";
                        }else {//根据件数
                            tips = "以下商品满"+((int)giftRuleEntity.getAmount())+"件得赠品，赠完即止";
                        }
                        holder.setText(AppResources.ResId.goods_full_gift_tips_tv,tips);
                    }
                    holder.setOnClickListener(AppResources.ResId.to_full_gift_more_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.gatherGoods(cartActivitiesEntity);
                        }
                    });
                }
            }else if(fullGiftStatus == 1){
                holder.setText(AppResources.ResId.to_full_gift_more_tv,"去领取");
                CartGiftRuleEntity giftRuleEntity = cartActivitiesEntity.getSelectedGiftRule();
                if(giftRuleEntity != null){
                    String tips = "";
                    if(type == 0){//根据金额
                        tips = "以下商品已满"+rmb+ MoneyUtils.rahToIntStr(giftRuleEntity.getAmount())+",请领取赠品";
                    }else {//根据件数
                        tips = "以下商品已满"+((int)giftRuleEntity.getAmount())+"件,请领取赠品";
                    }
                    holder.setText(AppResources.ResId.goods_full_gift_tips_tv,tips);
                }
                holder.setOnClickListener(AppResources.ResId.to_full_gift_more_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.chooseGiftGoods(cartActivitiesEntity);
                    }
                });
            }else if(fullGiftStatus == 2){//带赠品商品，去更换
                holder.setText(AppResources.ResId.to_full_gift_more_tv,"更换赠品");
                CartGiftRuleEntity giftRuleEntity = cartActivitiesEntity.getSelectedGiftRule();
                if(giftRuleEntity != null){
                    String tips = "";
                    if(type == 0){//根据金额
                        tips = "以下商品已满"+rmb+ MoneyUtils.rahToIntStr(giftRuleEntity.getAmount())+",已领取赠品";
                    }else {//根据件数
                        tips = "以下商品已满"+((int)giftRuleEntity.getAmount())+"件,已领取赠品";
                    }
                    holder.setText(AppResources.ResId.goods_full_gift_tips_tv,tips);
                }
                holder.setOnClickListener(AppResources.ResId.to_full_gift_more_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.chooseGiftGoods(cartActivitiesEntity);
                    }
                });
            }

            // The rule-area listener is set for every status, outside the branches.
            holder.setOnClickListener(AppResources.ResId.goods_full_gift_rule_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.showActivitiesDialog(cartActivitiesEntity);
                }
            });
        }
    }

    /**
     * Each non-null product gets its last-index flag and this promotion's topic id. giftShowType 1
     * makes it a CartGiftGoodsItem and any other value makes it a CartGoodsChildItem, in list
     * order.
     */
    protected List<TreeItem> buildChildItems(CartActivitiesEntity cartActivitiesEntity) {
        List<TreeItem> treeItemList = new ArrayList<>();
        if(cartActivitiesEntity != null){
            List<CartGoodsEntity> goodsEntities = cartActivitiesEntity.getProducts();
            if(StringUtils2.ListNotNull(goodsEntities)){
                for(int i = 0; i < goodsEntities.size(); i++){
                    CartGoodsEntity temp = null;
                    try {
                        temp = goodsEntities.get(i);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if(temp != null){
                        temp.setLast((i == (goodsEntities.size() - 1)));
                        temp.setTopicId(cartActivitiesEntity.getTopicId());
                        //当前赠品需要显示在赠品item中时
                        if(temp.getGiftShowType() == 1){
                            treeItemList.add(new CartGiftGoodsItem(temp,this,activity));
                        }else {
                            treeItemList.add(new CartGoodsChildItem(temp,this,activity));
                        }
                    }
                }
            }
        }
        return treeItemList;
    }
}
