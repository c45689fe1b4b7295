/*
 * Wraps the user's address list; getUserAddress returns null when no list was set.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class AddressData {
    private ArrayList<Address> userAddress;

    public ArrayList<Address> getUserAddress() {
        return userAddress;
    }
}
