/*
 * Shows the user's lottery awards in a pull-to-refresh list, ten items per page, loaded through
 * ApiClient. onCreate loads page 1 behind a progress dialog. Pulling down reloads page 1, and
 * pulling up asks for the next page until the adapter holds the server's total. Each response
 * comes back asynchronously as a handler message tagged MSG_REWARD_LIST. handleRewardResponse then
 * either replaces the list and adapter (page 1) or appends to them (later pages). The last page
 * received, rewardPage, is the shared state that every paging decision reads.
 */
package com.valnonia.ui.mime.myreward;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.myreward.RefreshReward;
import com.valnonia.core.bean.myreward.RewardItems;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.mime.myreward.adapter.RewardAdapter;

import java.util.ArrayList;

/**
 * 我的奖励 activity
 */
public class MyRewardActivity extends AbstractFragmentActivity {

    private PullToRefreshListView rewardListView;
    /**
     * Backing list for the adapter. On page 1 this field is pointed at the server's list, so the
     * adapter and this field hold the same list object.
     */
    private ArrayList<RewardItems>  rewardItems = new ArrayList<RewardItems>();
    private RewardAdapter rewardAdapter;
    private int pageSize = 10;
    private int pageIndex;
    /**
     * Last successfully received page. It stays null until the first success, and while it is null
     * a pull-up starts no request.
     */
    private RefreshReward rewardPage;
    /**
     * Read from preferences on the first load, then reused for every later page request.
     */
    private String token;
    private TextView emptyRewardView;
    private static final int MSG_REWARD_LIST = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward);
        initViews();
        loadRewards(true,1);
    }
    private void initViews() {
        initTitleBarWithTitle("\u6211\u7684\u5956\u52b1");
        rewardListView = (PullToRefreshListView) findViewById(R.id.pull_listview);
        emptyRewardView = (TextView) findViewById(R.id.tv_default_reward);
        rewardListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up path. With 20 items shown, a total of 25 and current page 2, it requests
                // page 3. With 25 shown and a total of 25 it only toasts, and it must end the
                // refresh itself because no response will arrive to do it.
                if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    if(rewardPage != null&&rewardAdapter!=null) {
                        if(rewardAdapter.getCount() >= rewardPage.getTotalSize()) {
                            ToastUtils.toastShow(MyRewardActivity.this,getResources().getString(R.string.toast_no_more_data));
                            rewardListView.onRefreshComplete();
                        }else{
                            loadRewards(false,rewardPage.getCurrentPage()+1);
                        }
                    }
                }else{
                    // Pull-down always restarts from page 1 and shows no dialog, relying on the
                    // list's own refresh indicator.
                    loadRewards(false,1);
                }
            }
        });
    }
    private void clearRewardItems() {
        if(rewardItems != null)
            rewardItems.clear();
    }

    private void loadRewards(boolean isShowDialog,int pageIndex) {
        if(token == null) token = AppPreferences.getToken(this);
        // The first load shows a dialog. Refresh loads pass false because the pull indicator
        // already shows progress.
        if(isShowDialog)showDialog();
        // The response returns through handler with what set to MSG_REWARD_LIST, which
        // handleMessage switches on.
        ApiClient.getInstance(this).getLotteryAwardList(token,pageIndex,pageSize,handler,MSG_REWARD_LIST);

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Closes the dialog for every message, including responses to refreshes that never opened
        // one.
        closeDialog();
        ApiResponse apiResponse;
        switch(msg.what){
            case MSG_REWARD_LIST:
                apiResponse = (ApiResponse)msg.obj;
                handleRewardResponse(apiResponse);
                break;
        }
    }

    private void handleRewardResponse(ApiResponse apiResponse) {
        // Status 1 means success. Any other status keeps the current items, shows the list rather
        // than the empty view, and toasts.
        if(apiResponse.getStatus() == 1) {
            rewardListView.onRefreshComplete();
            rewardPage =(RefreshReward)apiResponse.getData();
            if(rewardPage != null) {
                if (rewardPage.getLotteryAwardList() != null && rewardPage.getLotteryAwardList().size() > 0) {
                    showEmptyState(false);
                    // Later pages append to the existing list. For example, page 2 with 10 items
                    // grows a 10-item list to 20. This branch uses the adapter created when page 1
                    // arrived.
                    if(rewardPage.getCurrentPage() > 1){
                        rewardItems.addAll(rewardPage.getLotteryAwardList());
                        rewardAdapter.notifyDataSetChanged();
                    }else{
                        // Empties the old list before the field switches to the new one. A fresh
                        // adapter is then built around the server's list.
                        clearRewardItems();
                        rewardItems = rewardPage.getLotteryAwardList();
                        rewardAdapter = new RewardAdapter(this,rewardItems);
                        rewardListView.setAdapter(rewardAdapter);
                    }
                } else {
                    // A page with no items switches to the empty view, whatever its page number.
                    showEmptyState(true);
                }
            }else{
                showEmptyState(true);
            }
        }else{
            ToastUtils.toastShow(this,"\u7f51\u7edc\u9519\u8bef");
            showEmptyState(false);
        }
        // Ends the pull indicator on both the success and the failure path.
        rewardListView.onRefreshComplete();
    }

    /**
     * Keeps exactly one of the list and the empty-state text visible.
     */
    private void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            rewardListView.setVisibility(View.GONE);
            emptyRewardView.setVisibility(View.VISIBLE);
        } else {
            rewardListView.setVisibility(View.VISIBLE);
            emptyRewardView.setVisibility(View.GONE);
        }
    }
}
