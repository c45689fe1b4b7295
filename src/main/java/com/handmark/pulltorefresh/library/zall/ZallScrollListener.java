/*
 * A single callback that receives the first visible index, the visible count and the total count
 * on each scroll.
 */
package com.handmark.pulltorefresh.library.zall;

/**
 * Reports the visible range of ZallPullToRefreshListView on each scroll.
 */
public interface ZallScrollListener {
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
