/*
 * Carries the result of creating an order: the parent order ids, a total amount, a flag for
 * activity goods and a list of sub-orders. The sub-orders are held as instances of the inner class
 * Order1s. All members are plain fields behind get/set pairs that hold no logic, so any link
 * between the outer totals and the sub-order amounts must be kept by the code that fills the
 * object. Fields that are never set stay null, 0.0 or false.
 */
package com.valnonia.entity;

import java.util.ArrayList;

/**
 * 订单生成
 *
 */
public class OrderCreateBackInfo {

	/**
	 * Stored as one String. This class does not split it into separate ids.
	 */
	private String orderIds;
	private String parentOrderId;
	private String parentNotActivityOrderId;
	/**
	 * Nothing here sums the Order1s amounts into this value. It is stored as given and defaults to
	 * 0.0.
	 */
	private double totalMoney;
	private String productName;
	private String parentActivityOrderCode;// 活动商品父订单ID
	/**
	 * Unlike totalMoney, this amount is a String, so a caller must parse it before doing
	 * arithmetic or comparing it with a double.
	 */
	private String parentActivityOrderMoney;// 活动商品父订单金额
	/**
	 * Stays null until setOrder1s is called. The getter hands back the stored list itself, so
	 * adding to or removing from it changes this object.
	 */
	private ArrayList<Order1s> order1s;//多个订单集合
	/**
	 * Reads false when it was never set. Nothing here clears the parentActivity fields when it is
	 * false, so a caller should check it before trusting them.
	 */
	private boolean activityStatus;//活动商品是否存在。true表示存在，false表示不存在
	private String parentNotActivityCode;//非活动商品订单父ID
	
	public ArrayList<Order1s> getOrder1s() {
		return order1s;
	}
	public void setOrder1s(ArrayList<Order1s> order1s) {
		this.order1s = order1s;
	}
	public String getOrderIds() {
		return orderIds;
	}
	public void setOrderIds(String orderIds) {
		this.orderIds = orderIds;
	}
	public String getParentNotActivityOrderId() {
		return parentNotActivityOrderId;
	}
	public void setParentNotActivityOrderId(String parentNotActivityOrderId) {
		this.parentNotActivityOrderId = parentNotActivityOrderId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getParentOrderId() {
		return parentOrderId;
	}
	public void setParentOrderId(String parentOrderId) {
		this.parentOrderId = parentOrderId;
	}
	public double getTotalMoney() {
		return totalMoney;
	}
	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}
	public String getParentActivityOrderCode() {
		return parentActivityOrderCode;
	}
	public void setParentActivityOrderCode(String parentActivityOrderCode) {
		this.parentActivityOrderCode = parentActivityOrderCode;
	}
	public String getParentActivityOrderMoney() {
		return parentActivityOrderMoney;
	}
	public void setParentActivityOrderMoney(String parentActivityOrderMoney) {
		this.parentActivityOrderMoney = parentActivityOrderMoney;
	}
	/**
	 * The getter for a boolean uses the is prefix, so under JavaBeans naming the property is
	 * activityStatus.
	 */
	public boolean isActivityStatus() {
		return activityStatus;
	}
	public void setActivityStatus(boolean activityStatus) {
		this.activityStatus = activityStatus;
	}
	public String getParentNotActivityCode() {
		return parentNotActivityCode;
	}
	public void setParentNotActivityCode(String parentNotActivityCode) {
		this.parentNotActivityCode = parentNotActivityCode;
	}
	/**
	 * A non-static inner class, so each instance keeps a reference to an enclosing
	 * OrderCreateBackInfo. Creating one needs that outer instance, as in outer.new Order1s(). It
	 * has no access modifier, so it is visible only inside com.valnonia.entity.
	 */
	class Order1s {
		private String addressId;
		private String cellphone;
		private String code;
		private String consigneeId;
		private String consigneeName;
		private String createTime;
		private double discountAmount;
		private double discountRate;
		private int evaluateStatus;
		private String id;
		private int invTitle;
		private int invoice;
		/**
		 * These four booleans have getters named isDetele, isDeteleBuy, isMinus and isSonOrder and
		 * setters without the is prefix. Under JavaBeans naming the properties are therefore
		 * detele, deteleBuy, minus and sonOrder.
		 */
		private boolean isDetele;//是否已删除该订单
		private boolean isDeteleBuy;//是否已删除采购单
		private boolean isMinus;//是否是活动减免价格时点击的商品
		private boolean isSonOrder;//是否是是子级订单
		private int logisticsStatus;
		private double money;
		/**
		 * This and the other int status and type fields read 0 when never set. No meaning is given
		 * to any code in this class.
		 */
		private int orderStatus;// 订单状态
		private int orderType;
		/**
		 * A String like the outer parentOrderId, but nothing here copies one into the other or
		 * checks that they match.
		 */
		private String parentId;
		private int pass;
		private int payMode;
		private int payType;
		private int paymentStatus;
		private String postcode;
		private int printStatus;
		private double productMoney;
		private int resource;
		private String sellerId;
		private int sendType;
		private String streetAddress;
		/**
		 * This field shadows the outer class's totalMoney. Inside Order1s the name refers to this
		 * field, and the outer value is reached as OrderCreateBackInfo.this.totalMoney.
		 */
		private double totalMoney;
		/**
		 * Kept as a String, like createTime. No date parsing or ordering happens here.
		 */
		private String updateTime;
		public String getAddressId() {
			return addressId;
		}
		public void setAddressId(String addressId) {
			this.addressId = addressId;
		}
		public String getCellphone() {
			return cellphone;
		}
		public void setCellphone(String cellphone) {
			this.cellphone = cellphone;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getConsigneeId() {
			return consigneeId;
		}
		public void setConsigneeId(String consigneeId) {
			this.consigneeId = consigneeId;
		}
		public String getConsigneeName() {
			return consigneeName;
		}
		public void setConsigneeName(String consigneeName) {
			this.consigneeName = consigneeName;
		}
		public String getCreateTime() {
			return createTime;
		}
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
		public double getDiscountAmount() {
			return discountAmount;
		}
		public void setDiscountAmount(double discountAmount) {
			this.discountAmount = discountAmount;
		}
		public double getDiscountRate() {
			return discountRate;
		}
		public void setDiscountRate(double discountRate) {
			this.discountRate = discountRate;
		}
		public int getEvaluateStatus() {
			return evaluateStatus;
		}
		public void setEvaluateStatus(int evaluateStatus) {
			this.evaluateStatus = evaluateStatus;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public int getInvTitle() {
			return invTitle;
		}
		public void setInvTitle(int invTitle) {
			this.invTitle = invTitle;
		}
		public int getInvoice() {
			return invoice;
		}
		public void setInvoice(int invoice) {
			this.invoice = invoice;
		}
		public boolean isDetele() {
			return isDetele;
		}
		public void setDetele(boolean isDetele) {
			this.isDetele = isDetele;
		}
		public boolean isDeteleBuy() {
			return isDeteleBuy;
		}
		public void setDeteleBuy(boolean isDeteleBuy) {
			this.isDeteleBuy = isDeteleBuy;
		}
		public boolean isMinus() {
			return isMinus;
		}
		public void setMinus(boolean isMinus) {
			this.isMinus = isMinus;
		}
		public boolean isSonOrder() {
			return isSonOrder;
		}
		public void setSonOrder(boolean isSonOrder) {
			this.isSonOrder = isSonOrder;
		}
		public int getLogisticsStatus() {
			return logisticsStatus;
		}
		public void setLogisticsStatus(int logisticsStatus) {
			this.logisticsStatus = logisticsStatus;
		}
		public double getMoney() {
			return money;
		}
		public void setMoney(double money) {
			this.money = money;
		}
		public int getOrderStatus() {
			return orderStatus;
		}
		public void setOrderStatus(int orderStatus) {
			this.orderStatus = orderStatus;
		}
		public int getOrderType() {
			return orderType;
		}
		public void setOrderType(int orderType) {
			this.orderType = orderType;
		}
		public String getParentId() {
			return parentId;
		}
		public void setParentId(String parentId) {
			this.parentId = parentId;
		}
		public int getPass() {
			return pass;
		}
		public void setPass(int pass) {
			this.pass = pass;
		}
		public int getPayMode() {
			return payMode;
		}
		public void setPayMode(int payMode) {
			this.payMode = payMode;
		}
		public int getPayType() {
			return payType;
		}
		public void setPayType(int payType) {
			this.payType = payType;
		}
		public int getPaymentStatus() {
			return paymentStatus;
		}
		public void setPaymentStatus(int paymentStatus) {
			this.paymentStatus = paymentStatus;
		}
		public String getPostcode() {
			return postcode;
		}
		public void setPostcode(String postcode) {
			this.postcode = postcode;
		}
		public int getPrintStatus() {
			return printStatus;
		}
		public void setPrintStatus(int printStatus) {
			this.printStatus = printStatus;
		}
		public double getProductMoney() {
			return productMoney;
		}
		public void setProductMoney(double productMoney) {
			this.productMoney = productMoney;
		}
		public int getResource() {
			return resource;
		}
		public void setResource(int resource) {
			this.resource = resource;
		}
		public String getSellerId() {
			return sellerId;
		}
		public void setSellerId(String sellerId) {
			this.sellerId = sellerId;
		}
		public int getSendType() {
			return sendType;
		}
		public void setSendType(int sendType) {
			this.sendType = sendType;
		}
		public String getStreetAddress() {
			return streetAddress;
		}
		public void setStreetAddress(String streetAddress) {
			this.streetAddress = streetAddress;
		}
		/**
		 * Returns the sub-order's own total, not the enclosing object's totalMoney.
		 */
		public double getTotalMoney() {
			return totalMoney;
		}
		public void setTotalMoney(double totalMoney) {
			this.totalMoney = totalMoney;
		}
		public String getUpdateTime() {
			return updateTime;
		}
		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}
	}
}
