/*
 * Describes one gift card offer with its picture, name, price, stock and identifiers. Only buyNum
 * is writable, so a caller can change the chosen quantity. Nothing here keeps buyNum within
 * stockNum; for example, setBuyNum(5) is accepted when stockNum is 3.
 */
package com.valnonia.core.bean.giftcard;

public class GiftcardCenterEntity {
    private String picUrl;
    private String name;
    private String price;
    private int stockNum;
    private int buyNum;
    private String skuId;
    private String pmInfoId;

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getStockNum() {
        return stockNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getPmInfoId() {
        return pmInfoId;
    }
}
