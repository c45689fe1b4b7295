/*
 * Root node of the coupon overview tree: it wraps a CouponMainBean and builds one CouponTypeItem
 * child for each card-type group, with itself as their parent.
 */
package com.valnonia.coupon.coupons.tree;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.coupon.CouponMainBean;
import com.valnonia.core.bean.coupon.CouponTypeList;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;

import java.util.ArrayList;
import java.util.List;

public class CouponTreeItem extends TreeParentItem {

    @Override
    protected List initChildsList(Object o) {
        return buildChildren((CouponMainBean) o);
    }
    public CouponTreeItem(CouponMainBean data, BaseActivity activity) {
        super(data,null,activity);
    }

    @Override
    protected int initLayoutId() {
        return CouponR.LayoutRes2.treesview_root;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    protected List<TreeItem> buildChildren(CouponMainBean couponMainBean) {
        List<TreeItem> treeItems = new ArrayList<>();
        // A null bean or an empty group list yields no children.
        if(couponMainBean!=null) {
            ArrayList<CouponTypeList> typeLists = couponMainBean.getCard();
            if (StringUtils2.ListNotNull(typeLists)) {
                for (CouponTypeList typeList : typeLists) {
                    // Each group gets its own CouponTypeItem, which in turn builds that group's
                    // coupon rows.
                    treeItems.add(new CouponTypeItem(typeList,this, activity));
                }
            }
        }
        return treeItems;
    }
}
