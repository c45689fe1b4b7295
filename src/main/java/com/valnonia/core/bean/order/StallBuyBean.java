/*
 * Describes one stall's share of a settlement. It holds the stall's name, id and phone, its amount
 * and item count, a remark, promotion text and discount, coupon choice and amount, send-type
 * options, the distance-check result, and the list of merchandise. It has no parsing or Parcel
 * logic of its own; in the code shown it appears as the element type of SettleOrderBean.buys. Its
 * members are getter and setter pairs over the fields.
 */
package com.valnonia.core.bean.order;

import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.NewSendtype;
import com.valnonia.core.bean.bill.SettleCoupon;

import java.util.ArrayList;
import java.util.List;

public class StallBuyBean {
	private String stallsName;
	private String stallsId;
	/**
	 * stallsMoney, promtMoney and couponMoney are doubles, so sums of them can carry binary
	 * rounding in the same way as the amounts in SettleOrderBean.
	 */
	private double stallsMoney;
	private int stallsSum;
	private String remark;
    private String promotionInfo; //店铺级别优惠显示信息
	private double promtMoney; //店铺实际优惠金额
	private String promotionDesc; //创建出错提示
	private boolean existTopicProd; //true 包含活动商品
	private boolean existLowStocks; //true 包含库存不足商品
    private SettleCoupon coupons;
	/**
	 * couponId stays 0 and couponMoney 0.0 until set, and these defaults look the same as a real
	 * zero value.
	 */
	private long couponId;
	private double couponMoney;
	private ArrayList<NewSendtype> sendType;
    /**
     * checkDistRange, checkDistRangeDesc and stallsPhone are public and also have accessors, so a
     * write through either path reaches the same field.
     */
    public boolean checkDistRange;
    public String checkDistRangeDesc;
	public String stallsPhone;
	/**
	 * Declared as List while sendType is declared as ArrayList, so the two setters accept
	 * different types.
	 */
	private List<Merchs> merchandises;
	public double getCouponMoney() {
		return couponMoney;
	}
	public void setCouponMoney(double couponMoney) {
		this.couponMoney = couponMoney;
	}
	public long getCouponId() {
		return couponId;
	}
	public void setCouponId(long couponId) {
		this.couponId = couponId;
	}
	public SettleCoupon getCoupons() {
		return coupons;
	}
	public void setCoupons(SettleCoupon coupons) {
		this.coupons = coupons;
	}
	/**
	 * Returns false until set, which is the Java default for a boolean field. existTopicProd and
	 * checkDistRange behave the same way.
	 */
	public boolean isExistLowStocks() {
		return existLowStocks;
	}
	public void setExistLowStocks(boolean existLowStocks) {
		this.existLowStocks = existLowStocks;
	}
	public boolean isExistTopicProd() {
		return existTopicProd;
	}
	public void setExistTopicProd(boolean existTopicProd) {
		this.existTopicProd = existTopicProd;
	}
	public String getPromotionDesc() {
		return promotionDesc;
	}
	public void setPromotionDesc(String promotionDesc) {
		this.promotionDesc = promotionDesc;
	}
	public double getPromtMoney() {
		return promtMoney;
	}
	public void setPromtMoney(double promtMoney) {
		this.promtMoney = promtMoney;
	}
	public String getPromotionInfo() {
		return promotionInfo;
	}
	public void setPromotionInfo(String promotionInfo) {
		this.promotionInfo = promotionInfo;
	}
	public String getStallsPhone() {
		return stallsPhone;
	}
	public void setStallsPhone(String stallsPhone) {
		this.stallsPhone = stallsPhone;
	}
	public String getStallsId() {
		return stallsId;
	}
	public void setStallsId(String stallsId) {
		this.stallsId = stallsId;
	}
	public String getStallsName() {
		return stallsName;
	}
	public void setStallsName(String stallsName) {
		this.stallsName = stallsName;
	}
	public double getStallsMoney() {
		return stallsMoney;
	}
	public void setStallsMoney(double stallsMoney) {
		this.stallsMoney = stallsMoney;
	}
	public int getStallsSum() {
		return stallsSum;
	}
	public void setStallsSum(int stallsSum) {
		this.stallsSum = stallsSum;
	}
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in this
	 * bean.
	 */
	public ArrayList<NewSendtype> getSendType() {
		return sendType;
	}
	public void setSendType(ArrayList<NewSendtype> sendType) {
		this.sendType = sendType;
	}
	public boolean isCheckDistRange() {
		return checkDistRange;
	}
	public void setCheckDistRange(boolean checkDistRange) {
		this.checkDistRange = checkDistRange;
	}
	public String getCheckDistRangeDesc() {
		return checkDistRangeDesc;
	}
	public void setCheckDistRangeDesc(String checkDistRangeDesc) {
		this.checkDistRangeDesc = checkDistRangeDesc;
	}
	
	/**
	 * Returns the stored list itself rather than a copy, as getSendType does, so callers share the
	 * same list.
	 */
	public List<Merchs> getMerchandises() {
		return merchandises;
	}
	public void setMerchandises(List<Merchs> merchandises) {
		this.merchandises = merchandises;
	}
	
}
