/*
 * Pages through customers who favourited the stall, filtered by pageType, the tab index the
 * activity puts under ty_pt. pageType is read from the arguments or a saved bundle, written back
 * on save and read again in onActivityCreated, then sent as the order filter with each request for
 * ten rows. The callback fills the list, ends refresh and load-more, or shows the no-network view,
 * just as the favourited-goods fragment does.
 */
package com.valnonia.store.collection.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.moduleBean.store.CollectionStallCustomer;
import com.valnonia.store.api.CustomerApiImpl;
import com.valnonia.store.collection.adapter.CollectionStallCustomerAdapter;
import symelin.FootView;

import java.util.ArrayList;

/**
 * 收藏档口的顾客列表
 */
public class CollectionStallCustomerFragment extends LinearPagedListFragment {
    private int pageType;//0有订单  1无订单

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView so it is already in place while the base class builds the
        // view.
        setCache(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter is given pageType once, at creation, so it sees only the value set before
        // this call.
        return new CollectionStallCustomerAdapter(getContext(), pageType, retryClickListener);
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        Bundle mExtras;
        // With no bundle, the value comes from the fragment arguments set by the activity;
        // otherwise it comes from the nested bundle under ActivityExtraKey.BUNDLE. If that bundle
        // is missing pageType keeps its current value, and if ty_pt is absent getInt gives 0.
        if (bundle == null) {
            mExtras = getArguments();
        } else {
            mExtras = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (mExtras != null) {
            pageType = mExtras.getInt("ty_pt", 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same ty_pt key the arguments use, so onActivityCreated can restore it
        // after the fragment is recreated.
        outState.putInt("ty_pt", pageType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        return footView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A saved state overrides whatever loadExtraBundle set; getInt falls back to 0 if the key
        // is missing.
        if (null != savedInstanceState) {
            pageType = savedInstanceState.getInt("ty_pt");
        }
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("暂时没有客户");
    }

    @Override
    protected void loadListData(boolean isAddHeader) {
        // Unlike the goods fragment, this one runs the base loadListData before issuing its own
        // request.
        super.loadListData(isAddHeader);
        DataCallback<CommonListMode<CollectionStallCustomer>> dataCallback = new DataCallback<CommonListMode<CollectionStallCustomer>>(new CommonListMode<>(new CollectionStallCustomer()), this) {
            @Override
            public void onSuccess(CommonListMode<CollectionStallCustomer> obj, int type) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<CollectionStallCustomer> data = null;
                if (obj != null) {
                    data = obj.getRows();
                }
                setListData(data);
            }

            @Override
            public void onError(String msg, String errType) {
                super.onError(msg, errType);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onAfter(int type) {
                super.onAfter(type);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
        };
        // The loading dialog is shown only when isAddHeader is true.
        dataCallback.setNeedDialog(isAddHeader);
        String acId = getToken();
        // pageType is sent as hadOrder and the page as pageIndex + 1; for the second tab with
        // pageIndex 2 the request carries "1", "3" and "10".
        new CustomerApiImpl(dataCallback).getCollectionStallCustomer(acId, String.valueOf(pageType), String.valueOf(pageIndex + 1), String.valueOf(10));
    }
}
