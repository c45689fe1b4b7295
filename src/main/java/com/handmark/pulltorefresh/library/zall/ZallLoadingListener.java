/*
 * Lets the list hand paging, footer animation and pull-down refresh over to its owner.
 */
package com.handmark.pulltorefresh.library.zall;

import android.view.View;

/**
 * Paging callbacks of ZallPullToRefreshListView.
 */
public interface ZallLoadingListener {
    /** Asks for the next page when the list nears its end. */
    void nextPage();

    /** Returns true when the listener animates the loading footer itself. */
    boolean footLoadingAnimation(View loadingView);

    void onPullDownToRefresh();
}
