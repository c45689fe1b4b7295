/*
 * Keeps a growing list of items for a ListView. getCount and getItem read it by position, addAll
 * appends to it and refreshes the view, and subclasses build the rows in getView.
 */
package com.valnonia.ui.common;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over items; subclasses build the rows in getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends after the current items and never replaces them, then notifies so the ListView reads
     * getCount and its rows again.
     */
    public void addAll(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }
}
