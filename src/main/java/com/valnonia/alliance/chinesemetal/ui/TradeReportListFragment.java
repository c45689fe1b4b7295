/*
 * Shows the whole list of trade reports from a single request, with no paging. Both
 * pull-to-refresh and loadListData call requestReports, whose success handler passes the reports
 * to showReports. That replaces every row, updates the footer and sets no-more, so load-more never
 * has anything to fetch.
 */
package com.valnonia.alliance.chinesemetal.ui;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;

import com.valnonia.alliance.chinesemetal.adapter.ReportListAdapter;
import com.valnonia.alliance.chinesemetal.bean.TradeReportsResp;
import com.valnonia.alliance.chinesemetal.trade.TradeServiceImpl;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;

import java.util.ArrayList;

import symelin.FootView;
import symelin.XRecyclerView;

public class TradeReportListFragment extends LinearPagedListFragment {
    ReportListAdapter adapter2;

    @Override
    protected BaseStatusAdapter createAdapter() {
        // Kept as adapter2 so ReportListAdapter calls need no cast.
        adapter2= new ReportListAdapter(getActivity(),retryClickListener);
        return adapter2;
    }

    @Override
    protected void afterViews(){
        super.afterViews();
        initViews();
        initData2();
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected FootView createFootView(){
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        return footView;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    void initViews() {
        adapter2.setEmptyText("\u5f53\u524d\u6682\u65e0\u6570\u636e");
        recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestReports();
            }

            // Left empty because showReports always loads the full list and marks it as having no
            // more data.
            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * Loads nothing. Reports come only through refresh or loadListData.
     */
    void initData2() {
    }

    void requestReports(){
        DataCallback<TradeReportsResp> callback = new DataCallback<TradeReportsResp>(
                new TradeReportsResp(), this) {
            @Override
            public void onSuccess(TradeReportsResp resp, int status) {
                ((InitDataAdapter) adapter).initData(true);
                if (resp != null) {
                    showReports(resp.getReportList());
                }
            }

            @Override
            public void onAfter(int id) {
                // Unlike TradeListFragment, the base onAfter always runs. Both indicators are
                // ended after success or failure.
                super.onAfter(id);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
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
        new TradeServiceImpl(callback).getReportList();
    }

    /**
     * A null list is turned into an empty one, so the same path clears the screen and hides the
     * footer. Old views and rows are always removed first, so each reply replaces the list rather
     * than adding to it.
     */
    void showReports(ArrayList<TradeReportsResp.Report> reports){
        if(reports==null){
            reports = new ArrayList<TradeReportsResp.Report>();
        }
        recycleView.getLayoutManager().removeAllViews();
        adapter2.removeAll();
        adapter2.addAllAndNotify(reports);
        // The footer shows only when at least one report is present.
        updateFootState(adapter.getListSize() > 0);
        // Every report comes in one response, so there is never a next page.
        recycleView.setNoMore(true);
    }

    @Override
    protected void updateFootState(boolean show) {
        // Returns early once detached, since callbacks can arrive after the fragment has left its
        // activity.
        if (!isAdded()) {
            return;
        }
        recycleView.setPullRefreshEnabled(pullRefreshEnabled);
        if (show) {
            if (!recycleView.hasFootView()) {
                recycleView.setFootView(createFootView());
            }
            recycleView.showFootView();
        } else {
            recycleView.hideFootView();
        }
        adapter2.setShowType(2);
        adapter2.notifyDataSetChanged();
    }

    @Override
    protected void loadListData(boolean isRefresh) {
        super.loadListData(isRefresh);
        // Every load, whether a refresh or not, requests the whole report list again.
        requestReports();
    }
}
