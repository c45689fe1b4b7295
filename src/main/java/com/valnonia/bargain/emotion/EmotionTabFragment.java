/*
 * Hosts the seller and buyer emotion sets as pages of a ViewPager with two tab labels above it.
 * afterViews wires the tabs and pager and calls initPages, which adds a seller EmotionPageFragment
 * only when AppPreferences holds a stall id, followed by a buyer one. Tab clicks move the pager,
 * and onPageSelected recolors the tabs, so tab state follows both taps and swipes.
 */
package com.valnonia.bargain.emotion;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.bargain.BargainResources;
import com.valnonia.component.viewpager.FragmentListStatePagerAdapter;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.AppPreferences;

import java.util.ArrayList;

public class EmotionTabFragment extends BargainBaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    private TextView sellerTab;
    private TextView buyerTab;

    private FragmentListStatePagerAdapter adapter;
    private ArrayList<BaseUiFragment> fragments;

    @Override
    public int getViewId() {
        return BargainResources.LayoutIds.fragment_bargain_emotion;
    }

    @Override
    protected void afterViews() {
        sellerTab = (TextView) this.view.findViewById(BargainResources.ViewIds.select_seller_emotion);
        buyerTab = (TextView) this.view.findViewById(BargainResources.ViewIds.select_buyer_emotion);
        // Having a stall id decides whether the seller page exists; initPages repeats the same
        // check, so tab visibility and pages stay in step.
        if (TextUtils.isEmpty(AppPreferences.getStallId(this.activity))) {
            sellerTab.setVisibility(View.GONE);
        }

        sellerTab.setOnClickListener(this);
        buyerTab.setOnClickListener(this);

        viewPager = (ViewPager) this.view.findViewById(BargainResources.ViewIds.view_pager);
        viewPager.addOnPageChangeListener(this);

        initPages();
    }

    private void initPages() {
        fragments = new ArrayList<>();
        // Adding the seller page first puts it at position 0 and the buyer page at 1. Without a
        // stall id the buyer page is the only page, at position 0.
        if (!TextUtils.isEmpty(AppPreferences.getStallId(this.activity))) {
            EmotionPageFragment f = new EmotionPageFragment();
            Bundle b = new Bundle();
            b.putString(ActivityExtraKey.USER_TYPE.toString(), UserTypeEnum.SELL.toString());
            f.setArguments(b);
            fragments.add(f);
        }
        EmotionPageFragment f = new EmotionPageFragment();
        Bundle b = new Bundle();
        b.putString(ActivityExtraKey.USER_TYPE.toString(), UserTypeEnum.BUY.toString());
        f.setArguments(b);
        fragments.add(f);


        adapter = new FragmentListStatePagerAdapter(this.getContext(), mFragmentManager, fragments);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Called directly so the tabs are colored for the first page before any swipe.
        onPageSelected(0);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == BargainResources.ViewIds.select_buyer_emotion) {
            // Positions are fixed: buyer is 1 and seller is 0, matching the order initPages uses
            // when a stall id exists.
            this.viewPager.setCurrentItem(1, true);
        } else if (id == BargainResources.ViewIds.select_seller_emotion) {
            this.viewPager.setCurrentItem(0, true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab gets white text on the highlight color, and the other tab gets grey
        // text on white.
        if (position == 1) {
            buyerTab.setTextColor(0xffffffff);
            buyerTab.setBackgroundColor(0xfffebb08);
            sellerTab.setTextColor(0xff606060);
            sellerTab.setBackgroundColor(0xffffffff);
        } else if (position == 0) {
            sellerTab.setTextColor(0xffffffff);
            sellerTab.setBackgroundColor(0xfffebb08);
            buyerTab.setTextColor(0xff606060);
            buyerTab.setBackgroundColor(0xffffffff);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
