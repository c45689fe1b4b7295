/*
 * Thin subclass that passes the fragment manager, tab titles and fragments straight to
 * CollectPagerAdapter; all paging behaviour comes from that parent class.
 */
package com.valnonia.newv.orderlist.adapter;

import android.support.v4.app.FragmentManager;

import com.valnonia.newv.orderlist.fragment.OrderFragment;
import com.valnonia.ui.openstore.adapter.CollectPagerAdapter;

import java.util.ArrayList;

/**
 * The order list tabs: one OrderFragment per title, for the buyer or the seller role.
 */
public class SellerFragmentAdapter extends CollectPagerAdapter {

    public SellerFragmentAdapter(FragmentManager fm, String[] titles, String role, ArrayList<OrderFragment> fragments) {
        super(fm, titles, fragments);
    }
}
