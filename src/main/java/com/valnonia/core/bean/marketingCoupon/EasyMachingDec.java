/*
 * Holds a record with order, recipient, price and delivery fields, and parses it from a network
 * response. The fields cover a gather location, an expected finish time, a recipient address split
 * into parts, price and requirement text with pictures, status and codes, and money figures.
 * parseNetworkResponse runs the response through ApiClient.parseFromJson as a ResultData envelope
 * around this class. There is no constructor that takes field values, so an instance gets its data
 * from parsing or from the setters. The accessors are plain field reads and writes with no
 * validation.
 */
package com.valnonia.core.bean.marketingCoupon;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class EasyMachingDec implements IApiNetMode<EasyMachingDec> {

    /**
     * gatherLocationId, expectFinishTime and orderCreateTime are longs that stay 0 if never set;
     * this class fixes no time unit for them.
     */
    private long gatherLocationId;
    private long expectFinishTime;
    /**
     * The recipient address arrives as four separate strings (province, city, county and street
     * address), and no combined form is built here.
     */
    private String goodReceiverProvince;
    private String goodReceiverCity;
    private String goodReceiverCounty;
    private String goodReceiverAddress;
    private String goodReceiverName;
    private String goodReceiverPhone;
    /**
     * priceDesc pairs with pricePic, and requireDesc with requirePic, as text plus a picture
     * reference; each picture field is a single String.
     */
    private String priceDesc;
    private String pricePic;
    private String requireDesc;
    private String requirePic;

    /**
     * orderStatus is a bare int code whose values are not defined in this class.
     */
    private int orderStatus;
    private String soCode;
    private String priceUserTel;  //报价人电话

    /**
     * money, couponDiscount and deliveryMoney are doubles with no relation kept between them;
     * nothing here computes a total from them.
     */
    private double money;
    private double couponDiscount;
    private double deliveryMoney;
    private long orderCreateTime;
    private String orderCancelReason;
    private String userMobile;
    /**
     * version is a plain int that nothing in this class reads or compares.
     */
    private int version;
    private long priceUserId;  //报价人Id

    private int deliveryMethodId;
    private String deliveryMethodName;

    private int curtainType;  //拉单类型

    @Override
    public ResultData<EasyMachingDec> parseNetworkResponse(String response, int id) {
        ResultData<EasyMachingDec> resultData = null;
        try {
            resultData = (ResultData<EasyMachingDec>) ApiClient.parseFromJson(response, new TypeToken<ResultData<EasyMachingDec>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }


    public long getPriceUserId() {
        return priceUserId;
    }

    public void setPriceUserId(long priceUserId) {
        this.priceUserId = priceUserId;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public String getGoodReceiverCounty() {
        return goodReceiverCounty;
    }

    public void setGoodReceiverCounty(String goodReceiverCounty) {
        this.goodReceiverCounty = goodReceiverCounty;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public long getExpectFinishTime() {
        return expectFinishTime;
    }

    public void setExpectFinishTime(long expectFinishTime) {
        this.expectFinishTime = expectFinishTime;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverPhone() {
        return goodReceiverPhone;
    }

    public void setGoodReceiverPhone(String goodReceiverPhone) {
        this.goodReceiverPhone = goodReceiverPhone;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getOrderCancelReason() {
        return orderCancelReason;
    }

    public void setOrderCancelReason(String orderCancelReason) {
        this.orderCancelReason = orderCancelReason;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(long orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getPricePic() {
        return pricePic;
    }

    public void setPricePic(String pricePic) {
        this.pricePic = pricePic;
    }

    public String getPriceUserTel() {
        return priceUserTel;
    }

    public void setPriceUserTel(String priceUserTel) {
        this.priceUserTel = priceUserTel;
    }

    public String getRequireDesc() {
        return requireDesc;
    }

    public void setRequireDesc(String requireDesc) {
        this.requireDesc = requireDesc;
    }

    public String getRequirePic() {
        return requirePic;
    }

    public void setRequirePic(String requirePic) {
        this.requirePic = requirePic;
    }

    public String getSoCode() {
        return soCode;
    }

    public void setSoCode(String soCode) {
        this.soCode = soCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }


}
