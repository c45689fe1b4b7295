/*
 * Shows one of two paged wallet detail lists, chosen by the type integer taken from the fragment
 * arguments or the restored state. Type 0 loads the withdrawable details with a filter value, and
 * type 1 loads the non-withdrawable ones. Both loaders request ten items for page pageIndex + 1
 * with the login token and hand the result list to setListData. An onEventMainThread event of type
 * 9001 replaces filterValue and, on the type 0 list only, reloads from the first page with a
 * dialog.
 */
package com.valnonia.account.fragment;

import android.os.Bundle;

import com.valnonia.account.AccountResources;
import com.valnonia.account.adapter.WalletDetailAdapter;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.mwallt.WalletDecList;
import com.valnonia.core.enums.ActivityExtraKey;
import symelin.FootView;

import java.util.ArrayList;

/**
 * 钱包明细内容页面
 */
public class WalletDetailFragment extends LinearPagedListFragment {
    /**
     * A value of 0 or 1 selects the list, and any other value makes loadListData do nothing. It is
     * also passed to WalletDetailAdapter in createAdapter.
     */
    private int type;
    /**
     * Sent only with the withdrawable request; it starts as "0" and is replaced by events of type
     * 9001.
     */
    private String filterValue = "0";

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        // A fresh fragment reads its arguments, while a recreated one reads the nested bundle
        // saved under the BUNDLE key.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            // A missing key yields 0, so the list defaults to the withdrawable details.
            this.type = bundle.getInt("type");
        }
    }

    @Override
    protected void afterViews() {
        super.afterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // type goes into the inherited bundle rather than into outState, which matches where
        // loadExtraBundle looks on restore.
        bundle.putInt("type", type);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void loadListData(boolean needDialog) {
        if (type == 0) {
            loadEnableWalletList(needDialog);
        } else if (type == 1) {
            loadUnableWalletList(needDialog);
        }
    }

    /**
     * 获取可提现明细
     */
    private void loadEnableWalletList(boolean needDialog) {
        DataCallback<WalletDecList> dataCallback = new DataCallback<WalletDecList>(new WalletDecList(), this) {
            @Override
            public void onSuccess(WalletDecList data, int tag) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList walletInfoArrayList = null;
                if (data != null) {
                    walletInfoArrayList = data.getList();
                }
                setListData(walletInfoArrayList);
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                // On error this list shows the no-network image and text with a reload label
                // through showErrorState.
                showErrorState(AccountResources.drawable.no_network, getString(AccountResources.string.no_network), "重新加载");
            }
        };
        dataCallback.setNeedDialog(needDialog);
        String token = getToken();
        // Only this request carries filterValue; for example, pageIndex 0 asks for page 1 of 10
        // rows.
        ApiManager.getInstance().getMyWalletNetApi(dataCallback).getEnableWalletDetail(token, filterValue, pageIndex + 1, 10);
    }

    /**
     * 获取不可提现明细
     */
    private void loadUnableWalletList(boolean needDialog) {
        DataCallback<WalletDecList> dataCallback = new DataCallback<WalletDecList>(new WalletDecList(), this) {
            @Override
            public void onSuccess(WalletDecList data, int tag) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList walletInfoArrayList = null;
                if (data != null) {
                    walletInfoArrayList = data.getList();
                }
                setListData(walletInfoArrayList);
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        dataCallback.setNeedDialog(needDialog);
        String token = getToken();
        // Uses the same paging as the withdrawable list but sends no filter argument.
        ApiManager.getInstance().getMyWalletNetApi(dataCallback).getUnableWalletDetail(token, pageIndex + 1, 10);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new WalletDetailAdapter(getContext(), type, retryClickListener);
    }

    @Override
    protected FootView createFootView() {
        // Load-more uses the shared CommonRecycleFootLoadingView footer.
        return new CommonRecycleFootLoadingView(getContext());
    }

    public void onEventMainThread(EventBusObject event) {
        if (event == null) {
            return;
        }
        // Only events of type 9001 are handled, and their object is cast to String to become the
        // new filter.
        if (event.getType() == 9001) {
            filterValue = (String) event.getObject();
            if (type == 0) {
                //只有可使用页面才执行
                pageIndex = 0;
                // Clearing pageIndex and listEnd restarts paging, so the filtered list is fetched
                // from page 1 with a loading dialog.
                listEnd = false;
                loadListData(true);
            }
        }
    }

}
