/*
 * Lists, page by page in one vertical column, the stalls returned for a coupon whose id arrives in
 * the fragment's arguments or in a restored bundle. afterViews sets up the footers and the
 * load-more listener, then sends the first request as a refresh with a loading dialog; each later
 * page comes from load-more. reqdata and showPops share pageIndex3 and listEnd, requesting ten
 * items per page and stopping when a page comes back shorter.
 */
package com.valnonia.coupon.couponSearchResult.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.baseui.recycleview.XRecyclerViewGridViewEmptyFootView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.marketingCoupon.CouponStallDtosBean;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponPop;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.api.CouponApiImpl;
import com.valnonia.coupon.couponSearchResult.adapter.CouponStallAdapter;

import java.util.ArrayList;

import symelin.FootView;
import symelin.XRecyclerView;

public class PortionPopFragment extends LinearPagedListFragment {
    /**
     * Sent with every request; it stays null when no bundle carried a couponID.
     */
    private String couponId;
    /**
     * Next page to request; a refreshing reqdata resets it to 1, and showPops advances it after
     * every page, empty or not.
     */
    private int pageIndex3 = 1;

    private FootView emptyFootView;
    private FootView footLoadingView;

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // Without a saved bundle the id comes from the fragment arguments; otherwise it is read
        // from the bundle nested under the BUNDLE key.
        Bundle bundleData = bundle == null ? getArguments() : bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (bundleData != null) {
            couponId = bundleData.getString("couponID");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString("couponID", couponId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return CouponR.LayoutRes2.fragment_coupons_result_portion_pop;
    }

    @Override
    protected int getListViewId() {
        return CouponR.IdRes2.portion_pop_view;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new CouponStallAdapter(getContext());
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Paging uses load-more only; the listener's onRefresh is empty.
        recycleView.setPullRefreshEnabled(false);
        adapter.setShowStatusView(false);

        emptyFootView = new XRecyclerViewGridViewEmptyFootView(getContext());
        ((XRecyclerViewGridViewEmptyFootView) emptyFootView).setTvEmpty("对不起没有找到您想要的商品");

        footLoadingView = new CommonRecycleFootLoadingView(getContext());
        ((CommonRecycleFootLoadingView) footLoadingView).hideFootLine();

        recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                reqdata(false,false);
            }
        });

        // Initial load: loading dialog on and isOpear true, so page 1 replaces anything listed.
        reqdata(true,true);
    }

    /**
     * isOpear true resets to page 1 and makes showPops clear the list before adding; false appends
     * the next page of ten.
     */
    public void reqdata(boolean needDialog, final boolean isOpear){
        final boolean isRefash = isOpear;
        if(isRefash){
            pageIndex3=1;
        }
        new CouponApiImpl(new DataCallback<MarketingCouponPop>(new MarketingCouponPop(),this) {
            @Override
            public void onSuccess(MarketingCouponPop data, int dataSrc) {
                ((InitDataAdapter) adapter).initData(true);
                if (data != null) {
                    showPops(data,isOpear);
                }
            }

            // pageIndex3 is not advanced on failure, so the next load-more asks for the same page.
            @Override
            public void onError(String desc, String resultFlag) {
                super.onError(desc, resultFlag);
            }

            // Stops any refresh or load-more indicator after success or error.
            @Override
            public void onAfter(int dateFrom) {
                super.onAfter(dateFrom);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
        }.setNeedDialog(needDialog)).getStallMerchandiseByCoupon(couponId,
                pageIndex3, 10);

    }
    /**
     * body is non-null here because onSuccess checks it. Example: with 12 stalls, page 1 brings 10
     * and keeps paging open, then page 2 brings 2, so listEnd is set and pageIndex3 becomes 3.
     */
    private void showPops(MarketingCouponPop body, boolean isRefash) {
        ArrayList<CouponStallDtosBean> list = body.getCouponStallDtos();
        if (StringUtils2.ListNotNull(list)) {
            if(isRefash) {
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
            }
            adapter.addAllAndNotify(list);
            listEnd = (list.size() < 10);
        } else {
            if(isRefash) {
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
                adapter.notifyDataSetChanged();
            }
            listEnd = true;
        }
        refreshFootView();
        recycleView.setNoMore(listEnd);
        pageIndex3++;
    }
    /**
     * Runs only while the fragment is added; it shows the loading footer when items exist and the
     * empty footer otherwise, then sets show type 4 and redraws.
     */
    protected void refreshFootView() {
        if (isAdded()) {
            if (adapter.getListSize() > 0) {
                recycleView.setFootView(footLoadingView);
            } else {
                recycleView.setFootView(emptyFootView);
            }

            adapter.setShowType(4);
            adapter.notifyDataSetChanged();
        }
    }
}
