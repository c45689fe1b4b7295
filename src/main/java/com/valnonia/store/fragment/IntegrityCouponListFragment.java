/*
 * Shows paged coupon statistics whose column headings depend on the coupon tab type. The tab type
 * is read in loadExtraBundle and saved again in onSaveInstanceState. It picks the adapter's row
 * layout, the header labels and the server query. The header row stays hidden until a successful
 * load leaves the adapter with at least one row.
 */
package com.valnonia.store.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.store.IntegrityCouponListResult;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.CouponTabEnum;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.IntegrityCouponAdapter;

import symelin.FootView;

import java.util.ArrayList;

/**
 * 优惠券统计列表，表头随 CouponTabEnum 类型变化
 */
public class IntegrityCouponListFragment extends LinearPagedListFragment {


    /**
     * Tab type taken from the bundle, 0 when the key is absent, and compared against CouponTabEnum
     * values.
     */
    private int couponTabType = 0;

    private LinearLayout couponMainLayout;
    private TextView couponNumsText;
    private TextView couponDateText;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (null != bundle) {
            couponTabType = bundle.getInt(ActivityExtraKey.COUPON_TAB_TYPE.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored in the inherited bundle under the key loadExtraBundle reads on restore.
        bundle.putInt(ActivityExtraKey.COUPON_TAB_TYPE.toString(), couponTabType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getListViewId() {
        return StoreResources.IdRes2.coupon_list_view;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter is built with couponTabType, so the tab type has to be read from the bundle
        // before the adapter is created.
        return new IntegrityCouponAdapter(getContext(), couponTabType, retryClickListener);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_integrity_coupon;
    }


    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("您还没有任何优惠券！");
        adapter.setEmptyImageResource(StoreResources.DrawableRes2.no_coupon);

        couponMainLayout = (LinearLayout) findViewById(StoreResources.IdRes2.coupon_main_layout);
        // Hidden at first so that no header shows above the empty-state view; onSuccess reveals
        // it.
        couponMainLayout.setVisibility(View.GONE);
        couponNumsText = (TextView) findViewById(StoreResources.IdRes2.coupon_nums_tv);
        couponDateText = (TextView) findViewById(StoreResources.IdRes2.coupon_date_tv);
        updateTitles();
    }

    /**
     * Sets the two heading texts for the three known tab types; any other value leaves the text
     * that comes from the layout.
     */
    private void updateTitles() {
        if (couponTabType == CouponTabEnum.RECEIVE_COUPON.intValue()) {
            couponNumsText.setText("发放数量");
            couponDateText.setText("发放时间");
        } else if (couponTabType == CouponTabEnum.GET_COUPON.intValue()) {
            couponNumsText.setText("发放数量");
            couponDateText.setText("领取数量");
        } else if (couponTabType == CouponTabEnum.USE_COUPON.intValue()) {
            couponNumsText.setText("领取数量");
            couponDateText.setText("使用数量");
        }
    }

    @Override
    protected void loadListData(boolean needShow) {
        DataCallback<IntegrityCouponListResult> callback = new DataCallback<IntegrityCouponListResult>(new IntegrityCouponListResult(), this) {

            @Override
            public void onError(String errorMessage, String errorCode) {
                super.onError(errorMessage, errorCode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onSuccess(IntegrityCouponListResult result, int sysTime) {
                ((InitDataAdapter) adapter).initData(true);
                // Rows arrive grouped by month; a null result gives a null list.
                ArrayList data = result == null ? null : result.getMonths();
                setListData(data);
                // The header is only ever shown here and never hidden again, so once any page has
                // rows it stays visible.
                if (adapter.getListSize() > 0) {
                    findViewById(StoreResources.IdRes2.coupon_main_layout).setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAfter(int sysTime) {
                super.onAfter(sysTime);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                showNoNetwork();
            }
        };
        callback.setNeedDialog(needShow);
        // Requests the one-based page pageIndex + 1 with ten rows, filtered by the tab type and
        // sent with the token.
        ApiManager.getInstance().getIntegrityCouponNetApiImpl(callback).getIntegrityCouponList(couponTabType, pageIndex + 1, 10, getToken());
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected FootView createFootView() {
        //创建脚布局
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        return footView;
    }
}
