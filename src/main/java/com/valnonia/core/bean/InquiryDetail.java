/*
 * Holds the full detail of one inquiry: three image URLs, product name, category, count, unit,
 * money, region names and ids, description, end time, invoice and logistics types, status,
 * remaining days, apply status and quote count. No field has a setter, so only reflection-based
 * parsing can fill them.
 */
package com.valnonia.core.bean;

public class InquiryDetail {
    private String productImageUrl1;
    private String productImageUrl2;
    private String productImageUrl3;
    private String productName;
    private String categoryName;
    /**
     * Numeric-looking values such as productCount, money, remDays and quoteCount are Strings, so
     * any arithmetic needs parsing first, and each may be null.
     */
    private String productCount;
    private String money;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String productDesc;
    private String endTime;
    /**
     * The region ids sit beside provinceName, cityName and areaName, but the two sets are stored
     * independently and nothing here keeps them in step.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    private String categoryId;
    /**
     * invoiceType, logisticsType and status are int codes that default to 0 when absent, and this
     * class does not define what their values mean.
     */
    private int invoiceType;
    private int logisticsType;
    private String id;
    private String unit;
    private int status;
    private String remDays;
    private String applyStatus;
    private String quoteCount;

    public String getProductImageUrl1() {
        return productImageUrl1;
    }

    public String getProductImageUrl2() {
        return productImageUrl2;
    }

    public String getProductImageUrl3() {
        return productImageUrl3;
    }

    public String getProductName() {
        return productName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getMoney() {
        return money;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public int getLogisticsType() {
        return logisticsType;
    }

    public String getId() {
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public int getStatus() {
        return status;
    }

    public String getRemDays() {
        return remDays;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getQuoteCount() {
        return quoteCount;
    }
}
