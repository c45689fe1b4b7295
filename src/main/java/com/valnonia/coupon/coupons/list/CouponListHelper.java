/*
 * Builds and queries the flat row lists that coupon screens render, where a CouponListItemBean's
 * showType marks a coupon row (0), an empty placeholder (1) or the divider before invalid coupons
 * (2). Callers add the placeholder and divider, count or locate coupon rows, flag the first row
 * and pull one coupon out by id. Every method reads or edits the passed list in place, and the
 * class keeps no state of its own.
 */
package com.valnonia.coupon.coupons.list;

import com.valnonia.core.bean.coupon.CouponListItemBean;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 卡卷展示帮助类
 */
public class CouponListHelper {
    /**
     * 添加空图
     */
    public static void addEmptyItem(ArrayList<CouponListItemBean> lists, int type) {
        // The placeholder carries the card type because the empty row picks its text and image
        // from it.
        CouponListItemBean mEmptyItem = new CouponListItemBean();
        mEmptyItem.setCardType(type);
        mEmptyItem.setShowType(1);
        lists.add(mEmptyItem);
    }

    /**
     * 添加失效卡卷切割线
     */
    public static void addCuttingItem(ArrayList<CouponListItemBean> lists, int type, int status) {
        // The divider goes in at most once per list. Card types 1 and 2 always get it; other types
        // get it only when status is 0.
        if (!isAddCutting(lists)) {
            if (type == 1 || type == 2) {
                CouponListItemBean mInvalidItem = new CouponListItemBean();
                mInvalidItem.setCardType(type);
                mInvalidItem.setShowType(2);
                lists.add(mInvalidItem);
            } else {
                if (status == 0) {
                    CouponListItemBean mInvalidItem = new CouponListItemBean();
                    mInvalidItem.setCardType(type);
                    mInvalidItem.setShowType(2);
                    lists.add(mInvalidItem);
                }
            }
        }
    }

    /**
     * 卡卷类型不是1或2时，移除失效卡卷切割线
     *
     * @param lists      列表集合
     * @param couponType 卡卷类型
     */
    public static void removeInvalidListSize(ArrayList<CouponListItemBean> lists, int couponType) {
        if (StringUtils2.ListNotNull(lists)) {
            Iterator<CouponListItemBean> iterator = lists.iterator();
            while (iterator.hasNext()) {
                CouponListItemBean listItemBean = iterator.next();
                if (listItemBean != null && listItemBean.getShowType() == 2) {
                    // The type test sits inside the loop, so for types 1 and 2 the list is walked
                    // and nothing is removed. For any other type, every showType 2 row is dropped.
                    if (couponType != 1 && couponType != 2) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 判断是否已添加失效卡卷切割线
     */
    public static boolean isAddCutting(ArrayList<CouponListItemBean> lists) {
        if (StringUtils2.ListNotNull(lists)) {
            for (CouponListItemBean listItemBean : lists) {
                // Each entry is read directly, so the list must hold no null entries here.
                if (listItemBean.getShowType() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 统计showType为0的卡卷数
     *
     * @param lists 数据源
     * @return 卡卷数
     */
    public static int getInvalidListSize(ArrayList<CouponListItemBean> lists) {
        if (StringUtils2.ListNotNull(lists)) {
            int invalidSize = 0;
            for (CouponListItemBean bean : lists) {
                // Null entries are skipped and only showType 0 rows count, which leaves out
                // placeholders and the divider.
                if (bean != null && bean.getShowType() == 0) {
                    invalidSize++;
                }
            }
            return invalidSize;
        } else {
            return 0;
        }
    }

    /**
     * 首个showType为0的卡卷下标
     *
     * @return 卡卷下标，没有则为-1
     */
    public static int getInvalidListIndex(ArrayList<CouponListItemBean> lists) {
        // The list must be non-null and hold no nulls, since it is read without checks. For
        // showTypes [1, 2, 0, 0] this returns 2.
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getShowType() == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Counts showType 0 rows like getInvalidListSize, but it does not skip nulls, so every element
     * must be non-null.
     */
    public static int getCardListSize(ArrayList<CouponListItemBean> lists) {
        if (StringUtils2.ListNotNull(lists)) {
            int validSize = 0;
            for (CouponListItemBean bean : lists) {
                if (bean.getShowType() == 0) {
                    validSize++;
                }
            }
            return validSize;
        } else {
            return 0;
        }
    }

    /**
     * 设置第一个item
     */
    public static void setFirstItem(ArrayList<CouponListItemBean> lists) {
        if (StringUtils2.ListNotNull(lists)) {
            for (int i = 0; i < lists.size(); i++) {
                CouponListItemBean listItemBean = lists.get(i);
                // Index 0 gets the flag and all later rows lose it. If index 0 is null, no row
                // ends up flagged.
                if (listItemBean != null) {
                    if (i == 0) {
                        listItemBean.setFirst(true);
                    } else {
                        listItemBean.setFirst(false);
                    }
                }
            }
        }
    }

    /**
     * 从原集合中去除该卡卷，并将其状态置为2
     *
     * @param couponId  卡卷Id
     * @param lists     卡卷列表
     * @return 被移除的卡卷实体
     */
    public static CouponListItemBean getChangeItem(long couponId, ArrayList<CouponListItemBean> lists) {
        CouponListItemBean bean = null;
        if (StringUtils2.ListNotNull(lists)) {
            Iterator<CouponListItemBean> iterator = lists.iterator();
            // The whole list is walked, so every row with a matching id is removed and the last
            // one is returned. With ids [5, 7, 5] and couponId 5, the list becomes [7] and the
            // third row is returned.
            while (iterator.hasNext()) {
                CouponListItemBean next = iterator.next();
                if (next != null && couponId == next.getId()) {
                    bean = next;
                    iterator.remove();
                }
            }
        }
        // Null comes back when the list is empty or no id matched.
        if (bean != null) {
            bean.setStatus(2);
            bean.setFirst(false);
        }
        return bean;
    }
}
