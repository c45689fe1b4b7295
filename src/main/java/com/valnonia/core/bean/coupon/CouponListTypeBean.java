/*
 * Groups coupon items under one card heading with a count. The item list can be replaced through
 * its setter, while the name and the count stay as parsed.
 */
package com.valnonia.core.bean.coupon;

import java.util.ArrayList;

public class CouponListTypeBean {
    private String cardName;
    private int cardNum;
    private ArrayList<CouponListItemBean> cardList;

    public String getCardName() {
        return cardName;
    }

    public int getCardNum() {
        return cardNum;
    }

    public ArrayList<CouponListItemBean> getCardList() {
        return cardList;
    }

    /**
     * cardNum is stored separately from the list, so replacing the list here leaves the count
     * unchanged.
     */
    public void setCardList(ArrayList<CouponListItemBean> cardList) {
        this.cardList = cardList;
    }
}
