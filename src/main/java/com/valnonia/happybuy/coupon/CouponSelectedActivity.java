/*
 * Lets the user pick a coupon from two pager tabs. The first tab is usable coupons, a
 * CouponSelectFragment2 given tab code 1, the chosen couponId and realMoney. The second tab is
 * unusable coupons, a CouponSelectFragment given code 0. afterViews reads the URL parameters
 * first, because the first fragment is built from them. It then builds the pager and navigator
 * with plain labels, and finally fetches the counts once. When the counts arrive, they are written
 * into tabTitles in place before the navigator is refreshed.
 */
package com.valnonia.happybuy.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.ApiManager;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.bean.coupon.CouponSelectListEntity;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponSelectedActivity extends HappyBuyActivity {

    /**
     * The usable code 1 belongs to the first page and the unusable code 0 to the second, so codes
     * do not match page indexes.
     */
    private static final int TAB_USABLE = 1;
    private static final int TAB_UNUSABLE = 0;

    private static final String USABLE_LABEL = "可用优惠券";
    private static final String UNUSABLE_LABEL = "不可用优惠券";

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private ArrayList<BaseUiFragment> fragments;
    /**
     * Both couponId and realMoney stay 0 when their URL parameters are absent.
     */
    private long couponId;
    private double realMoney;
    private CommonNavigator navigator;
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_coupon_select;
    }

    @Override
    public void afterViews() {
        readUrlParams();
        initViews();
        loadSelectList();
    }

    private void readUrlParams() {
        HashMap<String, String> params = getUrlParam();
        if (params == null) return;
        // This key is spelled "couponID", with a capital ID.
        if (params.containsKey("couponID"))
            couponId = Long.parseLong(params.get("couponID"));
        if (params.containsKey("realMoney"))
            realMoney = Double.valueOf(params.get("realMoney"));
    }

    private void loadSelectList() {
        DataCallback<CouponSelectListEntity> listCallback =
                new DataCallback<CouponSelectListEntity>(new CouponSelectListEntity(), this) {
            @Override
            public void onSuccess(CouponSelectListEntity data, int code) {
                if (data == null) return;
                showSelectCounts(data);
            }
        };
        // No loading dialog is shown, and the counts are fetched only once, when views are set up.
        listCallback.setNeedDialog(false);
        ApiManager.getInstance().getIHappyBuyNetApi(listCallback)
                .getSelectCouponList(AppPreferences.getToken(this), 0);
    }

    private void showSelectCounts(final CouponSelectListEntity countData) {
        // If the views are not built yet, the count update is dropped.
        if (magicIndicator == null || navigator == null) return;
        tabTitles.clear();
        tabTitles.add(formatTabTitle(USABLE_LABEL, countData.getCanUseNum()));
        tabTitles.add(formatTabTitle(UNUSABLE_LABEL, countData.getCanNotUseNum()));
        navigator.notifyDataSetChanged();
    }

    private String formatTabTitle(String label, int count) {
        // Counts above 9999 are capped: 3 gives "label(3)", and 12000 gives "label(9999+)".
        return label + "(" + (count > 9999 ? "9999+" : count) + ")";
    }

    private void initViews() {
        //title
        titleBar.setButtonTextColor(getResources().getColor(AppResources.ResColor.color_store_text1));
        titleBar.init("使用优惠券", true);
        titleBar.setBackImg(AppResources.ResDrawable.icon_arrow_left_img);
        titleBar.setBackgroundResource(AppResources.ResColor.choose_eara_item_press_color);

        //MagicIndicator
        magicIndicator = (MagicIndicator) findViewById(AppResources.ResId.magic_Indicator_coupon_select);
        viewPager = (ViewPager) findViewById(AppResources.ResId.view_pager);
        fragments = new ArrayList<>();
        // This line relies on readUrlParams having run first; otherwise the fragment would receive
        // 0 for both values.
        fragments.add(CouponSelectFragment2.newInstance(TAB_USABLE, couponId, realMoney));
        fragments.add(CouponSelectFragment.newInstance(TAB_UNUSABLE));
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // This cast relies on each BaseUiFragment element being a support Fragment at
                // runtime.
                return (Fragment) fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);
        tabTitles.clear();
        tabTitles.add(USABLE_LABEL);
        tabTitles.add(UNUSABLE_LABEL);
        navigator = new CommonNavigator(this);
        navigator.setAdapter(new NavigatorAdapter(tabTitles, viewPager));
        magicIndicator.setNavigator(navigator);
        MagicIndicatorHelper.bind(magicIndicator, viewPager);
        // Opens the tab whose index is stored under "position".
        viewPager.setCurrentItem(getSaveInstance().getInt("position"));
    }

}
