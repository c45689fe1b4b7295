/*
 * Builds the lower snap page of the merchandise detail screen: it inflates a layout, binds its
 * views into BottomView, and fills a ViewPager with fragments whose tab titles come from a string
 * array. A tab indicator is tied to the pager. A page listener records the selected position in
 * fragmentPosition and sends an analytics event for position 1. For the snap container, isAtTop
 * delegates to the fragment at fragmentPosition when that fragment is itself a snap page, and
 * otherwise reports true. isAtBottom always reports false.
 */
package com.valnonia.merchdetail.view;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnonia.component.baseui.BaseFragment;
import com.valnonia.component.widgets.McoyScrollView.McoySnapPageLayout;
import com.valnonia.component.widgets.ViewPagerIndicator;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;

import java.util.Arrays;

public class MerchBottomLayout implements McoySnapPageLayout.McoySnapPage {
    /**
     * Created once in initBotom. Its fragment map, keyed by position, is what isAtTop consults.
     */
    private MerchDetailFragmentAdapter merchDetailFragmentAdapter;
    BottomView bottomView;

    public BottomView getBottomView() {
        return bottomView;
    }

    /**
     * Selected pager position, written by the page listener; starts at 0 to match the page first
     * shown.
     */
    int fragmentPosition = 0;

    @Override
    public View getRootView() {
        return rootView;
    }

    private View rootView = null;
    private FragmentActivity context;

    public MerchBottomLayout(FragmentActivity context) {
        this.context = context;
        // The root view must exist before initBotom, because BottomView binds its fields against
        // it.
        this.rootView = context.getLayoutInflater().inflate(R.layout.layout_merch_detail_bottom, null);
        initBotom();
    }

    @Override
    public boolean isAtTop() {
        // Reports true when the adapter is missing, the fragment map is empty, or the current
        // fragment is not a snap page.
        if (merchDetailFragmentAdapter != null) {
            if (StringUtils2.MapNotNull(merchDetailFragmentAdapter.getFragmentHashMap())) {
                BaseFragment fragment = (BaseFragment) merchDetailFragmentAdapter.getFragmentHashMap().get(fragmentPosition);
                if (fragment instanceof McoySnapPageLayout.McoySnapPage) {
                    return ((McoySnapPageLayout.McoySnapPage) fragment).isAtTop();
                }
            }
        }
        return true;
    }

    @Override
    public boolean isAtBottom() {
        return false;
    }

    public class BottomView {
        @BindView(R.id.bottom_scoll_tips)
        public TextView bottomScollTips;
        @BindView(R.id.top_scoll_tips)
        public TextView topScollTips;
        @BindView(R.id.web_detail_indicator)
        public ViewPagerIndicator webDetailIndicator;
        @BindView(R.id.web_detail_pager)
        public ViewPager webDetailPager;

        BottomView(View mheader) {
            ButterKnife.bind(this, mheader);
        }
    }

    public void initBotom() {
        // The null check makes repeated calls a no-op, so the pager and indicator are built only
        // once.
        if (null == bottomView) {
            bottomView = new BottomView(rootView);
            final String[] toplist = context.getResources().getStringArray(R.array.merch_detail_attr_arrays);
            merchDetailFragmentAdapter = new MerchDetailFragmentAdapter(context, context.getSupportFragmentManager(), toplist);
            bottomView.webDetailPager.setAdapter(merchDetailFragmentAdapter);
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them on swipe.
            bottomView.webDetailPager.setOffscreenPageLimit(3);
            bottomView.webDetailIndicator.setTabNum(3);
            bottomView.webDetailIndicator.initView();
            // The indicator needs the pager before titles and highlight are set; highlighting 0
            // matches the starting position.
            bottomView.webDetailIndicator.setViewPager(bottomView.webDetailPager, 0);
            bottomView.webDetailIndicator.setTabItemTitles(Arrays.asList(toplist));
            bottomView.webDetailIndicator.highLightTextView(0);
            bottomView.webDetailPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // isAtTop reads this to decide which fragment to ask.
                    fragmentPosition = position;
                    if(position == 1 && context != null){
                        AnalyticsHelper.onEventMerchDetail(context,MapUtils.getHashObj(new String[]{"view","attribute"}));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }
}
