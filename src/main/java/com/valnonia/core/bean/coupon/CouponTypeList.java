/*
 * Holds a card heading, count, type and CouponListItemBean list, all read-only. It is the same
 * grouping as CouponListTypeBean plus a card type, and the count is not derived from the list
 * size.
 */
package com.valnonia.core.bean.coupon;

import java.util.ArrayList;

public class CouponTypeList {
    private ArrayList<CouponListItemBean> cardList;
    private String cardName;
    private int cardNum;
    private int cardType;

    public ArrayList<CouponListItemBean> getCardList() {
        return cardList;
    }

    public String getCardName() {
        return cardName;
    }

    public int getCardNum() {
        return cardNum;
    }

    public int getCardType() {
        return cardType;
    }
}
