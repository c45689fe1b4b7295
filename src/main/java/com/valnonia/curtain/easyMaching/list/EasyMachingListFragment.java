/*
 * Shows one tab of processing orders as a paged list, filtered by the page type the host activity
 * puts in the arguments. loadExtraBundle restores pageType, createAdapter hands it to
 * EasyMachingAdapter, and loadListData requests pages of ten from CurtainApiClient and feeds the
 * rows into setListData. A TypeIntHolder event resets paging and reloads, and tapping a row opens
 * the order detail screen with its id.
 */
package com.valnonia.curtain.easyMaching.list;

import android.os.Bundle;

import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.TypeIntHolder;
import com.valnonia.curtain.R;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.EasyMaching;
import com.valnonia.curtain.easyMaching.adapter.EasyMachingAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;
import symelin.ItemSelectListener;

/**
 * 简易加工申请列表
 */

public class EasyMachingListFragment extends LinearPagedListFragment implements ItemSelectListener<EasyMaching.RowsBean> {
    /**
     * Stays 0 until a bundle supplies page_type; the activity sets index + 1, so real tabs never
     * use 0.
     */
    private int pageType;

    @Override
    protected BaseStatusAdapter createAdapter() {
        // pageType is passed by value, so it must already be loaded here; otherwise the adapter
        // keeps 0.
        return new EasyMachingAdapter(getContext(), this, pageType, retryClickListener);
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        // A fresh fragment reads its arguments; a recreated one reads the nested bundle stored
        // under ActivityExtraKey.BUNDLE.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (null != bundle) {
            pageType = bundle.getInt("page_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putInt("page_type", pageType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("暂无数据");
    }

    @Override
    protected void loadListData(boolean isFresh) {
        DataCallback<EasyMaching> dataCallback = new DataCallback<EasyMaching>(new EasyMaching(), this) {
            @Override
            public void onSuccess(EasyMaching easyMaching, int action) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<EasyMaching.RowsBean> rows = null;
                if (null != easyMaching) {
                    rows = easyMaching.getRows();
                }
                setListData(rows);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Ends both the load-more and refresh indicators, since this callback serves both
                // kinds of load.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String errMsg, String code) {
                super.onError(errMsg, code);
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
        // Only a fresh load asks for the loading dialog; paging and event reloads pass false.
        dataCallback.setNeedDialog(isFresh);
        // pageIndex is zero-based but the server page is one-based: pageIndex 0 requests page "1",
        // with 10 rows per page.
        new CurtainApiClient(dataCallback).getEasyMachingList(String.valueOf(pageType), String.valueOf(pageIndex + 1), String.valueOf(10), getToken());
    }

    public void onEventMainThread(TypeIntHolder typeIntHolder) {
        // The event's int value is ignored; any TypeIntHolder resets to the first page, clears
        // listEnd so paging works again, and reloads without a dialog.
        if (pageType != 0) {
            pageIndex = 0;
            listEnd = false;
            loadListData(false);
        }
    }

    @Override
    public void onRecycleItemClick(EasyMaching.RowsBean rowsBean, int position) {
        if (null != rowsBean) {
            HashMap<String, String> param = new HashMap<>();
            // The row id becomes the orderId URL parameter of the detail screen named by the
            // string resource.
            param.put("orderId", String.valueOf(rowsBean.getId()));
            startClass(getString(R.string.EasyMachingOrderDecInfoActivity), param);
        }
    }

    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView commonRecycleFootLoadingView = new CommonRecycleFootLoadingView(this.getContext());
        commonRecycleFootLoadingView.hideFootLine();
        return commonRecycleFootLoadingView;
    }
}
