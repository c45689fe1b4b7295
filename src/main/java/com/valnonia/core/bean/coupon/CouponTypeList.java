package com.valnonia.core.bean.coupon;

import java.util.List;

public class CouponTypeList {
    private List<String> cardList;
    private String cardName;
    private int cardNum;
    private int cardType;

    public List<String> getCardList() {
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
