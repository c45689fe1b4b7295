/*
 * A paged two-column grid of goods for one category tab inside
 * CouponsResultPortionCategoryActivity. The tab's position and categoryId come from the fragment
 * arguments, or from the saved bundle after a restore. Each request reads the keyword and sort
 * settings from the activity and asks for 10 items per page. Only the tab at position 0 loads by
 * itself; other tabs load when something calls reqdata. Every request gets a sequence number, and
 * a response is applied only if no newer request has started, so late answers cannot overwrite
 * newer results.
 */
package com.valnonia.coupon.couponSearchResult.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.baseui.recycleview.XRecyclerViewGridViewEmptyFootView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponMerch;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.api.CouponApiImpl;
import com.valnonia.coupon.couponSearchResult.adapter.MerchandiseListAdapter;
import com.valnonia.coupon.couponSearchResult.activity.CouponsResultPortionCategoryActivity;

import java.util.ArrayList;

import symelin.FootView;
import symelin.ItemSelectListener;
import symelin.XRecyclerView;

/**
 * 类别商品Fragment
 *
 */

public class CouponsResultPortionCategoryFragment extends LinearPagedListFragment implements ItemSelectListener<Merchandises> {

    /**
     * position 0 marks the tab that loads on creation. Both values come from the "position" and
     * "ca_ci" keys and default to 0 when the key is missing.
     */
    public int position;
    public int categoryId;

    // 搜索关键字
    public String keyword = "";

    // acitivity
    private CouponsResultPortionCategoryActivity categoryActivity;

    // 为空显示的view
    private FootView emptyFootView;
    // 列表底部显示的view
    private FootView loadingFootView;

    // 搜索listerner
    private OnSearchListener searchListener;

    private int pageNo = 1;
    private boolean isEnd;
    /**
     * Counts requests started; only the response to the latest one is applied.
     */
    private int requestSeq;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;

        // Arguments are used on first creation. After a restore, the nested bundle under
        // ActivityExtraKey.BUNDLE is used instead.
        if (savedInstanceState == null) {
            bundle = getArguments();
        }else{
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if(bundle != null){
            position = bundle.getInt("position");
            categoryId = bundle.getInt("ca_ci");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes position and categoryId into the inherited bundle field under the same keys that
        // loadExtraBundle reads back.
        bundle.putInt("position", position);
        bundle.putInt("ca_ci", categoryId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return CouponR.layout.fragment_coupons_result;
    }

    @Override
    protected int getListViewId() {
        return CouponR.id.mListView;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // 配置adapter（点击后跳转商品详情）
        return new MerchandiseListAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCache(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        categoryActivity = (CouponsResultPortionCategoryActivity) getActivity();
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
                reqdata(categoryActivity, false, categoryId, false);
            }
        });

        // Old rows are dropped when the activity asks for a fresh load or a search is running.
        if (categoryActivity.needRequest || categoryActivity.searching) {
            recycleView.getLayoutManager().removeAllViews();
            adapter.removeAll();
        }

        // 默认加载第一页搜索结果
        if (position == 0) {
            reqdata(categoryActivity, true, categoryId, true);
        }
    }

    /**
     * Takes the activity so it can be called before afterViews has set one; a value already
     * present is kept.
     */
    public void reqdata(CouponsResultPortionCategoryActivity categoryActivity, boolean panding, int categoryId, boolean clear) {
        if (this.categoryActivity == null)
            this.categoryActivity = categoryActivity;
        requestData(panding, categoryId, clear);
    }

    /**
     * 执行请求
     */
    private void requestData(boolean panding, int categoryId, final boolean clear) {
        // The keyword is read again on every request, so load-more pages follow whatever the
        // search box holds at that moment.
        keyword = categoryActivity.searchEdit.getText().toString().trim();
        if (clear)
            pageNo = 1;
        // E.g. page 1 starts as request 3, then a new search starts request 4. When request 3
        // answers, seq 3 differs from requestSeq 4 and the answer is dropped. initData and onAfter
        // still run for it.
        final int seq = ++requestSeq;
        CouponApiImpl couponApi = new CouponApiImpl(new DataCallback<MarketingCouponMerch>(new MarketingCouponMerch(), this) {
            @Override
            public void onSuccess(MarketingCouponMerch mc, int id) {
                ((InitDataAdapter) adapter).initData(true);
                if (mc != null && seq == requestSeq) {
                    showMerchandises(mc, clear);
                }
            }

            @Override
            public void onError(String msg, String errCode) {
                super.onError(msg, errCode);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
        }.setNeedDialog(panding));
        // The categoryId parameter is used here, which may differ from the field. A null keyword
        // is sent as "". Page size 10 matches the end check in showMerchandises.
        couponApi.getMerchList(keyword == null ? "" : keyword, categoryId, pageNo, 10, categoryActivity.sortType, categoryActivity.sortParam);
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
            // A page shorter than 10 marks the end; e.g. 10 items keeps load-more open.
            isEnd = merchandisesList.size() < 10;
        } else {
            // 当内容为空的处理方式
            if (clear) {
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
                adapter.notifyDataSetChanged();
            }
            // An empty page always ends paging; the rows are removed only when clear is set.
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
        // Responses that arrive after the fragment is detached leave the footer untouched.
        if (!isAdded()) { // fragment 未添加到 activity 时不处理
            return;
        }
        // A list with rows gets the loading footer, and an empty one gets the "nothing found"
        // footer.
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
