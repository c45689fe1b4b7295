/*
 * Shows the user's lottery award list as a paged list of ten entries per page. loadListData
 * requests page pageIndex + 1 with the login token. The callback either hands the award list to
 * setListData or shows the no-network state, and onAfter stops the recycler's load-more and
 * refresh indicators.
 */
package com.valnonia.account.fragment;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.valnonia.account.AccountResources;
import com.valnonia.account.adapter.RewardAdapter;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.myreward.RefreshReward;

import java.util.ArrayList;

/**
 * 我的奖励页面
 */
public class RewardListFragment extends LinearPagedListFragment {
    @Override
    protected Drawable getDivider() {
        return ContextCompat.getDrawable(getContext(), AccountResources.drawable.common_list_divider_10);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new RewardAdapter(getContext(), retryClickListener);
    }

    @Override
    protected void loadListData(final boolean needDialog) {
        String token = getToken();
        DataCallback<RefreshReward> callback = new DataCallback<RefreshReward>(new RefreshReward(), this) {
            @Override
            public void onSuccess(RefreshReward data, int tag) {
                ((InitDataAdapter) adapter).initData(true);
                // A null response becomes a null list for setListData.
                ArrayList awardList = null;
                if (data != null){
                    awardList = data.getLotteryAwardList();
                }
                setListData(awardList);
            }

            @Override
            public void onAfter(int tag) {
                // Both indicators are stopped because either a pull-to-refresh or a load-more may
                // have triggered this load.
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

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

        };
        callback.setNeedDialog(needDialog);
        // Page numbers on the request are one-based: pageIndex 2 asks for page 3, with ten items
        // per page.
        ApiManager.getInstance().getMyWalletNetApi(callback).getLotteryAwardList(token, pageIndex + 1, 10);
    }

}
