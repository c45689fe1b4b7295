/*
 * Holds three wallet amounts as doubles (available, not available and total), each with a getter
 * and setter; nothing here derives total from the other two or checks any value.
 */
package com.valnonia.core.bean.mwallt;

public class WalltMoney {
	private double available;
	private double notAvailable;
	private double total;

	public double getAvailable() {
		return available;
	}

	public void setAvailable(double available) {
		this.available = available;
	}

	public double getNotAvailable() {
		return notAvailable;
	}

	public void setNotAvailable(double notAvailable) {
		this.notAvailable = notAvailable;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

}
