/*
 * Lists orders of one status, either in a single fragment or in a two-tab pager. afterViews takes
 * the role from the stored user role, overridden by the ROLE parameter. It takes the status from
 * ORDER_TYPE, overridden by "orderStatus" and forced to CLOSE when the screen was opened through
 * either order-list route. History, to-pay, to-send, to-confirm and edit-price put one
 * OrderListFragment into the frame, while SUCCESS and CLOSE build a success tab and a closed tab
 * in a ViewPager. setupTitle then sets the matching title and, for tabs, wires the pager, adapter
 * and tab title; tab clicks and page changes travel over the event bus to keep both in step.
 */
package com.valnonia.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valnonia.component.adapter.TabPagerAdapter;
import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.event.PageSelectEvent;
import com.valnonia.component.event.TabClickEvent;
import com.valnonia.component.viewpager.OnPageSelectListener;
import com.valnonia.component.widgets.actionbar.click.onTabClick;
import com.valnonia.component.widgets.titel.ValnoNiaTabTitel;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.OrderTimeEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.ui.PlatformDetailView;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.order.R;
import com.valnonia.order.detail.OrderListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 待发货，待收货，交易成功
 */
public class OrderListActivity extends NormalActivity implements OnPageSelectListener, onTabClick, PlatformDetailView {

    private FrameLayout frameContent;
    /**
     * Filled only in the SUCCESS/CLOSE branch, where it holds the success fragment at index 0 and
     * the closed fragment at index 1; it stays null otherwise.
     */
    private ArrayList<Fragment> fragments;

    private UserTypeEnum userType;
    private OrderStatusEnum orderStatus;
    private OrderTimeEnum orderTime;
    private ViewPager viewPager;
    private ValnoNiaTabTitel tabTitle;
    private int currentPageIndex; // 当前选中的页面
    private LinearLayout textTitleLayout;
    private LinearLayout tabTitleLayout;

    @Override
    public int getViewId() {
        return R.layout.order_list_layout;
    }

    private void setupTitle() {
        // Each single-list status gets a plain title; a status in neither group leaves the title
        // bar untouched.
        if (orderStatus == OrderStatusEnum.HISTORY) {
            titleBar.init("历史订单", true);
        } else if (orderStatus == OrderStatusEnum.TO_PAY) {
            titleBar.init("待付款", true);
        } else if (orderStatus == OrderStatusEnum.TO_SEND) {
            titleBar.init("待发货", true);
        } else if (orderStatus == OrderStatusEnum.TO_CONFIRM) {
            titleBar.init("待收货", true);
        } else if (orderStatus == OrderStatusEnum.EDIT_PRICE) {
            titleBar.init("改价订单", true);
        } else if (orderStatus == OrderStatusEnum.CLOSE || orderStatus == OrderStatusEnum.SUCCESS) {
            // The right-hand button reopens the order screen with the current role, time type "1"
            // and the history status.
            ValnoNiaTitleButton right = new ValnoNiaTitleButton(-1, "历史订单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> urlParams = new HashMap<String, String>();
                    urlParams.put(ActivityExtraKey.ROLE.toString(), userType.toString());//订单角色
                    urlParams.put(ActivityExtraKey.ORDER_TIME_TYPE.toString(), String.valueOf(1)); //时间
                    urlParams.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.HISTORY.toString());
                    startClass(R.string.MyOrderActivity, urlParams);
                }
            });
            // Swaps the text title and frame for the tab title and pager; the single-list case
            // keeps the layout's own visibility.
            textTitleLayout.setVisibility(View.GONE);
            tabTitleLayout.setVisibility(View.VISIBLE);
            frameContent.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            // Titles must stay in the same order as fragments, since the adapter pairs them by
            // index: "交易成功" with the success list, "交易关闭" with the closed list.
            String[] strings = new String[]{"交易成功", "交易关闭"};
            // 设置适配器
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), strings, fragments);
            viewPager.setAdapter(adapter);
            // currentPageIndex records the initial page; the comparison in
            // onEventMainThread(TabClickEvent) uses the pager's current page.
            currentPageIndex = viewPager.getCurrentItem();// 当前选中的页面
            // 设置标题
            tabTitle.init(viewPager, Arrays.asList(strings), true, null, new ValnoNiaTitleButton[]{right});
        }
    }

    @Override
    public void afterViews()  {
        // All views are looked up before any branch, since setupTitle may use every one of them.
        textTitleLayout  = (LinearLayout) findViewById(R.id.ll_text_titel);
        tabTitleLayout  = (LinearLayout) findViewById(R.id.ll_tab_titel);
        tabTitle  = (ValnoNiaTabTitel) tabTitleLayout.findViewById(R.id.valnonia_tab_title);
        frameContent =  (FrameLayout) findViewById(R.id.order_frame_content);
        viewPager = (ViewPager) findViewById(R.id.pager);

        HashMap<String, String> urlParams = getUrlParam();

        //获取当前角色
        if (AppPreferences.getUserRole(this) == UserTypeEnum.SELL.intValue()) {
            userType = UserTypeEnum.SELL;
        } else {
            userType = UserTypeEnum.BUY;
        }

        if (urlParams.containsKey(ActivityExtraKey.ROLE.toString())) {
            userType = UserTypeEnum.getUserType(urlParams.get(ActivityExtraKey.ROLE.toString()));
        }

        // An absent ORDER_TYPE passes null to getOrderStatus.
        String orderType = urlParams.containsKey(ActivityExtraKey.ORDER_TYPE.toString()) ? urlParams.get(ActivityExtraKey.ORDER_TYPE.toString()) : null;
        orderStatus = OrderStatusEnum.getOrderStatus(orderType);

        // "orderStatus" takes precedence over ORDER_TYPE when both are given.
        if (urlParams.containsKey("orderStatus")) {
            orderStatus = OrderStatusEnum.getOrderStatus(urlParams.get("orderStatus"));
        }

        // Without a time parameter the single list uses ALL; the tab case ignores orderTime and
        // always uses IN_THREE_MONTH.
        if (urlParams.containsKey(ActivityExtraKey.ORDER_TIME_TYPE.toString())) {
            String orderTypes = urlParams.get(ActivityExtraKey.ORDER_TIME_TYPE.toString());
            orderTime = OrderTimeEnum.getOrderTime(orderTypes, OrderTimeEnum.ALL);
        } else {
            orderTime = OrderTimeEnum.ALL;
        }

        //订单关闭，卖家交易失败
        String thisHost = getThisHost();
        String orderClose = getString(R.string.ordeList);
        String orderCloseWithSeller = getString(R.string.ordeListWithSeller);

        // Opening through either route forces CLOSE whatever the parameters said, so such a screen
        // always shows the two-tab layout.
        if (orderClose.equals(thisHost) || orderCloseWithSeller.equals(thisHost)) {
            orderStatus = OrderStatusEnum.CLOSE;
        }

        // Without a token nothing is built and setupTitle is skipped; only login is opened.
        if (TextUtils.isEmpty(AppPreferences.getToken(this))) {
            goToLoginActivity();
        } else {
            //待付款，待发货，待收货，改价订单
            if (orderStatus == OrderStatusEnum.HISTORY || orderStatus == OrderStatusEnum.TO_PAY || orderStatus == OrderStatusEnum.TO_SEND || orderStatus == OrderStatusEnum.TO_CONFIRM || orderStatus == OrderStatusEnum.EDIT_PRICE) {
                if (userType == UserTypeEnum.SELL) {//卖家
                    AppPreferences.getStallId(this);
                }
                OrderListFragment orderListFragment = new OrderListFragment();
                Bundle bundle = new Bundle();
                bundle.putString(ActivityExtraKey.USER_TYPE.toString(), userType.toString());
                bundle.putString(ActivityExtraKey.ORDER_TYPE.toString(), orderStatus.toString());
                bundle.putString(ActivityExtraKey.ORDER_TIME_TYPE.toString(), orderTime.toString());

                orderListFragment.setArguments(bundle);
                // Only this branch uses the frame; its fragment gets the role, status and time
                // type as strings.
                replace(R.id.order_frame_content, orderListFragment);
            } else
            //交易成功，交易关闭
            if (orderStatus == OrderStatusEnum.CLOSE || orderStatus == OrderStatusEnum.SUCCESS) {
                // Both tabs share the role but have fixed statuses and a fixed three-month window.
                fragments = new ArrayList<Fragment>();

                OrderListFragment orderListFragmentSuccess = new OrderListFragment();

                Bundle bundle = new Bundle();
                bundle.putString(ActivityExtraKey.USER_TYPE.toString(), userType.toString());
                bundle.putString(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.SUCCESS.toString());
                bundle.putString(ActivityExtraKey.ORDER_TIME_TYPE.toString(), OrderTimeEnum.IN_THREE_MONTH.toString());
                orderListFragmentSuccess.setArguments(bundle);
                fragments.add(orderListFragmentSuccess);

                OrderListFragment orderListFragmentClose = new OrderListFragment();

                Bundle bundle1 = new Bundle();
                bundle1.putString(ActivityExtraKey.USER_TYPE.toString(), userType.toString());
                bundle1.putString(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.CLOSE.toString());
                bundle1.putString(ActivityExtraKey.ORDER_TIME_TYPE.toString(), OrderTimeEnum.IN_THREE_MONTH.toString());
                orderListFragmentClose.setArguments(bundle1);
                fragments.add(orderListFragmentClose);
            }
            // Runs after the fragments exist, because the tab case builds its adapter from
            // fragments.
            setupTitle();
        }
    }

    @Override
    public void onPageSelect(int position) {// 这是ViewPager切换时的回调
        // 根据position查询viewpager的选中哪一项，和上面TabTitleBar的回调中设置的一样
        // 这里需要更新TabTitleBar的状态，和viewpager同步
        EventBusUtils.post(new PageSelectEvent(position));
    }

    @Override
    public void onTabClick(int position) {// 获取点击的Tab的位置
        // 这里需要更新Fragment的状态，和TabTitleBar同步
        EventBusUtils.post(new TabClickEvent(position));
    }

    @SuppressWarnings("EventBusJavaRules")
    public void onEventMainThread(TabClickEvent index) {
        int pagerIndex = index.getPageIndex();
        // The pager is moved only when the tab differs from the pager's current page, so a click on the
        // current tab scrolls nothing.
        if (viewPager.getCurrentItem() != pagerIndex) {// 判断是否需要更新
            // Scrolls to the chosen page with animation.
            viewPager.setCurrentItem(pagerIndex, true);
        }
    }

    @Override
    public void Interception(String functionid, String appName) {
        // 拦截提示框
        new ConfirmDialog(this).show("", "您没有该功能的权限", "", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
