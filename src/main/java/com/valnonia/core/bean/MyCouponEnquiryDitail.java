/*
 * Records one coupon in a usage lookup: its code, value, discount limits, and the times it was
 * created, claimed, used and set to end. All four time fields are strings, unlike the long
 * timestamps used in other coupon classes, so they are carried as given and not parsed here.
 * isUsed is an int flag, and couponId is held apart from id.
 */
package com.valnonia.core.bean;

public class MyCouponEnquiryDitail{
	/**
	 * Fields have package access, so other classes in this package can read and write them without
	 * going through the accessors.
	 */
	String couponsCode;
	String createTime;//创建时间
	String useCreateTime;//领取时间
	/**
	 * Stored as text like the other time fields; no format is checked on set.
	 */
	String useTime;
	String name;
	double maxValue;
	int couponId;
	int discount;
	double parValue;
	String couponsDesc;
	double discountMaxPrice;
	int couponTypeId;
	/**
	 * An int rather than a boolean, so any number can be stored and read back.
	 */
	int isUsed;
	String useEndTime;
	int id;
	public int getCouponId() {
		return couponId;
	}
	public void setCouponId(int couponId) {
		this.couponId = couponId;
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
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public double getDiscountMaxPrice() {
		return discountMaxPrice;
	}
	public void setDiscountMaxPrice(double discountMaxPrice) {
		this.discountMaxPrice = discountMaxPrice;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIsUsed() {
		return isUsed;
	}
	public void setIsUsed(int isUsed) {
		this.isUsed = isUsed;
	}
	public double getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getParValue() {
		return parValue;
	}
	public void setParValue(double parValue) {
		this.parValue = parValue;
	}
	public String getUseCreateTime() {
		return useCreateTime;
	}
	public void setUseCreateTime(String useCreateTime) {
		this.useCreateTime = useCreateTime;
	}
	public String getUseEndTime() {
		return useEndTime;
	}
	public void setUseEndTime(String useEndTime) {
		this.useEndTime = useEndTime;
	}
	public String getUseTime() {
		return useTime;
	}
	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}
	public int getDiscount() {
		return discount;
	}
	public void setDiscount(int discount) {
		this.discount = discount;
	}
}
