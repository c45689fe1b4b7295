/*
 * Holds one coupon that the user owns, as a mutable bean that other code fills and reads back.
 * Each getter returns its field and each setter overwrites it without checks, so a field that is
 * never set keeps the Java default: 0, 0.0 or null.
 */
package com.valnonia.entity;

/**
 * 查询自己优惠券实体类
 *
 */
public class MyCouponEnquiryDitail {
	/**
	 * The fields are package-private with no modifier, so classes in com.valnonia.entity can read
	 * and write them directly without going through the accessors.
	 */
	int couponId;// 优惠券id(优惠券id)
	int couponTypeId;// 优惠券分类 0可以不指定分类使用代表通用优惠券
	String couponsCode;// 优惠券码
	String couponsDesc;// 优惠券描述
    String createTime;// 优惠券领取时间
    double discountMaxPrice;     // 代金券可折扣价格上限
    /**
     * This id is separate from couponId: couponId names the coupon, while this one names the
     * user's own copy of it.
     */
    int id;// 用户优惠券id
    /**
     * The setter stores any int. Nothing in this class keeps the value to 0 or 1.
     */
    int isUsed;// 是否被已使用：0代表未被使用 1代表已被使用
    double maxValue;// 优惠券最大面值
    String name;// 优惠券名称
    double parValue;// 优惠券面值
    /**
     * The three time fields and createTime are plain Strings. This class fixes no format, so a
     * caller that compares dates must parse them first.
     */
    String useCreateTime;// 优惠券使用时间
    String useEndTime;// 优惠券可使用结束时间
    String useTime;// 优惠券可使用时间(开始时间)
    /**
     * An int, unlike the double money fields, so a fractional discount cannot be stored. It reads
     * 0 when it was never set.
     */
    int discount;//折扣大小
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
