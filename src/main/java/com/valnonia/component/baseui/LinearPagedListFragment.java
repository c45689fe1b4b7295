package com.valnonia.component.baseui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;

import symelin.FootView;
import symelin.XRecyclerView;

/**
 * Paged list on an XRecyclerView. Subclasses give the adapter and load a page in loadListData
 * (page number pageIndex + 1), then hand the rows to setListData; a page shorter than PAGE_SIZE
 * ends the list.
 */
public abstract class LinearPagedListFragment extends BaseUiFragment implements XRecyclerView.LoadingListener {
    protected static final int PAGE_SIZE = 10;

    protected XRecyclerView recycleView;
    protected BaseStatusAdapter adapter;
    protected LinearLayoutManager layoutManager;
    protected int pageIndex = 0;
    protected boolean listEnd = false;
    /** Last-page flag for subclasses that track the end of the list themselves. */
    protected boolean isLastPage = false;
    protected boolean pullRefreshEnabled = true;
    protected boolean loadMoreEnabled = true;
    /** Rows restored from the saved state, shown again without a new request. */
    protected ArrayList items;

    protected View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pageIndex = 0;
            listEnd = false;
            loadListData(true);
        }
    };

    protected abstract BaseStatusAdapter createAdapter();

    /**
     * Loads page pageIndex + 1; the base shows the loading row while the list is empty.
     */
    protected void loadListData(boolean showProcess) {
        if (adapter != null && adapter.getListSize() == 0) {
            adapter.setShowType(BaseStatusAdapter.SHOW_TYPE_LOADING);
        }
    }

    @Override
    public int getViewId() {
        return ComponentResources.Layout.fragment_linear_paged_list;
    }

    protected int getListViewId() {
        return ComponentResources.Id.recycle_list_view;
    }

    protected Drawable getDivider() {
        return null;
    }

    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected FootView createFootView() {
        return new CommonRecycleFootLoadingView(getContext());
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        // Rows come from the saved state, else from the arguments the screen handed over.
        Bundle saved = savedInstanceState != null ? savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString()) : getArguments();
        if (saved != null) {
            items = saved.getParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString());
            // Without the rows the list starts again from the first page.
            if (items != null) {
                pageIndex = saved.getInt(ActivityExtraKey.PAGE_INDEX.toString(), 0);
                listEnd = saved.getBoolean(ActivityExtraKey.LIST_END.toString(), false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putInt(ActivityExtraKey.PAGE_INDEX.toString(), pageIndex);
        bundle.putBoolean(ActivityExtraKey.LIST_END.toString(), listEnd);
        if (adapter != null && adapter.getListSize() > 0 && adapter.getList().get(0) instanceof Parcelable) {
            bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), adapter.getList());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        recycleView = (XRecyclerView) findViewById(getListViewId());
        layoutManager = createLayoutManager();
        recycleView.setLayoutManager(layoutManager);
        recycleView.setPullRefreshEnabled(pullRefreshEnabled);
        recycleView.setLoadingMoreEnabled(loadMoreEnabled);
        recycleView.setLoadingListener(this);
        Drawable divider = getDivider();
        if (divider != null) {
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            decoration.setDrawable(divider);
            recycleView.addItemDecoration(decoration);
        }
        adapter = createAdapter();
        if (adapter != null) {
            recycleView.setAdapter(adapter);
        }
        if (items != null && adapter != null) {
            if (adapter instanceof InitDataAdapter) {
                ((InitDataAdapter) adapter).initData(true);
            }
            adapter.setShowType(BaseStatusAdapter.SHOW_TYPE_LIST);
            adapter.addAll(items);
            adapter.notifyDataSetChanged();
            updateFootState(adapter.getListSize() > 0);
            recycleView.setNoMore(listEnd);
        } else {
            pageIndex = 0;
            listEnd = false;
            loadListData(false);
        }
    }

    /**
     * Puts a page into the list: the first page replaces the rows, later pages are appended. A
     * null or short page ends the list.
     */
    protected void setListData(ArrayList list) {
        if (adapter == null) {
            return;
        }
        adapter.setShowType(BaseStatusAdapter.SHOW_TYPE_LIST);
        if (pageIndex == 0) {
            if (recycleView != null && recycleView.getLayoutManager() != null) {
                recycleView.getLayoutManager().removeAllViews();
            }
            adapter.removeAll();
        }
        if (list != null && list.size() > 0) {
            adapter.addAllAndNotify(list);
            listEnd = list.size() < PAGE_SIZE;
        } else {
            adapter.notifyDataSetChanged();
            listEnd = true;
        }
        pageIndex++;
        updateFootState(adapter.getListSize() > 0);
        if (recycleView != null) {
            recycleView.setNoMore(listEnd);
        }
    }

    /** Takes one row out of the list; the last one gone leaves the empty view. */
    @SuppressWarnings("unchecked")
    protected void removeItem(Object item) {
        if (adapter == null) {
            return;
        }
        adapter.remove(item);
        adapter.notifyDataSetChanged();
        updateFootState(adapter.getListSize() > 0);
    }

    /**
     * Shows the foot view under a non-empty list and hides it under an empty one.
     */
    protected void updateFootState(boolean show) {
        if (!isAdded() || recycleView == null) {
            return;
        }
        recycleView.setPullRefreshEnabled(pullRefreshEnabled);
        if (show && loadMoreEnabled) {
            if (!recycleView.hasFootView()) {
                recycleView.setFootView(createFootView());
            }
            recycleView.showFootView();
        } else {
            recycleView.hideFootView();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty list turns into the network-error row (with the retry button); a filled list stays
     * and only a toast is shown.
     */
    protected void showNoNetwork() {
        if (adapter == null) {
            return;
        }
        if (adapter.getListSize() == 0) {
            adapter.setShowType(BaseStatusAdapter.SHOW_TYPE_NET_ERROR);
            adapter.notifyDataSetChanged();
        } else if (getContext() != null) {
            toast(getString(ComponentResources.string.no_network));
        }
    }

    protected void showErrorState(int imageResource, String text, String buttonText) {
        if (adapter == null) {
            return;
        }
        adapter.setNetErrorImageResource(imageResource);
        adapter.setNetErrorText(text);
        adapter.setNetErrorButton(buttonText);
        showNoNetwork();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }

    @Override
    public void onLoadMore() {
        if (listEnd) {
            recycleView.loadMoreComplete();
            recycleView.setNoMore(true);
        } else {
            loadListData(false);
        }
    }
}
