/*
 * Row adapter that also supplies a header view and a group id for each row.
 */
package com.valnonia.component.widgets.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * List adapter whose rows belong to groups: rows with the same header id share one header.
 */
public interface StickyListHeadersAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Adjacent rows with equal ids share one header.
     */
    long getHeaderId(int position);
}
