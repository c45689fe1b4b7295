/*
 * Carries a settlement sheet: money figures (order amount, promotion money, freight, money), a
 * goods count, a trade status, two coupon entities, user certification info, and lists of payment
 * types, delivery types and merchandise blocks. parseNetworkResponse reads a JSON string into a
 * ResultData wrapping this object and returns null on any exception. Nested beans such as
 * PayMerchs have no parser of their own and reach callers through this object's lists.
 */
package com.valnonia.happybuylibs.bean.pay;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.happybuylibs.bean.coupon.CouponNumbersEntity;
import com.valnonia.happybuylibs.bean.lottery.LotteryNumBerEntity;

import java.util.ArrayList;

public class SettleMentSheet implements IApiNetMode<SettleMentSheet> {
    /**
     * Two coupon entities of different types; either may be null when the data has none.
     */
    private LotteryNumBerEntity awardCoupon;
    private CouponNumbersEntity propCoupon;
    /**
     * Trade status is a bare int code; nothing here limits its range, and an unset value reads as
     * 0.
     */
    private int tradeStatus;
    private String description;
    /**
     * All amounts are doubles, so sums of them can carry binary rounding error; for example, 0.1 +
     * 0.2 gives 0.30000000000000004. Round before display or equality checks.
     */
    private double orderAmount;
    private double promtMoney;
    private double freight;
    private double money;
    private int goodsCount;
    private UserCertificationInfo userCertificationInfo;
    /**
     * These lists start as null, not empty, until they are set or filled; check for null before
     * iterating.
     */
    private ArrayList<SettlementSheetPayType> payTypes;
    private ArrayList<SettlementSheetSendType> sendTypes;
    private ArrayList<PayMerchs> merchandises;

    public LotteryNumBerEntity getAwardCoupon() {
        return awardCoupon;
    }

    public void setAwardCoupon(LotteryNumBerEntity awardCoupon) {
        this.awardCoupon = awardCoupon;
    }

    public CouponNumbersEntity getPropCoupon() {
        return propCoupon;
    }

    public void setPropCoupon(CouponNumbersEntity propCoupon) {
        this.propCoupon = propCoupon;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getPromtMoney() {
        return promtMoney;
    }

    public void setPromtMoney(double promtMoney) {
        this.promtMoney = promtMoney;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public UserCertificationInfo getUserCertificationInfo() {
        return userCertificationInfo;
    }

    public void setUserCertificationInfo(UserCertificationInfo userCertificationInfo) {
        this.userCertificationInfo = userCertificationInfo;
    }

    public ArrayList<SettlementSheetPayType> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(ArrayList<SettlementSheetPayType> payTypes) {
        this.payTypes = payTypes;
    }

    public ArrayList<SettlementSheetSendType> getSendTypes() {
        return sendTypes;
    }

    public void setSendTypes(ArrayList<SettlementSheetSendType> sendTypes) {
        this.sendTypes = sendTypes;
    }

    /**
     * The accessors are named getMerchandise and setMerchandise, although they read and write the
     * merchandises list; the getter hands out the list itself, not a copy.
     */
    public ArrayList<PayMerchs> getMerchandise() {
        return merchandises;
    }

    public void setMerchandise(ArrayList<PayMerchs> merchandises) {
        this.merchandises = merchandises;
    }

    @Override
    public ResultData<SettleMentSheet> parseNetworkResponse(String response, int id) {
        ResultData<SettleMentSheet> data = null;

        try {
            // The TypeToken keeps ResultData<SettleMentSheet> as a full generic type; the cast is
            // unchecked, so a mismatched result surfaces as an exception inside this try and
            // becomes null.
            data = (ResultData<SettleMentSheet>) ApiClient.parseFromJson(response, new TypeToken<ResultData<SettleMentSheet>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
