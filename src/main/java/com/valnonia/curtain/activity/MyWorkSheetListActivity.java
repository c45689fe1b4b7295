/*
 * Shows the user's processing orders as five status tabs in a ViewPager with a MagicIndicator tab
 * strip, plus a badge with the number of orders waiting to be processed. afterViews runs four
 * steps in a fixed order: read the pos URL parameter, load goodsPlaceId and merchantId from stored
 * curtain info and find the views, build the tabs, then request the waiting count. onResume reuses
 * the two ids and repeats the request when both are non-empty, so the badge refreshes whenever the
 * page comes back. Two layouts open the waiting list and the process request screens.
 */
package com.valnonia.curtain.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.CurtianInfo;
import com.valnonia.core.model.TypeValueHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.CurtainRoutes;
import com.valnonia.curtain.adapter.WorkSheetTabAdapter;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.NoMachingNumber;
import com.valnonia.curtain.bean.WorkSheetTabTitel;
import com.valnonia.curtain.order.WorkSheetListFragment;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的加工单
 */
public class MyWorkSheetListActivity extends ValnoNiaActivity implements View.OnClickListener {
    private MagicIndicator magicIndicator;
    private RelativeLayout applicationLayout, waitLayout;
    private ViewPager viewPager;
    private TextView waitNumText;
    /**
     * Value of the pos URL parameter, or null when absent; only "1" changes which tab is shown
     * first.
     */
    private String pos;
    /**
     * Stays empty unless loadCurtainInfo copies a non-null value from the stored curtain info.
     */
    private String goodsPlaceId = "";
    private String merchantId = "";
    private ArrayList<WorkSheetListFragment> fragments = new ArrayList<WorkSheetListFragment>();
    @Override
    public int getViewId() {
        return CurtainRoutes.layout.activity_work_sheet_list;
    }

    @Override
    public void afterViews() {
        titleBarHelper.init("我的加工单", true);
        // Order matters: setupTabs reads pos and uses views found in loadCurtainInfo, and the
        // count request needs the ids loaded there.
        loadPosition();
        loadCurtainInfo();
        setupTabs();
        getNoMachingCountData();
    }

    private void loadPosition() {
        HashMap<String, String> param = getUrlParam();
        if (param.containsKey("pos")) {
            pos = param.get("pos");
        }
    }

    private void loadCurtainInfo() {
        // Any exception while reading stored info is printed and ignored, leaving both ids as they
        // were.
        try {
            CurtianInfo curtianInfo = AppPreferences.getCurtainInfo(this);
            if (curtianInfo != null) {
                if (curtianInfo.getGoodsPlaceId() != null) {
                    goodsPlaceId = curtianInfo.getGoodsPlaceId();
                }

                if (curtianInfo.getMerchantId() != null) {
                    merchantId = curtianInfo.getMerchantId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The views are looked up here, so this method must run before setupTabs or setNumberData
        // touch these fields.
        magicIndicator = (MagicIndicator) findViewById(CurtainRoutes.id.magic_Indicator_workSheet);
        viewPager = (ViewPager) findViewById(CurtainRoutes.id.pager_worksheet);
        applicationLayout = (RelativeLayout) findViewById(CurtainRoutes.id.rl_application);
        waitNumText = (TextView) findViewById(CurtainRoutes.id.tv_waitnum);
        waitLayout = (RelativeLayout) findViewById(CurtainRoutes.id.rl_wait);
    }

    private void setupTabs() {
        waitLayout.setOnClickListener(this);
        applicationLayout.setOnClickListener(this);
        // Type ids 1 to 5 follow display order (awaiting payment, payment, processing, processed,
        // cancelled); each id is passed to its list fragment.
        ArrayList<WorkSheetTabTitel> list = new ArrayList<WorkSheetTabTitel>();
        WorkSheetTabTitel tab = new WorkSheetTabTitel();
        tab.settypeId(1L);
        tab.settypeName("待支付");
        list.add(tab);

        WorkSheetTabTitel tab1 = new WorkSheetTabTitel();
        tab1.settypeId(2L);
        tab1.settypeName("付款");
        list.add(tab1);

        WorkSheetTabTitel tab2 = new WorkSheetTabTitel();
        tab2.settypeId(3L);
        tab2.settypeName("加工中");
        list.add(tab2);

        WorkSheetTabTitel tab3 = new WorkSheetTabTitel();
        tab3.settypeId(4L);
        tab3.settypeName("加工完毕");
        list.add(tab3);

        WorkSheetTabTitel tab4 = new WorkSheetTabTitel();
        tab4.settypeId(5L);
        tab4.settypeName("已取消");
        list.add(tab4);

        ArrayList<String> titels = new ArrayList<String>();
        if (list.size() > 0) {
            for (WorkSheetTabTitel titel : list) {
                titels.add(titel.gettypeName());

                WorkSheetListFragment fragment = WorkSheetListFragment.newInstance(titel.gettypeId());
                fragments.add(fragment);
            }
        }
        // The pager adapter and the indicator's NavigatorAdapter are built from the same list, so
        // titles line up with pages.
        WorkSheetTabAdapter adapter = new WorkSheetTabAdapter(getSupportFragmentManager(), list);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        NavigatorAdapter mAdapter = new NavigatorAdapter(titels, viewPager);
        commonNavigator.setAdapter(mAdapter);
        magicIndicator.setNavigator(commonNavigator);
        MagicIndicatorHelper.bind(magicIndicator, viewPager);

        // Only pos "1" changes the start tab, moving to index 1 (type id 2); any other value or
        // none stays on the first tab.
        if ("1".equalsIgnoreCase(pos)) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Sends the place id, merchant id and user token to the client; a non-null response goes to
     * setNumberData, and a null one leaves the badge unchanged.
     */
    public void getNoMachingCountData() {
        DataCallback dataCallback = new DataCallback<NoMachingNumber>(new NoMachingNumber(), this) {
            @Override
            public void onSuccess(NoMachingNumber response, int resId) {
                if (response != null) {
                    long noMachingNumber = response.getNum();
                    setNumberData(noMachingNumber);
                }
            }
        };
        new CurtainApiClient(dataCallback.setNeedDialog(false)).getNoMachingCount(goodsPlaceId, merchantId, getToken());
    }

    /**
     * Above 99 shows "99+" on the high shape, 10 to 99 the number on the middle shape, 1 to 9 on
     * the small shape, and zero or less hides the badge; for example 150 shows "99+" and 42 shows
     * "42".
     */
    public void setNumberData(long mgMessageCount) {
        if (mgMessageCount > 99) {
            waitNumText.setBackgroundResource(CurtainRoutes.drawable.common_message_high_count_shape);
            waitNumText.setVisibility(View.VISIBLE);
            waitNumText.setText("99+");
        } else if (mgMessageCount >= 10) {
            waitNumText.setBackgroundResource(CurtainRoutes.drawable.common_message_middle_count_shape);
            waitNumText.setVisibility(View.VISIBLE);
            waitNumText.setText(mgMessageCount + "");
        } else if (mgMessageCount > 0) {
            waitNumText.setBackgroundResource(CurtainRoutes.drawable.common_message_count_shape);
            waitNumText.setVisibility(View.VISIBLE);
            waitNumText.setText(mgMessageCount + "");
        } else {
            waitNumText.setVisibility(View.GONE);
        }
    }

    /**
     * Event handler: type 1 switches to the second tab, the same one pos "1" selects; other types
     * and null are ignored.
     */
    public void onEventMainThread(TypeValueHolder typeValueHolder) {
        if (typeValueHolder != null) {
            int type = typeValueHolder.getType();
            if (1 == type) {
                viewPager.setCurrentItem(1);
            }

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == CurtainRoutes.id.rl_wait) {
            startClass(CurtainRoutes.Activities.NoMachiningListActivity, null);
        } else if (id == CurtainRoutes.id.rl_application) {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("fromStatus", "0");
            startClass(CurtainRoutes.Activities.RequestProcessActivity, param);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the badge count on each resume, but only once both ids are non-empty.
        if (StringUtils2.StringNotNull(goodsPlaceId) && StringUtils2.StringNotNull(merchantId)) {
            getNoMachingCountData();
        }
    }
}
