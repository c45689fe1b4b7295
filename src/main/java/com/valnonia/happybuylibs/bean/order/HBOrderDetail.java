/*
 * Models one order's full detail as parsed from a JSON response. parseNetworkResponse turns the
 * response text into a ResultData wrapper holding a new HBOrderDetail. isPaySuccess reads the
 * payment method together with the order status to decide whether the order counts as paid.
 * Several accessors are second names for the same field, so writing through one name changes what
 * the other returns. Line items live in the nested PropOrderItemsBean list, whose accessors also
 * use names that differ from the fields they read.
 */
package com.valnonia.happybuylibs.bean.order;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HBOrderDetail implements IApiNetMode<HBOrderDetail>{

	private String amMobile;

	private String amName;

	private String courierCode;

	private String courierName;

	private String customerMessage;

	private int countOrderItem;

	private long deliveryDate;

	private String goodReceiverAddress;

	private String goodReceiverName;

	private String goodReceiverPhone;

	/**
	 * Backs both getCancelReason/setCancelReason and getOrderCancelReasion/setOrderCancelReasion.
	 */
	private String orderCancelReasion;

	private long orderCreateTime;

	private long orderPaymentDate;

	/**
	 * Shared by the promotion-amount accessors and the order-promotion-discount accessors; both
	 * pairs read and write this one value.
	 */
	private double orderPromotionDiscount;

	private int orderStatus;

	/**
	 * Held as an int here and exposed under both the freight and the delivery-fee accessor names.
	 */
	private int orderDeliveryFee;

	private String payModeDesc;

	private int orderPaymentMethod;

	private int paymentStatus;

	/**
	 * Stays null when the parsed JSON carries no item list, so readers of getPropOrderItems must
	 * handle null as well as an empty list.
	 */
	private ArrayList<PropOrderItemsBean> propOrderItems;

	private double productAmount;

	private long receiveTime;

	private long sumOrderItemNum;

	private double money;

	private String soCode;

	private double orderCouponDiscount;

	private String grfCode;

	private String grfStatus;

	/**
	 * Does not touch this instance. It returns whatever ApiClient.parseFromJson builds from the
	 * response text as a ResultData holding a fresh HBOrderDetail, or null when parsing throws.
	 */
	@Override
	public ResultData<HBOrderDetail> parseNetworkResponse(String response, int SystemErrorCode) {
		ResultData<HBOrderDetail> orderDetailResultData = null;
		try {
			// The anonymous TypeToken subclass keeps the full generic type
			// ResultData<HBOrderDetail> at runtime. This lets the parser build the nested
			// HBOrderDetail instead of losing the type argument to erasure.
			Type type = new TypeToken<ResultData<HBOrderDetail>>() {}.getType();
			orderDetailResultData = ApiClient.parseFromJson(response, type);
		} catch (Exception e) {
			// Every exception is swallowed after its stack trace is printed, which leaves the
			// result null, so callers must null-check rather than catch.
			e.printStackTrace();
		}

		return orderDetailResultData;

	}

	/**
	 * Only two payment method codes are recognised, and paymentStatus is not consulted. Any other
	 * method, or a matching method at another status, yields false.
	 */
	public boolean isPaySuccess() {
		// each payment method counts as paid at its own order status
		boolean success = false;
		// For example, method 1 with status 2 gives true, while method 2 with status 2 gives false
		// because method 2 needs status 4.
		if (orderPaymentMethod == 1) {
			if (orderStatus == 2) {
				success = true;
			}
		} else if (orderPaymentMethod == 2) {
			if (orderStatus == 4) {
				success = true;
			}
		}

		return success;
	}

	public double getOrderCouponDiscount() {
		return orderCouponDiscount;
	}

	public void setOrderCouponDiscount(double orderCouponDiscount) {
		this.orderCouponDiscount = orderCouponDiscount;
	}

	public String getCourierName() {
		return courierName;
	}

	public void setCourierName(String courierName) {
		this.courierName = courierName;
	}

	public String getCourierCode() {
		return courierCode;
	}

	public void setCourierCode(String courierCode) {
		this.courierCode = courierCode;
	}

	public String getAmName() {
		return amName;
	}

	public void setAmName(String amName) {
		this.amName = amName;
	}

	public String getAmMobile() {
		return amMobile;
	}

	public void setAmMobile(String amMobile) {
		this.amMobile = amMobile;
	}

	public String getSoCode() {
		return soCode;
	}

	public void setSoCode(String soCode) {
		this.soCode = soCode;
	}

	public String getGrfCode() {
		return grfCode;
	}

	public void setGrfCode(String grfCode) {
		this.grfCode = grfCode;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}


	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}


	public double getProductAmount() {
		return this.productAmount;
	}

	public void setProductAmount(double productAmount) {
		this.productAmount = productAmount;
	}

	public String getGoodReceiverName() {
		return goodReceiverName;
	}

	public void setGoodReceiverName(String goodReceiverName) {
		this.goodReceiverName = goodReceiverName;
	}

	public String getGoodReceiverPhone() {
		return goodReceiverPhone;
	}

	public void setGoodReceiverPhone(String goodReceiverPhone) {
		this.goodReceiverPhone = goodReceiverPhone;
	}

	public String getGoodReceiverAddress() {
		return goodReceiverAddress;
	}

	public void setGoodReceiverAddress(String goodReceiverAddress) {
		this.goodReceiverAddress = goodReceiverAddress;
	}

	public String getPayModeDesc() {
		return payModeDesc;
	}

	public void setPayModeDesc(String payModeDesc) {
		this.payModeDesc = payModeDesc;
	}

	public long getOrderCreateTime() {
		return orderCreateTime;
	}

	/**
	 * Second name for orderPromotionDiscount; it returns the same value as
	 * getOrderPromotionDiscount.
	 */
	public double getPromotionAmount() {
		return orderPromotionDiscount;
	}

	public void setPromotionAmount(double promotionAmount) {
		this.orderPromotionDiscount = promotionAmount;
	}

	public void setOrderCreateTime(long orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

	public long getOrderPaymentDate() {
		return orderPaymentDate;
	}

	public void setOrderPaymentDate(long orderPaymentDate) {
		this.orderPaymentDate = orderPaymentDate;
	}

	public long getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(long deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public long getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(long receiveTime) {
		this.receiveTime = receiveTime;
	}

	public int getCountOrderItem() {
		return countOrderItem;
	}

	public void setCountOrderItem(int countOrderItem) {
		this.countOrderItem = countOrderItem;
	}

	public long getSumOrderItemNum() {
		return sumOrderItemNum;
	}

	public void setSumOrderItemNum(long sumOrderItemNum) {
		this.sumOrderItemNum = sumOrderItemNum;
	}

	public int getOrderPaymentMethod() {
		return orderPaymentMethod;
	}

	public void setOrderPaymentMethod(int orderPaymentMethod) {
		this.orderPaymentMethod = orderPaymentMethod;
	}

	public int getPaymentStatus() {
		return this.paymentStatus;
	}

	public void setPaymentStatus(int paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	/**
	 * Alias for orderDeliveryFee, so setFreight and setOrderDeliveryFee overwrite each other.
	 */
	public int getFreight() {
		return this.orderDeliveryFee;
	}

	public void setFreight(int freight) {
		this.orderDeliveryFee = freight;
	}

	public ArrayList<HBOrderDetail.PropOrderItemsBean> getPropOrderItems() {
		return propOrderItems;
	}

	public void setPropOrderItems(ArrayList<HBOrderDetail.PropOrderItemsBean> propOrderItems) {
		this.propOrderItems = propOrderItems;
	}


	/**
	 * Alias for orderCancelReasion, shared with getOrderCancelReasion.
	 */
	public String getCancelReason() {
		return orderCancelReasion;
	}

	public void setCancelReason(String cancelReason) {
		this.orderCancelReasion = cancelReason;
	}

	public String getCustomerMessage() {
		return customerMessage;
	}

	public void setCustomerMessage(String customerMessage) {
		this.customerMessage = customerMessage;
	}

	public double getOrderPromotionDiscount() {
		return orderPromotionDiscount;
	}

	public void setOrderPromotionDiscount(double orderPromotionDiscount) {
		this.orderPromotionDiscount = orderPromotionDiscount;
	}

	public int getOrderDeliveryFee() {
		return orderDeliveryFee;
	}

	public void setOrderDeliveryFee(int orderDeliveryFee) {
		this.orderDeliveryFee = orderDeliveryFee;
	}

	public String getOrderCancelReasion() {
		return orderCancelReasion;
	}

	public void setOrderCancelReasion(String orderCancelReasion) {
		this.orderCancelReasion = orderCancelReasion;
	}

	public String getGrfStatus() {
		return grfStatus;
	}

	public void setGrfStatus(String grfStatus) {
		this.grfStatus = grfStatus;
	}

	/**
	 * The public accessors here use names that differ from the fields they map to, such as
	 * getProductId for prodId, getProductDesc for productSubName and getBuyNum for orderItemNum. A
	 * search by field name will therefore not find the accessor.
	 */
	public static class PropOrderItemsBean {
		private String prodId;

		private String productCname;

		private String productSubName;

		private String productPicPath;

		private long orderItemNum;

		private double orderItemPrice;

		private String unitName;

		private int isGift;

		public String getProductId() {
			return prodId;
		}

		public void setProductId(String productId) {
			this.prodId = productId;
		}

		public String getProductName() {
			return productCname;
		}

		public void setProductName(String productName) {
			this.productCname = productName;
		}

		public String getProductDesc() {
			return productSubName;
		}

		public void setProductDesc(String productDesc) {
			this.productSubName = productDesc;
		}

		public String getProductImg() {
			return productPicPath;
		}

		public void setProductImg(String productImg) {
			this.productPicPath = productImg;
		}

		public long getBuyNum() {
			return orderItemNum;
		}

		public void setBuyNum(long buyNum) {
			this.orderItemNum = buyNum;
		}

		/**
		 * Unit price of the line as a double; no line total is computed here.
		 */
		public double getPrice() {
			return orderItemPrice;
		}

		public void setPrice(double price) {
			this.orderItemPrice = price;
		}

		public String getUnit() {
			return unitName;
		}

		public void setUnit(String unit) {
			this.unitName = unit;
		}

		/**
		 * isGift is an int flag, not a boolean, and this class assigns no meaning to its values.
		 */
		public int getIsGift() {
			return this.isGift;
		}

		public void setIsGift(int isGift) {
			this.isGift = isGift;
		}
	}
}
