/*
 * One tab of the sales analysis screen: a paged list that asks the server for sales by date,
 * category or product over a date range and shows them through SalesChartAdapter. tabIndex comes
 * from the arguments or saved state and selects both the request and the adapter mode.
 * loadListData builds a callback that puts a header marker row ahead of the first page's results;
 * on the date tab it also posts the rows and total amount as a SalesReport. A sticky DateRange
 * event replaces the range and reloads from the first page.
 */
package com.valnonia.store.salesanalysis.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.businessherper.SalesAnalysis;
import com.valnonia.core.bean.businessherper.SalesAnalysisData;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.DateRange;
import com.valnonia.core.model.SalesReport;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.store.salesanalysis.adapter.SalesChartAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SalesAnalysisFragment extends LinearPagedListFragment {

    /**
     * 0 = by date, 1 = by category, 2 = by product name; matches the adapter's analysisType.
     */
    private int tabIndex = 0;

    private SimpleDateFormat dateFormat;
    private String startDate, endDate;

    public static SalesAnalysisFragment newInstance(int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", tabIndex);
        SalesAnalysisFragment fragment = new SalesAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new SalesChartAdapter(getActivity(), tabIndex, retryClickListener);
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        // A saved state takes priority over the arguments; without either, tabIndex stays at 0.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        if(bundle != null) {
            tabIndex = bundle.getInt("tabIndex");
        }
    }

    @Override
    protected void initEventBus() {
        super.initEventBus();
        // Unregistering first avoids a double registration, and the sticky registration delivers
        // the latest DateRange already posted.
        EventBusUtils.unregister(this);
        EventBusUtils.registerSticky(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putInt("tabIndex", tabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCache(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void afterViews() {
        // The default range is filled in before the base setup runs, so a load it starts already
        // has dates.
        loadDateRange();
        super.afterViews();
        adapter.setEmptyText("暂无内容");
        // Only the product tab pages (10 rows per request); the others load in one go.
        if(tabIndex != 2) {
            recycleView.setLoadingMoreEnabled(false);
        }
    }

    // default range: the seven days ending yesterday
    private void loadDateRange() {
        Date today = new Date();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date endDay = DateUtils.getPreDay(today);
        // Going back 6 days from yesterday gives 7 days counted inclusively.
        Date startDay = DateUtils.getAfterDay(endDay, -6);
        startDate = dateFormat.format(startDay);
        endDate = dateFormat.format(endDay);
    }

    @Override
    protected void loadListData(boolean showDialog) {
        DataCallback<SalesAnalysisData> dataCallback = new DataCallback<SalesAnalysisData>(new SalesAnalysisData(), this) {
            @Override
            public void onSuccess(SalesAnalysisData result, int respCode) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<SalesAnalysis> tipData = new ArrayList<>();
                if(result != null) {
                    // Only the first page gets the header row; its negative count (-1, -2, -3)
                    // tells the adapter which column titles to draw.
                    if(pageIndex == 0) {
                        if(tabIndex == 0) {
                            tipData.add(new SalesAnalysis("日期", -1L, 0.0));
                        } else if(tabIndex == 1) {
                            tipData.add(new SalesAnalysis("商品分类", -2L, 0.0));
                        } else if(tabIndex == 2) {
                            tipData.add(new SalesAnalysis("商品名称", -3L, 0.0));
                        }
                    }
                    ArrayList saleList = (ArrayList) result.getSaleList();
                    if(saleList != null) {
                        tipData.addAll(saleList);
                    }
                    // The posted report holds the header row too, along with the total amount.
                    if (tabIndex == 0) {
                        EventBusUtils.post(new SalesReport(tipData, tabIndex, result.getAmountAll()));
                    }
                }
                // Runs even when result is null, in which case the list is set empty.
                setListData(tipData);
            }

            @Override
            public void onAfter(int respCode) {
                super.onAfter(respCode);
                // Both indicators are stopped, since the call may come from either a refresh or a
                // load-more.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String errorMsg, String responseCode) {
                super.onError(errorMsg, responseCode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        dataCallback.setNeedDialog(showDialog);
        salesAnalysisWithDate(dataCallback);
    }

    public void salesAnalysisWithDate(DataCallback callback) {
        if(tabIndex == 0) {
            ApiManager.getInstance().getIMyInfoNetApi(callback).salesAnalysisDate(getToken(), startDate, endDate, tabIndex);
        } else if(tabIndex == 1) {
            ApiManager.getInstance().getIMyInfoNetApi(callback).salesAnalysisCategory(getToken(), startDate, endDate, tabIndex);
        } else if(tabIndex == 2) {
            // The server page is 1-based, so pageIndex 0 asks for page 1 with 10 rows.
            ApiManager.getInstance().getIMyInfoNetApi(callback).salesAnalysisProductName(getToken(), startDate, endDate, tabIndex, pageIndex + 1, 10);
        }
    }

    /**
     * Called for a DateRange event on the main thread; resetting pageIndex and listEnd restarts
     * paging, so the new range loads from page 1 with a fresh header row and no progress dialog.
     */
    public void onEventMainThread(DateRange event) {
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }
}
