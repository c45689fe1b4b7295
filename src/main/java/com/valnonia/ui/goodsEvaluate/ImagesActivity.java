/*
 * Declares an activity that listens for ViewPager page changes and has fields for a pager, dot
 * views, image views and image resource ids; all three callbacks are empty and no field is
 * assigned here.
 */
package com.valnonia.ui.goodsEvaluate;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

public class ImagesActivity extends Activity   implements ViewPager.OnPageChangeListener{
    private ViewPager viewPager;
    private ImageView[] dots;
    private ImageView[] imageViews;
    private int[] imageResIds;
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
