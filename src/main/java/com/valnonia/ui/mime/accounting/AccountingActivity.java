/*
 * Shows accounting information on three pager pages: two fragments followed by a web page
 * fragment. Radio buttons in the top group switch pages. A cursor one third of the screen wide
 * slides under them as the pager scrolls, guided by currentPosition, which onPageSelected keeps
 * current. On the third page, the back key first steps back through the web view's history before
 * closing the screen.
 */
package com.valnonia.ui.mime.accounting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountingActivity extends AbstractFragmentActivity implements
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    private ViewPager viewPager;
    private TextView cursorView;
    private int currentPosition;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment manager is stored before the adapter is set, because instantiateItem uses
        // it to add fragments once the pager lays out its pages.
        fragmentManager = getSupportFragmentManager();
        setContentView(R.layout.activity_accounting);
        initViews();
    }

    private void initViews() {
        initTitleBarWithTitle(getString(R.string.accounting));
        initCursor();
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragments = new ArrayList<Fragment>();

        // Page order is fixed here: onCheckedChanged maps the three radio buttons to indices 0–2,
        // and onBackPressed expects the web fragment at index 2.
        fragments.add(new FirstAccountingFragment());
        fragments.add(new SecondAccountingFragment());
        fragments.add(new WebAccountingFragment());

        viewPager.setAdapter(new FragmentPagerAdapter(fragments));
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
    }

    private void initCursor() {
        cursorView = (TextView) findViewById(R.id.cursor);
        Display display = getWindow().getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics dipLay = new DisplayMetrics();
        display.getMetrics(dipLay);
        // One third of the screen width, for example 360 pixels on a 1080-pixel display, so the
        // cursor spans one of the three tabs.
        int bar = dipLay.widthPixels / 3;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorView
                .getLayoutParams();
        params.width = bar;
        cursorView.setLayoutParams(params);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorView
                .getLayoutParams();
        int distance = (int) cursorView.getWidth();
        // Dragging forward from the current page moves the cursor right by the offset times its
        // width. On page 0 at offset 0.5 with width 360, the margin is 180.
        if (currentPosition == position) {
            params.leftMargin = (int) (distance * positionOffset + currentPosition
                    * distance);
        } else if (currentPosition > position) {
            // Dragging back, position is one less than the current page and the margin shrinks
            // from the current slot. Going from page 1 at offset 0.25, it is 360 - 360 * 0.75 =
            // 90.
            params.leftMargin = (int) (currentPosition * distance - distance
                    * (1 - positionOffset));
        }
        cursorView.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // guid1–guid3 select pages 0–2, and any other checked id leaves the page unchanged.
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.guid1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.guid2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.guid3:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // On the web page, back first goes through the web view's history and only closes the
        // screen when it cannot go back. A null web view falls through to the normal back
        // handling.
        if (currentPosition == 2) {
            WebView webView = ((WebAccountingFragment)fragments.get(2)).getmWebView();
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Uses each fragment's view as both the page and its key. Each fragment is added without a
     * container and committed at once so getView() is set before the view is attached. destroyItem
     * only detaches the view, leaving the fragment added for reuse.
     */
    public class FragmentPagerAdapter extends PagerAdapter {
        private List<Fragment> fragments;

        public FragmentPagerAdapter(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(fragments.get(position).getView());
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = fragments.get(position);
            if (!fragment.isAdded()) {
                FragmentTransaction ft = fragmentManager
                        .beginTransaction();
                ft.add(fragment, fragment.getClass().getSimpleName());
                ft.commit();

                fragmentManager.executePendingTransactions();
            }

            // Skips adding a view that is still attached, since addView throws for a child that
            // already has a parent.
            if (fragment.getView().getParent() == null) {
                container.addView(fragment.getView());
            }

            return fragment.getView();
        }
    }

}
