/*
 * Shows a paged search of boxes by keyword and type, and opens a box detail screen when a row is
 * tapped. The keyword and type come from the fragment arguments or from a nested bundle.
 * loadListData turns them and the current page into a BoxSearchReq, which requestBoxSearchData
 * sends with the user token. Results go to the base class through setListData, failures show the
 * no-network state, and three refresh events restart the search from the first page.
 */
package com.valnonia.easybox.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.easybox.BoxSearchReq;
import com.valnonia.core.bean.easybox.BoxSearchResp;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.BoxSearchAdapter;
import com.valnonia.easybox.supply.event.ApplyRefreshEvent;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;
import symelin.ItemSelectListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 网点补货搜索的Fragment
 */

public class BoxSearchFragment extends LinearPagedListFragment implements ItemSelectListener<BoxSearchResp> {
    /**
     * Null until the bundle is read; while it is null or empty, no search request is sent.
     */
    private String searchKey = null;
    private String searchType;


    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // With no saved bundle the values come from getArguments(); otherwise they come from the
        // bundle nested under the ActivityExtraKey.BUNDLE key. Missing keys leave null.
        Bundle fd = bundle == null ? getArguments() : bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (fd != null) {
            searchKey = fd.getString("searchKey", null);
            searchType = fd.getString("searchType", null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString("searchKey", searchKey);
        bundle.putString("searchType", searchType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected Drawable getDivider() {
        return ContextCompat.getDrawable(getContext(), EasyBoxResources.DrawableRes2.common_list_divider_10);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new BoxSearchAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        adapter.setEmptyText(getString(EasyBoxResources.StringRes2.empty_text));
    }

    @Override
    protected void loadListData(boolean showProcess) {
        if (!TextUtils.isEmpty(searchKey)) {
            BoxSearchReq req = new BoxSearchReq();
            req.setBo_ty(searchType);
            req.setSy_kw(searchKey);
            // Page size is fixed at 10 and server pages start at one, so pageIndex 0 asks for page
            // "1" and pageIndex 2 asks for page "3".
            req.setSy_si(String.valueOf(10));
            req.setSy_pa(String.valueOf(pageIndex + 1));
            requestBoxSearchData(req, showProcess);
        }
    }

    public void requestBoxSearchData(BoxSearchReq entity, boolean showProcess) {
        String token = getToken();
        // Without a token nothing is sent and none of the callbacks below run.
        if (!TextUtils.isEmpty(token)) {
            entity.setUc_to(token);
            DataCallback<CommonListMode<BoxSearchResp>> callback = new DataCallback<CommonListMode<BoxSearchResp>>(new CommonListMode<>(new BoxSearchResp()), this) {
                @Override
                public void onSuccess(CommonListMode<BoxSearchResp> boxSearchRespCommonListMode, int code) {
                    ((InitDataAdapter) adapter).initData(true);
                    // initData(true) runs first, then a null response becomes a null row list for
                    // setListData.
                    ArrayList<BoxSearchResp> rows = boxSearchRespCommonListMode != null ? boxSearchRespCommonListMode.getRows() : null;
                    setListData(rows);
                }

                @Override
                public void onError(String errMsg, String state) {
                    super.onError(errMsg, state);
                    ((InitDataAdapter) adapter).initData(true);
                    showNoNetwork();
                }

                @Override
                public void onAfter(int resultCode) {
                    super.onAfter(resultCode);
                    // Stops both the load-more and pull-to-refresh indicators, whichever one
                    // started this request.
                    recycleView.loadMoreComplete();
                    recycleView.refreshComplete();
                }

                @Override
                public void onConnectFail() {
                    super.onConnectFail();
                    ((InitDataAdapter) adapter).initData(true);
                    showNoNetwork();
                }
            };
            // showProcess decides whether a progress dialog goes with the request; the
            // event-driven reloads below pass false.
            callback.setNeedDialog(showProcess);
            ApiManager.getInstance().getEasyBoxNetApiImpl(callback).boxSearch(entity);
        }
    }

    /**
     * 刷新事件
     */
    public void onEventMainThread(ApplyRefreshEvent event) {
        // Resetting pageIndex and listEnd makes the reload ask for page 1 again with the
        // end-of-list flag cleared; the ApplyRefreshEvent, SupplyRefreshEvent and BoxRefreshEvent
        // handlers all do the same.
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }

    public void onEventMainThread(SupplyRefreshEvent event) {
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }

    public void onEventMainThread(BoxRefreshEvent event) {
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }

    @Override
    public void onRecycleItemClick(BoxSearchResp boxSearchResp, int position) {
        // The box id goes under the "box_id" key to the activity named by the BoxDetailsActivity
        // string resource.
        String boxSn = boxSearchResp.getBoxId();
        HashMap<String, String> map = new HashMap<>();
        map.put("box_id", boxSn);
        startClass(getString(EasyBoxResources.StringRes2.BoxDetailsActivity), map);
    }
}
