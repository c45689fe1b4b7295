/*
 * Represents one store group in the review tree: it shows the store name and builds one
 * GoodsEvaluateSkuItem child for each product SKU in the store entity. The overridden
 * initChildsList casts its data to GoodsEvaluateStoreEntity and passes it to createChildItems.
 * Each child receives this item as its parent, along with the store name and a flag that marks the
 * last SKU.
 */
package com.valnonia.rate.item;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateSkuEntity;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateStoreEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.rate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家分组
 */

public class GoodsEvaluateStoreItem extends TreeParentItem {

    @Override
    protected List initChildsList(Object data) {
        return createChildItems((GoodsEvaluateStoreEntity) data);
    }

    public GoodsEvaluateStoreItem(GoodsEvaluateStoreEntity data, TreeParentItem parentItem, BaseActivity activity) {
        super(data, parentItem, activity);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.item_goods_evaluate_group;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsEvaluateStoreEntity data = (GoodsEvaluateStoreEntity) getData();
        if(data!=null){
            holder.setText(R.id.evaluate_stall_name, data.getStoreName());
        }
    }

    /**
     * Returns an empty list when data is null or the SKU list fails ListNotNull; otherwise the
     * children keep the order of the SKU list.
     */
    protected List<TreeItem> createChildItems(GoodsEvaluateStoreEntity data) {
        List<TreeItem> items = new ArrayList<TreeItem>();
        if(data!=null){
            List<GoodsEvaluateSkuEntity> skuList = data.getProductSku();
            String storeName =  data.getStoreName();
            if(StringUtils2.ListNotNull(skuList)){
                for(int i=0;i<skuList.size();i++){
                    GoodsEvaluateSkuEntity sku = skuList.get(i);
                    // Only the final index is flagged: with three SKUs, i = 2 gets true and i = 0
                    // and 1 get false.
                    items.add(new GoodsEvaluateSkuItem(sku, this, activity,storeName,i==(skuList.size()-1)?true:false));
                }
            }
        }
        return items;
    }
}
