/*
 * Supplies fragments to a ViewPager by position from a list given at construction, with optional
 * tab titles. Each constructor fills a different subset; the bare one leaves an empty list and no
 * titles, so the pager shows no pages.
 */
package com.valnonia.component.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonia.component.baseui.BaseUiFragment;

import java.util.ArrayList;

/**
 * Tab pager whose page count is set by the titles array, not by the fragment list (by the
 * list when built without titles).
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

	private String[] titles = null;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	public TabPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
		public TabPagerAdapter(FragmentManager fm,String[] titles,ArrayList<Fragment> fragments) {
		super(fm);
		this.titles = titles;
		this.fragments = fragments;
	}

	public TabPagerAdapter(Context context, FragmentManager fm, ArrayList<BaseUiFragment> fragments) {
		super(fm);
		// The BaseUiFragment list is copied into a new ArrayList of Fragment, because Java
		// generics do not let a list of the subtype be stored in this field.
		this.fragments = new ArrayList<Fragment>(fragments);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// When there are more titles than fragments, a position past the list throws here, and the
		// catch logs it and returns null.
		try {
			fragment = fragments.get(position);
		} catch(Exception e){
			e.printStackTrace();
		}
		return fragment;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		if (titles == null) {
			return super.getPageTitle(position);
		}
		// The modulo keeps the index inside the array; for example, 3 titles at position 4 give
		// titles[1].
		return titles[position % titles.length];
	}

	@Override
	public int getCount() {
		return titles != null ? titles.length : fragments.size();
	}


}
