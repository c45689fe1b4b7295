/*
 * Pages come from the parent adapter, but titles follow each fragment's order type instead of its
 * position. That is why a tab set can leave types out and still get the right labels.
 */
package com.valnonia.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valnonia.ui.openstore.adapter.CollectPagerAdapter;

import java.util.List;

/**
 * The order list tabs of one role ("1" seller, else buyer). titles is indexed by the order type
 * (0 to 6) that each fragment gets as its "type" argument.
 */
public class OrderListPagerAdapter extends CollectPagerAdapter {

    /**
     * Kept here because the parent's titles field is private.
     */
    private String[] titles;

    public OrderListPagerAdapter(FragmentManager fm, String[] titles, String role, List<? extends Fragment> fragments) {
        super(fm, titles, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // ClosedOrderFragment at position 0 reads type 6 and gets titles[6]. Every fragment must
        // therefore have arguments holding "type", and the array must cover type 6.
        return titles[getItem(position).getArguments().getInt("type")];
    }
}
