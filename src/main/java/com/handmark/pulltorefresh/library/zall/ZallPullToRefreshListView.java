/*
 * Extends the pull-to-refresh list with paged loading: a pull down from the top is passed to the
 * listener's refresh, and scrolling near the bottom asks the listener for the next page. A
 * LinearLayout footer holds one of three views at a time: loading, end or error.
 * setLoadingListener must run first, because it creates the default views and puts the loading
 * view in the footer, and the show methods do nothing while the footer is empty. The caller
 * answers through refreshDataFinish, loadingToEnd and loadingError.
 */
package com.handmark.pulltorefresh.library.zall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.R;

/**
 * 分页的ListView
 */
public class ZallPullToRefreshListView extends PullToRefreshListView implements
        PullToRefreshBase.OnRefreshListener2 {

    /**
     * Set only by loadingToEnd; while true, scrolling near the bottom neither starts the footer
     * animation nor calls nextPage.
     */
    private boolean endReached = false;

    /**
     * Set when nextPage is called and cleared only by refreshDataFinish, so each page request must
     * be answered with that call before another can fire.
     */
    private boolean pageLoading = false;// 防止重复加载

    /**
     * One of the three footer views; at most one of them sits in footerLayout at a time, and
     * setLoadingListener adds this one first.
     */
    private View loadingView;

    /**
     * Added as a list footer in createListView; the loading, end and error views are swapped
     * inside it instead of being added as separate list footers.
     */
    private LinearLayout footerLayout;

    private View loadingEndView, loadingErrorView;

    private ZallLoadingListener loadingListener;

    /**
     * Number of counted rows before the end at which the next-page request fires; changed with
     * setCount.
     */
    private int preloadCount = 3;
    /**
     * Receives the raw scroll values, before headers and footers are taken out of the count.
     */
    private ZallScrollListener visibleListener;

    private ListView mRefreshableView;

    public void setVisibleListener(ZallScrollListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    public ZallPullToRefreshListView(Context context) {
        super(context);
        setMode(Mode.PULL_FROM_START);
        // Cached so onPageScroll can read header and footer counts; onPageScroll returns early
        // while it is still null.
        mRefreshableView = getRefreshableView();
        setOnScrollListener(pageScrollListener);
    }

    public ZallPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(Mode.PULL_FROM_START);
        mRefreshableView = getRefreshableView();
        setOnScrollListener(pageScrollListener);
    }

    /**
     * Passing false puts the loading view back and lets scrolling request pages again.
     */
    public void loadingToEnd(boolean isTrue) {
        endReached = isTrue;

        if (endReached) {
            showEndView();
        } else {
            showLoadingView();
        }

    }

    public void loadingError() {
        showErrorView();
    }

    /**
     * Lets the next page request fire and stops the default footer animation; loadingView must
     * already exist, which setLoadingListener ensures.
     */
    public void refreshDataFinish() {
        pageLoading = false;
        View iv = loadingView
                .findViewById(R.id.zall_pull_loading_animation);
        iv.clearAnimation();
    }

    @Override
    protected ListView createListView(Context context, AttributeSet attrs) {
        ListView listView = super.createListView(context, attrs);
        // The parent's list gets an empty footer container, and this view registers as its own
        // refresh listener so that pulls reach onPullDownToRefresh.
        footerLayout = new LinearLayout(getContext());
        listView.addFooterView(footerLayout);

        this.setOnRefreshListener(this);
        return listView;
    }

    /**
     * Fills any missing footer views with inflated defaults, then puts the loading view into the
     * footer so the show methods have a child to swap.
     */
    public void setLoadingListener(ZallLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
        setLoadingView(null);
        setLoadingEndView(null);
        setLoadingErrorView(null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        footerLayout.addView(loadingView, params);
    }

    public void setLoadingView(View view) {
        if (view != null) {
            loadingView = view;
        }
        if (loadingView == null) {
            loadingView = createLoadingView();
        }
    }

    /**
     * Unlike the other two setters, null here always inflates a new default, so setLoadingListener
     * replaces any end view set before it.
     */
    public void setLoadingEndView(View view) {
        loadingEndView = view;
        if (loadingEndView == null) {
            loadingEndView = createEndView();
        }
    }

    public void setLoadingErrorView(View view) {
        if (view != null) {
            loadingErrorView = view;
        }
        if (loadingErrorView == null) {
            loadingErrorView = createErrorView();
        }
    }

    private void showErrorView() {
        // Does nothing while the footer is empty; the identity check skips the swap when the error
        // view is already showing.
        if (footerLayout.getChildCount() > 0) {
            View view = footerLayout.getChildAt(0);
            if (view != loadingErrorView) {
                footerLayout.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                footerLayout.addView(loadingErrorView, params);
            }
        }
    }

    private void showLoadingView() {
        // Same rule as showErrorView: no effect on an empty footer, and no swap if the loading
        // view is already first.
        if (footerLayout.getChildCount() > 0) {
            View view = footerLayout.getChildAt(0);
            if (view != loadingView) {
                footerLayout.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                footerLayout.addView(loadingView, params);
            }
        }
    }

    private void showEndView() {
        // No effect on an empty footer, and no swap if the end view is already showing.
        if (footerLayout.getChildCount() > 0) {
            View view = footerLayout.getChildAt(0);
            if (view != loadingEndView) {
                footerLayout.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                footerLayout.addView(loadingEndView, params);
            }
        }
    }

    private View createLoadingView() {

        return View.inflate(getContext(), R.layout.zall_pull_loading,
                null);
    }

    private View createEndView() {

        return View.inflate(getContext(),
                R.layout.zall_pull_loading_end, null);
    }

    private View createErrorView() {

        return View.inflate(getContext(),
                R.layout.zall_pull_loading_error, null);
    }

    private void startLoadingAnimation() {
        // 仅当监听器存在且未自行处理动画时，播放默认的加载动画
        if (loadingListener != null && !loadingListener.footLoadingAnimation(loadingView)) {
            // This is the same animated child that refreshDataFinish clears.
            View iv = loadingView
                    .findViewById(R.id.zall_pull_loading_animation);
            Animation animation = AnimationUtils.loadAnimation(getContext(),
                    R.anim.zall_pull_loading_anim);
            iv.startAnimation(animation);
        }
    }

    /**
     * PullToRefreshAdapterViewBase.onScroll is final and hands each scroll on to this listener.
     */
    private final AbsListView.OnScrollListener pageScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            onPageScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };

    private void onPageScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (mRefreshableView == null) return;
        if (visibleListener != null) {
            visibleListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // 去掉头部和尾部
        int headerViewsCount = mRefreshableView.getHeaderViewsCount();
        // Subtracting one keeps one footer row in the count; with only the footer container added,
        // the count becomes the data rows plus one.
        int footerViewsCount = mRefreshableView.getFooterViewsCount() - 1;

        int firstItemPosition = firstVisibleItem - headerViewsCount;
        // For example, 1 header, 1 footer and a raw total of 22 give 21; with preloadCount 3,
        // firstVisibleItem 9 and 10 visible rows, 8 + 10 >= 18, so a page is requested.
        totalItemCount = totalItemCount - headerViewsCount - footerViewsCount;

        if (totalItemCount > 0) {
            // 列表位于顶部时，若所有 Item 都已可见则显示结束视图
            if (firstVisibleItem == 0) {
                // This branch uses the raw position and never requests a page, so a list that fits
                // on one screen shows the end view instead of loading more.
                if ((firstItemPosition + visibleItemCount) >= totalItemCount) {
                    showEndView();
                }
            } else {

                if ((firstItemPosition + visibleItemCount) >= totalItemCount
                        - preloadCount) {

                    // The animation restarts on each scroll callback that passes this check, but
                    // nextPage runs only once until refreshDataFinish clears pageLoading.
                    if (!endReached) {
                        startLoadingAnimation();
                        if (!pageLoading && loadingListener != null) {
                            pageLoading = true;
                            loadingListener.nextPage();
                        }
                    }

                }
            }
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no listener set, the pull-down is not passed on.
        if (loadingListener != null) {
            loadingListener.onPullDownToRefresh();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    /**
     * Sets preloadCount; 0 requests a page only once the last counted row, the footer container,
     * is in view.
     */
    public void setCount(int count) {
        this.preloadCount = count;
    }

}
