/*
 * Shows, page by page, the goods the user bought before, fetched with the user's token at ten rows
 * per request, and opens the goods detail screen when a row is tapped. On success the rows, or
 * null for a null response, go to setListData. An error or a failed connection shows the
 * no-network state, and both list indicators are stopped after each request.
 */
package com.valnonia.happybuy.home.cmstab;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.R;
import com.valnonia.happybuy.home.merch.OftenBuyAdapter;
import com.valnonia.happybuylibs.bean.OftenBuyList;
import com.valnonia.happybuylibs.c.BaseHappyBuyActivity;

import java.util.ArrayList;

import symelin.ItemSelectListener;

public class OftenBuyFragment extends BaseHappyBuyActivity implements ItemSelectListener<OftenBuyList.RowsBean> {


    @Override
    protected BaseStatusAdapter createAdapter() {
        return new OftenBuyAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The adapter shows this text when the list is empty.
        adapter.setEmptyText("还没有购买过商品, 赶紧去挑选商品吧!");
    }

    @Override
    protected void loadListData(boolean show) {
        String token = getToken();
        DataCallback<OftenBuyList> callback = new DataCallback<OftenBuyList>(new OftenBuyList(), this) {

            @Override
            public void onSuccess(OftenBuyList response, int id) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<OftenBuyList.RowsBean> data = null;
                if (response != null) {
                    data = response.getRows();
                }
                setListData(data);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Both indicators are stopped because the request may have come from either
                // pull-to-refresh or load-more.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String message, String code) {
                super.onError(message, code);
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
        callback.setNeedDialog(show);
        // The request is one-based: pageIndex 0 asks for page 1.
        ApiManager.getInstance().getIHappyBuyNetApi(callback).getOftenBuyList(token, pageIndex + 1, 10);
    }


    @Override
    public void onRecycleItemClick(OftenBuyList.RowsBean rowsBean, int position) {
        // Only merchId is passed, taken from the row's merchId.
        startClass(getString(R.string.HappyBuyMerchDetailActivity), MapUtils.getHashObj(new String[]{"merchId", "" + rowsBean.getMerchId()}));

    }
}
