/*
 * A paged two-column grid of goods for a coupon search, hosted only by
 * CouponsResultAllTerraceActivity. Each request reads the keyword from the activity's searchEdit
 * and reads the coupon id, toTi and sort settings from its fields, asking for 10 items per page. A
 * request with clear starts again at page 1 and replaces the rows; otherwise the new rows are
 * appended. After each non-null response the footer is updated, paging may end, pageNo advances
 * and the OnSearchListener is told. Pull-to-refresh is off, and scrolling to the bottom loads the
 * next page.
 */
package com.valnonia.coupon.couponSearchResult.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.baseui.recycleview.XRecyclerViewGridViewEmptyFootView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponMerch;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.api.CouponApiImpl;
import com.valnonia.coupon.couponSearchResult.adapter.MerchandiseListAdapter;
import com.valnonia.coupon.couponSearchResult.activity.CouponsResultAllTerraceActivity;

import java.util.ArrayList;

import symelin.FootView;
import symelin.ItemSelectListener;
import symelin.XRecyclerView;

/**
 * 优惠券详情 - 全平台商品
 *
 */
public class CouponsResultAllTerraceFragment extends LinearPagedListFragment implements ItemSelectListener<Merchandises> {

    // acitivity
    private CouponsResultAllTerraceActivity terraceActivity;

    // 为空显示的view
    private FootView emptyFootView;
    // 列表底部显示的view
    private FootView loadingFootView;

    /**
     * searchKeyword is overwritten from the activity's search box on every request. pageNo is
     * 1-based, and isEnd turns true once a page comes back short.
     */
    public String searchKeyword = "";
    private int pageNo = 1;
    private boolean isEnd;

    // 搜索listerner
    private OnSearchListener searchListener;

    @Override
    protected BaseStatusAdapter createAdapter() {
        // 配置adapter（点击后跳转商品详情）
        return new MerchandiseListAdapter(getContext(), this, retryClickListener);
    }

    @Override
    public int getViewId() {
        return CouponR.layout.fragment_coupons_result_all_terrace;
    }

    @Override
    protected int getListViewId() {
        return CouponR.id.all_terrace_view;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public void afterViews() {
        super.afterViews();

        // Assumes the host is CouponsResultAllTerraceActivity; reqdata dereferences
        // terraceActivity, so it needs afterViews to have run first.
        terraceActivity = (CouponsResultAllTerraceActivity) getActivity();
        // 设置关闭 刷新
        recycleView.setPullRefreshEnabled(false);
        // 关闭状态提示view
        adapter.setShowStatusView(false);
        // 初始化footView
        // 底部为空view
        emptyFootView = new XRecyclerViewGridViewEmptyFootView(getContext());
        ((XRecyclerViewGridViewEmptyFootView) emptyFootView).setTvEmpty("对不起没有找到您想要的商品");
        // 底部loadingview
        loadingFootView = new CommonRecycleFootLoadingView(getContext());
        // 隐藏底部线
        ((CommonRecycleFootLoadingView) loadingFootView).hideFootLine();

        recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // 执行网络请求（请求加载更多）
                reqdata(false,false);
            }
        });
        // While the activity is searching, old rows are dropped before the first page loads.
        if (terraceActivity.searching) {
            recycleView.getLayoutManager().removeAllViews();
            adapter.removeAll();
        }

        // The first page loads with the loading dialog and replaces the list.
        reqdata(true, true);
    }

    /**
     * panding goes to setNeedDialog to decide whether a loading dialog is shown. clear resets to
     * page 1 and makes a successful response replace the list instead of extending it.
     */
    public void reqdata(boolean panding, final boolean clear) {
        if (clear)
            pageNo = 1;
        searchKeyword = terraceActivity.searchEdit.getText().toString().trim();
        CouponApiImpl couponApi = new CouponApiImpl(new DataCallback<MarketingCouponMerch>(new MarketingCouponMerch(), this) {
            @Override
            public void onSuccess(MarketingCouponMerch mc, int id) {
                ((InitDataAdapter) adapter).initData(true);
                if (mc != null) {
                    showMerchandises(mc, clear);
                }
            }

            @Override
            public void onError(String msg, String errCode) {
                super.onError(msg, errCode);
            }

            @Override
            public void onAfter(int id) {
                // On success or error, both the refresh and the load-more indicators stop, so the
                // list can ask for more again.
                super.onAfter(id);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
        }.setNeedDialog(panding));

        // The page size 10 here must match the 10 in showMerchandises' end check. A null keyword
        // is sent as "".
        couponApi.searchCouponMerchs(searchKeyword == null ? "" : searchKeyword, terraceActivity.couponId, null, terraceActivity.toTi, pageNo, 10, terraceActivity.sortType, terraceActivity.sortParam);
    }

    /**
     * 刷新列表
     */
    private void showMerchandises(MarketingCouponMerch merchs, boolean clear) {
        final ArrayList<Merchandises> merchandisesList = merchs.getMerchandises();
        if (StringUtils2.ListNotNull(merchandisesList)) {
            //当内容有时的处理方法
            if (clear) {
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
            }
            adapter.addAllAndNotify(merchandisesList);
            // A full page of 10 leaves paging open; e.g. 7 items means the last page was reached.
            isEnd = merchandisesList.size() < 10;
        } else {
            // 当内容为空的处理方式
            if (clear) {
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
                adapter.notifyDataSetChanged();
            }
            // An empty page always ends paging. Without clear, the rows already shown stay.
            isEnd = true;
        }
        // 更新底部状态
        updateFootView();
        recycleView.setNoMore(isEnd);
        // 在执行刷新数据后，将pageno+1
        pageNo += 1;
        if (searchListener != null)
            searchListener.onSearch();
    }

    /**
     * 刷新脚布局
     */
    protected void updateFootView() {
        // A response that arrives after the fragment is detached leaves the footer untouched.
        if (!isAdded()) { // fragment 未添加到 activity 时不处理
            return;
        }
        // The loading footer goes with a list that has rows, and the "nothing found" footer with
        // an empty one.
        if (adapter.getListSize() > 0) {
            recycleView.setFootView(loadingFootView);
        } else {
            recycleView.setFootView(emptyFootView);
        }
        adapter.setShowType(4);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecycleItemClick(Merchandises merchandises, int position) {
        if (merchandises != null) {
            // String.valueOf turns the id into text for the "merchId" parameter of the detail
            // screen.
            String merchId = String.valueOf(merchandises.getMerchId());
            if (merchId != null) {
                startClass(CouponR.string.MerchDetailActivity,
                        getHashObj(new String[]{"merchId", merchId}));
            }
        }
    }

    /**
     * 点击搜索
     */
    public void setOnSearchClickListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public interface OnSearchListener {
        void onSearch();
    }
}
