/*
 * Makes convert abstract, so every subclass must fill its rows, and exposes the row list as data.
 */
package com.valnonia.component.baseui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are the given layout, filled by convert.
 */
public abstract class CommonListAdapter<T> extends BaseListAdapter<T> {
    /** The rows (the same list as mList). */
    protected ArrayList<T> data;

    public CommonListAdapter(Context context, List<T> list, int layoutId) {
        super(context, list, layoutId);
        // The same object as mList, so the adapter's list methods change data as well.
        data = mList;
    }

    @Override
    public abstract void convert(ViewHolder2 holder, T item);
}
