/*
 * Models the settlement summary for a checkout. It holds the overall amounts (total, coupon, pay,
 * freight, promotion, stall coupon), the delivery address, the pay type choices, one StallBuyBean
 * per entry in buys, and gift IDs flagged by the response. parseNetworkResponse deserializes a
 * JSON response into a ResultData wrapper around it; everything else is plain getters and setters.
 * It implements neither Parcelable nor Serializable, so it can't be put into a Bundle as it is.
 */
package com.valnonia.core.bean.order;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.bill.SettleCoupon;
import com.valnonia.core.bean.market.CheckObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SettleOrderBean implements IApiNetMode<SettleOrderBean> {
	private String key;
	/**
	 * Amounts are held as double, so adding them can show binary rounding, for example 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	private double totalMoney;
	private SettleCoupon coupons;
	private double couponMoney;
	private double payMoney;
	private Address userAddres;
	/**
	 * Each StallBuyBean carries its own stall-level money, coupon and item list next to the
	 * order-wide totals held here.
	 */
	private List<StallBuyBean> buys;
	private List<CheckObject> payTypes;
	private double freight;
	private double promtTotal;
	/**
	 * tradeStatus and useCouType are plain ints; no meaning for their values is defined in this
	 * class, and both read 0 until set.
	 */
	private int tradeStatus;
	private String description;
	private int useCouType;
	private double stallCouMoney;
	private ArrayList<Integer> errorGiftIds;//ID不为空，礼品不够
	
	
	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in this
	 * bean. The getters for buys and payTypes work the same way.
	 */
	public ArrayList<Integer> getErrorGiftIds() {
		return errorGiftIds;
	}
	public void setErrorGiftIds(ArrayList<Integer> errorGiftIds) {
		this.errorGiftIds = errorGiftIds;
	}
	public double getStallCouMoney() {
		return stallCouMoney;
	}
	public void setStallCouMoney(double stallCouMoney) {
		this.stallCouMoney = stallCouMoney;
	}
	public double getCouponMoney() {
		return couponMoney;
	}
	public void setCouponMoney(double couponMoney) {
		this.couponMoney = couponMoney;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public double getTotalMoney() {
		return totalMoney;
	}
	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}
	public double getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}
	public Address getUserAddres() {
		return userAddres;
	}
	public void setUserAddres(Address userAddres) {
		this.userAddres = userAddres;
	}
	public List<CheckObject> getPayTypes() {
		return payTypes;
	}
	public void setPayTypes(List<CheckObject> payTypes) {
		this.payTypes = payTypes;
	}
	public List<StallBuyBean> getBuys() {
		return buys;
	}
	public void setBuys(List<StallBuyBean> buys) {
		this.buys = buys;
	}
	public double getFreight() {
		return freight;
	}
	public void setFreight(double freight) {
		this.freight = freight;
	}
	public double getPromtTotal() {
		return promtTotal;
	}
	public void setPromtTotal(double promtTotal) {
		this.promtTotal = promtTotal;
	}
	public int getTradeStatus() {
		return tradeStatus;
	}
	public void setTradeStatus(int tradeStatus) {
		this.tradeStatus = tradeStatus;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public int getUseCouType() {
		return useCouType;
	}
	public void setUseCouType(int useCouType) {
		this.useCouType = useCouType;
	}
	public SettleCoupon getCoupons() {
		return coupons;
	}
	public void setCoupons(SettleCoupon coupons) {
		this.coupons = coupons;
	}
	@Override
	public ResultData<SettleOrderBean> parseNetworkResponse(String data, int code) {
		ResultData reData = null;
		try {
			Type type = new TypeToken<ResultData<SettleOrderBean>>() {
			}.getType();
			reData = (ResultData) ApiClient.parseFromJson(data, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reData;
	}
	
}
