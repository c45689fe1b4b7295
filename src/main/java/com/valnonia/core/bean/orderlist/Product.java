package com.valnonia.core.bean.orderlist;

public class Product {
    private int buyNum;
    private double price;
    private String mainAttr;
    private String productId;
    private String secondAttr;
    private int stockNum;

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSecondAttr(String secondAttr) {
        this.secondAttr = secondAttr;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }
}
