/*
 * Holds a product's purchase rules: minimum purchase, unit type, quantity price segments, a
 * pricing type and the variants as MerchAttribute items. As its field comment states, the pricing
 * type chooses between segment prices and the product price. This class only stores that value and
 * does not apply the choice.
 */
package com.valnonia.core.bean.easybuy;

import com.valnonia.core.bean.merchDetail.MerchAttribute;
import com.valnonia.core.bean.merchDetail.PriceSegment;

import java.util.ArrayList;

public class EasyBuyMerchDecs {
    /**
     * A double here, while EasyBuyMerchandises keeps its minimum purchase as an int.
     */
    private double minBuy;
    private String unitType;
    /**
     * Null until setPriceSegments is called.
     */
    private ArrayList<PriceSegment> priceSegments;
    private int pricingType; //1、除去属性还有整个商品价格区间，价格取区间的价格，走第一条的规则；
    // 2、除去属性没有整个商品价格区间，价格取商品价格，走第二条的规则。

    private ArrayList<MerchAttribute> merchAttributes;//都是以主属性区分

    /**
     * 商品属性集合【商品单品的集合】
     */
    public ArrayList<MerchAttribute> getMerchAttributes() {
        return merchAttributes;
    }

    public void setMerchAttributes(ArrayList<MerchAttribute> merchAttributes) {
        this.merchAttributes = merchAttributes;
    }

    /**
     * 商品单位类型
     */
    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    /**
     * 商品最小采购额
     */
    public double getMinBuy() {
        return minBuy;
    }

    public void setMinBuy(double minBuy) {
        this.minBuy = minBuy;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public ArrayList<PriceSegment> getPriceSegments() {
        return priceSegments;
    }

    public void setPriceSegments(ArrayList<PriceSegment> priceSegments) {
        this.priceSegments = priceSegments;
    }
}
