/*
 * Sets up the "my gift cards" screen: a title action that opens the gift card center, a ViewPager
 * of GiftcardPagerAdapter pages and a MagicIndicator tab strip. Both pager and indicator are built
 * from one string array, then bound together, and a page event is logged.
 */
package com.valnonia.merchdetail.giftcard;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.merchdetail.R;

import java.util.Arrays;
import java.util.HashMap;

public class GiftcardMyActivity extends ValnoNiaActivity {

    private MagicIndicator indicator;
    protected ViewPager pager;
    protected GiftcardPagerAdapter pagerAdapter;

    @Override
    public int getViewId() {
        return R.layout.activity_my_giftcard;
    }

    @Override
    public void afterViews() {
        initViews();
        reportPageView();
    }

    private void reportPageView() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Count", "Count");
        AnalyticsHelper.onEvent(this, "myGiftCard", map);
    }

    private void initViews() {
        // The title bar's right-hand action opens GiftcardCenterActivity.
        titleBar.init("我的礼品卡", true, "购买礼品卡",new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startClass(getString(R.string.GiftcardCenterActivity), null);
            }
        });
        indicator = (MagicIndicator) findViewById(R.id.magic_Indicator_giftCard);
        findViewById(R.id.indicator).setVisibility(View.GONE); // the older screen's tabs, in the shared layout
        pager = (ViewPager) findViewById(R.id.pager);
        // One array feeds both the pager adapter and the navigator, so the number of pages and
        // tabs come from the same source.
        String[] stringArray = getResources().getStringArray(R.array.giftcard_viewpage_arrays);
        pagerAdapter = new GiftcardPagerAdapter(getSupportFragmentManager(), stringArray);
        pager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(Arrays.asList(stringArray), pager));
        indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so selection and scrolling stay in step.
        MagicIndicatorHelper.bind(indicator, pager);
    }
}
