/*
 * Holds one shipper name, exposed only through a getter.
 */
package com.valnonia.core.bean.deliverry;

public class DeliverryCompanyList {
    private String shipperName;

    public String getShipperName() {
        return shipperName;
    }
}
