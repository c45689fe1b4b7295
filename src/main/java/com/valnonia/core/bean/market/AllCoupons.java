/*
 * Holds coupons in two separate lists, unused and used. Each getter returns the same list
 * reference its setter stored, or null if the setter was never called.
 */
package com.valnonia.core.bean.market;

import com.valnonia.core.bean.MyCouponDitail;

import java.util.ArrayList;

/**
 * 依店铺划分的优惠券全集
 */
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
