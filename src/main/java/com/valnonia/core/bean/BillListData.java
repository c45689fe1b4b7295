/*
 * Groups one estate's address and id with its PropertyBill entries; it has the same shape as
 * BillHisListData, except that the list field is named bills.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class BillListData {
    private String address;
    /**
     * getBills returns this list by reference, and it is null until set.
     */
    private ArrayList<PropertyBill> bills;
    private String estateId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEstateId() {
        return estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public ArrayList<PropertyBill> getBills() {
        return bills;
    }

    public void setBills(ArrayList<PropertyBill> bills) {
        this.bills = bills;
    }
}
