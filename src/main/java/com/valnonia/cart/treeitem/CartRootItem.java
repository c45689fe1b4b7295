/*
 * Builds the root node of the cart tree from a CartRootEntity and lays out the first level of its
 * children. buildChildren walks the activity list in order. An activity flagged as cross-stall
 * becomes one StrideStallTitleItem, and any other activity adds one StallTitleItem for each store
 * it holds. After those comes an InvalidGoodsTitleItem when the invalid-goods list passes
 * StringUtils2.ListNotNull, and then a FootViewItem. The root has no parent and binds nothing
 * itself, so all visible content lives in the child items, each of which receives this node and
 * the activity.
 */
package com.valnonia.cart.treeitem;

import com.valnonia.cart.AppResources;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.cart.CartActivityEntity;
import com.valnonia.core.bean.cart.CartRootEntity;
import com.valnonia.core.bean.cart.MerchRootEntity;
import com.valnonia.core.bean.cart.StoreRootEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 树形list  根账单对象,由购物车数据构造树形对象
 */

public class CartRootItem extends TreeParentItem {
    /**
     * Casts the data to CartRootEntity before building, so data of any other type throws
     * ClassCastException here.
     */
    @Override
    protected List initChildsList(Object data) {
        return buildChildren((CartRootEntity) data);
    }

    public CartRootItem(CartRootEntity data, BaseActivity activity) {
        super(data, null, activity);     //根账单  父节点为null
    }

    @Override
    protected int initLayoutId() {
        return AppResources.layout.treesview_root;//根账单
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    /**
     * 创建账单子条目
     * @return 返回账单的子节点
     */
    protected List<TreeItem> buildChildren(CartRootEntity data) {
        // Null data yields an empty list, so no footer row is added either; the footer only
        // appears for a non-null cart.
        List<TreeItem> cartList = new ArrayList<>();
        //存在购物车数据
        if (data != null) {
            List<CartActivityEntity> cartTopics = data.getPlatformTopicVOList();

            if (StringUtils2.ListNotNull(cartTopics)) { //活动层级不为空
                for (int i = 0; i < cartTopics.size(); i++) {
                    CartActivityEntity oActiviry = null;
                    try {
                        oActiviry = cartTopics.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (oActiviry == null) continue;
                    // When isTopic is 1, the whole activity is wrapped in a single title item, and
                    // this method does not read that activity's store list.
                    int isTopic = oActiviry.getIsTopic();//1是跨档口活动  0.不是跨档口活动
                    if(isTopic == 1){//添加跨档口活动层级
                        cartList.add(new StrideStallTitleItem(oActiviry, this, activity));
                    }else{//判断该活动下是否有档口
                        List<StoreRootEntity> storeRootList = oActiviry.getStoreVOList();
                        if (StringUtils2.ListNotNull(storeRootList)) {//档口层级不为空
                            StoreRootEntity storeRootEntity = null;
                            for (int y = 0; y < storeRootList.size(); y++) {
                                try {
                                    storeRootEntity = storeRootList.get(y);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (storeRootEntity == null) continue;
                                // Stores are flattened to the root level: an activity with three
                                // stores adds three StallTitleItem siblings in store order.
                                cartList.add(new StallTitleItem(storeRootEntity, this, activity));
                            }
                        }
                    }
                }
            }

            //执行失效商品的添加
            List<MerchRootEntity> invalidMerchRootList = data.getNotValidGroup();
            if(StringUtils2.ListNotNull(invalidMerchRootList)){
                cartList.add(new InvalidGoodsTitleItem(invalidMerchRootList, this, activity));
            }

            // Added last, so the footer sits below the activities and the invalid-goods group.
            cartList.add(new FootViewItem("", this, activity));

        }
        return cartList;
    }
}
