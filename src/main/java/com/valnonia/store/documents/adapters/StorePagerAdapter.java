/*
 * Serves a list of goods-list fragments as the pages of a pager. getCount and getItem read the
 * stored list by reference. FragmentPagerAdapter calls getItem only when its fragment manager has
 * no fragment for that page yet.
 */
package com.valnonia.store.documents.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.store.documents.fragment.StoreGoodsListFragment;

import java.util.List;

public class StorePagerAdapter extends FragmentPagerAdapter {

    private List<StoreGoodsListFragment> pages;

    public StorePagerAdapter(ValnoNiaActivity activity, FragmentManager fragmentManager, List<StoreGoodsListFragment> pageList) {
        super(fragmentManager);
        this.pages = pageList;

    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

}
