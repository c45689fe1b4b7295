/*
 * Describes one stall's share of a purchase: its id, name and phone, money totals, promotion and
 * coupon details, remark, send types and the Merchs merchandise lines. Most fields have plain
 * getters and setters. stallsPhone, checkDistRange and checkDistRangeDesc are public, so code can
 * also read and write them directly. isHasStockError is the only derived value; it is true when
 * any merchandise line reports a stock error.
 */
package com.valnonia.core.bean;

import com.valnonia.core.bean.bill.Coupons;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.pay.freight.SendType;

import java.util.ArrayList;
import java.util.Iterator;

public class BuyBean {

    private String promotionDesc;
    private double promtMoney;
    private String promotionInfo;
    private String stallsId;
    private String stallsName;
    /**
     * Public and also exposed through a getter and setter, so direct access and the accessors
     * change the same field.
     */
    public String stallsPhone;
    private double stallsMoney;
    private int stallsSum;
    private String remark;
    private ArrayList<SendType> sendType;
    private double couponMoney;
    private Coupons coupons;
    private ArrayList<Merchs> merchandises;
    /**
     * Package-private; getStallsupportMixed and setStallsupportMixed are its only accessors.
     */
    int stallsupportMixed;
    /**
     * Public flag with a matching description string; neither has accessors, so both are read and
     * written directly.
     */
    public boolean checkDistRange;
    public String checkDistRangeDesc;

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public double getPromtMoney() {
        return promtMoney;
    }

    public void setPromtMoney(double promtMoney) {
        this.promtMoney = promtMoney;
    }

    public String getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(String promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public String getStallsPhone() {
        return stallsPhone;
    }

    public void setStallsPhone(String stallsPhone) {
        this.stallsPhone = stallsPhone;
    }

    public int getStallsupportMixed() {
        return stallsupportMixed;
    }

    public void setStallsupportMixed(int stallsupportMixed) {
        this.stallsupportMixed = stallsupportMixed;
    }

    public String getStallsId() {
        return stallsId;
    }

    public void setStallsId(String stallsId) {
        this.stallsId = stallsId;
    }

    public String getStallsName() {
        return stallsName;
    }

    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }

    public double getStallsMoney() {
        return stallsMoney;
    }

    public void setStallsMoney(double stallsMoney) {
        this.stallsMoney = stallsMoney;
    }

    public int getStallsSum() {
        return stallsSum;
    }

    public void setStallsSum(int stallsSum) {
        this.stallsSum = stallsSum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<SendType> getSendType() {
        return sendType;
    }

    public void setSendType(ArrayList<SendType> sendType) {
        this.sendType = sendType;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public Coupons getCoupons() {
        return coupons;
    }

    public void setCoupons(Coupons coupons) {
        this.coupons = coupons;
    }

    public ArrayList<Merchs> getMerchandises() {
        return merchandises;
    }

    public void setMerchandises(ArrayList<Merchs> merchandises) {
        this.merchandises = merchandises;
    }
    /**
     * Walks merchandises and returns at the first Merchs whose isHasStockError is true; a null or
     * empty list gives false. For example, lines reporting false, true, false return true after
     * the second check. Elements must be non-null, since the method is called on each one.
     */
    public boolean isHasStockError() {
        if (merchandises != null) {
            Iterator<Merchs> iterator = merchandises.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isHasStockError()) {
                    return true;
                }

            }
        }
        return false;
    }
}
