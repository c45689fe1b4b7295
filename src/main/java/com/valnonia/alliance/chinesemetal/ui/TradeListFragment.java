/*
 * Shows a paged, pull-to-refresh list of spot trades for one category, with a header carousel of
 * rolling trade messages. afterViews builds the header and the loading listener, then requests the
 * carousel data. loadTradeList sends categoryId with pageNum and pageSize and hands each page to
 * addTradeItems. pageNum and the inherited listEnd flag hold the paging state between these calls.
 */
package com.valnonia.alliance.chinesemetal.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.valnonia.alliance.AllianceResources;
import com.valnonia.alliance.chinesemetal.adapter.SpotTradingAdapter;
import com.valnonia.alliance.chinesemetal.bean.TradeListReq;
import com.valnonia.alliance.chinesemetal.bean.TradeListResp;
import com.valnonia.alliance.chinesemetal.bean.TradeRollDataResp;
import com.valnonia.alliance.chinesemetal.trade.TradeServiceImpl;
import com.valnonia.alliance.chinesemetal.view.CarouselTextView;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

import okhttp3.Request;

import symelin.XRecyclerView;

public class TradeListFragment extends LinearPagedListFragment {
    private static final String TAG = "TradeListFragment";
    /**
     * Read in loadExtraBundle and sent unchanged as ca_id; it stays null if the bundle has no such
     * key.
     */
    String categoryId;
    /**
     * Page to request next. It starts at 1, addTradeItems raises it after each successful
     * response, and resetAndReload and loadListData set it back to 1.
     */
    int pageNum = 1;
    /**
     * A response with fewer rows than this marks the end of the list.
     */
    int pageSize = 10;
    private View headerView;
    CarouselTextView carousel;

    @Override
    public int getViewId() {
        return AllianceResources.Layout.fragment_trading_list;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        adapter3 = new SpotTradingAdapter(getActivity(), retryClickListener);
        return adapter3;
    }

    @Override
    protected int getListViewId() {
        return AllianceResources.Id.xrecycler_view;
    }

    @Override
    protected void loadExtraBundle(Bundle extras) {
        super.loadExtraBundle(extras);
        // categoryId is read from the bundle chosen here: the arguments when there are no extras,
        // otherwise the nested extras bundle.
        Bundle b = extras == null ? getArguments() : extras.getBundle(ActivityExtraKey.BUNDLE.toString());
        if(b!=null){
            categoryId = b.getString("categoryId");
        }
    }

    @Override
    protected void afterViews(){
        super.afterViews();
        initViews();
        initData3();
    }

    SpotTradingAdapter adapter3;

    @Override
    protected LinearLayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    void initViews(){
        adapter3.setEmptyText("\u5f53\u524d\u6682\u65e0\u6570\u636e");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with recycleView as parent but not attached, so the layout params suit the list
        // while addHeaderView does the attaching.
        headerView = inflater.inflate(AllianceResources.Layout.layout_spot_list_msg,recycleView,false);
        carousel = (CarouselTextView)headerView.findViewById(AllianceResources.Id.tv_carousel);
        recycleView.addHeaderView(headerView);
        // Pull-down restarts from page 1. Load-more asks for the next page with isRefresh false,
        // so the callback skips the base onBefore and onAfter handling.
        recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                resetAndReload();
            }

            @Override
            public void onLoadMore() {
                loadTradeList(false);
            }
        });

    }

    /**
     * Resets the paging state first, so addTradeItems treats the reply as page 1 and replaces the
     * old rows.
     */
    private void resetAndReload(){
        pageNum = 1;
        listEnd = false;
        loadTradeList(true);
    }

    void initData3() {
        loadRollData();
    }

    private void loadRollData(){
        DataCallback<TradeRollDataResp> callback = new DataCallback<TradeRollDataResp>(
                new TradeRollDataResp(), this) {
            @Override
            public void onSuccess(TradeRollDataResp resp, int status) {
                if (resp != null) {
                    //设置轮播数据
                    carousel.setDataList(resp.getInfoList());
                    carousel.start();
                }
            }
        };
        callback.setNeedDialog(false);
        new TradeServiceImpl(callback).getTradeRollingData();
    }

    /**
     * isRefresh only decides whether the base onBefore and onAfter run. Whether rows are cleared
     * depends on pageNum in addTradeItems.
     */
    void loadTradeList(final boolean isRefresh){
        TradeListReq req = new TradeListReq();
        req.setCa_id(categoryId);
        req.setSy_si(String.valueOf(pageSize));
        req.setSy_pa(String.valueOf(pageNum));
        DataCallback<CommonListMode<TradeListResp>> callback = new DataCallback<CommonListMode<TradeListResp>>(
                new CommonListMode<TradeListResp>(new TradeListResp()), this) {
            @Override
            public void onSuccess(CommonListMode<TradeListResp> resp, int status) {
                ((InitDataAdapter) adapter).initData(true);
                // A null response leaves the rows, pageNum and listEnd unchanged.
                if (resp != null) {
                    addTradeItems(resp.getRows(),isRefresh);
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                // The base onBefore runs only for refreshes and only while the UI is usable.
                if (isUIUseable()) {
                    if (isRefresh)
                        super.onBefore(request, id);
                }
            }

            @Override
            public void onAfter(int id) {
                if (isUIUseable()) {
                    if (isRefresh)
                        super.onAfter(id);
                }
                // Both loading indicators are ended after every request, success or failure, even
                // when the UI is not usable.
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                // On failure pageNum and listEnd stay as they were, so the next load-more asks for
                // the same page again.
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        callback.setNeedDialog(false);
        new TradeServiceImpl(callback).getTradeList(req);
    }

    /**
     * Appends one page of rows, clearing the old views and rows first when pageNum is 1. With
     * pageSize 10: 10 rows leave listEnd false and pageNum becomes 2. 4 rows set listEnd true. An
     * empty or null list sets listEnd true and, on page 1, also empties the list.
     */
    private void addTradeItems(ArrayList<TradeListResp> trades,boolean isRefresh){
        if (StringUtils2.ListNotNull(trades)) {
            if(pageNum==1){
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
            }
            adapter3.addAllAndNotify(trades);
            listEnd = trades.size() < pageSize;
        } else {
            if(pageNum==1){
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
                // This branch adds no rows, so it notifies the adapter itself; the other branch
                // relies on addAllAndNotify.
                adapter.notifyDataSetChanged();
            }
            listEnd = true;
        }
        // The footer shows only while the adapter holds at least one row.
        updateFootState(adapter3.getListSize() > 0);
        recycleView.setNoMore(listEnd);
        // Advanced even when the page came back empty.
        pageNum++;
        if (adapter3.getListSize() < 0) {
            recycleView.setNoMore(true);
        }
    }


    @Override
    protected void updateFootState(boolean show) {
        // Does nothing once the fragment is detached, since network callbacks can arrive after it
        // has left its activity.
        if (!isAdded()) {
            return;
        }
        recycleView.setPullRefreshEnabled(pullRefreshEnabled);
        if (show) {
            // The footer view is created once and reused on later calls.
            if (!recycleView.hasFootView()) {
                recycleView.setFootView(createFootView());
            }
            recycleView.showFootView();
        } else {
            recycleView.hideFootView();
        }
        adapter3.setShowType(2);
        adapter3.notifyDataSetChanged();
    }

    @Override
    protected void loadListData(boolean isRefresh) {
        super.loadListData(isRefresh);
        // Resets pageNum but, unlike resetAndReload, does not set listEnd here.
        pageNum=1;
        loadTradeList(isRefresh);
    }

    @Override
    public void onDestroyView() {
        // carousel is null if initViews never ran, so the check avoids a crash during teardown.
        if (carousel != null) {
            carousel.shutDown();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
