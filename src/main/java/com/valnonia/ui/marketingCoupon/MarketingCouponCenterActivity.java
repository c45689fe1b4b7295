/*
 * Switches between two coupon fragments, a coupon center and a receive page, under a segmented
 * title bar, while the right title button opens the coupon list screen. setTabSelect keeps each
 * fragment in the content container once it has been created and toggles them with hide and show.
 * It looks the fragments up by tag, so a fragment the FragmentManager already holds is reused
 * instead of being added twice.
 */
package com.valnonia.ui.marketingCoupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import io.fabric.sdk.android.Fabric;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.coupon.coupons.center.CouponCenterFragment;
import com.valnonia.coupon.coupons.center.CouponReceiveFragment;

import java.util.HashMap;

public class MarketingCouponCenterActivity extends AbstractFragmentActivity {

    private Fragment homeFragment, receiveFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_marketing_coupon_center);

        initSegmentTitleBar(-1, -1);
        setActionBarRBtnStr(R.string.coupon_package);

        selectFirstTab();
        readUrlParams();
    }

    private void readUrlParams(){
        HashMap<String, String> param = getUrlParam();
        if(param != null && param.containsKey("type"))
        {
        }
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        startClass(getString(R.string.MyCouponListActiivity), null);
    }

    @Override
    public void onSegmentViewClick(int index) {
        super.onSegmentViewClick(index);
        if (index == 0) {
            setTabSelect(0);
        } else if (index == 1) {
            setTabSelect(1);
        }
    }

    private void selectFirstTab(){
        setTabSelect(0);
    }


    /**
     * Example: the first call with 0 finds no tagged fragments, hides nothing and adds the center
     * fragment. A call with 1 then hides the center fragment and adds the receive one. A later 0
     * finds both, hides both and shows the center fragment. Any other position commits an empty
     * transaction.
     */
    public void setTabSelect(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        //如果不为空，就先隐藏起来
        switch (position) {
            case 0:
                homeFragment = fm.findFragmentByTag("marketingCouponCenterFragment");
                receiveFragment = fm.findFragmentByTag("marketingCouponReceiveFragment");
                hideFragments(ft);
                if (homeFragment == null) {
                    homeFragment = CouponCenterFragment.newInstance();
                    ft.add(R.id.content, homeFragment, "marketingCouponCenterFragment");
                } else {
                    ft.show(homeFragment);
                }
                break;
            case 1:
                // Only receiveFragment is looked up here; hideFragments uses whatever homeFragment
                // the field currently holds.
                receiveFragment = fm.findFragmentByTag("marketingCouponReceiveFragment");
                hideFragments(ft);
                if (receiveFragment == null) {
                    receiveFragment = CouponReceiveFragment.newInstance();
                    ft.add(R.id.content, receiveFragment, "marketingCouponReceiveFragment");
                } else {
                    ft.show(receiveFragment);
                }
                break;

            default:
                break;
        }
        ft.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        // Null fields are skipped, so hiding before the first add does nothing.
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (receiveFragment != null) {
            ft.hide(receiveFragment);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
