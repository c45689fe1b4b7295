/*
 * Acts as the root of the tree of products not yet reviewed. It has no parent and binds no data
 * itself. It turns each store row of a GoodsNotEvaluateEntity into a GoodsEvaluateStoreItem child,
 * and each of those builds its own product rows.
 */
package com.valnonia.rate.item;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateStoreEntity;
import com.valnonia.core.bean.goodsEvaluate.GoodsNotEvaluateEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.rate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 未评论商品分组Item
 */

public class GoodsNotEvaluateGroupItem extends TreeParentItem {

    public GoodsNotEvaluateGroupItem(GoodsNotEvaluateEntity data, BaseActivity activity) {
        // The null parent makes this item the top of the tree.
        super(data, null, activity);

    }

    @Override
    protected List initChildsList(Object data) {
        return createChildItems((GoodsNotEvaluateEntity) data);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.treesview_root;
    }

    /**
     * No fields are bound; the root layout shows no entity data.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    /**
     * Null data, or store rows that fail ListNotNull, give an empty child list; otherwise the
     * store order is kept.
     */
    protected List<TreeItem> createChildItems(GoodsNotEvaluateEntity data) {
        List<TreeItem> items = new ArrayList<TreeItem>();
        if(data!=null){
            List<GoodsEvaluateStoreEntity> storeList = data.getRows();
            if(StringUtils2.ListNotNull(storeList)){
                for(GoodsEvaluateStoreEntity temp : storeList){
                    items.add(new GoodsEvaluateStoreItem(temp, this, activity));
                }
            }
        }
        return items;
    }
}
