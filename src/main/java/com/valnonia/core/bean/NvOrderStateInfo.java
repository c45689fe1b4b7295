/*
 * Holds an order-status reply: a top-level status and error text, plus an OrderState payload in
 * data. The outer getters forward to that payload. When data is null they fall back to an empty
 * string, 0 or false, so callers can read them without a null check.
 */
package com.valnonia.core.bean;

public class NvOrderStateInfo {
	/**
	 * These are order-type values to match against getType. getType returns 0 when data is null,
	 * which matches none of them.
	 */
	public static final int ORDER_TYPE_NORMAL   = 1;//普通订单
	public static final int ORDER_TYPE_ACTIVITY = 2;
	public static final int ORDER_TYPE_RECHARGE = 3;
	public static final int ORDER_FROM_ZYGJ     = 5;

	private int status;
	private String errorCode;
	private String errorMsg;
	private OrderState data;
	
	/**
	 * A non-static inner class, so each instance is tied to an outer NvOrderStateInfo. The outer
	 * getters read its fields directly, including the public ones that have no accessor.
	 */
	public class OrderState {
        public int orderType;
        public boolean success;
        String orderId;
        private double money;
        private String payTypeDesc;
        private long orderPaymentDate;
        int orderStatus;
        String orderCode;
        public int resource;//来源：0正式商家
        public double givenMoeny;//满就送的赠送金额
        /**
         * isParent treats 0 as a parent node, so a payload that omits this key defaults to being a
         * parent.
         */
        int isLeaf;//是否是父节点 0是父节点 1不是父节点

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

		public boolean isParent() {
			//0 是父节点
			return isLeaf == 0;
		}
	}
	
	public String getOrderCode(){
		return getData() != null ? getData().getOrderCode() : "";
	}
	public double getMoney(){
		return getData() != null ? getData().getMoney() : 0;
	}
	/**
	 * Reads givenMoeny directly because OrderState has no getter for it, and returns 0 when data
	 * is null.
	 */
	public double getSendMoney(){
		return getData() != null ? getData().givenMoeny : 0;
	}
	public String getPayTypeDesc(){
		return getData() != null ? getData().getPayTypeDesc() : "";
	}
	public long getOrderPaymentDate(){
		return getData() != null ? getData().getOrderPaymentDate() : 0;
	}

	public int getStatus() {
		return status;
	}
	public int getType() {
		return getData() != null ? getData().orderType : 0;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public OrderState getData() {
		return data;
	}
	public void setData(OrderState data) {
		this.data = data;
	}
	
	/**
	 * Returns false both when data is missing and when the payload reports no success, so the two
	 * cases look the same here.
	 */
	public boolean isSuccess(){
		return data != null && data.success;
	}

	/**
	 * Uses the same null guard, so with no data it reports false, the opposite of the payload's
	 * own default of parent.
	 */
	public boolean isParent() {
		return data != null && data.isParent();
	}
}
