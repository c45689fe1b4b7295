/*
 * Holds the details of one work sheet as the server sends them: the order item, delivery and
 * payment amounts, receiver address parts, gather location, several long time values, a list of
 * dynamic entries and contact fields. parseNetworkResponse parses the raw JSON into
 * ResultData<WorkSheetDec>. Every data field is package-private with a plain getter and setter,
 * and no accessor adds any logic.
 */
package com.valnonia.curtain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class WorkSheetDec implements IApiNetMode<WorkSheetDec> {

    /**
     * Fields have no access modifier, so other classes in com.valnonia.curtain.bean can read and
     * write them without the accessors; any rule later added to a setter would be skipped by such
     * direct access.
     */
    CurtainSoItemVO curtainSoItemVO;
    String deliveryMethodName;
    /**
     * deliveryMoney and money are separate doubles, and nothing here adds them together or checks
     * one against the other, so any total has to be computed by the caller.
     */
    double deliveryMoney;
    /**
     * getDynamic returns the stored list itself, so changes a caller makes to that list change
     * this object too.
     */
    ArrayList<WorkSheetDynamic> dynamic;
    long gatherLocationId;
    String gatherLocationName;
    /**
     * The receiver address is kept in four parts: province, city, county and a free address
     * string. They are never joined in this class.
     */
    String goodReceiverAddress;
    String goodReceiverProvince;
    String goodReceiverCity;
    String goodReceiverCounty;
    /**
     * hasAppraise and isLeaf are int flags rather than booleans, and no code here reads their
     * values.
     */
    int hasAppraise;
    long id;
    int isLeaf;
    String markCustomer;
    String merchantMobile;
    String wechatId;
    /**
     * The time fields are plain longs with no unit or conversion applied here. If never set they
     * stay 0, Java's default for long, so an unset time cannot be told apart from an explicit
     * zero.
     */
    long orderCreateTime;
    /**
     * orderStatus is a String, unlike the int flags, so compare it with equals rather than ==.
     */
    String orderStatus;
    long processBeginTime;
    long processEndTime;
    long qcTime;
    long receiveTime;
    long requiredTime;
    String soCode;
    double money;

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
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

    public String getMerchantMobile() {
        return merchantMobile;
    }

    public void setMerchantMobile(String merchantMobile) {
        this.merchantMobile = merchantMobile;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public CurtainSoItemVO getCurtainSoItemVO() {
        return curtainSoItemVO;
    }

    public void setCurtainSoItemVO(CurtainSoItemVO curtainSoItemVO) {
        this.curtainSoItemVO = curtainSoItemVO;
    }

    public String getDeliveryMethodName() {
        return deliveryMethodName;
    }

    public void setDeliveryMethodName(String deliveryMethodName) {
        this.deliveryMethodName = deliveryMethodName;
    }

    public double getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(double deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public ArrayList<WorkSheetDynamic> getDynamic() {
        return dynamic;
    }

    public void setDynamic(ArrayList<WorkSheetDynamic> dynamic) {
        this.dynamic = dynamic;
    }

    public long getGatherLocationId() {
        return gatherLocationId;
    }

    public void setGatherLocationId(long gatherLocationId) {
        this.gatherLocationId = gatherLocationId;
    }

    public String getGatherLocationName() {
        return gatherLocationName;
    }

    public void setGatherLocationName(String gatherLocationName) {
        this.gatherLocationName = gatherLocationName;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public int getHasAppraise() {
        return hasAppraise;
    }

    public void setHasAppraise(int hasAppraise) {
        this.hasAppraise = hasAppraise;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getMarkCustomer() {
        return markCustomer;
    }

    public void setMarkCustomer(String markCustomer) {
        this.markCustomer = markCustomer;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(long orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getProcessBeginTime() {
        return processBeginTime;
    }

    public void setProcessBeginTime(long processBeginTime) {
        this.processBeginTime = processBeginTime;
    }

    public long getProcessEndTime() {
        return processEndTime;
    }

    public void setProcessEndTime(long processEndTime) {
        this.processEndTime = processEndTime;
    }

    public long getQcTime() {
        return qcTime;
    }

    public void setQcTime(long qcTime) {
        this.qcTime = qcTime;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public long getRequiredTime() {
        return requiredTime;
    }

    public void setRequiredTime(long requiredTime) {
        this.requiredTime = requiredTime;
    }

    public String getSoCode() {
        return soCode;
    }

    public void setSoCode(String soCode) {
        this.soCode = soCode;
    }


    @Override
    public ResultData<WorkSheetDec> parseNetworkResponse(String response, int id) {
        // Stays null if parsing throws; the stack trace is printed and the exception goes no
        // further.
        ResultData<WorkSheetDec> queryQuotationRespData = null;
        try {
            // The TypeToken subclass keeps ResultData<WorkSheetDec> as a full generic type at
            // runtime, so the nested CurtainSoItemVO and WorkSheetDynamic values can be built with
            // their own types.
            Type type = new TypeToken<ResultData<WorkSheetDec>>() {
            }.getType();
            queryQuotationRespData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryQuotationRespData;
    }

}
