/*
 * Serializable purchase line for one product: buy count, price, stock count and two attribute
 * strings, with plain accessors and no validation.
 */
package com.valnonia.core.bean.businessDocuments;

/**
 * Description: 商品的购买信息
 */
public class GoodsSkuEntity implements java.io.Serializable {

    /**
     * Counts are longs and price is a double. Nothing here checks that buyNum stays within
     * stockNum or that any of these values is non-negative.
     */
    private long buyNum;
    private String mainAttr;
    private double price;
    private long productId;
    private String secondAttr;
    private long stockNum;

    public long getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public String getMainAttr() {
        return mainAttr;
    }

    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSecondAttr() {
        return secondAttr;
    }

    public void setSecondAttr(String secondAttr) {
        this.secondAttr = secondAttr;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getStockNum() {
        return stockNum;
    }

    public void setStockNum(long stockNum) {
        this.stockNum = stockNum;
    }
}
