/*
 * Describes one refund in detail: order and refund codes, the stall and customer it concerns,
 * several timestamps, a status code, amounts, the bought merchandise and gifts, and purchase
 * counts. parseNetworkResponse hands the raw response and a Gson type token for ResultData of this
 * class to ApiClient.parseFromJson. Because the class is Serializable, a whole instance, including
 * its lists, can go through Java serialization.
 */
package com.valnonia.core.bean.returngoods;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.api3.ApiClient;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Java serialization also writes gifts and merchs, so it succeeds only when their element classes
 * can themselves be serialized.
 */
public class RefundDetail implements IApiNetMode<RefundDetail> ,Serializable {
    /**
     * The time fields are plain long values; this class neither converts them nor checks their
     * unit.
     */
    private long refundTime;

    private String orderCode;

    private String soRefundId;

    private String soRefundCode;

    private String stallsId;

    private String stallsName;

    private String stallsAddress;

    private String stallsPhone;

    private String customerPhone;

    private String merUcId;

    private long applyTime;

    private long confirmTime;

    /**
     * Kept as a raw integer; this class maps it to no named states.
     */
    private int status;

    private String refundType;

    /**
     * Stored as primitives, so they default to 0 rather than null when unset, even though their
     * getters return Double.
     */
    private double amount;

    private double promAmount;

    private String certPic;

    private String reason;

    private long updateTime;

    /**
     * 共购买数量
     */
    private int buyTotal;
    /**
     * 共购买店铺数
     */
    private int merchNum;
    /**
     * 共购买产品
     */
    private int productNum;

    private String mobile;

    private String receiverAddress;

    @Override
    public ResultData<RefundDetail> parseNetworkResponse(String response, int id) {
        // Stays null when parsing throws, because the catch only prints the exception.
        ResultData<RefundDetail> bd = null;
        try {
            // The anonymous TypeToken subclass keeps the type argument of
            // ResultData<RefundDetail>, which a plain class literal would lose to erasure.
            Type type = new TypeToken<ResultData<RefundDetail>>() {}.getType();
            bd = (ResultData)ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bd;
    }

    /**
     * Null until set; the getter returns this same list rather than a copy, so changes to it
     * change this object.
     */
    private ArrayList<GiftSubtractEntity> gifts;   //赠品集合

    public ArrayList<GiftSubtractEntity> getGifts() {
        return gifts;
    }

    public void setGifts(ArrayList<GiftSubtractEntity> gifts) {
        this.gifts = gifts;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSoRefundId() {
        return soRefundId;
    }

    public void setSoRefundId(String soRefundId) {
        this.soRefundId = soRefundId;
    }

    public String getSoRefundCode() {
        return soRefundCode;
    }

    public void setSoRefundCode(String soRefundCode) {
        this.soRefundCode = soRefundCode;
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

    public String getStallsAddress() {
        return stallsAddress;
    }

    public void setStallsAddress(String stallsAddress) {
        this.stallsAddress = stallsAddress;
    }

    public String getStallsPhone() {
        return stallsPhone;
    }

    public void setStallsPhone(String stallsPhone) {
        this.stallsPhone = stallsPhone;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getMerUcId() {
        return merUcId;
    }

    public void setMerUcId(String merUcId) {
        this.merUcId = merUcId;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    /**
     * Autoboxes the primitive field on each call, so the result is never null.
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getPromAmount() {
        return promAmount;
    }

    public void setPromAmount(Double promAmount) {
        this.promAmount = promAmount;
    }

    public String getCertPic() {
        return certPic;
    }

    public void setCertPic(String certPic) {
        this.certPic = certPic;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    /**
     * With both overloads present, a primitive double argument selects this one and a boxed Double
     * selects the overload above.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPromAmount(double promAmount) {
        this.promAmount = promAmount;
    }

    /**
     * Stored separately from amount and promAmount; nothing in this class derives it from them.
     */
    private double totalMoney = 0;

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Null until set and, like gifts, returned by reference rather than copied.
     */
    private ArrayList<Merchs> merchs;

    public ArrayList<Merchs> getMerchs() {
        return merchs;
    }

    public void setMerchs(ArrayList<Merchs> merchs) {
        this.merchs = merchs;
    }


    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    public int getMerchNum() {
        return merchNum;
    }

    public void setMerchNum(int merchNum) {
        this.merchNum = merchNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getBuyTotal() {
        return buyTotal;
    }

    public void setBuyTotal(int buyTotal) {
        this.buyTotal = buyTotal;
    }
}
