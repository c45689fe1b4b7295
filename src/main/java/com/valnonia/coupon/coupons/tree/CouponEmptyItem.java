/*
 * Binds the empty-state row: it picks a message and image from the row's card type and hands them,
 * with margins, to EmptyView. Types 1, 2 and any unknown type show the coupon message, while 3, 4
 * and 5 each have their own message.
 */
package com.valnonia.coupon.coupons.tree;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.EmptyView;
import com.valnonia.core.bean.coupon.CouponListItemBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.coupon.CouponR;

public class CouponEmptyItem extends TreeItem<CouponListItemBean> {

    public CouponEmptyItem(CouponListItemBean data, BaseActivity activity) {
        super(data, activity);
    }

    @Override
    protected int initLayoutId() {
        return CouponR.LayoutRes2.tree_view_coupon_empty;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponListItemBean listItemBean = getData();
        if (listItemBean != null) {
            int type = listItemBean.getCardType();
            String str = "";
            int srcId = 0;
            // Types 3 and 4 share one image, and the coupon and exchange-code cases share the
            // other.
            if (type == 1 || type == 2) {
                str = context.getString(CouponR.StringRes2.null_coupon);
                srcId = CouponR.DrawableRes2.no_coupon;
            } else if (type == 3) {
                str = context.getString(CouponR.StringRes2.null_random_red_packet);
                srcId = CouponR.DrawableRes2.coupon_null_show;
            } else if (type == 4) {
                str = context.getString(CouponR.StringRes2.null_share_red_packet);
                srcId = CouponR.DrawableRes2.coupon_null_show;
            } else if (type == 5) {
                str = context.getString(CouponR.StringRes2.null_exchange_code);
                srcId = CouponR.DrawableRes2.no_coupon;
            } else {
                str = context.getString(CouponR.StringRes2.null_coupon);
                srcId = CouponR.DrawableRes2.no_coupon;
            }
            EmptyView emptyView = (EmptyView) holder.getView(CouponR.IdRes2.empty);
            int marginH = 0, marginV = 0;
            // The red-packet types 3 and 4 get a horizontal margin of 100 instead of 85. The
            // vertical margin is 110 in both cases.
            if (type == 3 || type == 4) {
                marginH = 100;
                marginV = 110;
            } else {
                marginH = 85;
                marginV = 110;
            }
            emptyView.init(str, srcId, "", marginH, marginV, null);
        }
    }
}
