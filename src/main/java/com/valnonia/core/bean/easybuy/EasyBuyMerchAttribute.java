/*
 * Describes one purchasable variant of a product: main and second attribute, variant id, price,
 * stock and the quantity being bought. Setters store values as given; nothing here keeps buyNum
 * within stockNum or above zero.
 */
package com.valnonia.core.bean.easybuy;

public class EasyBuyMerchAttribute {
    private int buyNum;/*	int	购买数量*/
    private String mainAttr;/*	String	主属性*/
    /**
     * The variant id is a String, not a number, so ids with leading zeros or non-digit characters
     * are kept exactly as given.
     */
    private String productId;/*	String	商品间属性id*/
    /**
     * A price for this variant, kept separate from any product-level price.
     */
    private double price;/*	double	价格*/
    private String secondAttr;/*	String	次属性*/
    private int stockNum;/*	Int	库存量*/

    /**
     * 已采购商品数量
     */
    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * 主属性
     */
    public String getMainAttr() {
        return mainAttr;
    }

    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    /**
     * 商品间属性id
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 商品属性价格
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * 次属性
     */
    public String getSecondAttr() {
        return secondAttr;
    }

    public void setSecondAttr(String secondAttr) {
        this.secondAttr = secondAttr;
    }

    /**
     * 商品属性库存
     */
    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }
}
