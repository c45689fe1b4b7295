/*
 * Holds one address id string, exposed only through a getter.
 */
package com.valnonia.core.bean.address;

public class AddressInfoNew {
    private String addressId;

    public String getAddressId() {
        return addressId;
    }
}
