/*
 * Serializable, so a quote can be passed as one object; with getters only, each field keeps its
 * Java default (null, 0.0 or 0) unless filled from outside these methods.
 */
package com.valnonia.entity;

import java.io.Serializable;

/**
 * A seller's quote on an inquiry: the offered product and the seller's contact.
 */
public class InquiryReport implements Serializable {
	private String productImage;
	private String productName;
	private double productPrice;
	private int limitCount;
	private String merchantName;
	private String merchantPhone;
	private String remark;

	public String getProductImage() {
		return productImage;
	}

	public String getProductName() {
		return productName;
	}

	public double getProductPrice() {
		return productPrice;
	}

	public int getLimitCount() {
		return limitCount;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getMerchantPhone() {
		return merchantPhone;
	}

	public String getRemark() {
		return remark;
	}
}
