/*
 * A paged list fragment base that drives an XRecyclerView laid out as a one-column grid with 6dp
 * spacing, and swaps between three foot views: loading, empty and load-more. afterViews builds the
 * views and adapter, replays any cached items, starts the first load when pageIndex is 0, and sets
 * the no-more flag. updateFootState later picks the foot from the adapter's list size and the
 * load-more flag. recycleView, adapter, items, pageIndex and listEnd are inherited from
 * LinearPagedListFragment.
 */
package com.valnonia.component.baseui.recycleview;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;

import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.baseui.BaseStatusAdapter;

import symelin.XRecyclerView;

public abstract class RecycleListFragment extends LinearPagedListFragment {

    /**
     * These three foot views are built once in afterViews and reused by updateFootState.
     */
    private symelin.FootView loadingView ; // 底部加载布局
    private symelin.FootView emptyView;    // 底部无数据布局
    private symelin.FootView footView;     // 加载更多布局
    @Override
    protected Drawable getDivider() {
        return null;
    }

    /** One column; the grid spacing decoration below needs a GridLayoutManager. */
    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 1);
    }

    protected symelin.GridSpacingItemDecoration createItemDecoration(){
        int spanCount = 1;
        // 6dp is converted with the display density and the int cast truncates, so on a density-2
        // screen spacing is 12px.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,6, getContext().getResources().getDisplayMetrics());
        int bottomSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,6, getContext().getResources().getDisplayMetrics());
        return new symelin.GridSpacingItemDecoration(spanCount, spacing, bottomSpacing);
    }

    /**
     * Builds an empty view with text, image and a button wired to the given listener, which a
     * subclass can return from createEmptyView.
     */
    protected symelin.FootView createEmptyButtonView(String txt, int imgid, String buttonTxt, View.OnClickListener onClickListener) {
        XRecycleGridEmptyView emptyView = new XRecycleGridEmptyView(getContext());
        emptyView.setEmptyButtonText(buttonTxt);
        emptyView.setEmptyText(txt);
        emptyView.setEmptyImageResource(imgid);
        emptyView.setEmptyButtonClick(onClickListener);
        return emptyView;
    }

    protected symelin.FootView createEmptyTextView(String txt) {
        XRecycleGridEmptyView emptyView = new XRecycleGridEmptyView(getContext());
        emptyView.setEmptyText(txt);
        return emptyView;
    }

    protected symelin.FootView createEmptyView(){
        return new XRecycleGridEmptyView(getContext());
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // With the default null, afterViews sets no adapter and skips the cached-item replay.
        return null;
    }

    protected symelin.FootView createLoadingView() {
        return new XRecycleGridLoadingView(getContext());
    }

    @Override
    protected symelin.FootView createFootView() {
        CommonRecycleFootLoadingView loadMoreFoot = new CommonRecycleFootLoadingView(getContext());
        loadMoreFoot.hideFootLine();
        return loadMoreFoot;
    }


    @Override
    protected void afterViews() {
        loadingView = createLoadingView();  // loading view
        emptyView = createEmptyView();    // empty data view
        footView = createFootView();      // loading more view
        // The view found by getListViewId must be an XRecyclerView, or this cast throws.
        recycleView = (XRecyclerView) findViewById(getListViewId());
        recycleView.setPullRefreshEnabled(false); // 默认禁用下拉刷新
        recycleView.setLayoutManager(createLayoutManager());
        recycleView.setLoadingListener(this);
        recycleView.addItemDecoration(createItemDecoration());
        // Pull refresh is switched off first, then set from pullRefreshEnabled once the layout
        // manager, listener and decoration are in place.
        recycleView.setPullRefreshEnabled(pullRefreshEnabled); // 禁用或启动下拉刷新

        // 创建并设置Adapter.
        adapter = createAdapter();
        if (adapter != null) {
            recycleView.setAdapter(adapter);
        }
        recycleView.setLoadingListener(this);

        // 如果有缓存数据
        if (items != null && adapter != null) {
            // Cached items get a fresh load-more foot from createFootView, not the footView field.
            recycleView.setFootView(createFootView());
            adapter.addAll(items);
            adapter.notifyDataSetChanged();
        }

        // Only on the first page does it show loadingView and call loadListData(false), which
        // replaces any foot set for cached items.
        if (pageIndex == 0) {
            // 设置加载等待状态
            this.recycleView.setFootView(loadingView);
            loadListData(false);
        }

        // No-more follows listEnd only when load-more is on; otherwise it is forced to false.
        if(loadMoreEnabled) {
            recycleView.setNoMore(listEnd);
        } else {
            recycleView.setNoMore(false);
        }
    }

    @Override
    protected void updateFootState(boolean loadMoreEnabled) {
        // Nothing is updated unless the fragment is attached.
        if(isAdded()) {
            recycleView.setPullRefreshEnabled(pullRefreshEnabled); // 禁用或启动下拉刷新
            // 设置列表最底展示状态
            if (adapter.getListSize() > 0) {
                if (loadMoreEnabled) {
                    recycleView.setFootView(footView);
                } else {
                    recycleView.hideFootView();
                }
            } else {
                recycleView.setFootView(emptyView);
            }
            adapter.notifyDataSetChanged();
        }
    }

}
