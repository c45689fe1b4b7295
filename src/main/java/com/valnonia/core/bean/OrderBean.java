/*
 * Holds what is needed to confirm an order before it is submitted: the submission key, totals and
 * discounts, pay types, addresses, the items being bought and the coupons for the current split.
 * parseNetworkResponse reads all of it from a ResultData-wrapped JSON reply. Apart from that, the
 * fields are plain values with getters and setters and no derived sums.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.bill.Coupons;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class OrderBean implements IApiNetMode<OrderBean> {
	//订单的key，提交订单的时候需要
	String key;         
    //总钱数                        
	double totalMoney;
	//用户支持的支付方式
	ArrayList<CheckObject> payTypes;
	//用户默认的地址
	ArrayList<Address> userAddress;
    //购买列表
	private ArrayList<BuyBean> buys;

	/**
	 * Amounts are doubles taken exactly as sent. This class never combines totalMoney,
	 * couponMoney, promtTotal and freight into a payable figure.
	 */
	private double couponMoney;//折扣总额
	/** 拆单中，商品优惠金额 */
	private double promtTotal;

	/** 优惠券 */
	private Coupons coupons;
	/** 当前拆单的优惠券类型 */
	private String couponType;
	
	private double freight;//运费
	private String description;//烟草店铺描述内容
	private int tradeStatus;//是否需要低轮

	/**
	 * Any parse exception leaves the result null, and errorCode is not used.
	 */
	@Override public ResultData<OrderBean> parseNetworkResponse(String response, int errorCode) {
		ResultData<OrderBean> result = null;
		try {
			result = ApiClient.parseFromJson(response, new TypeToken<ResultData<OrderBean>>() {
			}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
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
	public double getPromtTotal() {
		return promtTotal;
	}
	public void setPromtTotal(double promtTotal) {
		this.promtTotal = promtTotal;
	}
	public double getFreight() {
		return freight;
	}

	public void setFreight(double freight) {
		this.freight = freight;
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

	public ArrayList<Address> getUserAddress() {
		return userAddress;
	}

	public void setUserAddress(ArrayList<Address> userAddress) {
		this.userAddress = userAddress;
	}

	public ArrayList<CheckObject> getPayTypes() {
		return payTypes;
	}

	public void setPayTypes(ArrayList<CheckObject> payTypes) {
		this.payTypes = payTypes;
	}

	public ArrayList<BuyBean> getBuys() {
		return buys;
	}

	public void setBuys(ArrayList<BuyBean> buys) {
		this.buys = buys;
	}

	public double getCouponMoney() {
		return couponMoney;
	}

	public void setCouponMoney(double couponMoney) {
		this.couponMoney = couponMoney;
	}

	public Coupons getCoupons() {
		return coupons;
	}
	public void setCoupons(Coupons coupons) {
		this.coupons = coupons;
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}
    
}
