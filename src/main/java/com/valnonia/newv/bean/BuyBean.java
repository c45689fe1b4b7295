/*
 * Groups one stall's part of a purchase: the stall id and name, its money and item count, a coupon
 * amount and Coupons object, delivery options, a remark and the merchandise lines. OrderBean keeps
 * a list of these, one entry per stall. Every value is only stored and returned, and nothing here
 * derives stallsMoney or stallsSum from the merchandises list. Object fields stay null and numeric
 * ones stay 0 until set.
 */
package com.valnonia.newv.bean;

import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.newv.bill.bean.Coupons;
import com.valnonia.newv.bill.bean.Merchs;

import java.util.ArrayList;

public class BuyBean {
    private String stallsId;

    private String stallsName;

    /**
     * Amounts are plain doubles that are set and returned as given, with no rounding done here.
     */
    private double stallsMoney;

    private int stallsSum;

    private double couponMoney;

    /**
     * Delivery choices as CheckObject entries, left null until setSendType is called.
     */
    private ArrayList<CheckObject> sendType;

    private String remark;

    private Coupons coupons;

    private ArrayList<Merchs> merchandises;

    /**
     * Unlike the other fields this one is package-private, so same-package code can bypass the
     * accessors. An int that is never set reads as 0.
     */
    int stallsupportMixed;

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

    public ArrayList<CheckObject> getSendType() {
        return sendType;
    }

    public void setSendType(ArrayList<CheckObject> sendType) {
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
}
