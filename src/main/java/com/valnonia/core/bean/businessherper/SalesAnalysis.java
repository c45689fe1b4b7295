/*
 * Parcelable sales-analysis row that holds a date, a category, a product and sales totals. Through
 * the three-argument constructor it can instead hold just a name with a count and an amount. The
 * Parcel constructor and writeToParcel must handle the eight fields in the same order.
 */
package com.valnonia.core.bean.businessherper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 销量分析
 */

public class SalesAnalysis implements Parcelable {

    private double totalSaleAmount;//销售總額
    private String dateStr;//日期
    private String firstLevelCategoryName;//分類名字
    private int level1CategoryId;//分類id
    private int pmInfoId;//商品Id
    private String productCname;//商品名字
    private long totalSaleNum;//商品销售量
    private String totalName;

    public double getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public void setTotalSaleAmount(double totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getFirstLevelCategoryName() {
        return firstLevelCategoryName;
    }

    public void setFirstLevelCategoryName(String firstLevelCategoryName) {
        this.firstLevelCategoryName = firstLevelCategoryName;
    }

    public int getLevel1CategoryId() {
        return level1CategoryId;
    }

    public void setLevel1CategoryId(int level1CategoryId) {
        this.level1CategoryId = level1CategoryId;
    }

    public int getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(int pmInfoId) {
        this.pmInfoId = pmInfoId;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    /**
     * Returns the primitive field boxed as a Long, so the result is never null.
     */
    public Long getTotalSaleNum() {
        return totalSaleNum;
    }

    /**
     * The argument must be non-null, because it is unboxed into the primitive long field and a
     * null value throws NullPointerException.
     */
    public void setTotalSaleNum(Long totalSaleNum) {
        this.totalSaleNum = totalSaleNum;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }


    /**
     * Android uses this creator to rebuild instances through the protected Parcel constructor and
     * to allocate typed arrays.
     */
    public static final Parcelable.Creator<SalesAnalysis> CREATOR = new Parcelable.Creator<SalesAnalysis>() {
        public SalesAnalysis createFromParcel(Parcel in) {
            return new SalesAnalysis(in);
        }

        public SalesAnalysis[] newArray(int size) {
            return new SalesAnalysis[size];
        }
    };

    public SalesAnalysis() {
    }

    /**
     * Reads the eight fields in exactly the order writeToParcel writes them: double, string,
     * string, int, int, string, long, string. Any mismatch shifts later values into the wrong
     * fields.
     */
    protected SalesAnalysis(Parcel in) {
        totalSaleAmount = in.readDouble();
        dateStr = in.readString();
        firstLevelCategoryName = in.readString();
        level1CategoryId = in.readInt();
        pmInfoId = in.readInt();
        productCname = in.readString();
        totalSaleNum = in.readLong();
        totalName = in.readString();
    }

    /**
     * Sets only the amount, the count and the name, so the date, category and product fields stay
     * null or 0. For example, new SalesAnalysis("Total", 12, 340.5) has totalSaleNum 12,
     * totalSaleAmount 340.5 and a null dateStr.
     */
    public SalesAnalysis(String name, long value, double money) {
        this.totalSaleAmount = money;
        this.totalSaleNum = value;
        this.totalName = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(totalSaleAmount);
        dest.writeString(dateStr);
        dest.writeString(firstLevelCategoryName);
        dest.writeInt(level1CategoryId);
        dest.writeInt(pmInfoId);
        dest.writeString(productCname);
        dest.writeLong(totalSaleNum);
        dest.writeString(totalName);
    }
}
