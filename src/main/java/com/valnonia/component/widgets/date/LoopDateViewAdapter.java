/*
 * Builds the pages of an endless date pager. getItem takes the fragment LoopFragmentPagerAdapter
 * gives for a position and works out that page's calendar by moving a copy of speedDate by the
 * position's distance from startPage, in weeks or months. It then hands the calendar and the
 * current selection to the page in a fresh arguments bundle. setSelectCalendar changes the
 * selection that pages built after it receive. datePageChange and getCurrentPage only store and
 * return the position the host reports.
 */
package com.valnonia.component.widgets.date;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.viewpager.LoopFragmentPagerAdapter;
import com.valnonia.component.widgets.date.loop.DateSelectFragment;
import com.valnonia.core.bean.DateObject;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Endless date pager: page startPage shows the week (or month) of speedDate, each page after it
 * the next one. Every page gets its calendar and the current selection as arguments.
 */
public class LoopDateViewAdapter extends LoopFragmentPagerAdapter {
    private final Calendar speedDate;
    private final int startPage;
    private final int loopType;
    private DateObject selectDate;
    private int currentPage;

    public LoopDateViewAdapter(Context context, FragmentManager fragmentManager, ArrayList<BaseUiFragment> fragments,
                               Calendar initDate, Calendar speedDate, int startPage, int loopType) {
        super(context, fragmentManager, fragments);
        // Cloned so that later changes to the caller's calendar cannot shift the pages.
        this.speedDate = (Calendar) speedDate.clone();
        this.startPage = startPage;
        this.currentPage = startPage;
        this.loopType = loopType;
        this.selectDate = new DateObject(initDate);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = super.getItem(position);
        // A new copy for each page, so speedDate itself stays the fixed origin for every position.
        Calendar page = (Calendar) speedDate.clone();
        if (loopType == LoopDateSelectView.LOOP_WEEK) {
            // Example: with startPage 500, position 502 is two weeks after speedDate and position
            // 499 is one week before it. Any loopType other than LOOP_WEEK counts in months.
            page.add(Calendar.WEEK_OF_YEAR, position - startPage);
        } else {
            page.add(Calendar.MONTH, position - startPage);
        }
        // A fresh bundle: the template's arguments are shared by all pages.
        Bundle args = new Bundle();
        if (fragment.getArguments() != null) {
            args.putAll(fragment.getArguments());
        }
        // DateSelectFragment.afterViews reads this calendar as the first day the page shows.
        args.putSerializable(DateSelectFragment.KEY_PAGE_CALENDAR, page);
        args.putParcelable(DateSelectFragment.KEY_SELECT_DATE, selectDate);
        fragment.setArguments(args);
        return fragment;
    }

    /** The selection new pages are built with. */
    public void setSelectCalendar(DateObject selectDate) {
        this.selectDate = selectDate;
    }

    public void datePageChange(int position) {
        // Only stored here; no page is rebuilt.
        currentPage = position;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
