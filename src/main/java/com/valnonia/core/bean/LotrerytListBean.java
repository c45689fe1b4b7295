package com.valnonia.core.bean;

public class LotrerytListBean {
    private String couponName;
    private String prodName;
    private double prizeNum;
    private long unit;
    private long grantTime;
    private long prodImage;
    private int couponId;
    private int selected;

    public String getCouponName() {
        return couponName;
    }

    public String getProdName() {
        return prodName;
    }

    public double getPrizeNum() {
        return prizeNum;
    }

    public long getUnit() {
        return unit;
    }

    public long getGrantTime() {
        return grantTime;
    }

    public long getProdImage() {
        return prodImage;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
    // TODO-CTOR Parcel
}
