/*
 * Pages the user's buy-and-sell conversations into a list. loadListData asks SessionListApiImpl
 * for one page of 10 rows using the user's token, and the callback passes the rows to setListData.
 * pageIndex and listEnd come from LinearPagedListFragment. Tapping a row resets them so the list
 * reloads from the first page after the conversation opens.
 */
package com.valnonia.bargain.activity;

import android.graphics.drawable.Drawable;

import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.adapter.BuyAndSaleConversationAdapter;
import com.valnonia.bargain.api.SessionListApiImpl;
import com.valnonia.bargain.bean.BuyAndSaleConversation;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.ItemSelectListener;

/**
 *
 * 会话列表
 */
public class BuyAndSaleConversationFragment extends LinearPagedListFragment implements ItemSelectListener<BuyAndSaleConversation.RowsBean> {


    @Override
    protected BaseStatusAdapter createAdapter() {
        return new BuyAndSaleConversationAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected Drawable getDivider() {
        // Null means no divider drawable between rows.
        return null;
    }

    @Override
    protected void afterViews() {

        super.afterViews();

        // Pull-to-refresh is off; only load-more stays active through this loading listener.
        recycleView.setPullRefreshEnabled(false);
        recycleView.setLoadingListener(this);
    }

    @Override
    protected void loadListData(boolean isNeedDialog) {

        String token = getToken();
        DataCallback<BuyAndSaleConversation> callback = new DataCallback<BuyAndSaleConversation>(new BuyAndSaleConversation(),this) {
            @Override
            public void onSuccess(BuyAndSaleConversation result, int flag) {
                ((InitDataAdapter) adapter).initData(true);
                // A null result leaves listData null, and that null still goes to setListData.
                ArrayList<BuyAndSaleConversation.RowsBean> listData = null;
                if (result != null) {
                    listData = result.getRows();
                }
                setListData(listData);
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                // Stops both the load-more and the refresh indicators when the request ends.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                //显示网络问题
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        callback.setNeedDialog(isNeedDialog);

        // pageIndex counts from zero and the API page from one, so pageIndex 0 requests page 1 and
        // pageIndex 2 requests page 3, each of size 10.
        new SessionListApiImpl(callback).getMessageList(token, pageIndex + 1,10);
    }

    /**
     * 打开会话并从第一页重新加载列表
     *
     * @param model
     * @param position
     */
    @Override
    public void onRecycleItemClick(BuyAndSaleConversation.RowsBean model, int position) {

        HashMap<String, String> params = new HashMap<String, String>();

        // The conversation screen receives the row's id as BARGAIN_ID.
        params.put(ActivityExtraKey.BARGAIN_ID.toString(),model.getId());
        //会话
        startClass(BargainResources.StringIds.ConversationDialogActivity,params);

        pageIndex = 0;
        listEnd = false;

        loadListData(false);
    }

}
