/*
 * Lists the user's past repayments as a paged list and opens a detail screen for a tapped row.
 * loadListData fetches one page of ten rows. Its callbacks fill the adapter or show the no-network
 * state, and onAfter stops the list's refresh and load-more indicators. Item clicks come back
 * through onRecycleItemClick with the row's bean.
 */
package com.valnonia.account.credit.fragment;

import com.valnonia.account.R;
import com.valnonia.account.credit.adapter.CreditHistoryRepayAdapter;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.credit.CreditHistoryRepayItem;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;
import java.util.HashMap;

public class CreditRepayHistoryFragment extends LinearPagedListFragment implements symelin.ItemSelectListener<CreditHistoryRepayItem> {
    @Override
    protected BaseStatusAdapter createAdapter() {
        return new CreditHistoryRepayAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected symelin.FootView createFootView() {
        return new CommonRecycleFootLoadingView(getContext());
    }

    @Override
    protected int getListViewId() {
        return R.id.list_view;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_credit_base_list;
    }

    @Override
    protected void loadListData(boolean showDialog) {
        String token = getToken();

        DataCallback<CommonListMode<CreditHistoryRepayItem>> dataCallback = new DataCallback<CommonListMode<CreditHistoryRepayItem>>(new CommonListMode<>(new CreditHistoryRepayItem()), this) {
            @Override
            public void onSuccess(CommonListMode<CreditHistoryRepayItem> bean, int requestCode) {
                ((InitDataAdapter) adapter).initData(true);
                // The adapter is marked initialised in every outcome. Rows are set only while the
                // fragment is attached, and a null body passes null to setListData.
                if (CreditRepayHistoryFragment.this.isAdded()) {
                    ArrayList<CreditHistoryRepayItem> rows = null;
                    if (bean != null) {
                        rows = bean.getRows();
                    }
                    setListData(rows);
                }
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                // Ends both the load-more and the refresh state, whichever of them started the
                // request.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String errorMsg, String error) {
                super.onError(errorMsg, error);
                ((InitDataAdapter) adapter).initData(true);
                // Errors and connection failures both end in the no-network view.
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        dataCallback.setNeedDialog(showDialog);
        // Asks for page pageIndex + 1 with ten rows, so a pageIndex of 0 requests page 1.
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(dataCallback).creditGetHistoryRepayRecord(token, pageIndex + 1, 10);
    }

    @Override
    public void onRecycleItemClick(CreditHistoryRepayItem bean, int type) {
        // A null bean is ignored; otherwise the row id is passed as a string under the ID key to
        // the detail activity.
        if (bean != null) {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put(ActivityExtraKey.ID.toString(), String.valueOf(bean.getId()));
            startClass(getString(R.string.CreditRepayDetailActivity), stringStringHashMap);
        }
    }
}
