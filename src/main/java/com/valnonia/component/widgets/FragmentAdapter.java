/*
 * Pages a fixed list of fragments through FragmentStatePagerAdapter, using each listed fragment as
 * a template for the page at that position.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;
    private Context mContext;

    public FragmentAdapter(Context ctx, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mContext = ctx;
        this.fragments = fragments;
    }

    /**
     * Creates a new instance of the listed fragment's class with the same arguments, so the listed
     * object is not the one returned and only its arguments carry over.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment frag = fragments.get(position);
        return Fragment.instantiate(mContext, frag.getClass().getName(), frag.getArguments());
    }


    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * POSITION_NONE marks every page as changed, so notifyDataSetChanged destroys all pages and
     * rebuilds them through getItem.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
