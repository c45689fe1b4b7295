/*
 * Shows the user's collected goods as a paged list of ten items per page, fetched only when a
 * login token is present. loadListData builds the request from the inherited pageIndex. Its
 * callback either fills the adapter through setListData or switches to the no-network state, and
 * onAfter ends the recycler's refresh and load-more indicators. When the adapter reports a
 * successful uncollect, the fragment reloads from the first page and passes the event on to any
 * registered CancelCollectListener.
 */
package com.valnonia.account.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.valnonia.account.adapter.CollectGoodsAdapter;
import com.valnonia.account.listener.CancelCollectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.accountbean.CollGoodListReq;
import com.valnonia.core.bean.accountbean.CollectGoodInfo;

import java.util.ArrayList;

/**
 * 我的收藏(商品)
 */

public class GoodsCollectFragment extends LinearPagedListFragment implements CollectGoodsAdapter.OnGoodsCancelCollectListener{
    /**
     * Optional outside listener told after a goods item is uncollected; it stays null until
     * setOnItemCancelCollectListener is called.
     */
    private CancelCollectListener cancelListener;
    @Override
    protected Drawable getDivider() {
        // Supplies no divider drawable to the base list.
        return null;
    }

    @Override
    protected void loadListData(final boolean needDialog) {
        String token = getToken();
        // With an empty token no request is sent and none of the callbacks below run.
        if (!TextUtils.isEmpty(token)) {
            CollGoodListReq req = new CollGoodListReq();
            req.setSy_si(10);
            // The server page is one more than pageIndex, so pageIndex 0 asks for page 1 with a
            // page size of 10.
            req.setSy_pa(pageIndex + 1);
            req.setUc_to(token);
            DataCallback<CollectGoodInfo> dataCallback = new DataCallback<CollectGoodInfo>(new CollectGoodInfo(), this) {
                @Override
                public void onSuccess(CollectGoodInfo data, int tag) {
                    ((InitDataAdapter) adapter).initData(true);
                    ArrayList goods = null;
                    if (data != null){
                        goods = data.getList();
                    }
                    setListData(goods);
                }

                @Override
                public void onError(String msg, String errorCode) {
                    super.onError(msg, errorCode);
                    ((InitDataAdapter) adapter).initData(true);
                    showNoNetwork();
                }

                @Override
                public void onAfter(int tag) {
                    super.onAfter(tag);
                    // Stops both the load-more and pull-to-refresh indicators, since either may
                    // have started this request.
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
            dataCallback.setNeedDialog(needDialog);
            ApiManager.getInstance().getCollectionNetApi(dataCallback).getCollectionGoodsList(req);
        }
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        CollectGoodsAdapter adapter = new CollectGoodsAdapter(getActivity(), retryClickListener);
        adapter.setOnGoodsCancelCollectListener(this);
        return adapter;
    }

    public void setOnItemCancelCollectListener(CancelCollectListener listener){
        this.cancelListener = listener;
    }

    @Override
    public void onGoodsCancelCollectSuccess() {
        //重新刷新数据
        pageIndex = 0;
        listEnd = false;
        // With pageIndex at 0 and listEnd false, this call fetches page 1 again without a dialog
        // and lets later load-more continue.
        loadListData(false);
        if(cancelListener != null){
            cancelListener.onGoodsCancelCollect();
        }
    }
}
