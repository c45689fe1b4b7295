/*
 * Abstract ViewPager base for fragment pages: the host passes its FragmentManager through
 * setFragmentManager, and subclasses supply the pages from initFragmentList and keep them, with
 * their adapter, in the protected fields. The shown class only stores these values; both
 * constructors just forward to ViewPager.
 */
package com.valnonia.component.viewpager;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.valnonia.component.baseui.BaseUiFragment;

import java.util.ArrayList;

/**
 * Pager over fragments whose pages repeat endlessly; the host gives the fragment manager, the
 * subclass the fragments.
 */
public abstract class LoopViewPager extends ViewPager {
    protected FragmentManager fragmentManager;
    protected ArrayList<BaseUiFragment> fragmentList;
    protected PagerAdapter fragmentAdapter;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    protected abstract ArrayList<BaseUiFragment> initFragmentList();
}
