/*
 * Pairs a business identifier with a business name. The identifier is spelt bussinessId in both
 * the field and its accessors, so any name-based mapping must match that spelling.
 */
package com.valnonia.core.bean.market;

public class NewBusiness {
    private String bussinessId;
    private String businessName;

    public String getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
