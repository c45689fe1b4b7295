package com.valnonia.core.bean.openstore;

public class CollStallInfo {
    private String stallLogo;
    private String stallName;
    private String majorBusiness;
    private int newPmNum;
    private int proPmNum;
    private int haveCoupon;
    private String stallId;

    public String getStallLogo() {
        return stallLogo;
    }

    public String getStallName() {
        return stallName;
    }

    public String getMajorBusiness() {
        return majorBusiness;
    }

    public int getNewPmNum() {
        return newPmNum;
    }

    public int getProPmNum() {
        return proPmNum;
    }

    public int getHaveCoupon() {
        return haveCoupon;
    }

    public String getStallId() {
        return stallId;
    }
}
