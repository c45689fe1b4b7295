/*
 * Forces order type 6 into the arguments before they reach OrderListFragment, leaving every other
 * key as given.
 */
package com.valnonia.ui.order.fragment;

import android.os.Bundle;

import com.valnonia.ui.order.OrderListFragment;

/**
 * The closed (type 6) orders of the role given in the arguments; the arguments are copied, as the screen
 * hands one bundle to both of its tabs.
 */
public class ClosedOrderFragment extends OrderListFragment {

    @Override
    public void setArguments(Bundle args) {
        // Copying keeps the type out of the shared bundle. Null arguments become a bundle holding
        // only the type.
        Bundle bundle = args == null ? new Bundle() : new Bundle(args);
        bundle.putInt("type", 6);
        super.setArguments(bundle);
    }
}
