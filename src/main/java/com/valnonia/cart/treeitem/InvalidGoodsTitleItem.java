/*
 * Heads the group of invalid goods in the cart tree; its data is the whole list of invalid
 * MerchRootEntity objects. buildChildren turns each non-null entry into an InvalidGoodsItem child.
 * Binding enables the clear-all action only when that list passes ListNotNull.
 */
package com.valnonia.cart.treeitem;

import android.view.View;

import com.valnonia.cart.AppResources;
import com.valnonia.cart.activity.CartCallback;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.cart.MerchRootEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class InvalidGoodsTitleItem extends TreeParentItem {


    private CartCallback actionListener;

    @Override
    protected List initChildsList(Object data) {
        // The data is cast to a list of MerchRootEntity without checking its elements, so an
        // element of another type only fails when it is read as MerchRootEntity.
        return buildChildren((List<MerchRootEntity>) data);
    }
    public InvalidGoodsTitleItem(List<MerchRootEntity> data, TreeParentItem parent, BaseActivity activity) {
        super(data, parent, activity);

        this.actionListener = (CartCallback) activity;
    }

    @Override
    protected int initLayoutId() {
        return AppResources.layout.treesview_invalid_goods_title;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        List<MerchRootEntity> list = (List<MerchRootEntity>) getData();
        // When the list passes ListNotNull, the button calls cleanInvalidGoods on the host.
        // Otherwise its listener is cleared, so the button does nothing.
        if(StringUtils2.ListNotNull(list)){
            holder.setOnClickListener(AppResources.id.tv_clean_invalid_goods, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //清空失效商品
                    actionListener.cleanInvalidGoods();
                }
            });
        }else{
            holder.setOnClickListener(AppResources.id.tv_clean_invalid_goods, null);
        }
    }

    /**
     * 创建失效商品子条目
     * @return 返回失效商品的子节点
     */
    protected List<TreeItem> buildChildren(List<MerchRootEntity> list) {
        List<TreeItem> invalidGoodsList = new ArrayList();
        // Null entries are skipped, so there can be fewer children than list entries.
        if(StringUtils2.ListNotNull(list)) {
            for(int i = 0; i < list.size(); i++) {
                MerchRootEntity entity = null;
                try{
                    entity = list.get(i);
                }catch(Exception e){
                    e.printStackTrace();
                }
                if(entity == null) continue;
                invalidGoodsList.add(new InvalidGoodsItem(entity, this, activity));
            }
        }
        return invalidGoodsList;
    }
}
