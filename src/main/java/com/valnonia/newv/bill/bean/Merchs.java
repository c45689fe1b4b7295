/*
 * Describes one merchandise item in a stall. It holds naming, image, unit and batch-limit data,
 * how it is priced, whether it supports mixed batches, and the Products lines under it.
 * MBillAdaputer uses pricingType 0 to mean each product's own price and any other value to choose
 * a tier from rangePrices. It compares supportMixed with 0 to decide whether to show the mixed
 * badge, and it prints minLimitNum with unitType as the minimum batch text.
 */
package com.valnonia.newv.bill.bean;

import com.valnonia.core.bean.bill.RangePrices;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class Merchs {
    String merchId;
    String merchName;
    String merchImage;
    String topicId;
    String merchUnit;
    int minLimitNum;
    int limitBuy;
    boolean Ischeked;
    /**
     * Read by MBillAdaputer: 0 uses each product's own price, and any other value requires a
     * non-null rangePrices list of one to three tiers.
     */
    int pricingType;
    /**
     * May be null or empty. MBillAdaputer substitutes its default unit in those cases, but only
     * the product-line view treats empty as missing.
     */
    String unitType;
    int supportMixed;
    ArrayList<RangePrices> rangePrices;
    ArrayList<Products> products;
    /**
     * Holds a view reference set from outside through setLinearLayout. Nothing in this class
     * creates or reads it.
     */
    LinearLayout linearLayout;

    public int getLimitBuy() {
        return limitBuy;
    }

    public void setLimitBuy(int limitBuy) {
        this.limitBuy = limitBuy;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public String getMerchUnit() {
        return merchUnit;
    }

    public void setMerchUnit(String merchUnit) {
        this.merchUnit = merchUnit;
    }

    public boolean isIscheked() {
        return Ischeked;
    }

    public void setIscheked(boolean ischeked) {
        Ischeked = ischeked;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public String getMerchImage() {
        return merchImage;
    }

    public void setMerchImage(String merchImage) {
        this.merchImage = merchImage;
    }

    public int getMinLimitNum() {
        return minLimitNum;
    }

    public void setMinLimitNum(int minLimitNum) {
        this.minLimitNum = minLimitNum;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public int getSupportMixed() {
        return supportMixed;
    }

    public void setSupportMixed(int supportMixed) {
        this.supportMixed = supportMixed;
    }

    public ArrayList<RangePrices> getRangePrices() {
        return rangePrices;
    }

    public void setRangePrices(ArrayList<RangePrices> rangePrices) {
        this.rangePrices = rangePrices;
    }

    public ArrayList<Products> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Products> products) {
        this.products = products;
    }
}
