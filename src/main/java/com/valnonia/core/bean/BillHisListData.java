/*
 * Groups one estate's address and id with its list of historical PropertyBill entries.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class BillHisListData {
    private String address;
    private String estateId;
    /**
     * getHistorys returns this same list, not a copy, so adding or removing through it changes
     * this object; it stays null until setHistorys is called.
     */
    private ArrayList<PropertyBill> historys;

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

    public ArrayList<PropertyBill> getHistorys() {
        return historys;
    }

    public void setHistorys(ArrayList<PropertyBill> historys) {
        this.historys = historys;
    }
}
