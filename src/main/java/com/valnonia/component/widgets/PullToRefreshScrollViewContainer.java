/*
 * Adapts ScrollViewContainer to the pull-to-refresh library as a vertical view that can refresh
 * only when pulled from its start. Every constructor turns off the library's over-scroll handling.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshScrollViewContainer extends PullToRefreshBase<ScrollViewContainer> {
    public PullToRefreshScrollViewContainer(Context context) {
        super(context);
        setPullToRefreshOverScrollEnabled(false);
    }


    public PullToRefreshScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPullToRefreshOverScrollEnabled(false);
    }


    public PullToRefreshScrollViewContainer(Context context, Mode mode) {
        super(context, mode);
        setPullToRefreshOverScrollEnabled(false);
    }

    public PullToRefreshScrollViewContainer(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        setPullToRefreshOverScrollEnabled(false);
    }


    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected ScrollViewContainer createRefreshableView(Context context, AttributeSet attrs) {
        // The inner view is created with the same attributes as this wrapper.
        return new ScrollViewContainer(context, attrs);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // The end is never ready, so pulling up never triggers a refresh.
        return false;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Readiness at the top is decided by ScrollViewContainer itself.
        return getRefreshableView().isReadyForPullStart();
    }

}
