/*
 * Pairs NotEvaluateFragment on page 0 with MyEvaluateFragment on page 1 in a ViewPager, switched
 * by two custom tabs, each with a count badge. afterViews wires each tab to its page, highlights
 * the tab for selectedIndex, moves to that page and, when the user is logged in, loads both badge
 * counts. onPageSelected calls updateTabs again so the highlight follows swipes as well as taps.
 */
package com.valnonia.rate.evaluate;

import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseFragment;
import com.valnonia.component.viewpager.BaseViewPagerFragment;
import com.valnonia.component.widgets.BottomLineTextView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateCenterCount;
import com.valnonia.rate.AppResources;

import java.util.ArrayList;

/**
 * "待评价" 与 "我的评价" 页面
 * <p>
 * 依赖： {@link NotEvaluateFragment}, {@link MyEvaluateFragment}
 */
public class EvaluateCenterFragment extends BaseViewPagerFragment {


    // ***************************************************************
    // fields
    // ***************************************************************
    private BottomLineTextView leftTab;
    private BottomLineTextView rightTab;
    private TextView leftCount;
    private TextView rightCount;

    // ***************************************************************
    // instance lifecycle
    // ***************************************************************

    @Override
    protected int getViewPagerId() {
        return AppResources.id.view_pager;
    }

    @Override
    public int getViewId() {
        return AppResources.layout.fragment_evaluate_center_view_pager;
    }

    @Override
    protected ArrayList<BaseFragment> createFragments() {
        ArrayList<BaseFragment> frags = new ArrayList<>();
        // The list order fixes the mapping: the left tab and left badge belong to index 0, the
        // right ones to index 1.
        frags.add(new NotEvaluateFragment());
        frags.add(new MyEvaluateFragment());
        return frags;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        leftTab = (BottomLineTextView) findViewById( AppResources.id.tab_left);
        rightTab = (BottomLineTextView) findViewById(AppResources.id.tab_right);

        leftCount = (TextView) findViewById(AppResources.id.count_left);
        rightCount = (TextView) findViewById(AppResources.id.count_right);
        leftTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only moves the pager; the tab highlight changes through onPageSelected.
                viewPager.setCurrentItem(0,true);
            }
        });

        rightTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1,true);
            }
        });

        // The highlight is set directly because moving to the page already shown may not trigger
        // onPageSelected.
        updateTabs(selectedIndex);
        viewPager.setCurrentItem(selectedIndex,true);

        loadCenterCount();
    }

    private void updateTabs(int position) {
        // getColor(int) resolves both colours without a theme.
        int orangeColor = getResources().getColor(AppResources.color.orange);
        int grayColor = getResources().getColor(AppResources.color.common_font_gray);
        // Only positions 0 and 1 are handled; any other value leaves both tabs as they were.
        if ( position == 0) {
            leftTab.showBottom(true, orangeColor, grayColor);
            rightTab.showBottom(false, orangeColor, grayColor);
            leftCount.setBackgroundResource(AppResources.drawable.circle_18_orange);
            rightCount.setBackgroundResource(AppResources.drawable.circle_18_gray);
        } else if (position == 1) {
            leftTab.showBottom(false, orangeColor, grayColor);
            rightTab.showBottom(true, orangeColor, grayColor);
            rightCount.setBackgroundResource(AppResources.drawable.circle_18_orange);
            leftCount.setBackgroundResource(AppResources.drawable.circle_18_gray);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Reads selectedIndex after super.onPageSelected rather than the position argument, so the
        // highlight follows whatever value the base class leaves there.
        updateTabs(selectedIndex);
    }

    // ***************************************************************
    // methods
    // ***************************************************************

    private void loadCenterCount() {
        // When not logged in no request is made, and the badges keep their layout text.
        if (checkLogin()) {
            ApiManager.getInstance().getAppraiseNetApi(new DataCallback<GoodsEvaluateCenterCount>(new GoodsEvaluateCenterCount(), this) {
                @Override
                public void onSuccess(GoodsEvaluateCenterCount resultsSucc, int status) {
                    if (resultsSucc != null){
                        // The left badge shows getMyAppraiseCount and the right badge
                        // getMyAppraisedCount, matching the page order.
                        leftCount.setText(""+resultsSucc.getMyAppraiseCount());
                        rightCount.setText(""+resultsSucc.getMyAppraisedCount());
                    }
                }
            }).getAppraiseCenterCount(getToken());
        }
    }
}
