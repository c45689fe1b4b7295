/*
 * Builds the child rows of the shopping-cart tree from a CartEntity. The base TreeParentItem asks
 * initChildsList for its children, and this delegates to buildChildItems, which walks the real
 * topics in order. Topic types 0 and 3 become one goods row per product, type 1 becomes one
 * activity row, and type 2 becomes one full-gift row; any other type adds nothing. When the cart
 * has invalid products, a single footer row is added after all topic rows.
 */
package com.valnonia.happybuy.cart.goods;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.cart.CartActivitiesEntity;
import com.valnonia.happybuylibs.bean.cart.CartEntity;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;

import java.util.ArrayList;
import java.util.List;

public class CartRootItem extends TreeParentItem {

    public CartRootItem(CartEntity dataObj, BaseActivity activity) {
        super(dataObj, null, activity);
    }

    @Override
    protected List initChildsList(Object dataObj) {
        // The constructor only accepts a CartEntity, so this cast holds for data that was passed
        // through it.
        return buildChildItems((CartEntity) dataObj);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {

    }

    @Override
    protected int initLayoutId() {
        return AppResources.ResLayout.treesview_root;
    }

    protected List<TreeItem> buildChildItems(CartEntity data) {
        List<TreeItem> list = new ArrayList<>();
        // Null cart data gives an empty child list and no invalid-goods footer.
        if (data == null)
            return list;
        List<CartActivitiesEntity> temp = data.getRealTopics();
        if (StringUtils2.ListNotNull(temp)) {
            for (CartActivitiesEntity entity : temp) {
                // Null topics are skipped and add no row.
                if (entity == null)
                    continue;
                int topicType = entity.getTopicType();
                List<CartGoodsEntity> products = entity.getProducts();
                switch (topicType) {
                    // topic types 0 and 3 show each of their goods as its own item
                    case 0:
                    case 3:
                        if (StringUtils2.ListNotNull(products)) {
                            for (int j = 0; j < products.size(); ++j) {
                                // If fetching an element fails, topic stays null and that element
                                // is skipped by the check below.
                                CartGoodsEntity topic = null;
                                try {
                                    topic = products.get(j);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (topic == null)
                                    continue;
                                // This changes the product entities in place: each topic id is
                                // reset to 0, and only the final product is flagged as last. For
                                // example, three products are flagged false, false, true.
                                topic.setTopicId(0);
                                topic.setLast(j == products.size() - 1);
                                list.add(new CartGoodsChildItem(topic, this, activity));
                            }
                        }
                        break;
                    case 1:
                        list.add(new CartActivityItem(entity, this, activity));
                        break;
                    case 2:
                        list.add(new CartFullGiftItem(entity, this, activity));
                        break;
                }
            }
        }

        //添加失效的商品。
        if (StringUtils2.ListNotNull(data.getInvalidProds())) {
            // The footer receives the whole cart entity rather than just the invalid list, and it
            // is added at most once, always last.
            list.add(new CartInvalidFooterItem(data, this, activity));
        }

        return list;
    }
}
