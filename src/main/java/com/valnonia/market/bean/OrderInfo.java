/*
 * Gathers one order's data: the buyer's ids, the address, payment-type, delivery-type and
 * invoice-title lists, the goods bought, and the coupon lists, alongside money totals and status
 * codes. It is a plain bean, and no method computes the total, the freight or the coupon amount.
 * So totalMoney, carriage and couponMoney hold only what a caller sets. toString prints the fields
 * for logging.
 */
package com.valnonia.market.bean;

import com.valnonia.core.bean.market.Buys;
import com.valnonia.core.bean.market.InVoice;
import com.valnonia.core.bean.market.InvTitle;
import com.valnonia.core.bean.market.UserAddress;
import java.util.ArrayList;

/**
 * 
 * @Descrpition 订单包含地址集合, 支付方式集合 ,商品集合 ,发票集合
 *
 */
public class OrderInfo {

	private static final long serialVersionUID = 1L;

	private String accountId;// 用户id
	/**
	 * Fields declared without private, such as key, userAddress, payTypes and the totals and
	 * statuses, are package-private and reachable directly from this package.
	 */
	String key;// prot传来的key
	private String userId;// 用户id

	ArrayList<UserAddress> userAddress;//地址集合
	ArrayList<PayTypes> payTypes;// 支付方式
	private ArrayList<Buys> buys;//商品集合

	double totalMoney;//商品总价格
	/**
	 * payType is a single int while payTypes is a list of PayTypes entries; the class keeps them
	 * apart and does not check that the int matches any entry.
	 */
	int payType;// 支付方式
	/**
	 * paymentStatus, orderStatus and logisticsStatus are unchecked ints that read 0 until set.
	 */
	int paymentStatus;//支付状态
	int orderStatus;// 订单状态
	int logisticsStatus;//物流状态

	private ArrayList<InVoice> invoice;// 发票集合
	/**
	 * @Descrpition 发票的抬头信息
	 */
	ArrayList<InvTitle> invTitle;
	/**
	 * @Descrpition 发票的抬头内容
	 */
	private String invTitleContent;
	/**
	 * @Descrpition 发票内容
	 */
	private String invoiceContent;
	/**
	 * resource has no constants or checks in this class and reads 0 until set.
	 */
	private int resource;
	private ArrayList<SendType> sendType;//配送方式
	private AllCoupons coupons;//优惠券
	private String topicId;
	private String sum;//序列号
	private double carriage;//运费
	/**
	 * Primitive double, so it reads 0.0 when no coupon amount was set.
	 */
	private double couponMoney;//优惠券金额

	@Override
	public String toString() {
		// Concatenates the fields in declaration order, and null fields print as null. The lists
		// print through ArrayList.toString, which calls each element's toString. coupons prints as
		// a class name and hash code because AllCoupons defines no toString.
		return "OrderInfo [accountId=" + accountId + ", key=" + key
				+ ", userId=" + userId + ", userAddress=" + userAddress
				+ ", payTypes=" + payTypes + ", buys=" + buys
				+ ", totalMoney=" + totalMoney + ", payType=" + payType
				+ ", paymentStatus=" + paymentStatus + ", orderStatus="
				+ orderStatus + ", logisticsStatus=" + logisticsStatus
				+ ", invoice=" + invoice + ", invTitle=" + invTitle
				+ ", invTitleContent=" + invTitleContent + ", invoiceContent="
				+ invoiceContent + ", resource=" + resource + ", sendType="
				+ sendType + ", coupons=" + coupons + ", topicId=" + topicId
				+ ", sum=" + sum + ", carriage=" + carriage + "]";
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public ArrayList<UserAddress> getUserAddress() {
		return userAddress;
	}

	public void setUserAddress(ArrayList<UserAddress> userAddress) {
		this.userAddress = userAddress;
	}

	public ArrayList<PayTypes> getPayTypes() {
		return payTypes;
	}

	public void setPayTypes(ArrayList<PayTypes> payTypes) {
		this.payTypes = payTypes;
	}

	public ArrayList<Buys> getBuys() {
		return buys;
	}

	public void setBuys(ArrayList<Buys> buys) {
		this.buys = buys;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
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

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getLogisticsStatus() {
		return logisticsStatus;
	}

	public void setLogisticsStatus(int logisticsStatus) {
		this.logisticsStatus = logisticsStatus;
	}

	public ArrayList<InVoice> getInvoice() {
		return invoice;
	}

	public void setInvoice(ArrayList<InVoice> invoice) {
		this.invoice = invoice;
	}

	public ArrayList<InvTitle> getInvTitle() {
		return invTitle;
	}

	public void setInvTitle(ArrayList<InvTitle> invTitle) {
		this.invTitle = invTitle;
	}

	public String getInvTitleContent() {
		return invTitleContent;
	}

	public void setInvTitleContent(String invTitleContent) {
		this.invTitleContent = invTitleContent;
	}

	public String getInvoiceContent() {
		return invoiceContent;
	}

	public void setInvoiceContent(String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}

	public int getResource() {
		return resource;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setResource(int resource) {
		this.resource = resource;
	}

	public ArrayList<SendType> getSendType() {
		return sendType;
	}

	public void setSendType(ArrayList<SendType> sendType) {
		this.sendType = sendType;
	}

	/**
	 * Returns the stored AllCoupons object itself, so changes made to its lists through this
	 * reference show up in the order.
	 */
	public AllCoupons getCoupons() {
		return coupons;
	}

	public void setCoupons(AllCoupons coupons) {
		this.coupons = coupons;
	}

	public double getCarriage() {
		return carriage;
	}

	public void setCarriage(double carriage) {
		this.carriage = carriage;
	}

	public double getCouponMoney() {
		return couponMoney;
	}

	/**
	 * Stores the amount as given; totalMoney is not adjusted here.
	 */
	public void setCouponMoney(double couponMoney) {
		this.couponMoney = couponMoney;
	}

}
