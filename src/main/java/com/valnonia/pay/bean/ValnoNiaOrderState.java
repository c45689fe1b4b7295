/*
 * Holds an order's payment state as returned by the server, and parses its own response.
 * parseNetworkResponse turns a JSON string into a ResultData wrapping this type through
 * ApiClient.parseFromJson. Callers then read the result through the getters and the derived checks
 * isPaySuccess and isParent.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

/**
 * 
 *         功能： 订单支付状态及支付成功后的响应数据
 */
public class ValnoNiaOrderState implements IApiNetMode<ValnoNiaOrderState> {

	/**
	 * 普通订单
	 */
	public final static int ORDER_TYPE_NORMAL = 1;
	/**
	 * 活动订单
	 */
	public final static int ORDER_TYPE_ACTIVITY = 2;
	/**
	 * 充值订单
	 */
	public final static int ORDER_TYPE_RECHARGE = 3;
	public final static int ORDER_FROM_ZYGJ = 5;
	
	
	String orderId;
	String orderCode;
	int orderStatus;//当前订单状态
	private long orderPaymentDate;//支付时间
	private int orderPaymentMethod;//支付方式
	private double money;//支付金额
	private String payTypeDesc;
	private int paymentStatus;

	public boolean success;

	public double givenMoeny;
	
	public int orderType;
	public int resource;
	
	int isLeaf;//0: 有子元素

	
	/**
	 * True only for paymentStatus 2; any other code, including the default 0 of an unset field,
	 * means not paid.
	 */
	public boolean isPaySuccess() {
		return paymentStatus == 2;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(int isLeaf) {
		this.isLeaf = isLeaf;
	}

	public double getGivenMoeny() {
		return givenMoeny;
	}

	public void setGivenMoeny(double givenMoeny) {
		this.givenMoeny = givenMoeny;
	}

	
	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	
	public int getResource() {
		return resource;
	}

	public void setResource(int resource) {
		this.resource = resource;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public String getPayTypeDesc() {
		return payTypeDesc;
	}

	public void setPayTypeDesc(String payTypeDesc) {
		this.payTypeDesc = payTypeDesc;
	}

	public long getOrderPaymentDate() {
		return orderPaymentDate;
	}

	public void setOrderPaymentDate(long orderPaymentDate) {
		this.orderPaymentDate = orderPaymentDate;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * An isLeaf of 0 marks an order with child orders, so the default 0 of an unset field also
	 * reads as a parent.
	 */
	public boolean isParent() {
		return isLeaf==0;
	}

	@Override
	public ResultData<ValnoNiaOrderState> parseNetworkResponse(String response,
			int id) {
		ResultData<ValnoNiaOrderState> result = null;
		try {
			// The anonymous TypeToken subclass keeps the full generic type
			// ResultData<ValnoNiaOrderState> at runtime, so Gson can build the inner data object.
			result = (ResultData<ValnoNiaOrderState>) ApiClient.parseFromJson(response,
					new TypeToken<ResultData<ValnoNiaOrderState>>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
