/*
 * Carries a list of MyCouponDataEntity coupon types, stored by reference and null until
 * setCouponTypes is called.
 */
package com.valnonia.http.help;

import com.valnonia.entity.MyCouponDataEntity;

import java.util.ArrayList;

public class CouponTypeListData {
	private ArrayList<MyCouponDataEntity> couponTypes;

	public ArrayList<MyCouponDataEntity> getCouponTypes() {
		return couponTypes;
	}

	public void setCouponTypes(ArrayList<MyCouponDataEntity> couponTypes) {
		this.couponTypes = couponTypes;
	}
}
