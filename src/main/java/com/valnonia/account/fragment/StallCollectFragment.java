/*
 * Shows the user's collected stalls as a paged list of ten per page, requested only when a token
 * is stored in AppPreferences. The callback feeds the stall list to setListData or shows the
 * no-network state on error, and onAfter stops the recycler's indicators. A successful uncollect
 * reported by the adapter reloads from page 1 and is forwarded to the optional
 * CancelCollectListener.
 */
package com.valnonia.account.fragment;

import android.text.TextUtils;

import com.valnonia.account.adapter.CollectStallAdapter;
import com.valnonia.account.listener.CancelCollectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.accountbean.CollStallListReq;
import com.valnonia.core.bean.accountbean.CollectStallInfo;
import com.valnonia.core.utils.AppPreferences;

import java.util.ArrayList;

/**
 * 我的收藏(店铺)
 */
public class StallCollectFragment extends LinearPagedListFragment implements CollectStallAdapter.OnStallCancelCollectListener {
    /**
     * Receives onStallCancelCollect after a reload has been started; it stays null unless set.
     */
    private CancelCollectListener cancelListener;

    @Override
    protected void loadListData(final boolean needDialog) {
        // The token is read from AppPreferences for the hosting activity; if it is empty, nothing
        // is loaded.
        String token = AppPreferences.getToken(getActivity());
        if (!TextUtils.isEmpty(token)) {
            CollStallListReq req = new CollStallListReq();
            req.setSy_si(10);
            // pageIndex 0 maps to page 1 and pageIndex 1 to page 2, with 10 stalls each.
            req.setSy_pa(pageIndex + 1);
            req.setUc_to(token);
            DataCallback<CollectStallInfo> dataCallback = new DataCallback<CollectStallInfo>(new CollectStallInfo(), this) {
                @Override
                public void onSuccess(CollectStallInfo data, int tag) {
                    ((InitDataAdapter) adapter).initData(true);
                    ArrayList goods = null;
                    if (data != null) {
                        goods = data.getStalls();
                    }
                    setListData(goods);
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
            ApiManager.getInstance().getCollectionNetApi(dataCallback).getCollectionStallList(req);
        }
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        CollectStallAdapter adapter = new CollectStallAdapter(getContext(), retryClickListener);
        // Registering this fragment lets the adapter report uncollect success back to
        // onStallCancelCollectSuccess.
        adapter.setOnStallCancelCollectListener(this);
        return adapter;
    }

    public void setOnItemCancelCollectListener(CancelCollectListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void onStallCancelCollectSuccess() {
        //重新刷新数据
        pageIndex = 0;
        listEnd = false;
        // With pageIndex back at 0 and listEnd cleared, this fetches page 1 again without a dialog
        // and lets paging resume.
        loadListData(false);
        if (cancelListener != null) {
            cancelListener.onStallCancelCollect();
        }
    }

}
