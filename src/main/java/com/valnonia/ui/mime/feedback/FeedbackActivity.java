/*
 * Shows the user's feedback thread in a pull-to-refresh list and pages older entries in on demand.
 * onCreate wires the views, builds a local default reply entry and requests page 1. Every page
 * request goes through loadFeedbacks, whose answer returns to handleMessage under the code 500003.
 * handleMessage stores the returned FeedbackList, and refreshList either builds a fresh adapter
 * (page 1) or appends to the existing one (later pages), then positions the list. The loadingMore
 * flag is set before a next-page request and cleared once that page is laid out; it decides
 * whether the list jumps to its last row or keeps the reader's place.
 */
package com.valnonia.ui.mime.feedback;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.feedback.Feedback;
import com.valnonia.core.bean.feedback.FeedbackList;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

public class FeedbackActivity extends AbstractFragmentActivity implements View.OnClickListener{


    private TextView topTitleView;
    private LinearLayout backButton;
    private PullToRefreshListView refreshListView;
    private View feedbackLayout;

    /**
     * Holds the most recent page returned by the API; its page number and total drive paging. It
     * stays null until the first successful response, so pulls before then are ignored.
     */
    private FeedbackList feedbackList;
    private FeedbackAdapter adapter;
    private Feedback defaultFeedback;
    private boolean loadingMore;
    /**
     * First visible row, captured just before a later page is appended, used to restore the
     * reader's place afterwards.
     */
    private int savedScrollPosition;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initViews();
        setListeners();
        initDefaultFeedback();
        loadFirstPage();
    }


    private void initViews(){
        topTitleView = (TextView) findViewById(R.id.txtTopTitleCenterName);
        backButton = (LinearLayout) findViewById(R.id.btnTopLeft);
        refreshListView = (PullToRefreshListView) findViewById(R.id.message_listview);
        feedbackLayout = findViewById(R.id.feedback_liearLayout);
    }

    private void setListeners(){
        topTitleView.setText("意见反馈");
        backButton.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START && feedbackList != null){
                    // Compares the rows already shown, less one, with the server's total. With 21
                    // rows and a total of 20, rest is 0 and the user is told there is no more;
                    // with 20 rows and a total of 20, rest is -1 and page currentPage + 1 is
                    // requested.
                    int rest = adapter.getCount() - 1 - feedbackList.getTotal();
                    if(rest >= 0){
                        ToastUtils.toastShow(FeedbackActivity.this, getResources().getString(R.string.toast_no_more_data));
                        // The refresh indicator must be stopped here, because no response will
                        // arrive to stop it.
                        refreshListView.onRefreshComplete();
                    }else{
                        loadingMore = true;
                        //加载更多
                        loadFeedbacks(feedbackList.getCurrentPage() + 1);
                    }

                }
            }
        });

    }

    /**
     * Builds a local reply entry with type 2, creation time 0 and a fixed text. refreshList
     * removes it from the adapter when a later page is appended, and checks for it when restoring
     * the scroll position.
     */
    private void initDefaultFeedback(){
        defaultFeedback = new Feedback();
        defaultFeedback.setFeedbackType(2);
        defaultFeedback.setCreateTime(0L);
        defaultFeedback.setContent(getString(R.string.feedback_default_reply));
    }

    /**
     * 初始化加载第一页的feedback
     */
    private void loadFirstPage(){
        showDialog();
        loadFeedbacks(1);
    }

    /**
     * 调用api加载反馈
     */
    private void loadFeedbacks(int pageNum){
        // The result is posted to handler with what 500003, which handleMessage matches.
        ApiClient.getInstance(this).getFeedbacks(pageNum, handler, 500003);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnTopLeft:finish();break;
            case R.id.feedback_liearLayout:{
                startClass(R.string.AddFeedbackActivity, null);
            } ;break;
        }

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        closeDialog();
        ApiResponse response = (ApiResponse)msg.obj;
        switch (msg.what){
            case 500003:{
                // Stops the refresh indicator whether the call succeeded or failed.
                refreshListView.onRefreshComplete();
                if(response.getStatus() == 1){
                    feedbackList = (FeedbackList)response.getData();
                    refreshList();
                }else{
                    ToastUtils.toastShow(this, response.getErrorMsg());
                }

            };break;
        }

    }


    private void refreshList(){
        if(feedbackList != null){
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // Page 1 replaces the whole list with a new adapter, so a reload after event 500004
            // drops any older pages already loaded.
            if(feedbackList.getCurrentPage() == 1){
                if(feedbackList.getRows() != null){
                    adapter = new FeedbackAdapter(this, feedbackList.getRows());
                    refreshListView.setAdapter(adapter);
                }
            }else{
                if(feedbackList.getRows() != null){
                    savedScrollPosition = refreshListView.getRefreshableView().getFirstVisiblePosition();
                    adapter.addAll(feedbackList.getRows());
                    adapter.remove(defaultFeedback);
                }
            }
            // After page 1 the list jumps to its last row; after a next page it stays where the
            // reader was.
            if(!loadingMore){
                refreshListView.getRefreshableView().setSelection(adapter.getCount() - 1);
            }else{
                ListView listView = refreshListView.getRefreshableView();
                // Offsets the saved position by the size of the new page. With row 0 visible and
                // 10 new rows, the selection goes to 10, or to 11 when the adapter still holds the
                // default entry.
                int index = savedScrollPosition + feedbackList.getRows().size();
                //有默认消息的话，需要加上默认消息的位置
                listView.setSelectionFromTop(adapter.containDefault(defaultFeedback) ? index + 1 : index, listView.getTop());
                loadingMore = false;
            }
        }
    }

    @Override
    public void onEventMainThread(EventBusObject event) {
        super.onEventMainThread(event);
        // Event type 500004 reloads page 1.
        if(event.getType() == 500004){
            reloadFeedbacks();
        }
    }

    /**
     * 重新加载反馈列表
     */
    private void reloadFeedbacks(){
        loadFeedbacks(1);
    }

}
