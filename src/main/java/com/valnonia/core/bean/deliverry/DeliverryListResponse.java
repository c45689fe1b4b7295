/*
 * Response holder for a shipper list of DeliverryCompanyList entries, stored as given and null
 * until setShipperList is called.
 */
package com.valnonia.core.bean.deliverry;

import java.util.ArrayList;

public class DeliverryListResponse {
    private ArrayList<DeliverryCompanyList> shipperList;

    public ArrayList<DeliverryCompanyList> getShipperList() {
        return shipperList;
    }

    public void setShipperList(ArrayList<DeliverryCompanyList> shipperList) {
        this.shipperList = shipperList;
    }
}
