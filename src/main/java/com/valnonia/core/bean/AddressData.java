package com.valnonia.core.bean;

import java.util.List;

public class AddressData {
    private List<Address> userAddress;

    public List<Address> getUserAddress() {
        return userAddress;
    }
}
