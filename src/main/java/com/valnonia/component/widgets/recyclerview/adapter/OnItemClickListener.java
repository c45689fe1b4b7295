/*
 * CommonRecycleViewAdapter calls this on a row tap with the RecyclerView, the row view, the bound
 * item and its adapter position.
 */
package com.valnonia.component.widgets.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Called with the list, the tapped row view, its item and position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T data, int position);
}
