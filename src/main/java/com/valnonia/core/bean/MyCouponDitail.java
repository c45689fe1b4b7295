/*
 * Describes one coupon held by an account, joining the owner's id, name and mobile with the
 * coupon's code, description, value, limits and counters. The money fields parValue, maxValue and
 * discountMaxPrice are doubles, while discount is an int. isRead and isUsed are int flags, not
 * booleans, so their meaning rests on the values the sender uses. startTime and endTime are longs
 * while createTime is a string, so the two kinds of time need different handling.
 */
package com.valnonia.core.bean;

public class MyCouponDitail {
	private String accountId;
	private String accountName;
	private int couponTypeId;
	private int useType;
	private String couponsCode;
	private String couponsDesc ;
	private int discount;
	private String mobile;
	private double discountMaxPrice;
	/**
	 * Held as a long, like startTime, unlike the string createTime further down.
	 */
	private long endTime;
	private long startTime;
	/**
	 * An int flag with no range check, so any number set here is kept as is.
	 */
	private int isRead;
	private double parValue;
	private String name;
	private int isUsed;
	private int id;
	private double maxValue;
	private String createTime;
	/**
	 * Starts false and changes only through setChecked.
	 */
	private boolean checked;
	/**
	 * couponCurrentNum, surplus and couponLimitNum are independent ints; setting one never adjusts
	 * the others, so keeping them consistent is up to whoever fills them.
	 */
	private int couponCurrentNum;// 已领取数量
	private int surplus;// 剩余数量
	private int couponLimitNum;// 最大可领取数量
	/**
	 * Reached through getBtn_flag and setBtn_flag, which keep the underscore of the field name.
	 */
	private int btn_flag;
	private String msg;
	/**
	 * Held apart from id; no accessor links the two, so they can carry different numbers.
	 */
	private int couponId;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCouponTypeId() {
		return couponTypeId;
	}
	public void setCouponTypeId(int couponTypeId) {
		this.couponTypeId = couponTypeId;
	}
	public String getCouponsCode() {
		return couponsCode;
	}
	public void setCouponsCode(String couponsCode) {
		this.couponsCode = couponsCode;
	}
	public String getCouponsDesc() {
		return couponsDesc;
	}
	public void setCouponsDesc(String couponsDesc) {
		this.couponsDesc = couponsDesc;
	}
	public int getDiscount() {
		return discount;
	}
	public void setDiscount(int discount) {
		this.discount = discount;
	}
	
	public double getDiscountMaxPrice() {
		return discountMaxPrice;
	}

	public void setDiscountMaxPrice(double discountMaxPrice) {
		this.discountMaxPrice = discountMaxPrice;
	}
	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getIsRead() {
		return isRead;
	}
	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}
	public int getUseType() {
		return useType;
	}
	public void setUseType(int useType) {
		this.useType = useType;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public double getParValue() {
		return parValue;
	}
	public void setParValue(double parValue) {
		this.parValue = parValue;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getCouponCurrentNum() {
		return couponCurrentNum;
	}
	public void setCouponCurrentNum(int couponCurrentNum) {
		this.couponCurrentNum = couponCurrentNum;
	}
	public int getSurplus() {
		return surplus;
	}
	public void setSurplus(int surplus) {
		this.surplus = surplus;
	}
	public int getCouponLimitNum() {
		return couponLimitNum;
	}
	public void setCouponLimitNum(int couponLimitNum) {
		this.couponLimitNum = couponLimitNum;
	}
	public int getBtn_flag() {
		return btn_flag;
	}
	public void setBtn_flag(int btn_flag) {
		this.btn_flag = btn_flag;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public int getCouponId() {
		return couponId;
	}
	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public double getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	public int getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(int isUsed) {
		this.isUsed = isUsed;
	}
}
