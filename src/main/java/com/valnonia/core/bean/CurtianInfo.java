/*
 * Holds four strings: a goods place id and name, a merchant id and a phone number. The only
 * constructor sets all four at once, and setters can change each one later. No no-argument
 * constructor is declared, so every instance starts with the four values its caller passed, which
 * may be null.
 */
package com.valnonia.core.bean;

public class CurtianInfo {

    private String goodsPlaceId;
    private String goodsPlaceName;
    private String merchantId;
    private String telnumber;

    public CurtianInfo(String goodsPlaceId, String goodsPlaceName, String merchantId, String telnumber) {
        this.goodsPlaceId = goodsPlaceId;
        this.goodsPlaceName = goodsPlaceName;
        this.merchantId = merchantId;
        this.telnumber = telnumber;
    }

    public String getTelnumber() {
        return telnumber;
    }

    public void setTelnumber(String telnumber) {
        this.telnumber = telnumber;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getGoodsPlaceId() {
        return goodsPlaceId;
    }

    public void setGoodsPlaceId(String goodsPlaceId) {
        this.goodsPlaceId = goodsPlaceId;
    }

    public String getGoodsPlaceName() {
        return goodsPlaceName;
    }

    public void setGoodsPlaceName(String goodsPlaceName) {
        this.goodsPlaceName = goodsPlaceName;
    }
}
