/*
 * Describes one payment method by gateway id, type code, display name, tip text, image URL and an
 * in-use flag, with a public amount field beside them. Each private field is set and read only
 * through plain accessors, and none is derived from another. The int constants name payment kinds
 * and the string constants name account codes, but nothing in the class ties them to payType or
 * checks the values passed to the setters.
 */
package com.valnonia.core.bean.pay;

/**
 * @Description:支付方式
 */

public class PayTypeNew {
    public static final int PAY_ZH = 4; // 账户支付
    public static final int PAY_YL_WEB = 5;//银联
    public static final int PAY_ZFB = 6;//支付宝
    public static final int PAY_WX = 7;//微信
    public static final String PAYACCOUNT_000008 = "PAYACCOUNT_9019";//钱包
    public static final String PAYACCOUNT_000009 = "PAYACCOUNT_000009";//账户

    private int gatewayId;//支付方式编号 唯一标识
    private int payType;//支付方式标识
    private String payTypeName;//支付方式名称
    private String payTip;//支付的解释
    private String imageUrl;//支付方式的图片
    /**
     * Defaults to false until setCurrent is called.
     */
    private boolean current;//是否在应用中使用

    /**
     * Public and without accessors, unlike the other fields, so callers read and write it
     * directly; it starts at 0.0.
     */
    public double ye;           // 金额

    public int getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(int gatewayId) {
        this.gatewayId = gatewayId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }
}
