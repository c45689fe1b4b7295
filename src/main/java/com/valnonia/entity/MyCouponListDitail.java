/*
 * Holds one coupon page with its page number and a total; with no setters, coupons stays null and
 * both ints 0 unless filled.
 */
package com.valnonia.entity;

import com.valnonia.newv.bill.bean.CouponBean;

import java.util.ArrayList;

/**
 * One page of the user's coupons.
 */
public class MyCouponListDitail {
	private ArrayList<CouponBean> coupons;
	private int currentPage;
	private int totalSize;

	public ArrayList<CouponBean> getCoupons() {
		return coupons;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getTotalSize() {
		return totalSize;
	}
}
