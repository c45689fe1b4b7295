/*
 * Shows the user's coupon wallet as a ViewPager of coupon pages with a TabPageIndicator above it,
 * optionally opening on the page named by a 1-based couponType URL parameter. Tab titles carry
 * unused-coupon counts fetched with getCouponCount, once in initData and again whenever the pager
 * adapter reports a title change. handleMessage takes the count reply under what 15004, builds
 * four labelled titles, pushes them into the adapter and asks the indicator to redraw. The right
 * title button opens a web page with coupon instructions.
 */
package com.valnonia.ui.marketingCoupon;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.viewpagerindicator.TabPageIndicator;
import com.valnonia.R;
import com.valnonia.core.bean.marketingCoupon.CouponCountEntity;
import com.valnonia.core.bean.marketingCoupon.CouponCountListEntity;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;
import java.util.List;

public class MarketingCouponMineActivity extends AbstractFragmentActivity implements View.OnClickListener {

    protected ViewPager viewPager;
    protected CouponPagerAdapter couponPagerAdapter;
    protected TabPageIndicator tabIndicator;
    /**
     * 1-based coupon type from the URL; initViews turns it into a 0-based page index in place.
     */
    private Integer couponType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_marketing_coupon_mine);

        initTitleBarWithTitle("卡券包");
        setActionBarRBtnStr(R.string.coupon_helper);
        // Order matters here. initData reads couponType before initViews uses it to pick
        // the start page, and bindTitleListener needs the adapter that initViews creates.
        initData();
        initViews();
        bindTitleListener();
    }

    private void bindTitleListener() {
        // Each title-change signal from the adapter sends a fresh count request, whose reply lands
        // in handleMessage like the first one.
        couponPagerAdapter.setOnChangeTtleListener(new CouponPagerAdapter.OnChangeTitleListener() {
            @Override
            public void changeIndicateTitle() {
                ApiClient.getInstance(MarketingCouponMineActivity.this)
                        .getCouponCount(handler, AppPreferences.getToken(MarketingCouponMineActivity.this));
            }
        });
    }

    private void initData() {
        HashMap<String, String> param = getUrlParam();
        if (param != null && param.containsKey("couponType")) {
            // Integer.valueOf throws NumberFormatException if the parameter is not a decimal
            // integer.
            couponType = Integer.valueOf(param.get("couponType"));
        }

        ApiClient.getInstance(this).getCouponCount(handler, AppPreferences.getToken(this));
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        startClass(R.string.WebViewActivity, getHashObj(new Object[]{"url", "http://h5.shop.example/#!/coupons/instructions?debug=true"}));
    }

    private void initViews() {

        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The initial titles come from a string array resource until the count reply replaces
        // them.
        String[] arrs = getResources().getStringArray(R.array.marketing_coupon_viewpage_arrays);
        couponPagerAdapter = new CouponPagerAdapter(MarketingCouponMineActivity.this,
                getSupportFragmentManager(), arrs);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(4);

        viewPager.setAdapter(couponPagerAdapter);
        tabIndicator.setViewPager(viewPager);

        // Example: couponType 3 becomes 2 and the pager opens on its third page; with no parameter
        // the pager stays on page 0.
        if (couponType != null) {
            // couponType 从 1 开始，页码从 0 开始
            couponType = (couponType - 1);
            viewPager.setCurrentItem(couponType);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // closeDialog runs for every message before it is inspected.
        closeDialog();
        ApiResponse result = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 15004://获取所有卡券数量
                // A status of 0 is treated as failure and only shows a toast; the titles keep
                // their old text.
                if (result.getStatus() == 0) {
                    ToastUtils.toastShow(MarketingCouponMineActivity.this, getResources().getString(R.string.address_dic_get_fail));
                } else {
                    if (result != null && result.getData() != null) {
                        CouponCountListEntity couponCountListEntitys = (CouponCountListEntity) result.getData();
                        List<CouponCountEntity> couponCountList = couponCountListEntitys.getCouponUnusedCounts();
                        // Slot i receives the fixed label for the i-th count with its unused
                        // number in brackets; counts beyond the fourth are ignored, and slots with
                        // no count stay null.
                        String[] arrs = new String[4];
                        for (int i = 0; i < couponCountList.size(); i++) {
                            if (i == 0) {
                                arrs[0] = "平台券" + "(" + couponCountList.get(i).getUnUseCount() + ")";
                            }
                            if (i == 1) {
                                arrs[1] = "档口券" + "(" + couponCountList.get(i).getUnUseCount() + ")";
                            }
                            if (i == 2) {
                                arrs[2] = "物流券" + "(" + couponCountList.get(i).getUnUseCount() + ")";
                            }
                            if (i == 3) {
                                arrs[3] = "话费券" + "(" + couponCountList.get(i).getUnUseCount() + ")";
                            }

                        }
                        couponPagerAdapter.updateTitles(arrs);
                        // The indicator keeps its own tab views, so it must be told to redraw
                        // after the adapter titles change.
                        tabIndicator.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
