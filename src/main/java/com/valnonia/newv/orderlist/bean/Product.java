/*
 * Plain mutable holder for one product choice: an id, two attribute strings, a unit price, the
 * stock count and the count being bought, each read and written through a getter and setter pair
 * with no checks or conversions.
 */
package com.valnonia.newv.orderlist.bean;

public class Product {
    private String productId;
    private String mainAttr;
    private String secondAttr;
    private double price;
    private long stockNum;
    /**
     * No check ties buyNum to stockNum; any long value, including a negative one, is stored
     * exactly as given.
     */
    private long buyNum;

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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
}
