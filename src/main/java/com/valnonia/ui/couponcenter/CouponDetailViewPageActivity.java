/*
 * Shows coupon details page by page. onCreate reads coupon_source, coupon_index and coupon_ids
 * from the URL parameters. It builds one CouponDetailFragment per id, all with the same source,
 * and shows them in a ViewPager starting at coupon_index. readUrlParams must run before initPager,
 * because the pager is built from the list and index it fills.
 */
package com.valnonia.ui.couponcenter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import io.fabric.sdk.android.Fabric;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.common.FragmentListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponDetailViewPageActivity extends AbstractFragmentActivity {


    private ViewPager viewPager;
    private FragmentListAdapter pagerAdapter;
    private ArrayList<CouponDetailFragment> fragments;
    private FragmentManager fragmentManager;

    private ArrayList<Integer> couponIds = new ArrayList<Integer>();
    private int couponSource;
    private int currentIndex;
    public static  int MODE_FIRST=1;
    public static  int MODE_SECOND=2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.coupon_details_viewpage);
        readUrlParams();
        initPager();
    }

    private void readUrlParams() {
        HashMap<String, String> params = getUrlParam();
        if (params != null) {

            // Every key is optional. A missing key leaves couponSource or currentIndex at 0 and
            // couponIds empty. A value that is not an integer throws NumberFormatException from
            // onCreate.
            if (params.containsKey("coupon_source")) {
                couponSource = Integer.valueOf(params.get("coupon_source"));
            }
            if (params.containsKey("coupon_index")) {
                currentIndex = Integer.valueOf(params.get("coupon_index"));
            }
            if (params.containsKey("coupon_ids")) {
                String idStr = params.get("coupon_ids");
                // Ids are comma-separated: "12,15,20" gives three ids and three pages. Spaces are
                // not trimmed, so "12, 15" fails to parse.
                String[] ids = idStr.split(",");
                for (int i = 0; i < ids.length; i++) {
                    couponIds.add(Integer.valueOf(ids[i]));
                }
            }
        }
    }

    private void initPager() {

        fragments = new ArrayList<CouponDetailFragment>();
        for (int i = 0; i < couponIds.size(); i++) {
            CouponDetailFragment f = CouponDetailFragment.newInstance(couponIds.get(i), couponSource);
            fragments.add(f);
        }
        fragmentManager = getSupportFragmentManager();

        pagerAdapter = new FragmentListAdapter(fragmentManager, fragments);

        viewPager = (ViewPager)  findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // With no ids the pager is empty. ViewPager limits the index to the adapter's range, so an
        // index past the end shows the last page.
        viewPager.setCurrentItem(currentIndex);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
