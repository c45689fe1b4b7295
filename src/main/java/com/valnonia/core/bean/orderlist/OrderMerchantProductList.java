/*
 * Plain mutable holder for one product line inside a merchant order: its id, two attribute
 * strings, stock and purchase counts, and a price, each with a getter and setter and no logic.
 */
package com.valnonia.core.bean.orderlist;

/**
 * Description：商户订单子项机型
 */

public class OrderMerchantProductList {
    private String productId;//商品id
    private String mainAttr;//主属性
    private String secondAttr;//次要属性
    private long stockNum;//库存
    /**
     * Setters accept any long, including negatives, and nothing here keeps buyNum at or below
     * stockNum.
     */
    private long buyNum;//购买数量
    /**
     * A double, so totals such as price times buyNum can carry binary rounding error.
     */
    private double price;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public long getStockNum() {
        return stockNum;
    }

    public void setStockNum(long stockNum) {
        this.stockNum = stockNum;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
