/*
 * Bundles a merchant object with subject, body, amount, method, notify URL, key and trade number
 * for a payment request. All fields are private and reached through plain accessors.
 */
package com.valnonia.entity;

public class XiangPayBaseEntity {
    /**
     * Held by reference. toString embeds it through its own toString.
     */
    private MerchantInfoEntity merchanData;
    private String subject;
    private String body;
    /**
     * The amount is a String, so this class neither parses it nor checks its format.
     */
    private String taotalfee;
    private String paymethod;
    private String notifyUrl;
    private String paykey;
    private String tradeNo;

    public String getSubject() {
        return subject;
    }

    public MerchantInfoEntity getMerchanData() {
        return merchanData;
    }

    public void setMerchanData(MerchantInfoEntity merchanData) {
        this.merchanData = merchanData;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTaotalfee() {
        return taotalfee;
    }

    public void setTaotalfee(String taotalfee) {
        this.taotalfee = taotalfee;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getPaykey() {
        return paykey;
    }

    public void setPaykey(String paykey) {
        this.paykey = paykey;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * Does nothing, so every field starts as null until its setter runs.
     */
    public XiangPayBaseEntity() {
    }

    /**
     * Joins every field into one line, paykey included. A null field prints as the text null.
     */
    @Override
    public String toString() {
        return "XiangPayBaseEntity [merchanData=" + merchanData + ", subject="
                + subject + ", body=" + body + ", taotalfee=" + taotalfee
                + ", paymethod=" + paymethod + ", notifyUrl=" + notifyUrl
                + ", paykey=" + paykey + ", tradeNo=" + tradeNo + "]";
    }


}
