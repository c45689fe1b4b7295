/*
 * A pull-to-refresh list that, on each scroll callback, tells an optional listener whether a
 * header should be shown, based on the first visible row.
 */
package com.valnonia.ui.settle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 滚动时通知头部是否显示的下拉刷新列表
 *
 */
public class SettlePullToRefreshListView extends PullToRefreshListView {

    /**
     * Public and may be null; onScroll skips the callback until one is set.
     */
    public HeadVisibleListener headVisibleListener;

    public void setHeadVisibleListener(HeadVisibleListener headVisibleListener) {
        this.headVisibleListener = headVisibleListener;
    }

    public SettlePullToRefreshListView(Context context) {
        super(context);
    }


    public SettlePullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    public SettlePullToRefreshListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }




    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if (headVisibleListener != null) {
            // First visible index 0 or 1 hides the head, and anything from 2 on shows it, so a
            // list scrolled to row 5 calls showHead(true).
            if (firstVisibleItem<=1) {
                headVisibleListener.showHead(false);
            }else {
                headVisibleListener.showHead(true);
            }
        }
    }
}
