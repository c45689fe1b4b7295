/*
 * Carries delivery details for ProductData: deal number, delivery price and location. All three
 * are held as text in package-private fields that other classes in this package can read directly.
 */
package com.valnonia.market.bean;

public class ExpressData {
	String dealNum;
	String expressPrice;
	String locate;

	public String getDealNum() {
		return dealNum;
	}

	public void setDealNum(String dealNum) {
		this.dealNum = dealNum;
	}

	public String getExpressPrice() {
		return expressPrice;
	}

	public void setExpressPrice(String expressPrice) {
		this.expressPrice = expressPrice;
	}

	public String getLocate() {
		return locate;
	}

	public void setLocate(String locate) {
		this.locate = locate;
	}

}
