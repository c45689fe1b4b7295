/*
 * Pages through a caller-supplied list of TopicFragment instances in list order; the adapter
 * creates none of them itself. notifyUI replaces the list and tells the pager the data changed.
 */
package com.valnonia.cms.cms.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonia.cms.cms.fragment.TopicFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<TopicFragment> fragments;
    public NewsFragmentPagerAdapter(FragmentManager fm, List<TopicFragment> data) {
        super(fm);
        fragments = data;
    }

    public void notifyUI(ArrayList<TopicFragment> list){
        fragments = list;
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Expects a non-null list, since the size is read without any check.
        return fragments.size();
    }
}
