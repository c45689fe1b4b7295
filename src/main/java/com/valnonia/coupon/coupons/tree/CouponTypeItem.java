/*
 * Section header and parent node for one card-type group in the coupon overview. Binding shows the
 * group's name in bold, its count when positive, and a divider only when the group has no coupons.
 * Tapping the header row opens the full list activity for that type. Children are built from the
 * group's coupon list by card type, and random red-packet children report refreshes here, which
 * become a fixed EventBus event rather than a direct callback.
 */
package com.valnonia.coupon.coupons.tree;

import android.view.View;
import android.widget.TextView;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.coupon.CouponListItemBean;
import com.valnonia.core.bean.coupon.CouponTypeList;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CouponTypeItem extends com.valnonia.component.treerecycler.viewholder.TreeParentItem implements RandomRedPacketItem.RefreshListener{

    @Override
    protected List initChildsList(Object o) {
        return buildChildren((CouponTypeList) o);
    }

    public CouponTypeItem(CouponTypeList data, TreeParentItem parentItem, BaseActivity activity) {
        super(data, parentItem, activity);
    }

    @Override
    protected int initLayoutId() {
        return CouponR.LayoutRes2.treeview_coupon_mainroot;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CouponTypeList couponType = (CouponTypeList) getData();
        if(couponType != null) {
            //下划线
            if (StringUtils2.ListNotNull(couponType.getCardList())) {
                holder.setVisible(CouponR.IdRes2.line, false);
            } else {
                holder.setVisible(CouponR.IdRes2.line, true);
            }
            TextView couponName=(TextView)holder.getView(CouponR.IdRes2.coupon_typeName);
            couponName.setText(couponType.getCardName());
            couponName.getPaint().setFakeBoldText(true);
            TextView couponCount = (TextView)holder.getView(CouponR.IdRes2.coupon_typeCount);
            // A count of zero or below shows empty text instead of a number.
            if(couponType.getCardNum() > 0) {
                couponCount.setText(""+couponType.getCardNum());

            }else{
                couponCount.setText("");
            }
            View rl_topitem = holder.getView(CouponR.IdRes2.rl_topitem);
            // When the layout lacks this view, the header is not made clickable.
            if(rl_topitem != null) {
                rl_topitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The target activity is named by a string resource, and it receives the
                        // card type as the string value of the "type" entry.
                        activity.startClass(context.getString(CouponR.StringRes2.CouponListActivity),
                                MapUtils.getHashObj(new String[]{"type", (couponType.getCardType()+"")}));

                    }
                });
            }
        }
    }

    protected List<TreeItem> buildChildren(CouponTypeList couponTypeList) {
        List<TreeItem> treeItems = new ArrayList<>();
        if(couponTypeList!=null) {
            ArrayList<CouponListItemBean> couponLists = couponTypeList.getCardList();
            if (StringUtils2.ListNotNull(couponLists)) {
                int couponType = couponTypeList.getCardType();
                // Unlike CouponListTreeItem, rows here are not split by showType, null entries are
                // passed to the row constructors as they are, and card types outside 1 to 5 get no
                // child.
                for (CouponListItemBean couponListItemBean : couponLists) {
                    if (couponType == 1 || couponType == 2) {
                        treeItems.add(new CouponItem(couponListItemBean, this, activity, couponType));
                    }else if (couponType == 3) {
                        RandomRedPacketItem packetItem = new RandomRedPacketItem(couponListItemBean, this, activity);
                        packetItem.setOnRandomRedPacketRefreshListener(this);
                        treeItems.add(packetItem);
                    }else if (couponType == 4) {
                        treeItems.add(new ShareRedPacketItem(couponListItemBean, this, activity));
                    }else if(couponType == 5) {
                        treeItems.add(new CouponExchangeCodeItem(couponListItemBean,this, activity));
                    }
                }
            }
        }
        return treeItems;
    }

    @Override
    public void onRefresh(long couponId) {
        // The coupon id goes unused: a fixed event object is posted on the default EventBus for
        // subscribers to act on.
        EventBus.getDefault().post(new EventBusObject("1", 19001));
    }
}
