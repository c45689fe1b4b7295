/*
 * Describes a whole order. It holds one BuyBean per stall in buys, plus order-level coupon data,
 * freight, user addresses, pay types, a key and a total. totalMoney is stored as given: nothing
 * here adds up the buys, freight or couponMoney. BuyBean carries its own couponMoney and coupons,
 * and this class does not reconcile the two levels.
 */
package com.valnonia.newv.bean;

import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.newv.bill.bean.Coupons;

import java.util.ArrayList;

public class OrderBean {
    /**
     * key, userAddress, payTypes and totalMoney are package-private, unlike the private fields, so
     * same-package code can touch them without the accessors.
     */
    String key;
    private ArrayList<BuyBean> buys;
    /**
     * couponType is kept as a string next to couponMoney and coupons, and no code here checks that
     * they agree.
     */
    private String couponType;
    private double couponMoney;//优惠券
    private double freight;//运费
    private Coupons coupons;
    ArrayList<Address> userAddress;
    ArrayList<CheckObject> payTypes;

    double totalMoney;//总计多少

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public ArrayList<Address> getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(ArrayList<Address> userAddress) {
        this.userAddress = userAddress;
    }

    public ArrayList<CheckObject> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(ArrayList<CheckObject> payTypes) {
        this.payTypes = payTypes;
    }

    public ArrayList<BuyBean> getBuys() {
        return buys;
    }

    public void setBuys(ArrayList<BuyBean> buys) {
        this.buys = buys;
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

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }
}
