/*
 * Pairs a merchant id with a pay key, both kept as plain strings.
 */
package com.valnonia.core.bean;

public class MerchantInfoEntity {
	private String merId;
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
	/**
	 * The text lists both fields as stored, payKey included.
	 */
	@Override
	public String toString() {
		return "MerchantInfoEntity [merId=" + merId + ", payKey=" + payKey + "]";
	}
}
