/*
 * Exposes the three-level address picker in this package and passes the caller's AddressCallback
 * straight to it; AddressCallback adds nothing to OnAddressSelectedListener.
 */
package com.valnonia.component.address;

import android.content.Context;

import com.valnonia.component.dialog.ThreeLevelAddressPicker;

/**
 * Province / city / district picker; the pick goes to the AddressCallback.
 */
public class AddressPicker extends ThreeLevelAddressPicker {

    public interface AddressCallback extends OnAddressSelectedListener {
    }

    public AddressPicker(Context context, AddressCallback callback) {
        super(context, callback);
    }
}
