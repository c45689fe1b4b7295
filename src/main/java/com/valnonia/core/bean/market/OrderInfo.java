/*
 * Carries the data for one order: the buyer and account ids, the cart key, addresses, payment and
 * delivery options, the bought items, invoice data, coupons, money amounts and status codes. It
 * has no logic beyond accessors and a toString that joins most fields into one line. Some fields
 * are private and some package-private; classes in this package can change the package-private
 * ones without going through the setters.
 */
package com.valnonia.core.bean.market;

import java.util.ArrayList;

public class OrderInfo {
    /**
     * sum is a String, while totalMoney, carriage and couponMoney are doubles. Nothing here
     * computes one from the others or keeps them consistent.
     */
    private String sum;
    private static final long serialVersionUID = 1L;

    private String topicId;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    private String accountId;
    /**
     * key, userId, the address, payment-type and invoice-title lists, totalMoney and the four
     * status ints are package-private, unlike the fields marked private.
     */
    String key;          //购物车选中状态key
    String userId;      //用户id
    ArrayList<UserAddress> userAddress;   //用户收货地址
    /**
     * A list of PayTypes entries, separate from the single int payType below; setting one leaves
     * the other unchanged.
     */
    ArrayList<PayTypes> payTypes;        //支付方式
    private ArrayList<Buys> buys;          //商品详情
    /**
     * Defaults to 0.0. As a double, adding 0.1 and 0.2 gives 0.30000000000000004, so exact money
     * equality checks on it can fail.
     */
    double totalMoney;     //商品总金额
    /**
     * payType and the three status fields are plain ints with no range check, and each reads 0
     * when not set.
     */
    int payType;           //支付方式
    int paymentStatus;     //支付状态
    int orderStatus;       //订单状态
    int logisticsStatus;   //物流状态
    private ArrayList<InVoice> invoice;  //发票
    ArrayList<InvTitle> invTitle;        //发票抬头

    /**
     * invTitleContent and invoiceContent are single strings kept next to the invTitle and invoice
     * lists. Setting either side does not update the other.
     */
    private String invTitleContent;

    private String invoiceContent;


    /**
     * An int that reads 0 when never set; nothing here restricts its values.
     */
    private int resource;

    public int getResource() {
        return resource;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    private ArrayList<SendType> sendType;

    public ArrayList<SendType> getSendType() {
        return sendType;
    }

    public void setSendType(ArrayList<SendType> sendType) {
        this.sendType = sendType;
    }

    /**
     * Groups the order's coupons into used and unused lists through AllCoupons, and stays null
     * until setCoupons is called.
     */
    private AllCoupons coupons;

    public AllCoupons getCoupons() {
        return coupons;
    }

    public void setCoupons(AllCoupons coupons) {
        this.coupons = coupons;
    }

    /**
     * carriage and couponMoney default to 0.0 and are only stored; no total here is adjusted when
     * they change.
     */
    private double carriage;
    private double couponMoney;

    public double getCarriage() {
        return carriage;
    }

    public void setCarriage(double carriage) {
        this.carriage = carriage;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    /**
     * Lists render through ArrayList.toString, which calls each element's toString, so element
     * classes decide how they appear. Null fields print as the text null.
     */
    @Override
    public String toString() {
        return "OrderInfo [accountId=" + accountId + ", key=" + key + ", userId=" + userId + ", userAddress=" + userAddress + ", payTypes=" + payTypes + ", buys=" + buys
                + ", totalMoney=" + totalMoney + ", payType=" + payType + ", paymentStatus=" + paymentStatus + ", orderStatus=" + orderStatus + ", logisticsStatus=" + logisticsStatus
                + ", invoice=" + invoice + ", invTitle=" + invTitle + ", invTitleContent=" + invTitleContent + ", invoiceContent=" + invoiceContent + ", resource=" + resource + ", sendType="
                + sendType + ", coupons=" + coupons + ", topicId=" + topicId + ", sum=" + sum + ", carriage=" + carriage + "]";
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

}
