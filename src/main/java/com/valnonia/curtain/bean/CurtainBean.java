/*
 * Collects every choice and price of one curtain order as plain fields: style, head and hanging
 * ids and prices, sizes, receiver address, merchant and user, plus an invalid reason. It is
 * Serializable, and because every field is a primitive or a String, the whole object can be
 * written to and read from a stream. No method derives one value from another: each getter returns
 * exactly what the last setter stored, so keeping totals consistent with unit prices and sizes is
 * left to the caller.
 */
package com.valnonia.curtain.bean;

import java.io.Serializable;

public class CurtainBean implements Serializable {

    /**
     * Not computed here and not tied to curtainTotalMoney, headTotalMoney, spliceTotalMoney or any
     * other part, so updating a part leaves this value unchanged until it is set again.
     */
    private double totalAmount;//总价
    private double hangStyleMoney;//挂帘要求单价
    /**
     * Prices and totals are doubles, so sums of them can carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double curtainSingleMoney;// 窗帘单价
    private double curtainTotalMoney;//窗帘总价
    private double headSingleMoney;//帘头单价
    private double headTotalMoney;//帘头总价
    private double spliceTotalMoney; //工艺对花总价
    /**
     * Id fields default to 0 until set, so 0 is what a getter returns for a choice that was never
     * stored.
     */
    private long curtainStyleId;//窗帘款式id
    private long headStyleId;//帘头款式id
    private long hangStyleId;//挂帘方式id
    private long spliceMethodId;//工艺对花Id
    /**
     * deliveryMethodId and cloutDealMethodId are independent ids; nothing here checks them against
     * the other selections.
     */
    private long deliveryMethodId;//下单方式Id
    private long cloutDealMethodId;//工艺加钉Id
    private long requiredTime;//要货时间
    private long id;//窗帘产品id
    private long merchantId;//系统默认商家
    private long userId;//用户id
    private long curtainOtherSelect;//其他处理方式Id
    /**
     * Sizes are stored as given, with no unit conversion or range check; zero and negative values
     * pass through.
     */
    private double curtainHeight;//窗帘高度
    private double curtainWidth;//窗帘宽度
    /**
     * Head width and height start at -1 rather than 0, so a reader can tell a never-set head size
     * from an explicit 0 by comparing with -1.
     */
    private double headWidth = -1;// 帘头宽度
    private double headHeight = -1;//帘头高度
    /**
     * Unlike the other location fields this id is a long, while the province, city and county ids
     * below are Strings.
     */
    private long gatherLocationId;
    /**
     * Every String field starts as the empty string, so getters return non-null values unless a
     * setter is handed null.
     */
    private String goodReceiverProvinceId = "";
    private String gatherLocationName = "";
    /**
     * Picture fields hold whatever string is set, with the empty string as the default rather than
     * null.
     */
    private String curtainStylePicture = "";//窗帘款式图片
    private String headStylePicture = "";//帘头款式图片
    private String additionPicture = "";//附加图片
    private String headStyleName = "";//帘头分类Name
    private String curtainStyleName = "";//窗帘分类Name
    /**
     * A free-text field; its default is the empty string and any length is accepted.
     */
    private String requirement = "";
    private String goodReceiverAddress = "";//收货人地址
    private String goodReceiverCityId = "";
    private String goodReceiverCountyId = "";
    /**
     * The phone is a String, so leading zeros and symbols are kept exactly as stored.
     */
    private String goodReceiverPhone = "";//收货人电话
    private String goodReceiverName = "";//收货人名字
    private String merchantMobile = "";
    /**
     * Starts empty like the other strings, so an empty value alone cannot tell "no reason given"
     * apart from "never set".
     */
    private String invalidMsg = ""; //无效原因
    public String getGatherLocationName() {
        return gatherLocationName;
    }

    public void setGatherLocationName(String gatherLocationName) {
        this.gatherLocationName = gatherLocationName;
    }

    public String getMerchantMobile() {
        return merchantMobile;
    }

    public void setMerchantMobile(String merchantMobile) {
        this.merchantMobile = merchantMobile;
    }

    public long getGatherLocationId() {
        return gatherLocationId;
    }

    public void setGatherLocationId(long gatherLocationId) {
        this.gatherLocationId = gatherLocationId;
    }

    public String getGoodReceiverProvinceId() {
        return goodReceiverProvinceId;
    }

    public void setGoodReceiverProvinceId(String goodReceiverProvinceId) {
        this.goodReceiverProvinceId = goodReceiverProvinceId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getCurtainStylePicture() {
        return curtainStylePicture;
    }

    public void setCurtainStylePicture(String curtainStylePicture) {
        this.curtainStylePicture = curtainStylePicture;
    }

    public double getHeadHeight() {
        return headHeight;
    }

    /**
     * Any value is accepted, including -1, which makes the head height look unset again.
     */
    public void setHeadHeight(double headHeight) {
        this.headHeight = headHeight;
    }

    public String getHeadStylePicture() {
        return headStylePicture;
    }

    public void setHeadStylePicture(String headStylePicture) {
        this.headStylePicture = headStylePicture;
    }

    public String getAdditionPicture() {
        return additionPicture;
    }

    public void setAdditionPicture(String additionPicture) {
        this.additionPicture = additionPicture;
    }

    public long getHeadStyleId() {
        return headStyleId;
    }

    public void setHeadStyleId(long headStyleId) {
        this.headStyleId = headStyleId;
    }

    public long getCurtainOtherSelect() {
        return curtainOtherSelect;
    }

    public void setCurtainOtherSelect(long curtainOtherSelect) {
        this.curtainOtherSelect = curtainOtherSelect;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getHangStyleId() {
        return hangStyleId;
    }

    public void setHangStyleId(long hangStyleId) {
        this.hangStyleId = hangStyleId;
    }

    public long getRequiredTime() {
        return requiredTime;
    }

    public void setRequiredTime(long requiredTime) {
        this.requiredTime = requiredTime;
    }

    public double getHeadTotalMoney() {
        return headTotalMoney;
    }

    public void setHeadTotalMoney(double headTotalMoney) {
        this.headTotalMoney = headTotalMoney;
    }

    public double getCurtainSingleMoney() {
        return curtainSingleMoney;
    }

    public void setCurtainSingleMoney(double curtainSingleMoney) {
        this.curtainSingleMoney = curtainSingleMoney;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public double getCurtainTotalMoney() {
        return curtainTotalMoney;
    }

    public void setCurtainTotalMoney(double curtainTotalMoney) {
        this.curtainTotalMoney = curtainTotalMoney;
    }

    public double getCurtainWidth() {
        return curtainWidth;
    }

    public void setCurtainWidth(double curtainWidth) {
        this.curtainWidth = curtainWidth;
    }

    public long getDeliveryMethodId() {
        return deliveryMethodId;
    }

    public void setDeliveryMethodId(long deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }

    public String getHeadStyleName() {
        return headStyleName;
    }

    public void setHeadStyleName(String headStyleName) {
        this.headStyleName = headStyleName;
    }

    /**
     * Reads a field declared further down; Java lets methods use a field before its declaration in
     * the class body.
     */
    public double getCurtainOtherSelectMoney() {
        return curtainOtherSelectMoney;
    }

    public void setCurtainOtherSelectMoney(double curtainOtherSelectMoney) {
        this.curtainOtherSelectMoney = curtainOtherSelectMoney;
    }

    /**
     * Declared after its accessors but behaves like the other money fields: it defaults to 0.0 and
     * is included in serialization.
     */
    private double curtainOtherSelectMoney;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCurtainStyleId() {
        return curtainStyleId;
    }

    public void setCurtainStyleId(long curtainStyleId) {
        this.curtainStyleId = curtainStyleId;
    }

    public long getSpliceMethodId() {
        return spliceMethodId;
    }

    public void setSpliceMethodId(long spliceMethodId) {
        this.spliceMethodId = spliceMethodId;
    }

    public String getCurtainStyleName() {
        return curtainStyleName;
    }

    public void setCurtainStyleName(String curtainStyleName) {
        this.curtainStyleName = curtainStyleName;
    }


    public String getGoodReceiverPhone() {
        return goodReceiverPhone;
    }

    public void setGoodReceiverPhone(String goodReceiverPhone) {
        this.goodReceiverPhone = goodReceiverPhone;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public double getHeadSingleMoney() {
        return headSingleMoney;
    }

    public void setHeadSingleMoney(double headSingleMoney) {
        this.headSingleMoney = headSingleMoney;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public double getCurtainHeight() {
        return curtainHeight;
    }

    public void setCurtainHeight(double curtainHeight) {
        this.curtainHeight = curtainHeight;
    }

    public double getHangStyleMoney() {
        return hangStyleMoney;
    }

    public void setHangStyleMoney(double hangStyleMoney) {
        this.hangStyleMoney = hangStyleMoney;
    }

    public long getCloutDealMethodId() {
        return cloutDealMethodId;
    }

    public void setCloutDealMethodId(long cloutDealMethodId) {
        this.cloutDealMethodId = cloutDealMethodId;
    }

    public String getGoodReceiverCityId() {
        return goodReceiverCityId;
    }

    public void setGoodReceiverCityId(String goodReceiverCityId) {
        this.goodReceiverCityId = goodReceiverCityId;
    }

    public String getGoodReceiverCountyId() {
        return goodReceiverCountyId;
    }

    public void setGoodReceiverCountyId(String goodReceiverCountyId) {
        this.goodReceiverCountyId = goodReceiverCountyId;
    }

    public double getSpliceTotalMoney() {
        return spliceTotalMoney;
    }

    public void setSpliceTotalMoney(double spliceTotalMoney) {
        this.spliceTotalMoney = spliceTotalMoney;
    }

    public String getInvalidMsg() {
        return invalidMsg;
    }

    public void setInvalidMsg(String invalidMsg) {
        this.invalidMsg = invalidMsg;
    }

    public double getHeadWidth() {
        return headWidth;
    }

    /**
     * As with setHeadHeight, no check is made, and passing -1 restores the default value.
     */
    public void setHeadWidth(double headWidth) {
        this.headWidth = headWidth;
    }

}
