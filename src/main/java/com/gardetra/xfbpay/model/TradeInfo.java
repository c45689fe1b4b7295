/*
 * Parses a URL-style query string of order parameters into named fields and exposes them as a
 * serializable bean. The only constructor takes that string, splits it on "&" and then "=",
 * URL-decodes each part and assigns recognised keys; status and message are never set by parsing
 * and are filled only through their setters. Parse failures are printed and swallowed, so an
 * object may come back partly or wholly unset.
 */
package com.gardetra.xfbpay.model;

import java.io.Serializable;
import java.net.URLDecoder;

public class TradeInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	private String merId;
	private String paymethod;
	private String tradeNo;
	private String subject;
	private String body;
	private String totalfee;
	private String funname;
	/**
	 * Spelled orderTiem here and in the parse key, so the incoming parameter must use that same
	 * spelling to be picked up.
	 */
	private String orderTiem;
	private String notifyUrl;
	private String userid;
	private String sign;
	private String paykey;
	private String identityId;
	private String userName;
	private String phoneNumber;
	private String returnUrl;
	private String status;
	private String message;
	
	
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getBody() {
		return body;
	}
	public String getFunname() {
		return funname;
	}
	public String getIdentityId() {
		return identityId;
	}
	public String getMerId() {
		return merId;
	}
	public String getNotifyUrl() {
		return notifyUrl;
	}
	public String getOrderTiem() {
		return orderTiem;
	}
	public String getPaykey() {
		return paykey;
	}
	public String getPaymethod() {
		return paymethod;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getReturnUrl() {
		return returnUrl;
	}
	public String getSign() {
		return sign;
	}
	public String getSubject() {
		return subject;
	}
	public String getTotalfee() {
		return totalfee;
	}
	public String getTradeNo() {
		return tradeNo;
	}
	public String getUserid() {
		return userid;
	}
	public String getUserName() {
		return userName;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setFunname(String funname) {
		this.funname = funname;
	}
	public void setIdentityId(String identityId) {
		this.identityId = identityId;
	}
	public void setMerId(String merId) {
		this.merId = merId;
	}
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	/**
	 * The parameter is named orderTime but it sets orderTiem.
	 */
	public void setOrderTiem(String orderTime) {
		this.orderTiem = orderTime;
	}
	public void setPaymethod(String paymethod) {
		this.paymethod = paymethod;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setTotalfee(String totalfee) {
		this.totalfee = totalfee;
	}
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public TradeInfo(String param) {
		// Splitting happens before decoding, so an encoded "&" or "=" inside a value stays part of
		// that value.
		try { 
			// 以&分割字符串为数组
			String[] paramArray = param.split("&");
			for (int i = 0; i < paramArray.length; i++) { 
				// 再以=分割字符串为数组
				String str = paramArray[i];
				// A pair must split into exactly two parts: "a=b=c" gives three, and "sign" or
				// "sign=" gives one because String.split drops trailing empty strings, so all of
				// these are skipped; "=x" splits into an empty key that matches no field.
				String[] pair = str.split("=");
				if (pair.length != 2)
					continue;
				// 解码得到一个字符串
				String key = URLDecoder.decode(pair[0]);
				String value = URLDecoder.decode(pair[1]);
				// Unknown keys are ignored and a repeated key overwrites the earlier value. For
				// "merId=M1&totalfee=10&x=y&merId=M2", merId ends as M2, totalfee as 10 and x is
				// dropped.
				if ("merId".equals(key)) {
					this.merId = value;
				} else if ("paymethod".equals(key)) {
					this.paymethod = value;
				} else if ("tradeNo".equals(key)) {
					this.tradeNo = value;
				} else if ("subject".equals(key)) {
					this.subject = value;
				} else if ("body".equals(key)) {
					this.body = value;
				} else if ("totalfee".equals(key)) {
					this.totalfee = value;
				} else if ("funname".equals(key)) {
					this.funname = value;
				} else if ("orderTiem".equals(key)) {
					this.orderTiem = value;
				} else if ("notifyUrl".equals(key)) {
					this.notifyUrl = value;
				} else if ("userid".equals(key)) {
					this.userid = value;
				} else if ("sign".equals(key)) {
					this.sign = value;
				} else if ("paykey".equals(key)) {
					this.paykey = value;
				} else if ("identityId".equals(key)) {
					this.identityId = value;
				} else if ("userName".equals(key)) {
					this.userName = value;
				} else if ("phoneNumber".equals(key)) {
					this.phoneNumber = value;
				} else if ("returnUrl".equals(key)) {
					this.returnUrl = value;
				}
			}

		} catch (Exception e) {
			// Fields assigned before the exception keep their values; a null param fails at split
			// and leaves every field null.
			e.printStackTrace();
		}
	}

}
