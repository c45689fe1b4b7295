/*
 * Shows the stock of stall goods in a tree-style list. afterViews builds the recycler and adapter,
 * then reads the "key" and "me_id" URL parameters and loads with PayTypeOrderApi.getStallsProds.
 * The reply is wrapped in a single StallParentItem. MultiStateView switches between content (0),
 * error (1) and empty (2). Pull-to-refresh reloads the same query, and load-more is turned off.
 */
package com.valnonia.pay.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.treerecycler.adpater.TreeAdapter;
import com.valnonia.component.treerecycler.adpater.TreeRecyclerViewType;
import com.valnonia.component.widgets.MultiStateView;
import com.valnonia.core.api3.PayTypeOrderApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.bill.StallGoodData;
import com.valnonia.core.utils.NetworkUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.pay.R;
import com.valnonia.pay.bill.tree.StallParentItem;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.XRecyclerView;

/**
 * @Description 商品库存Activity
 */
public class MerchInventoryDetailsActivity extends ValnoNiaActivity {

    private XRecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter, and showStallGoods clears and refills it on
     * each load.
     */
    private ArrayList<StallParentItem> items;
    private TreeAdapter<StallParentItem> adapter;
    private LinearLayoutManager layoutManager; //布局
    private MultiStateView stateView;

    /**
     * Both default to empty strings, which are sent as they are when the URL lacks them.
     */
    private String key = "";
    private String meId = "";

    @Override
    public int getViewId() {
        return R.layout.activity_merchandise_detail;
    }

    @Override
    public void afterViews() {
        initViews();
        loadArguments();
    }

    private void initViews() {
        titleBar.init(getString(R.string.product_list), true);

        stateView = (MultiStateView) findViewById(R.id.common_multi_state_view);
        recyclerView = (XRecyclerView) findViewById(R.id.lv_merch_inventory_detail);
        // Load-more is disabled, which is why onLoadMore below is empty.
        recyclerView.setLoadingMoreEnabled(false);
        items = new ArrayList<>();
        adapter = new TreeAdapter<>(this, items, TreeRecyclerViewType.SHOW_ALL);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TreeAdapter<>(this, items, TreeRecyclerViewType.SHOW_ALL);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void loadArguments() {
        HashMap<String, String> urlParam = getUrlParam();
        if (urlParam.containsKey("key")) {
            key = urlParam.get("key");
        }

        if (urlParam.containsKey("me_id")) {
            meId = urlParam.get("me_id");
        }

        loadData();
    }

    /**
     * One parent item wraps the whole reply. The content state shows when the adapter reports any
     * rows, and the empty view shows otherwise.
     */
    private void showStallGoods(StallGoodData mGoods) {
        items.clear();
        StallParentItem parentItem = new StallParentItem(mGoods, MerchInventoryDetailsActivity.this);

        items.add(parentItem);
        adapter.setDatas(items);

        if (adapter.getItemCount() > 0) {
            stateView.setViewState(0);
        } else {
            showEmptyView();
        }
    }

    private void loadData() {
        // A null reply shows the empty view, and an error goes to netError. onAfter stops both
        // XRecyclerView indicators once the request ends.
        PayTypeOrderApi mGoodsApi = new PayTypeOrderApi(new DataCallback<StallGoodData>(new StallGoodData(), this) {
            @Override
            public void onSuccess(StallGoodData goods, int id) {
                if (goods != null) {
                    showStallGoods(goods);
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                MerchInventoryDetailsActivity.this.netError();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }
        });

        mGoodsApi.getStallsProds(getToken(), key, meId);
    }

    /**
     * The error view appears only when the list has nothing to show, so a failed refresh keeps
     * earlier content. The retry button shows a toast while offline and reloads once a connection
     * exists.
     */
    public void netError() {
        if (adapter.getItemCount() <= 0) {
            stateView.setViewState(1);
            stateView.setCustomErrorView(R.drawable.no_network, getString(R.string.no_network), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkConnected(getContext())) {
                        ToastUtils.toastShow(getContext(), getString(R.string.show_error));
                    } else {
                        loadData();
                    }
                }
            });
        }
    }

    /**
     * State 2 is the empty view, drawn with the no_content image and the "暂无数据" text.
     */
    private void showEmptyView() {
        stateView.setViewState(2);
        stateView.setCustomEmptyView(R.drawable.no_content, "暂无数据");
    }

}
