/*
 * Binds the divider row shown above invalid coupons and switches its content on the card type
 * stamped on the row's data. Types 3 and 4 show the red-packet block. Types 1, 2 and any other
 * type show a link that opens the activity named by a string resource.
 */
package com.valnonia.coupon.coupons.tree;

import android.view.View;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.coupon.CouponListItemBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.coupon.CouponR;

/**
 * 无效卡卷分割线
 */
public class CouponCuttingItem extends TreeItem<CouponListItemBean> {
    public CouponCuttingItem(CouponListItemBean couponListItemBean, BaseActivity activity) {
        super(couponListItemBean, activity);
    }

    @Override
    protected int initLayoutId() {
        return CouponR.LayoutRes2.tree_view_cutting_line;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponListItemBean couponListItemBean = getData();
        // Nothing is bound when the row has no data.
        if (couponListItemBean != null) {
            int type = couponListItemBean.getCardType();
            // Types 1 and 2 take the same path as the final else branch.
            if (type == 1 || type == 2) {
                holder.setVisible(CouponR.IdRes2.ll_red_packet, false);
                holder.setVisible(CouponR.IdRes2.tv_coupon_more, true);
                holder.setOnClickListener(CouponR.IdRes2.tv_coupon_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startClass(context.getString(CouponR.StringRes2.CouponReceiveCenterListActivity), null);
                    }
                });
            } else if (type == 3 || type == 4) {
                holder.setVisible(CouponR.IdRes2.ll_red_packet, true);
                holder.setVisible(CouponR.IdRes2.tv_coupon_more, false);
                // The listener is cleared as well as the link hidden, so a click handler set when
                // this holder was bound for another type does not stay attached.
                holder.setOnClickListener(CouponR.IdRes2.tv_coupon_more, null);
            } else {
                holder.setVisible(CouponR.IdRes2.ll_red_packet, false);
                holder.setVisible(CouponR.IdRes2.tv_coupon_more, true);
                holder.setOnClickListener(CouponR.IdRes2.tv_coupon_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startClass(context.getString(CouponR.StringRes2.CouponReceiveCenterListActivity), null);
                    }
                });
            }
        }
    }
}
