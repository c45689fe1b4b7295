/*
 * Holds two String values, a notify URL and a fund account, each null until its setter runs.
 */
package com.valnonia.entity;

/**
 * 充值接口返回
 *
 */
public class UserIdNotify {
	String notifyUrl;
	String	fundAccount;
	
	public String getFundAccount() {
		return fundAccount;
	}

	public void setFundAccount(String fundAccount) {
		this.fundAccount = fundAccount;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	
}
