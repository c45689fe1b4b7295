/*
 * Holds one purchasable product line under a merch: attributes, stock, quantity bought, price,
 * flags for selection, topic and mixed-batch state, and a derived canBuy check. MBillAdaputer
 * reads mainAttr, secondAttr, price and buyNum to draw a line and compute its total. buyNum also
 * selects the merch's price tier.
 */
package com.valnonia.newv.bill.bean;

import android.widget.LinearLayout;

public class Products {
    String productId;
    String mainAttr;
    String secondAttr;
    int stockNum;       //库存
    int buyNum;         //购买数量
    double price;
    boolean isCheked;
    boolean supportMixed;
    boolean inMixed;
    int status;
    LinearLayout linearLayout;
    String topicId;
    boolean IsTopic;
    boolean canBuy;
    String unitType;


    /**
     * A second price value, separate from price. It is stored and read only through its own
     * accessors and is not used in isCanBuy.
     */
    double buyPrice;

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    /**
     * For a topic product the stored canBuy is returned as is. Otherwise the stored canBuy flag of
     * true is enough, and a false flag is overridden to true only when the product both supports
     * mixing and is in a mixed batch. For example, IsTopic false, canBuy false, supportMixed true
     * and inMixed true gives true, while the same with IsTopic true gives false.
     */
    public boolean isCanBuy() {

        if (IsTopic){
                return canBuy;
        }else {
            if (!canBuy && supportMixed && inMixed)
                return true;
            else if (canBuy){
                return true;
            }else {
                return false;
            }
        }

    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    /**
     * Sets only the raw flag. isCanBuy may still return true when this is false, as traced above.
     */
    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public boolean isIsTopic() {
        return IsTopic;
    }

    public void setIsTopic(boolean isTopic) {
        IsTopic = isTopic;
    }

    public boolean isSupportMixed() {
        return supportMixed;
    }

    public void setSupportMixed(boolean supportMixed) {
        this.supportMixed = supportMixed;
    }

    public boolean isInMixed() {
        return inMixed;
    }

    public void setInMixed(boolean inMixed) {
        this.inMixed = inMixed;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCheked() {
        return isCheked;
    }

    public void setCheked(boolean isCheked) {
        this.isCheked = isCheked;
    }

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

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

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
}
