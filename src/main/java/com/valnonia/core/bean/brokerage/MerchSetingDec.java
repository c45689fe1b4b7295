/*
 * Read-only product record with an image, a name, sale and market prices as doubles, and shared,
 * view and sales counts as longs. It also holds a status, a remark, a flag and commission fields.
 * commissionProportion is an int while commissionOne is a String, so callers must handle the two
 * commission values differently. There are no setters, so every value is set from outside the
 * class, and absent numbers default to 0.
 */
package com.valnonia.core.bean.brokerage;

public class MerchSetingDec {
    private String image;
    private String prodName;
    private double salPrice;
    private double marketPrice;
    private long sharedCount;
    private long viewCount;
    private long salesVolume;
    private int status;
    private String remark;
    private boolean flag;
    private int commissionType;
    private int commissionProportion;
    private String commissionOne;
    private int pmInfoId;

    public String getImage() {
        return image;
    }

    public String getProdName() {
        return prodName;
    }

    public double getSalPrice() {
        return salPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public long getSharedCount() {
        return sharedCount;
    }

    public long getViewCount() {
        return viewCount;
    }

    public long getSalesVolume() {
        return salesVolume;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getCommissionType() {
        return commissionType;
    }

    public int getCommissionProportion() {
        return commissionProportion;
    }

    public String getCommissionOne() {
        return commissionOne;
    }

    public int getPmInfoId() {
        return pmInfoId;
    }
}
