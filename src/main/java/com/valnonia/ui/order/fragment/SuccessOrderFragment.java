/*
 * Adds order type 5 to a copy of the arguments. A null argument bundle turns into a new bundle
 * that carries only the type.
 */
package com.valnonia.ui.order.fragment;

import android.os.Bundle;

import com.valnonia.ui.order.OrderListFragment;

/**
 * The finished (type 5) orders of the role given in the arguments; the arguments are copied, as the screen
 * hands one bundle to both of its tabs.
 */
public class SuccessOrderFragment extends OrderListFragment {

    @Override
    public void setArguments(Bundle args) {
        // Writing into the original bundle would leave whichever type was put last visible to both
        // tabs.
        Bundle bundle = args == null ? new Bundle() : new Bundle(args);
        bundle.putInt("type", 5);
        super.setArguments(bundle);
    }
}
