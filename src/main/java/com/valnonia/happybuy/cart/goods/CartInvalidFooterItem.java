/*
 * Acts as the parent node for the cart's invalid products. Its own row only wires a clear-all
 * button to the hosting activity. buildChildItems turns the CartEntity's invalid products into
 * CartInvalidGoodsItem children.
 */
package com.valnonia.happybuy.cart.goods;

import android.view.View;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.cart.CartActionListener;
import com.valnonia.happybuylibs.bean.cart.CartEntity;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;

import java.util.ArrayList;
import java.util.List;

public class CartInvalidFooterItem extends TreeParentItem {

    /**
     * This is the activity passed to the constructor, cast there; a host that does not implement
     * CartActionListener fails at that cast.
     */
    private CartActionListener callback;

    @Override
    protected List initChildsList(Object data) {
        return buildChildItems((CartEntity) data);
    }

    public CartInvalidFooterItem(CartEntity cartEntity, TreeParentItem parentItem, BaseActivity activity) {
        super(cartEntity, parentItem, activity);
        callback = (CartActionListener) activity;
    }

    @Override
    protected int initLayoutId() {
        return AppResources.ResLayout.foot_view_cart_invalid_list_view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row binds no data of its own, and a tap clears every invalid product through
        // delAllInvalidGoods.
        holder.setOnClickListener(AppResources.ResId.clear_all_invalid_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.delAllInvalidGoods();
            }
        });
    }

    /**
     * Non-null entries become children in list order, and each is flagged as last when it sits at
     * the final index of the raw list. Unlike the promotion groups, no topic id is stamped. A null
     * or rejected list gives no children.
     */
    protected List<TreeItem> buildChildItems(CartEntity cartEntity) {
        List<TreeItem> treeItemList = new ArrayList<>();
        if(cartEntity != null){
            List<CartGoodsEntity> invalidProds = cartEntity.getInvalidProds();
            if(StringUtils2.ListNotNull(invalidProds)){
                for(int i = 0; i < invalidProds.size(); i++){
                    CartGoodsEntity temp = null;
                    try {
                        temp = invalidProds.get(i);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(temp != null){
                        temp.setLast((i == (invalidProds.size() - 1)));
                        treeItemList.add(new CartInvalidGoodsItem(temp,this,activity));
                    }
                }
            }
        }
        return treeItemList;
    }

}
