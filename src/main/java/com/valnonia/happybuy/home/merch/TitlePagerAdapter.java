/*
 * Pairs tab titles with NotimeMerchFragment pages for a ViewPager; the page count comes from the
 * titles list, and each page comes from the fragments list at the same index. Both lists are
 * replaced together through notifyDataSetChanged(titles, fragments), which then refreshes the
 * pager.
 */
package com.valnonia.happybuy.home.merch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonia.core.utils.StringHelper;
import com.valnonia.happybuy.home.cmstab.NotimeMerchFragment;
import com.valnonia.core.bean.TopicHeadTitle;

import java.util.ArrayList;

public class TitlePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<TopicHeadTitle> titles;
    private ArrayList<NotimeMerchFragment> fragments;

    public TitlePagerAdapter(FragmentManager fm, ArrayList<TopicHeadTitle> titles, ArrayList<NotimeMerchFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    public void notifyDataSetChanged(ArrayList<TopicHeadTitle> titles,ArrayList<NotimeMerchFragment> fragments){
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each tab title is passed through StringHelper.subString with bounds 0 and 6 and a "..."
        // suffix.
        return StringHelper.subString(titles.get(position).getName(), 0, 6, "...");
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null titles list counts as zero pages; the fragments list must hold at least as many
        // entries as titles, or getItem fails.
        return titles == null? 0 : titles.size();
    }
}
