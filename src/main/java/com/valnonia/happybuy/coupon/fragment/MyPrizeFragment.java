/*
 * Shows the prize list in one unpaged load. afterViews turns off load-more and sets the empty
 * text. loadListData requests the whole list with the token and passes its rows to setListData.
 * Load-more is turned off again after each success, and onAfter stops both spinners whatever the
 * result.
 */
package com.valnonia.happybuy.coupon.fragment;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.MyLotteryResp;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.happybuy.coupon.MyLotteryAdapter;

import java.util.ArrayList;

public class MyPrizeFragment extends LinearPagedListFragment{

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new MyLotteryAdapter(getContext(), retryClickListener);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        recycleView.setNoMore(true);
        // The empty-state text reads "no usable coupons".
        adapter.setEmptyText("没有可用的奖券");
    }

    @Override
    protected void loadListData(boolean isShowLoading) {
        DataCallback<CommonListMode<MyLotteryResp>> mcallback = new DataCallback<CommonListMode<MyLotteryResp>>(new CommonListMode<MyLotteryResp>(new MyLotteryResp()), this) {
            @Override
            public void onSuccess(CommonListMode<MyLotteryResp> commonListMode, int i) {
                ((InitDataAdapter)adapter).initData(true);
                // A null response gives a null list for setListData.
                ArrayList<MyLotteryResp> mList = commonListMode != null ? commonListMode.getRows() : null;
                setListData(mList);
                // Set again after setListData so the list stays in single-page mode.
                recycleView.setNoMore(true);
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                // Marks the adapter initialised and shows the no-network view. There is no
                // onConnectFail override here, so only the base handling runs on a connection
                // failure.
                showNoNetwork();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
        };
        mcallback.setNeedDialog(isShowLoading);
        // A single request with only the token and no page arguments.
        ApiManager.getInstance().getIHappyBuyNetApi(mcallback).getMyPrizeList(getToken());
    }

}
