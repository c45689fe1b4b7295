/*
 * Root node of a single coupon list page that turns a CouponListTypeRootBean into a flat set of
 * child rows. Each row's showType selects a placeholder or divider row; otherwise the page's card
 * type selects the coupon row class. Random red-packet rows report refreshes back to this root,
 * which passes the coupon id as a string to the SuccessCallback the page supplied.
 */
package com.valnonia.coupon.coupons.tree;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.coupon.CouponListItemBean;
import com.valnonia.core.bean.coupon.CouponListTypeBean;
import com.valnonia.core.bean.coupon.CouponListTypeRootBean;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;

import java.util.ArrayList;
import java.util.List;

public class CouponListTreeItem extends TreeParentItem implements RandomRedPacketItem.RefreshListener{

    private SuccessCallback successCallback;

    @Override
    protected List initChildsList(Object o) {
        return buildChildren((CouponListTypeRootBean) o);
    }

    public CouponListTreeItem(CouponListTypeRootBean data, BaseActivity activity, SuccessCallback successCallback) {
        super(data, null, activity);
        this.successCallback = successCallback;
    }

    @Override
    protected int initLayoutId() {
        return CouponR.LayoutRes2.treesview_root;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    protected List<TreeItem> buildChildren(CouponListTypeRootBean rootBean) {
        List<TreeItem> treeItems = new ArrayList<>();
        if (rootBean != null) {
            ArrayList<CouponListTypeBean> typeLists = rootBean.getCard();
            if (StringUtils2.ListNotNull(typeLists)) {
                int couponType = rootBean.getCardType();

                // Only the first type group in the card list is read, and any further groups are
                // ignored.
                CouponListTypeBean typeBean = typeLists.get(0);
                if (typeBean != null) {
                    ArrayList<CouponListItemBean> listItemBeans = typeBean.getCardList();
                    if (StringUtils2.ListNotNull(listItemBeans)) {
                        for (CouponListItemBean listItemBean :listItemBeans) {
                            // Null entries are skipped and produce no row.
                            if(listItemBean != null) {
                                // The page's card type is written onto each row before it is
                                // wrapped, since the empty and divider rows pick their content
                                // from it.
                                listItemBean.setCardType(couponType);
                                int showType = listItemBean.getShowType();
                                if (showType == 1) {
                                    treeItems.add(new CouponEmptyItem(listItemBean, activity));
                                } else if (showType == 2) { //无效卡卷切割线
                                    treeItems.add(new CouponCuttingItem(listItemBean, activity));
                                } else {
                                    // Coupon rows whose card type falls outside 1 to 5 get no row
                                    // at all.
                                    if (couponType == 1 || couponType == 2) {
                                        treeItems.add(new CouponItem(listItemBean, this, activity, couponType));
                                    } else if (couponType == 3) {
                                        RandomRedPacketItem packetItem = new RandomRedPacketItem(listItemBean, this, activity);
                                        // Only random red-packet rows get this root as their
                                        // refresh listener.
                                        packetItem.setOnRandomRedPacketRefreshListener(this);
                                        treeItems.add(packetItem);
                                    } else  if (couponType == 4) {
                                        treeItems.add(new ShareRedPacketItem(listItemBean, this, activity));
                                    }else if(couponType == 5) {
                                        treeItems.add(new CouponExchangeCodeItem(listItemBean,this,  activity));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return treeItems;
    }

    @Override
    public void onRefresh(long couponId) {
        // With no callback set, a refresh does nothing. Otherwise the id reaches the callback as
        // its decimal string.
        if(successCallback != null) {
            successCallback.succeedCallBack(String.valueOf(couponId));
        }
    }
}
