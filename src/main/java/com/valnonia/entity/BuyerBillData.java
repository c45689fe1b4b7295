/*
 * Holds three buyer order counts (shipped, paid and bought) as ints that read 0 until their
 * setters run.
 */
package com.valnonia.entity;

public class BuyerBillData {
	private int shippedOrders;
	private int payedOrders;
	private int buyedOrders;
	public int getShippedOrders() {
		return shippedOrders;
	}
	public void setShippedOrders(int shippedOrders) {
		this.shippedOrders = shippedOrders;
	}
	public int getPayedOrders() {
		return payedOrders;
	}
	public void setPayedOrders(int payedOrders) {
		this.payedOrders = payedOrders;
	}
	public int getBuyedOrders() {
		return buyedOrders;
	}
	public void setBuyedOrders(int buyedOrders) {
		this.buyedOrders = buyedOrders;
	}
	
	
}
