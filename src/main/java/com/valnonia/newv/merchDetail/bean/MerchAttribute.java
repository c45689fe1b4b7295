/*
 * Describes one purchasable variant of an item: its id, current price, up to two main attributes
 * plus a temporary one, image address, topic id, stock and bought count. It is a plain holder of
 * private fields, each with one getter and one setter, and no logic ties the fields together.
 */
package com.valnonia.newv.merchDetail.bean;

public class MerchAttribute {

    private String productId;//id
    private double productPrice;//最新价格
    private String mainAttr;//第一主属性
    private String secondAttr;//第二主属性
    private String productUrl;//商品图片
    private String tempAttr;//临时属性
    private String topicId;//专题id
    private long stock;//产品库存
    private long hasBuy;//购买数量

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getMainAttr() {
        return mainAttr;
    }

    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    public String getSecondAttr() {
        return secondAttr;
    }

    public void setSecondAttr(String secondAttr) {
        this.secondAttr = secondAttr;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTempAttr() {
        return tempAttr;
    }

    public void setTempAttr(String tempAttr) {
        this.tempAttr = tempAttr;
    }

    public long getStock() {
        return stock;
    }

    /**
     * The value is stored as given; nothing here keeps stock non-negative or consistent with
     * hasBuy.
     */
    public void setStock(long stock) {
        this.stock = stock;
    }

    public long getHasBuy() {
        return hasBuy;
    }

    /**
     * hasBuy is a separate counter that setStock does not change, so callers must update both
     * themselves.
     */
    public void setHasBuy(long hasBuy) {
        this.hasBuy = hasBuy;
    }
}
