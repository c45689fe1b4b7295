/*
 * Describes one stall by id, picture URL, name, address and main business, all strings exposed
 * only through getters. Values can be set only by code with field access, not through this class's
 * methods.
 */
package com.valnonia.core.bean.market;

public class Stalls {
    private String stallId;
    private String stallPicUrl;
    private String stallName;
    private String address;
    private String mainBusiness;

    public String getStallId() {
        return stallId;
    }

    public String getStallPicUrl() {
        return stallPicUrl;
    }

    public String getStallName() {
        return stallName;
    }

    public String getAddress() {
        return address;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }
}
