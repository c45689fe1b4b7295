/*
 * Base of every tree row: it keeps the row's data, parent link and hosting activity, and takes the
 * context and currency sign from that activity once, at construction. Subclasses give the layout
 * through initLayoutId and fill the holder in onBindViewHolder, which TreeAdapter calls with the
 * row's position.
 */
package com.valnonia.component.treerecycler.viewholder;

import android.content.Context;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.ui.BaseActivity;

/**
 * One row of a tree list: its data, its parent (null at the root), the screen it acts for and
 * the layout it is shown in.
 */
public abstract class TreeItem<D> {
    protected D data;
    protected TreeParentItem parentItem;
    protected BaseActivity activity;
    protected Context context;
    /** The currency sign put before amounts. */
    protected String rmb;

    public TreeItem(D data, BaseActivity activity) {
        this(data, null, activity);
    }

    public TreeItem(D data, TreeParentItem parentItem, BaseActivity activity) {
        this.data = data;
        this.parentItem = parentItem;
        this.activity = activity;
        this.context = activity != null ? activity.getContext() : null;
        // With no activity the context is null and the sign an empty string, so subclasses must
        // cope with a null context.
        this.rmb = context != null ? context.getString(ComponentResources.string.rmb) : "";
    }

    protected abstract int initLayoutId();

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public int getLayoutId() {
        // Asked of the subclass on every call; the adapter uses it as the view type, so it must
        // stay fixed for a given row.
        return initLayoutId();
    }

    public D getData() {
        return data;
    }

    public TreeParentItem getParentItem() {
        return parentItem;
    }
}
