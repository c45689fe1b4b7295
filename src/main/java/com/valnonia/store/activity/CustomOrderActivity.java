/*
 * Order list screen with one tab per order status. It reads an optional order id from the URL
 * parameters, then builds one CustomerOrderListFragment per title in the custom_order string
 * array. Each fragment gets the status code at the same index in statusValues. The ViewPager and
 * the MagicIndicator are bound so that swipes and tab taps stay in step, and a page listener
 * records the selected index. initViews must run before initTitle, because building the pages
 * reads the views and the orderId it sets.
 */
package com.valnonia.store.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.enums.OrderStatusEnum;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.FragmentTabAdapter;
import com.valnonia.store.fragment.CustomerOrderListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CustomOrderActivity extends ValnoNiaActivity implements View.OnClickListener {
    private ValnoNiaTitle titleBar4;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    private List<Fragment> fragments;
    private HashMap<String, String> urlParams;
    private String orderId;
    /**
     * Zero-based index of the selected tab, updated by the page listener and logged.
     */
    private int currentIndex;
    /**
     * Status codes in tab order: entry i must match title i of the custom_order array. That array
     * must not be longer than this one, or initPages reads past the end.
     */
    private int[] statusValues={OrderStatusEnum.ALL.intValue(),
            OrderStatusEnum.TO_PAY.intValue(),
            OrderStatusEnum.TO_SEND.intValue(),
            OrderStatusEnum.TO_CONFIRM.intValue(),
            OrderStatusEnum.SUCCESS.intValue(),
            OrderStatusEnum.CLOSE.intValue()
    };

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_custom_order;
    }

    @Override
    public void afterViews() {
        initViews();
        initTitle();
        addPageListener();
    }

    /**
     * 事件监听
     */
    private void addPageListener() {
        // Only page selection is handled; scroll progress and scroll state changes are ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
                LogUtil.d("TabPageIndicator", "" + currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initViews() {
        titleBar4 = (ValnoNiaTitle) findViewById(StoreResources.IdRes2.valnonia_title);
        indicator = (MagicIndicator) findViewById(StoreResources.IdRes2.magic_Indicator_customer_order);
        viewPager = (ViewPager) findViewById(StoreResources.IdRes2.pager);
        urlParams = getUrlParam();
        // Without an "id" parameter, orderId stays null and every fragment receives null as its
        // order id.
        if (urlParams != null && urlParams.containsKey("id")) {
            orderId = urlParams.get("id");
        }
    }

    private void initTitle() {
        // Pages are built before the title bar is initialised; both depend only on views that
        // initViews has already found.
        initPages();
        titleBar4.init("客户订单", true);
    }

    private void initPages() {
        String[] items = getResources().getStringArray(StoreResources.ArrayRes2.custom_order);
        fragments = new ArrayList<>();

        for (int i = 0; i < items.length; i++) {
            // Each fragment gets its status filter, the shared order id and its own tab position.
            fragments.add(CustomerOrderListFragment.newInstance(statusValues[i], orderId,i));
        }
        // The same titles array feeds both the pager adapter and the navigator, so tab i always
        // maps to page i.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, items);
        viewPager.setAdapter(pagerAdapter);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new NavigatorAdapter (Arrays.asList(items),viewPager));
        indicator.setNavigator(commonNavigator);
        MagicIndicatorHelper.bind(indicator, viewPager);
        // Opens on the first tab, whose status is OrderStatusEnum.ALL.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View view) {

    }
}
