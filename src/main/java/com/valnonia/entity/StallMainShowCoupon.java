/*
 * Wraps a list of StallMainCouponInfo. The field stays null until setStallcouponInfos stores a
 * list reference.
 */
package com.valnonia.entity;

import com.valnonia.core.bean.StallMainCouponInfo;
import java.util.ArrayList;

/**
 * 档口小铺优惠券
 *
 */
public class StallMainShowCoupon {
	private ArrayList<StallMainCouponInfo> stallcouponInfos;

	public ArrayList<StallMainCouponInfo> getStallcouponInfos() {
		return stallcouponInfos;
	}

	public void setStallcouponInfos(ArrayList<StallMainCouponInfo> stallcouponInfos) {
		this.stallcouponInfos = stallcouponInfos;
	}
}
