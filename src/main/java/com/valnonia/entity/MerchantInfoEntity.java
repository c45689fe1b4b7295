/*
 * Holds a merchant id and a payment key as strings with plain accessors; toString includes both
 * values.
 */
package com.valnonia.entity;

public class MerchantInfoEntity {


	/**
	 * 商家ID
	 */
	private String merId;
	 
	/**
	 * 支付所需密钥
	 */
	private String payKey;


	public String getMerId() {
		return merId;
	}


	public void setMerId(String merId) {
		this.merId = merId;
	}


	public String getPayKey() {
		return payKey;
	}


	public void setPayKey(String payKey) {
		this.payKey = payKey;
	}


	@Override
	public String toString() {
		return "MerchantInfoEntity [merId=" + merId + ", payKey=" + payKey
				+ "]";
	}
	
}
