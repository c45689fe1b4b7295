/*
 * Shows a paged pull-to-refresh list of conversation items and opens the merch detail screen for
 * the item tapped. onCreate wires the views and requests page 1. Every page request is tagged
 * 400001, so handleMessage passes each response to showConversations. That method replaces the
 * adapter for page 1 and appends to it for later pages. conversationList holds the latest page
 * response, and its page number and total size drive paging in onRefresh. When nothing is listed,
 * an empty view appears whose button opens MainActivity.
 */
package com.valnonia.ui.merchdetail.bargaining;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.merchDetail.bargaining.BargainingConversation;
import com.valnonia.core.bean.merchDetail.bargaining.BargainingConversationList;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;

public class BargainingConversationListActivity extends AbstractFragmentActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    // 返回上级
    private LinearLayout backButton;
    // 标题
    private TextView titleText;

    // 留言与回复
    private PullToRefreshListView conversationListView;
    private ConversationListAdapter conversationAdapter; 
    /**
     * Latest page response, replaced on every successful load. It stays null until the first one
     * arrives, which onRefresh checks before paging.
     */
    private BargainingConversationList conversationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargaining_list);

        // 初始化控件
        initViews();
        // 初始化事件
        initListeners();

        // 加载留言列表
        loadConversations();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        initEmptyView("暂无消息", R.drawable.jhd_28, getResString(R.string.go_home_see_see));
        titleText = (TextView)findViewById(R.id.txtTopTitleCenterName);

        backButton = (LinearLayout)findViewById(R.id.btnTopLeft);

        conversationListView = (PullToRefreshListView)findViewById(R.id.conversation_listview);
    }

    /**
     * 初始化事件
     * */
    private void initListeners() {
        titleText.setText("留言与回复");

        backButton.setOnClickListener(this);

        conversationListView.setOnRefreshListener(this);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked thread's business id is passed on as merchId, along with this
                // activity's name as jump_from.
                // Read through the list view: the pull-to-refresh header shifts the positions by one.
                BargainingConversation item = (BargainingConversation) adapterView.getItemAtPosition(i);
                startClass(R.string.MerchDetailActivity,
                		getHashObj(new String[]{"merchId", item.getBusinessId(), "jump_from", getString(R.string.BargainingConversationListActivity)}));
            }
        });
    }

    /**
     * 加载留言列表
     * */
    private void loadConversations() {
        // The first load always asks for page 1. The 400001 tag is what handleMessage matches to
        // recognise the response.
        ApiClient.getInstance(BargainingConversationListActivity.this).getLastedMessageByProd(1, handler, 400001);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTopLeft :
                finish();
                break;

        }
    }

    @Override
    public void onEmptyBtnClick() {
        super.onEmptyBtnClick();
        Intent intent = new Intent();
        intent.setClass(BargainingConversationListActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling up from the end loads the next page. Any other mode reloads page 1, which
        // showConversations treats as a full replacement of the rows.
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            // 上拉
            if (conversationAdapter == null || conversationList == null) {
                // Before the first page has arrived there is nothing to page from, so only the
                // refresh indicator is stopped.
                conversationListView.onRefreshComplete();
                return;
            }
            // Paging stops once the rows shown reach the server total. For example, 20 rows shown
            // of 20 gives the no-more-data toast, while 20 of 25 with current page 2 requests page
            // 3.
            if (conversationAdapter.getCount() >= conversationList.getTotalSize()) {
                ToastUtils.toastShow(BargainingConversationListActivity.this, getResources().getString(R.string.toast_no_more_data));
                conversationListView.onRefreshComplete();
            } else {
                ApiClient.getInstance(BargainingConversationListActivity.this).getLastedMessageByProd(conversationList.getCurrentPage() + 1, handler, 400001);
            }
        } else {
            // 下拉刷新
            ApiClient.getInstance(BargainingConversationListActivity.this).getLastedMessageByProd(1, handler, 400001);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 400001:
                // The refresh indicator is stopped on success and failure alike, so a failed load
                // does not leave the list spinning.
                conversationListView.onRefreshComplete();
                if (response.getStatus() == 1) {
                    showConversations(response);
                } else {
                    ToastUtils.toastShow(BargainingConversationListActivity.this, response.getErrorMsg());
                }
                break;

        }
    }

    private void showConversations(ApiResponse response) {
        // Overwritten for every page, so the next pull-up reads the page number of this response.
        conversationList = (BargainingConversationList)response.getData();

        // Page 1 builds a new adapter and drops earlier rows; an empty page 1 only shows the empty
        // view.
        if (conversationList.getCurrentPage() == 1) {
            if (conversationList.getData().size() > 0) {
                setEmptyViewVisibility(View.GONE);
                conversationAdapter = new ConversationListAdapter(BargainingConversationListActivity.this, conversationList.getData());
                conversationListView.setAdapter(conversationAdapter);
            } else {
            	setEmptyViewVisibility(View.VISIBLE);
            }
        } else {
            // Later pages are appended to the existing adapter. They are requested only after
            // onRefresh has checked that the adapter exists.
            conversationAdapter.addAll(conversationList.getData());
        }

        // Final visibility follows everything the adapter now holds, not just the latest page.
        if (conversationAdapter == null || conversationAdapter.getCount() == 0) {
            conversationListView.setVisibility(View.GONE);
            setEmptyViewVisibility(View.VISIBLE);
        } else {
            conversationListView.setVisibility(View.VISIBLE);
            setEmptyViewVisibility(View.GONE);
        }
    }


}
