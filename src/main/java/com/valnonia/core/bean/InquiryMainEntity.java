/*
 * Holds one inquiry row for a list: id, first image, product name, count and unit, remaining days,
 * quote count, status codes, money and total money, a reason, the owner's user id and a report
 * flag.
 */
package com.valnonia.core.bean;

public class InquiryMainEntity {
    /**
     * userStatus is the only field with a setter, so it is the one value callers can change after
     * parsing.
     */
    private int userStatus;
    private String id;
    private String productImageUrl1;
    private String productName;
    private int remDays;
    private String quoteCount;
    private int status;
    /**
     * money and totalMoney are doubles here, unlike the String money in InquiryDetail, and remDays
     * is an int.
     */
    private double money;
    private double totalMoney;
    private String reson;
    private int applyStatus;
    private String userId;
    private int isReport;
    private String productCount;
    private String unit;

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getId() {
        return id;
    }

    public String getProductImageUrl1() {
        return productImageUrl1;
    }

    public String getProductName() {
        return productName;
    }

    public int getRemDays() {
        return remDays;
    }

    public String getQuoteCount() {
        return quoteCount;
    }

    public int getStatus() {
        return status;
    }

    public double getMoney() {
        return money;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public String getReson() {
        return reson;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsReport() {
        return isReport;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getUnit() {
        return unit;
    }
}
