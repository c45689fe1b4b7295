package com.valnonia.component.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valnonia.component.baseui.BaseFragment;

import java.util.ArrayList;

/**
 * Pager adapter over a list of BaseFragment templates; each page gets a fresh fragment of the
 * template's class and arguments, never the template instance itself.
 */
public class FragmentListStatePagerAdapter extends FragmentStatePagerAdapter {

    protected ArrayList<? extends BaseFragment> fragments;
    protected Context mContext;

    public FragmentListStatePagerAdapter(Context context, FragmentManager fragmentManager, ArrayList<? extends BaseFragment> fragments) {
        super(fragmentManager);
        this.mContext = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment result = fragments.get(position);
        // The template is not handed to the pager, so it can be added only once; state held in its
        // fields is not carried over.
        return Fragment.instantiate(mContext, result.getClass().getName(), result.getArguments());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so after notifyDataSetChanged all pages are rebuilt.
        return POSITION_NONE;
    }
}
