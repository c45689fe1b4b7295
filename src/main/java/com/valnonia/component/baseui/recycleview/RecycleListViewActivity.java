/*
 * Base activity for a paged list. Subclasses supply the list view id and the adapter. afterViews
 * wires an XRecyclerView with a vertical linear layout, a divider, an optional foot view and this
 * activity as its refresh and load-more listener. Subclasses fetch data in onRefresh or onLoadMore
 * and pass each page to showPage, which replaces or appends items, advances pageIndex and decides
 * whether more pages exist. pageIndex, listEnd and the shown items are written on save and read
 * back in onBundleReady; the restored items reach the adapter only if onBundleReady runs before
 * afterViews.
 */
package com.valnonia.component.baseui.recycleview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;

import symelin.FootView;
import symelin.XRecyclerView;

/**
 * 数据分页的RecycleView
 */

public abstract class RecycleListViewActivity extends ValnoNiaActivity implements XRecyclerView.LoadingListener {

    protected XRecyclerView recyclerView;


    //分页大小
    public static final int PAGE_SIZE = 10;

    //当前第一页
    public static final int FIRST_PAGE = 1;

    //当前已经加载的页
    protected int pageIndex = 0;

    //加载是否结束，当加载不够一页的时候设置为true
    protected boolean listEnd = true;

    /**
     * 需要注意的是如果继承自RecycleListViewActivity
     * 如果需要加入额外的数据的话，请使用saveBundle带入
     * @param savedInstanceState
     */
    @Override
    protected void onBundleReady(Bundle savedInstanceState) {
        // When savedInstanceState is present, the extras bundle is looked up inside it.
        Bundle bundle = savedInstanceState;
        // The saved values sit in a nested bundle under the BUNDLE key. If either the saved state
        // or that nested bundle is absent, the else branch sets listEnd to true, so load-more
        // stays off until showPage gets a full page.
        if (bundle != null) {
            bundle = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            listEnd = bundle.getBoolean(ActivityExtraKey.LIST_END.toString(), true);
            // May be null when no list was saved; afterViews then adds no items.
            parcelableList = bundle.getParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString());
            pageIndex = bundle.getInt(ActivityExtraKey.PAGE_INDEX.toString(), 0);
            listEnd = bundle.getBoolean(ActivityExtraKey.LIST_END.toString(), false);
        }else {
            listEnd = true;
        }
    }

    /**
     * Items restored from saved state, held here only until afterViews adds them to the new
     * adapter.
     */
    protected ArrayList<Parcelable> parcelableList;

    /**
     * Created by the subclass in afterViews. showPage uses it without a null check, so a subclass
     * whose createAdapter returns null must not call showPage.
     */
    protected BaseStatusAdapter adapter;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The paging state goes into saveBundle before the super call. onBundleReady reads the
        // same keys back from the bundle stored under the BUNDLE key.
        saveBundle.putBoolean(ActivityExtraKey.LIST_END.toString(),listEnd);
        saveBundle.putInt(ActivityExtraKey.PAGE_INDEX.toString(),pageIndex);
        saveBundle.putBoolean(ActivityExtraKey.LIST_END.toString(),listEnd);
        // Without an adapter, the item list is not saved.
        if(adapter != null){
            saveBundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(),adapter.getList());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void afterViews() {
        // getRecyclerViewId must name an XRecyclerView in the inflated layout, or the cast fails.
        recyclerView = (XRecyclerView)findViewById(getRecyclerViewId());
        recyclerView.setLayoutManager(createLayoutManager());
        // The default createFootView returns null, and that null is passed straight to the list.
        recyclerView.setFootView(createFootView());

        Drawable drawable = createDividerDrawable();
        // DividerItemDecoration is an inner class of XRecyclerView, so it is built through the
        // recyclerView instance.
        recyclerView.addItemDecoration(recyclerView.new DividerItemDecoration(drawable));
        recyclerView.setNoMore(listEnd);
        adapter = createAdapter();
        if(adapter != null){
            recyclerView.setAdapter(adapter);
        }
        recyclerView.setLoadingListener(this);
        // Restored items are added only after the adapter is attached, so the list shows them at
        // once.
        if(parcelableList != null && adapter != null){
            adapter.addAll(parcelableList);
            adapter.notifyDataSetChanged();
        }
        recyclerView.setNoMore(listEnd);
    }

    /**
     * 刷新数据的时候调用，可以通过设置pageIndex的值来设置当前是第几页
     */
    @Override
    public void onRefresh() {

    }

    /**
     * 加载更多数据的时候调用，可以通过设置pageIndex的值来设置当前是第几页
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Layout id of the XRecyclerView that afterViews looks up.
     */
    @IdRes
    protected abstract int getRecyclerViewId();

    protected Drawable createDividerDrawable(){
        return ContextCompat.getDrawable(getContext(), ComponentResources.drawable.common_linear_divider_vertical);
    }

    protected  LinearLayoutManager createLayoutManager(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    /**
     * May return null; afterViews then attaches no adapter and restores no items.
     */
    protected abstract BaseStatusAdapter createAdapter();

    protected FootView createFootView(){
        return null;
    }

    /**
     * Called by the subclass with each fetched page. A subclass refreshing from the top sets
     * pageIndex to 0 first, so the result replaces the list. Example with PAGE_SIZE 10: a first
     * call with 10 items clears the list, shows them, sets pageIndex to 1 and listEnd to false. A
     * next call with 7 items appends them, sets pageIndex to 2 and listEnd to true. A null or
     * empty result clears the list only on the first page and always ends paging.
     */
    protected void showPage(ArrayList result){
        if(result == null || result.size() <= 0){
            if(pageIndex == 0){
                adapter.removeAll();
                adapter.notifyDataSetChanged();
            }
            listEnd = true;
        } else {
            if(pageIndex == 0){
                adapter.removeAll();
                adapter.addAll(result);
                adapter.notifyDataSetChanged();
            }else {
                adapter.addAllAndNotify(result);
            }
            pageIndex = pageIndex + 1;
            // A short page means nothing more is coming. A page of exactly PAGE_SIZE items keeps
            // load-more on, even if the next page turns out empty.
            listEnd = result.size() >= PAGE_SIZE ? false : true;
        }
        // setNoMore tells the list whether to keep offering load-more.
        recyclerView.setNoMore(listEnd);
    }
}
