/*
 * Describes one returnable goods line: ordered count, item price, coupon, promotion and
 * delivery-fee amounts, name and picture. Only the count chosen for return and the check mark can
 * be changed.
 */
package com.valnonia.happybuylibs.bean.returngoods;

/**
 * One goods line of an order that can be returned; chooseNum is how many go back.
 */
public class ReturnMerch {
    private long id;
    /**
     * setChooseNum stores any value, and nothing here keeps it between 0 and orderItemNum, so
     * callers must bound it.
     */
    private long chooseNum;
    private double couponAmount;
    private double deliveryFeeAmount;
    private long orderItemNum;
    private double orderItemPrice;
    private String productCname;
    private String productPicPath;
    private double promotionAmount;
    /**
     * Whether this line is included in the return; it is read through ischecked and written
     * through setIschecked.
     */
    private boolean ischecked;

    public long getId() {
        return id;
    }

    public long getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(long chooseNum) {
        this.chooseNum = chooseNum;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getDeliveryFeeAmount() {
        return deliveryFeeAmount;
    }

    public long getOrderItemNum() {
        return orderItemNum;
    }

    public double getOrderItemPrice() {
        return orderItemPrice;
    }

    public String getProductCname() {
        return productCname;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public double getPromotionAmount() {
        return promotionAmount;
    }

    public boolean ischecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
