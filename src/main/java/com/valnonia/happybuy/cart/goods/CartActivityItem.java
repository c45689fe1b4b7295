/*
 * Renders the header row of a full-cut promotion group in the cart tree and builds that group's
 * product rows as its children. onBindViewHolder takes the selected rule when there is one,
 * otherwise the last rule in the list, and writes a summary line and a button label from it. Taps
 * on the button and on the rule area go to the hosting activity, which must implement
 * CartActionListener. buildChildItems wraps each product in a CartGoodsChildItem under this
 * parent.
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
import com.valnonia.happybuylibs.bean.cart.CartFullCutRuleEntity;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;

import java.util.ArrayList;
import java.util.List;

public class CartActivityItem extends TreeParentItem {

    /**
     * This is the activity passed to the constructor, cast there; a host that does not implement
     * CartActionListener fails at that cast with ClassCastException.
     */
    private CartActionListener callback;

    @Override
    protected List initChildsList(Object data) {
        // The cast needs data to be a CartActivitiesEntity.
        return buildChildItems((CartActivitiesEntity) data);
    }

    public CartActivityItem(CartActivitiesEntity cartActivitiesEntity, TreeParentItem parentItem, BaseActivity activity) {
        super(cartActivitiesEntity, parentItem, activity);
        callback = (CartActionListener) activity;
    }

    @Override
    protected int initLayoutId() {
        return AppResources.ResLayout.cart_goods_full_cut_item_hb;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CartActivitiesEntity cartActivitiesEntity = (CartActivitiesEntity) getData();
        if(cartActivitiesEntity != null){
            int type = cartActivitiesEntity.getType();
            // Both strings start empty, so a null or empty rule list still writes empty text to
            // both views.
            String btnTitle = "";
            String contentTips = "";
            final CartFullCutRuleEntity selectedFullCutRuleEntity = cartActivitiesEntity.getSelectedFullCutRule();
            List<CartFullCutRuleEntity> cartFullCutRuleEntities = cartActivitiesEntity.getFullCutRule();
            if(selectedFullCutRuleEntity != null){
                if(cartFullCutRuleEntities != null){
                    CartFullCutRuleEntity maxRuleEntity = null;
                    try {
                        // The first rule is compared with the selected one: an equal threshold
                        // gives the "其他商品" label and a different one gives "去凑单". An empty list
                        // throws here; the exception is caught and both strings stay empty.
                        maxRuleEntity = cartFullCutRuleEntities.get(0);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(maxRuleEntity != null){
                        // Example: with rules 300/50, 200/30 and 100/10 and 200/30 selected, 300
                        // differs from 200, so the label is "去凑单" and the title is built from 200
                        // and 30.
                        if(maxRuleEntity.getAmount() == selectedFullCutRuleEntity.getAmount()){
                            contentTips = "其他商品";
                        }else {
                            contentTips = "去凑单";
                        }
                        // Type 0 shows the threshold as money after the rmb prefix. Any other type
                        // casts it to int and shows it as a piece count, so 3.0 becomes 3.
                        if(type == 0){//根据金额
                            btnTitle = "以下商品已满"+ rmb +MoneyUtils.rahToIntStr(selectedFullCutRuleEntity.getAmount())+", 已减"+ rmb +MoneyUtils.rahToIntStr(selectedFullCutRuleEntity.getMinusAmount());
                        }else {//根据件数
                            btnTitle = "以下商品已满"+(int)selectedFullCutRuleEntity.getAmount()+"件, 已减"+ rmb +MoneyUtils.rahToIntStr(selectedFullCutRuleEntity.getMinusAmount());
                        }
                    }
                }
            }else {
                contentTips = "去凑单";
                if(cartFullCutRuleEntities != null){
                    CartFullCutRuleEntity minRuleEntity = null;
                    try {
                        // With no selected rule, the last rule supplies the threshold. On an empty
                        // list size()-1 is -1, which throws; the exception is caught, the title
                        // stays empty and the label stays "去凑单".
                        minRuleEntity = cartFullCutRuleEntities.get(cartFullCutRuleEntities.size()-1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(minRuleEntity != null){
                        if(type == 0){//根据金额
                            btnTitle = "以下商品满"+rmb+ MoneyUtils.rahToIntStr(minRuleEntity.getAmount())+", 减"+rmb+MoneyUtils.rahToIntStr(minRuleEntity.getMinusAmount());
                            contentTips = "去凑单";
                        }else {//根据件数
                            btnTitle = "以下商品满"+(int)minRuleEntity.getAmount()+"件, 减"+rmb+MoneyUtils.rahToIntStr(minRuleEntity.getMinusAmount());
                            contentTips = "去凑单";
                        }
                    }
                }
            }
            holder.setText(AppResources.ResId.to_more_tv,contentTips);
            holder.setText(AppResources.ResId.goods_activity_tips_tv,btnTitle);
            // Both listeners capture the entity from this bind.
            holder.setOnClickListener(AppResources.ResId.to_more_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.gatherGoods(cartActivitiesEntity);
                }
            });
            holder.setOnClickListener(AppResources.ResId.goods_activity_rule_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.showActivitiesDialog(cartActivitiesEntity);
                }
            });
        }
    }

    /**
     * Each non-null product is stamped with this promotion's topic id and with whether it sits at
     * the last index of the raw list, then becomes a child of this item. Null entries, and entries
     * whose get throws, are skipped.
     */
    protected List<TreeItem> buildChildItems(CartActivitiesEntity cartActivitiesEntity) {
        List<TreeItem> treeItemList = new ArrayList<>();
        if(cartActivitiesEntity != null){
            List<CartGoodsEntity> goodsEntities = cartActivitiesEntity.getProducts();
            if(StringUtils2.ListNotNull(goodsEntities)){
                for(int j = 0; j < goodsEntities.size(); j++){
                    CartGoodsEntity temp = null;
                    try {
                        temp = goodsEntities.get(j);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(temp != null){
                        temp.setTopicId(cartActivitiesEntity.getTopicId());
                        boolean isLast = (j == (goodsEntities.size() - 1));
                        temp.setLast(isLast);
                        treeItemList.add(new CartGoodsChildItem(temp,this,activity));
                    }
                }
            }
        }
        return treeItemList;
    }
}
