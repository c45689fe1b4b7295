/*
 * Splits a user's coupon details into an unused and a used list. Both lists stay null until set,
 * and the getters hand back the stored lists themselves, so a caller's edits show up here.
 */
package com.valnonia.market.bean;

import com.valnonia.entity.MyCouponDitail;

import java.util.ArrayList;

public class AllCoupons {
	private ArrayList<MyCouponDitail> unused;

	private ArrayList<MyCouponDitail> used;

	public ArrayList<MyCouponDitail> getUnused() {
		return unused;
	}

	public void setUnused(ArrayList<MyCouponDitail> unused) {
		this.unused = unused;
	}

	public ArrayList<MyCouponDitail> getUsed() {
		return used;
	}

	public void setUsed(ArrayList<MyCouponDitail> used) {
		this.used = used;
	}

}
