/*
 * Shows the user's feedback thread in pages of ten and opens AddFeedbackActivity from a button.
 * Pulling down calls onRefresh, which fetches the next page and inserts it at the top, so later
 * pages appear above earlier ones; onLoadMore is empty. currentPage counts the pages already
 * shown, and hasNoMore is set once a page returns fewer than ten rows or none. The EmptyBeanO
 * event, posted after a successful submit, resets both and loads page one again.
 */
package com.valnonia.bargain.feedback;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.api.FeedbackApiImpl;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.feedback.Feedback;
import com.valnonia.core.bean.feedback.FeedbackList;
import com.valnonia.core.model.EmptyBeanO;
import com.valnonia.core.utils.ToastUtils;
import symelin.FootView;

import java.util.ArrayList;

public class FeedbackListFragment extends LinearPagedListFragment implements View.OnClickListener {

    /** 当前页码 */
    private int currentPage;
    /** 是否有更多 */
    private boolean hasNoMore;
    /**
     * Kept from createAdapter so the load callback can change the list.
     */
    private BaseStatusAdapter feedbackAdapter;

    @Override
    protected BaseStatusAdapter createAdapter() {
        feedbackAdapter = new FeedbackAdapter(getContext(), retryClickListener);
        return feedbackAdapter;
    }

    @Override
    protected FootView createFootView() {
        return null;
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected int getListViewId() {
        return BargainResources.ViewIds.recycle_list_view;
    }

    @Override
    public int getViewId() {
        return BargainResources.LayoutIds.activity_feedback;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The bottom is marked as having no more, so further pages come only through onRefresh.
        recycleView.setNoMore(true);
        findViewById(BargainResources.ViewIds.feedback_liearLayout).setOnClickListener(this);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Once hasNoMore is set, a pull only shows a toast and ends the refresh indicator, which
        // would otherwise stay visible.
        if (!hasNoMore) {
            loadListData(false);
        } else {
            ToastUtils.toastShow(getContext(), getString(BargainResources.StringIds.toast_conversation_no_more));
            recycleView.refreshComplete();
        }

    }

    /**
     * Requests page currentPage + 1 with size 10. Example: the first load asks for page 1, after
     * which currentPage is 1 and the next pull asks for page 2.
     */
    @Override
    protected void loadListData(boolean isDialog) {
        String token = getToken();
        DataCallback<FeedbackList> callback =new DataCallback<FeedbackList>(new FeedbackList(), FeedbackListFragment.this) {
                    @Override
                    public void onSuccess(FeedbackList feedbackList, int status) {
                        recycleView.refreshComplete();
                        recycleView.setPullRefreshEnabled(true);
                        ((InitDataAdapter) feedbackAdapter).initData(true);
                        if (feedbackList != null) {
                            ArrayList<Feedback> temp = feedbackList.getRows();
                            if (null != temp && temp.size() > 0) {
                                // Page one replaces the whole list; later pages are inserted at
                                // position 0, above the rows already shown.
                                if (currentPage == 0){
                                    recycleView.getLayoutManager().removeAllViews();
                                    feedbackAdapter.removeAll();
                                    feedbackAdapter.addAll(temp);
                                    feedbackAdapter.notifyDataSetChanged();
                                }else {
                                    feedbackAdapter.addListAndNotifyAt(temp, 0);
                                }
                                // currentPage advances only when rows came back; fewer than ten
                                // rows ends paging.
                                currentPage++;
                                hasNoMore = temp.size() < 10;
                                // The scroll target is the new row count, plus one when earlier
                                // rows sit below them. Example: a second page of 10 on top of 10
                                // gives 11; a first page of 7 gives 7.
                                int scrollSize = temp.size();
                                if (temp.size()<feedbackAdapter.getListSize()){
                                    scrollSize = scrollSize+1;
                                }
                                recycleView.scrollToPosition(scrollSize);
                            } else {
                                // An empty page ends paging; on page one it also clears any rows
                                // left from before, such as after the reset in onEventMainThread.
                                hasNoMore = true;
                                ToastUtils.toastShow(FeedbackListFragment.this.getContext(), FeedbackListFragment.this.getResources().getString(BargainResources.StringIds.toast_conversation_no_more));
                                if (currentPage == 0){
                                    recycleView.getLayoutManager().removeAllViews();
                                    feedbackAdapter.removeAll();
                                    feedbackAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                };
        callback.setNeedDialog(isDialog);
        new FeedbackApiImpl(callback).getFeedBack(currentPage+1, 10, token);
    }

    /**
     * EventBus delivers EmptyBeanO here on the main thread while this fragment is registered.
     * Resetting the page and the flag makes the next load replace the list with page one.
     */
    public void onEventMainThread(EmptyBeanO eventData) {
        /** 当前页码 */
        currentPage = 0;
        /** 是否有更多 */
        hasNoMore = false;
        loadListData(false);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == BargainResources.ViewIds.feedback_liearLayout) {
            // The add button opens the submit screen through startClass.
            startClass(BargainResources.StringIds.AddFeedbackActivity, null);
        }
    }
}
