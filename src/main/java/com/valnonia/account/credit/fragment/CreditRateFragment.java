/*
 * Shows a paged list of credit bill rates for one bill ID, loading 10 rows per request. The ID
 * comes from the fragment arguments or saved state. Each loadListData() call sends the token, the
 * ID and the next page number to the network client, and the callback passes the rows to the paged
 * base, or switches to the no-network view on failure. Whatever the result, both load-more and
 * refresh are ended once the request finishes.
 */
package com.valnonia.account.credit.fragment;

import android.os.Bundle;

import com.valnonia.account.credit.adapter.CreditRateAdapter;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.credit.CreditRateListItem;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;

import symelin.FootView;

public class CreditRateFragment extends LinearPagedListFragment {
    /**
     * Bill ID sent with every page request; it stays null if no bundle supplied it.
     */
    private String extraId;

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new CreditRateAdapter(getContext(), retryClickListener);
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);

        // Reads the arguments on a first start and the nested BUNDLE entry on a restore.
        Bundle showBundle = savedInstanceState == null ? getArguments() : savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (showBundle != null) {
            extraId = showBundle.getString(ActivityExtraKey.ID.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The ID goes into the inherited bundle field rather than into outState.
        bundle.putString(ActivityExtraKey.ID.toString(), extraId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected FootView createFootView() {
        return new CommonRecycleFootLoadingView(getContext());
    }

    @Override
    protected void loadListData(boolean isFirst) {
        final String token = getToken();
        // The callback receives a CommonListMode prototype built around an empty
        // CreditRateListItem, together with this fragment.
        DataCallback<CommonListMode<CreditRateListItem>> callback = new DataCallback<CommonListMode<CreditRateListItem>>(new CommonListMode<CreditRateListItem>(new CreditRateListItem()), this) {
            @Override
            public void onSuccess(CommonListMode<CreditRateListItem> response, int id) {
                ((InitDataAdapter) adapter).initData(true);

                // A null response passes null to setListData, and the base class decides how an
                // empty page is shown.
                ArrayList data = null;
                if(response != null)
                    data =response.getRows();
                setListData(data);
            }

            @Override
            public void onAfter(int id) {
               super.onAfter(id);
                // Both completions are signalled on every outcome, so the list never stays stuck
                // in a loading or refreshing state.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String errcode) {
                super.onError(msg, errcode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                showNoNetwork();
            }
        };

        // Only the first load shows a blocking dialog; paging and pull-to-refresh do not.
        callback.setNeedDialog(isFirst);
        // The server page is one-based, so pageIndex 0 requests page 1, with a page size of 10.
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditGetBillRateList(token, extraId, pageIndex + 1, 10);
    }
}
