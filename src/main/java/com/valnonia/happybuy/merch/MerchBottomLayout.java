/*
 * Builds the lower page of the goods detail screen: a layout with a ViewPager of one tab and a
 * MagicIndicator tab strip bound to it. The constructor inflates the layout and calls initBotom,
 * which binds the views through BottomView and wires the pager, navigator and indicator together.
 * A page-change listener keeps currentPage in step with the pager. As a McoySnapPage, it reports
 * being at the top by asking the fragment on the current page, and it never reports being at the
 * bottom.
 */
package com.valnonia.happybuy.merch;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnonia.R;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.McoyScrollView.McoySnapPageLayout;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.Arrays;

public class MerchBottomLayout implements McoySnapPageLayout.McoySnapPage {


    /**
     * Holds the pager position of the selected page. The page-change listener updates it, and
     * isAtTop uses it as the key into the fragment map.
     */
    int currentPage = 0;
    private View rootView = null;
    private FragmentActivity activity;

    private MerchPagerAdapter pagerAdapter;
    BottomView bottomView;

    public BottomView getBottomView() {
        return bottomView;
    }

    @Override
    public View getRootView() {
        return rootView;
    }


    public MerchBottomLayout(FragmentActivity activity) {
        this.activity = activity;
        // The layout is inflated with no parent, so the root view is detached until something adds
        // it.
        rootView = activity.getLayoutInflater().inflate(com.valnonia.R.layout.layout_merch_detail_bottom_hb, null);
        initBotom();
    }


    public static class BottomView {

        @BindView(R.color.empty_txt_color)
        public TextView bottomScollTips;
        @BindView(R.id.top_scoll_tips)
        public TextView topScollTips;

        @BindView(R.id.magic_Indicator_merch_bottom_hb)
        public MagicIndicator magicIndicator;
        @BindView(R.id.web_detail_pager)
        public ViewPager webDetailPager;


        BottomView(View view) {
            // Binds the annotated fields from the given view; the matching binder class does the
            // lookups.
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public boolean isAtTop() {
        // Returns true when there is no adapter, when its fragment map fails MapNotNull, or when
        // the current page's fragment is not a McoySnapPage.
        if (null != pagerAdapter) {
            if (StringUtils2.MapNotNull(pagerAdapter.getFragmentHashMap())) {
                BaseUiFragment fragment = pagerAdapter.getFragmentHashMap().get(currentPage);
                if (fragment instanceof McoySnapPageLayout.McoySnapPage) {
                    McoySnapPageLayout.McoySnapPage snapPage = (McoySnapPageLayout.McoySnapPage) fragment;
                    return snapPage.isAtTop();
                }
            }
        }
        return true;
    }

    @Override
    public boolean isAtBottom() {
        // The bottom page never reports being at the bottom.
        return false;
    }


    public void initBotom() {
        // The null check makes any later call do nothing, so the pager, navigator and listener are
        // set up only once.
        if (null == bottomView) {
            bottomView = new BottomView(rootView);
            String[] allProductInfoPager = {"免责声明"};
            // One tab title feeds both the pager adapter and the navigator, so both have exactly
            // one page.
            pagerAdapter = new MerchPagerAdapter(activity.getSupportFragmentManager(), allProductInfoPager);
            bottomView.webDetailPager.setAdapter(pagerAdapter);
            bottomView.webDetailPager.setOffscreenPageLimit(1);
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            NavigatorAdapter navigatorAdapter = new NavigatorAdapter(Arrays.asList(allProductInfoPager), bottomView.webDetailPager, -1, 1);
            commonNavigator.setAdapter(navigatorAdapter);
            bottomView.magicIndicator.setNavigator(commonNavigator);
            MagicIndicatorHelper.bind(bottomView.magicIndicator, bottomView.webDetailPager);

            bottomView.webDetailPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only the selected position is tracked; scroll events are ignored.
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

}
