/*
 * Collects the parameters of one payment request: merchant data, subject, body, amount, payment
 * method, notify address, signature value and order number, with getters, setters and a toString.
 * No method validates or formats any field; each is stored and returned as given.
 */
package com.valnonia.core.bean;

public class XiangPayBaseEntity{
	
	//商户信息实体
	private MerchantInfoEntity merchanData;
	/**
	 * 标题    string    测试
	 */
	private String subject;
	/**
	 * 内容    string    测试
	 */
	private String body;
	/**
	 * 交易金额 12位长度，2位小数点，比如：000000000001.00
	 */
	private String taotalfee;
	/**
	 * ALI_QUICK支付宝直连 WXPAY_APP微信app支付
	 */
	private String paymethod;
	/**
	 * 异步返回地址    
	 */
	private String notifyUrl;
	/**
	 * 生成签名    
	 */
	private String paykey;
	/**
	 * 后台订单号 
	 */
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
	/**
	 * Returns the amount exactly as set. Because it is a String, no rounding or padding happens
	 * here, so producing the fixed-width layout from the field comment is the caller's job.
	 */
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
	@Override
	public String toString() {
		// Lists all eight fields in declaration order. MerchanData appears through its own
		// toString, and unset fields print as null.
		return "XiangPayBaseEntity [merchanData=" + merchanData + ", subject="
				+ subject + ", body=" + body + ", taotalfee=" + taotalfee
				+ ", paymethod=" + paymethod + ", notifyUrl=" + notifyUrl
				+ ", paykey=" + paykey + ", tradeNo=" + tradeNo + "]";
	}
	
}
