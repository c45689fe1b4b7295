/*
 * Wraps a single Merchandises product behind one getter and setter pair.
 */
package com.valnonia.core.bean;

public class BarcodeData {
	
	Merchandises product;

	public Merchandises getProduct() {
		return product;
	}

	public void setProduct(Merchandises product) {
		this.product = product;
	}
	
	

}
