/*
 * Shows a paged list of winning records for the current token. The overridden hooks give the base
 * screen its adapter, footer and empty text. loadListData requests one page from the network API
 * and passes the rows to setListData. Every request ends in onAfter, which stops both the refresh
 * and load-more spinners whatever the outcome. Errors and connection failures mark the adapter
 * initialised and switch to the no-network view.
 */
package com.valnonia.happybuy.coupon.fragment;

import android.graphics.drawable.Drawable;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.happybuy.pay.history.LotteryHistoryAdapter;
import com.valnonia.happybuylibs.bean.pay.HistoryInfo;
import com.valnonia.happybuylibs.c.BaseHappyBuyActivity;

import java.util.ArrayList;

import symelin.FootView;

public class LotteryHistoryFragment extends BaseHappyBuyActivity {


    @Override
    protected BaseStatusAdapter createAdapter() {
        return new LotteryHistoryAdapter(getContext(), retryClickListener);
    }

    @Override
    protected Drawable getDivider() {
        // Returning null gives the base list setup no divider drawable.
        return null;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Runs after the base setup. The empty-state text reads "no winning records yet".
        adapter.setEmptyText("暂无中奖记录");
    }

    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView foot = new CommonRecycleFootLoadingView(getContext());
        // The footer is the common loading view with its divider line hidden.
        foot.hideFootLine();
        return foot;
    }

    @Override
    protected void loadListData(boolean isShowLoading) {
        String token = getToken();
        DataCallback<CommonListMode<HistoryInfo>> callback = new DataCallback<CommonListMode<HistoryInfo>>(new CommonListMode<>(new HistoryInfo()), this) {

            @Override
            public void onSuccess(CommonListMode<HistoryInfo> commonListMode, int i) {
                ((InitDataAdapter) adapter).initData(true);
                // A null response gives a null list, which setListData receives unchanged.
                ArrayList<HistoryInfo> mList = commonListMode != null ? commonListMode.getRows() : null;
                setListData(mList);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Both spinners are stopped here, after success and failure alike, so neither one
                // keeps spinning after a failed page.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                // The adapter is marked initialised before the no-network view is shown. The same
                // happens in onConnectFail.
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        // The blocking loading dialog is shown only when the caller passed isShowLoading as true.
        callback.setNeedDialog(isShowLoading);
        // Requests page pageIndex + 1 with a fixed size of 10. For example, a pageIndex of 0 asks
        // for page 1 of size 10.
        ApiManager.getInstance().getIHappyBuyNetApi(callback)
                .getHistoryLottery(token, pageIndex + 1, 10);

    }
}
