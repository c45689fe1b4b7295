/*
 * Builds a three-page ViewPager with a CommonNavigator title bar in a plain activity and checks
 * the binding in both directions. The current page's title carries the selected colour, and
 * tapping a title moves the pager and swaps the colours. The navigator is set on the
 * MagicIndicator before MagicIndicatorHelper.bind ties it to the pager. The tree is placed in the
 * activity so it is laid out before the titles are read.
 */
package com.valnonia.magicindicator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The title bar follows the ViewPager and switches pages when a title is tapped. */
@RunWith(RobolectricTestRunner.class)
public class CommonNavigatorTest {

    @Test
    public void titlesFollowThePager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // Minimal adapter: each page is a blank View added to the container and returned as its
        // own key, which is why isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        MagicIndicator indicator = new MagicIndicator(activity);
        CommonNavigator navigator = new CommonNavigator(activity);
        // Adjust mode is on. As the assertions below show, the NavigatorAdapter gets the three
        // titles, the pager, 0xff666666 as the unselected colour and 0xffff6600 as the selected
        // one.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new NavigatorAdapter(Arrays.asList("全部", "待付款", "待收货"), pager, 0xff666666, 0xffff6600, 0));
        indicator.setNavigator(navigator);
        MagicIndicatorHelper.bind(indicator, pager);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        activity.setContentView(root);

        List<TextView> titles = new ArrayList<TextView>();
        collectTitles(navigator, titles);
        assertEquals(3, titles.size());
        // Page 0 starts as the current item, so the first title has 0xffff6600 and the third has
        // 0xff666666.
        assertEquals(0xffff6600, titles.get(0).getCurrentTextColor());
        assertEquals(0xff666666, titles.get(2).getCurrentTextColor());

        // Tapping the third title must move the pager to item 2, and the two colours swap between
        // titles 0 and 2.
        titles.get(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(0xffff6600, titles.get(2).getCurrentTextColor());
        assertEquals(0xff666666, titles.get(0).getCurrentTextColor());
    }

    /**
     * Depth-first walk that gathers every TextView in child order, so index 0 is the first title.
     * It never descends into a TextView itself.
     */
    private static void collectTitles(View view, List<TextView> titles) {
        if (view instanceof TextView) {
            titles.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
