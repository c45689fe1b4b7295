/*
 * Models one coupon or card entry in a list, with fields for display, validity, value, redemption
 * code and sharing. Most fields are read-only. Card type, show type, status and the first flag
 * have setters, so a list screen can retag or mark an item after it has been parsed without
 * rebuilding it.
 */
package com.valnonia.core.bean.coupon;

public class CouponListItemBean {
    private int cardType;
    private int showType;
    private long id;
    private int status;
    private String cardImg;
    private String useCondition;
    private String couponName;
    /**
     * Both validity bounds are held as long values, so callers read them as numbers rather than as
     * formatted text.
     */
    private long useCreateTime;
    private long useEndTime;
    /**
     * Only this boolean flag has a setter; setting it on one item of a list does nothing to the
     * flag on the other items.
     */
    private boolean first;
    private String couponDesc;
    private int couponTypeId;
    /**
     * parValue is an int while meetValue is a double, so a threshold can carry a fraction, such as
     * 99.5, but the face value cannot.
     */
    private int parValue;
    private double meetValue;
    private int limitType;
    private String merchantId;
    private String couponCdk;
    private String cdkInstrucUrl;
    /**
     * The four share fields are independent and read-only; any field that is never assigned stays
     * null.
     */
    private String shareTitle;
    private String shareUrl;
    private String shareIcon;
    private String shareDesc;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardImg() {
        return cardImg;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public String getCouponName() {
        return couponName;
    }

    public long getUseCreateTime() {
        return useCreateTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public int getParValue() {
        return parValue;
    }

    public double getMeetValue() {
        return meetValue;
    }

    public int getLimitType() {
        return limitType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getCouponCdk() {
        return couponCdk;
    }

    public String getCdkInstrucUrl() {
        return cdkInstrucUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareDesc() {
        return shareDesc;
    }
}
