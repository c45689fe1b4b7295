/*
 * Adds nothing to InitDataAdapter but a public constructor that passes the context, header count,
 * row-click listener and reload click through unchanged.
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.view.View;

import symelin.ItemSelectListener;

/**
 * Status adapter (list rows plus loading, empty and error rows) of the list screens.
 */
public abstract class BaseRecyclerAdapter<D> extends InitDataAdapter<D> {

    public BaseRecyclerAdapter(Context context, int headCount, ItemSelectListener<D> onRecycleItemClick, View.OnClickListener reloadClick) {
        super(context, headCount, onRecycleItemClick, reloadClick);
    }
}
