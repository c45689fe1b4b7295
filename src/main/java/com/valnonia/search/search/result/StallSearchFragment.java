/*
 * Shows store (stall) search results as a paged list, using the keyword supplied by the host
 * activity. loadListData asks for the page after pageIndex, 10 rows at a time. requestStallList's
 * callback feeds rows into the list, posts the keyword on the event bus once results arrive, and
 * switches to the no-network view on failure. Tapping a stall row opens the store home page, and
 * tapping a goods row opens the goods detail page. hostActivity is set in onAttach, so a search
 * made before then, or from an activity that is not a SearchParams, runs with a null keyword.
 */
package com.valnonia.search.search.result;

import android.content.Context;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.category.SearchStall;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.model.KeywordGoodsFilter;
import com.valnonia.search.R;
import com.valnonia.search.api.SearchApiClient;
import com.valnonia.search.search.adapter.SearchStallAdapter;
import com.valnonia.search.search.contract.SearchParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;

/**
 * @function : 搜索结果 门店搜索
 */
public class StallSearchFragment extends LinearPagedListFragment {
    /**
     * Stays null if the attaching activity does not implement SearchParams, because the failed
     * cast in onAttach is caught.
     */
    private SearchParams hostActivity;

    /**
     * Passes the stall's id under the key "id" to the store home page.
     */
    private ItemSelectListener<SearchStall> stallSelectListener = new ItemSelectListener<SearchStall>() {
        @Override
        public void itemSelect(SearchStall stall) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", stall.getStallId());
            startClass(R.string.StoreHomeNewActivity, params);
        }
    };
    /**
     * Passes the goods' merchId under the key "merchId" to the detail page.
     */
    private ItemSelectListener<Merchandises> merchSelectListener = new ItemSelectListener<Merchandises>() {
        @Override
        public void itemSelect(Merchandises merchandises) {
            HashMap<String, String> params = new HashMap<>();
            params.put("merchId", merchandises.getMerchId());
            startClass(R.string.MerchDetailActivity, params);
        }
    };

    @Override
    protected BaseStatusAdapter createAdapter() {
        // retryClickListener comes from the base class and lets the adapter's error row start the
        // request again.
        return new SearchStallAdapter(getContext(), stallSelectListener, merchSelectListener, retryClickListener);
    }

    @Override
    protected FootView createFootView() {
        // Same footer as the base list, but with its separator line hidden.
        CommonRecycleFootLoadingView commonFootView = new CommonRecycleFootLoadingView(getContext());
        commonFootView.hideFootLine();
        return commonFootView;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Text the adapter shows when it has no rows.
        adapter.setEmptyText(this.getString(R.string.stall_look_error));
    }

    @Override
    protected void loadListData(boolean isRefresh) {
        // Read again on every load, so a keyword changed in the host activity applies to the next
        // page or refresh.
        String searchKeyword = hostActivity != null ? hostActivity.getSearchKeyWord() : null;
        // Requests the page after the current pageIndex, so pageIndex 0 asks for page 1.
        int page = pageIndex + 1;
        requestStallList(searchKeyword, page, 10);
    }

    private void requestStallList(String searchKeyword, int pageIndex, int onePageSize) {
        // The callback is given an empty CommonListMode of SearchStall, plus this fragment.
        DataCallback<CommonListMode<SearchStall>> callback = new DataCallback<CommonListMode<SearchStall>>(new CommonListMode<SearchStall>(new SearchStall()), this) {
            @Override
            public void onSuccess(CommonListMode<SearchStall> response, int id) {
                ((InitDataAdapter) adapter).initData(true);
                // The adapter is marked initialised before this check, so it happens even when the
                // fragment is no longer attached; no UI is touched after detaching.
                if (!isAdded()) return;
                // Posted only after results come back, so the keyword list updates only for
                // searches that got an answer.
                postSearchKeyword();
                // A null response passes null rows to setListData.
                ArrayList<SearchStall> rows = response != null ? response.getRows() : null;
                setListData(rows);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Both indicators are ended, because the same request serves a pull-to-refresh and
                // a load-more.
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                // The adapter is marked initialised first, so the no-network state replaces any
                // loading state.
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        // The request runs without a blocking dialog; the list's own refresh and footer indicators
        // show progress.
        callback.setNeedDialog(false);
        // Argument order is page, keyword, page size.
        new SearchApiClient(callback).findStallList(pageIndex, searchKeyword, onePageSize);
    }

    /***
     * 搜索完成后拿到结果之后再更新keyword列表
     */
    private void postSearchKeyword() {
        // Read from the host at posting time rather than passed in from the request.
        String keyword = null;
        if (hostActivity != null) {
            keyword = hostActivity.getSearchKeyWord();
        }
        // An empty or null keyword posts nothing.
        if (!TextUtils.isEmpty(keyword)) {
            EventBus.getDefault().post(new KeywordGoodsFilter(keyword, false));
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // A host that is not a SearchParams throws ClassCastException; it is caught and printed,
        // and hostActivity stays null.
        try {
            hostActivity = (SearchParams) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
