/*
 * Shows two CouponListFragment tabs, index 0 for usable coupons and index 1 for unusable ones, in
 * a ViewPager linked to a MagicIndicator. The URL parameters key, stallsId and type are passed to
 * both fragments together with each fragment's tab index. Tab titles carry a count in parentheses
 * that starts at 0. TabNumHolder events update one count at a time, then the titles are rebuilt
 * and pushed to both the pager adapter and the navigator.
 */
package com.valnonia.coupon.coupons.activity;

import android.support.v4.view.ViewPager;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.model.result.TabNumHolder;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.coupons.center.CouponListFragment;
import com.valnonia.coupon.coupons.center.CouponPagerAdapter;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnquiryCouponActivity extends ValnoNiaActivity {
    private String key;
    private String stallsId;
    private String type;

    private ViewPager viewPager;
    private CouponPagerAdapter pagerAdapter;
    private MagicIndicator indicator;
    private CommonNavigator navigatorAdapter;
    private List<CouponListFragment> fragments = new ArrayList<>();
    private int canUseCount = 0, unUseCount = 0;
    private int currentTab = 0;


    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public int getViewId() {
        return CouponR.LayoutRes2.activity_enquiry;
    }

    @Override
    public void afterViews() {
        parseUrlParams();
    }

    private void parseUrlParams() {
        HashMap<String, String> paramMap = getUrlParam();
        // Parameters that are absent stay null and are passed on as null to every fragment.
        if (paramMap != null) {
            if (paramMap.containsKey("stallsId")) {
                stallsId = paramMap.get(
                        "stallsId");
            }

            if (paramMap.containsKey("type")) {
                type = paramMap.get(
                        "type");
            }

            if (paramMap.containsKey("key")) {
                key = paramMap.get(
                        "key");
            }
        }

        initViews();
    }

    private void initViews() {
        titleBar.init(getString(CouponR.StringRes2.coupon_select), true);

        indicator = (MagicIndicator) findViewById(CouponR.IdRes2.magic_Indicator_enquiry);
        viewPager = (ViewPager) findViewById(CouponR.IdRes2.viewpager);
        // Both counts are still 0 here, so each title first shows "(0)".
        String[] entries = buildTitles(canUseCount, unUseCount);
        for (int i = 0; i < entries.length; i++) {
            // The loop index becomes the fragment's tab index, so each fragment matches its title
            // position.
            CouponListFragment fragment = CouponListFragment.newInstance(key, stallsId, type, i);
            fragments.add(fragment);
            titles.add(entries[i]);
        }
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), entries, fragments);
        viewPager.setAdapter(pagerAdapter);
        navigatorAdapter = new CommonNavigator(this);
        navigatorAdapter.setAdjustMode(true);
        // The navigator receives the titles list object, which onEventMainThread later empties and
        // refills in place.
        navigatorAdapter.setAdapter(new NavigatorAdapter(titles, viewPager));
        indicator.setNavigator(navigatorAdapter);
        MagicIndicatorHelper.bind(indicator, viewPager);
        // currentTab is never changed, so the first tab always opens first.
        viewPager.setCurrentItem(currentTab);
    }

    /**
     * Appends the number in parentheses, so formatTitle("A", 3) gives "A(3)".
     */
    private String formatTitle(String str, int number) {
        return str + "(" + number + ")";
    }

    private String[] buildTitles(int canUseCount, int unUseCount) {
        String titleCanUse = getString(CouponR.StringRes2.coupon_can_used);
        String titleNotUse = getString(CouponR.StringRes2.coupon_un_use);

        titleCanUse = formatTitle(titleCanUse, canUseCount);
        titleNotUse = formatTitle(titleNotUse, unUseCount);
        return new String[]{titleCanUse, titleNotUse};
    }


    public void onEventMainThread(TabNumHolder event) {
        // Tab 0 updates the usable count, and any other tab value updates the unusable count.
        if (event.getCurrentTab() == 0) {
            canUseCount = event.getNum();
        } else {
            unUseCount = event.getNum();
        }
        String[] entries = buildTitles(canUseCount, unUseCount);
        // The pager adapter and the navigator's list both get the new titles before the navigator
        // is notified.
        pagerAdapter.updateTitles(entries);
        titles.clear();
        for (int i = 0; i < entries.length; i++) {
            titles.add(entries[i]);
        }
        navigatorAdapter.notifyDataSetChanged();
    }
}
