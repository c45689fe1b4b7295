/*
 * Holds three coupon tallies (passCount, unuseCount and usedCount) as ints that default to 0;
 * toString prints all three under their field names for logging.
 */
package com.valnonia.entity;

/**
 * 优惠券列表使用状态统计
 *
 */
public class CouponListCount {

	private int passCount;
	private int unuseCount;
	private int usedCount;
	@Override
	public String toString() {
		return "CouponListCount [passCount=" + passCount + ", unuseCount="
				+ unuseCount + ", usedCount=" + usedCount + "]";
	}
	public int getPassCount() {
		return passCount;
	}
	public void setPassCount(int passCount) {
		this.passCount = passCount;
	}
	public int getUnuseCount() {
		return unuseCount;
	}
	public void setUnuseCount(int unuseCount) {
		this.unuseCount = unuseCount;
	}
	public int getUsedCount() {
		return usedCount;
	}
	public void setUsedCount(int usedCount) {
		this.usedCount = usedCount;
	}
	
}
