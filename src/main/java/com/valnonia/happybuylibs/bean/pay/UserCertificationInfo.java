/*
 * Read-only holder of the buyer's name, two phone numbers, and an address given as province, city,
 * county and a separate address string.
 */
package com.valnonia.happybuylibs.bean.pay;

/**
 * The certified buyer of the settlement sheet: name, phones and delivery address.
 */
public class UserCertificationInfo {
    /**
     * address is stored apart from province, city and county, so code that shows the full address
     * must join the parts itself.
     */
    private String address;
    private String bdMobile;
    private String city;
    private String county;
    private String customerMobile;
    private String customerName;
    private String province;

    public String getAddress() {
        return address;
    }

    public String getBdMobile() {
        return bdMobile;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getProvince() {
        return province;
    }
}
