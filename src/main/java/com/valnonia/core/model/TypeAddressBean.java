/*
 * Pairs a type string with an address id. Both have getters and setters and start as null.
 */
package com.valnonia.core.model;

public class TypeAddressBean {
    private String type;
    private String addressId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
