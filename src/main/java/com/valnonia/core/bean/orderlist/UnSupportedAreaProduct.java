/*
 * Holds one product's merchImage, merchName, totalPrice as a double and totalNum as a String. No
 * method shown here changes them.
 */
package com.valnonia.core.bean.orderlist;

public class UnSupportedAreaProduct {
    private String merchImage;
    private String merchName;
    private double totalPrice;
    private String totalNum;

    public String getMerchImage() {
        return merchImage;
    }

    public String getMerchName() {
        return merchName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTotalNum() {
        return totalNum;
    }
}
