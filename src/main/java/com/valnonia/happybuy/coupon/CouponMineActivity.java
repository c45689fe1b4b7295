/*
 * Shows the user's coupons in three pager tabs: unused, used and expired. Each tab is a
 * CouponListFragment built with tab code 1, 2 or 3. afterViews builds the pager, adapter and
 * navigator with plain labels. Every onResume then fetches the counts without a loading dialog. On
 * success, the counts are written into the same tabTitles list that was handed to the
 * NavigatorAdapter, and the navigator is told to refresh. The pager opens on the tab saved under
 * "position".
 */
package com.valnonia.happybuy.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.valnonia.core.base.DataCallback;
import com.valnonia.core.ApiManager;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.c.BaseHappyBuyActivity;
import com.valnonia.happybuylibs.bean.coupon.CouponNumbersEntity;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;

public class CouponMineActivity extends HappyBuyActivity {

    /**
     * Tab codes passed to CouponListFragment.newInstance, in the same order as the pages.
     */
    private static final int TAB_UNUSED = 1;
    private static final int TAB_USED = 2;
    private static final int TAB_EXPIRED = 3;

    private static final String UNUSED_LABEL = "未使用";
    private static final String USED_LABEL = "使用记录";
    private static final String EXPIRED_LABEL = "已过期";

    // MagicIndicator
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private ArrayList<BaseHappyBuyActivity> fragments;
    private CommonNavigator navigator;
    /**
     * The list handed to the navigator adapter; titles are rewritten in place rather than replaced
     * with a new list.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_coupon_mine;
    }

    @Override
    public void afterViews() {
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched on every resume, so they are refreshed each time the user returns to
        // this screen.
        loadCouponCount();
    }

    private void loadCouponCount() {
        DataCallback<CouponNumbersEntity> countCallback = new DataCallback<CouponNumbersEntity>(
                new CouponNumbersEntity(), this) {
            @Override
            public void onSuccess(CouponNumbersEntity data, int code) {
                // A null response leaves the current titles unchanged.
                if (data == null) return;
                showCouponCounts(data);
            }
        };
        countCallback.setNeedDialog(false);
        ApiManager.getInstance().getIHappyBuyNetApi(countCallback)
                .getMineCouponCount(AppPreferences.getToken(this));
    }

    private void showCouponCounts(final CouponNumbersEntity countData) {
        // If the navigator has not been built yet, the count update is dropped.
        if (navigator == null) return;
        // Titles are re-added in the same order as the fragments, so each count lines up with its
        // page.
        tabTitles.clear();
        tabTitles.add(formatTabTitle(UNUSED_LABEL, countData.getNoUse()));
        tabTitles.add(formatTabTitle(USED_LABEL, countData.getHasUse()));
        tabTitles.add(formatTabTitle(EXPIRED_LABEL, countData.getExpired()));
        navigator.notifyDataSetChanged();
    }

    private String formatTabTitle(String label, int count) {
        // Counts above 9999 are capped in the label: a count of 12 gives "label(12)", and 10000
        // gives "label(9999+)".
        return label + "(" + (count > 9999 ? "9999+" : count) + ")";
    }

    private void initViews() {
        //title
        titleBar.setButtonTextColor(getResources().getColor(AppResources.ResColor.color_store_text1));
        titleBar.init("我的优惠券", true);
        titleBar.setBackgroundResource(AppResources.ResColor.choose_eara_item_press_color);

        //MagicIndicator
        magicIndicator = (MagicIndicator) findViewById(AppResources.ResId.magic_Indicator_Coupon_Mine);
        viewPager = (ViewPager) findViewById(AppResources.ResId.view_pager);
        // A limit of 3 keeps all three pages in memory while the user swipes between them.
        viewPager.setOffscreenPageLimit(3);
        fragments = new ArrayList<>();
        fragments.add(CouponListFragment.newInstance(TAB_UNUSED));
        fragments.add(CouponListFragment.newInstance(TAB_USED));
        fragments.add(CouponListFragment.newInstance(TAB_EXPIRED));
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // The list is typed as BaseHappyBuyActivity, so this cast relies on each element
                // also being a Fragment at runtime.
                return (Fragment) fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);
        tabTitles.clear();
        // Plain labels are shown until the first successful count response replaces them.
        tabTitles.add(UNUSED_LABEL);
        tabTitles.add(USED_LABEL);
        tabTitles.add(EXPIRED_LABEL);
        navigator = new CommonNavigator(this);
        navigator.setAdapter(new NavigatorAdapter(tabTitles, viewPager
                , 0xFF222222, 0xFF008BE6, 0xFF008BE6));
        magicIndicator.setNavigator(navigator);
        MagicIndicatorHelper.bind(magicIndicator, viewPager);
        // Opens the tab whose index is stored under "position".
        viewPager.setCurrentItem(getSaveInstance().getInt("position"));
    }

}
