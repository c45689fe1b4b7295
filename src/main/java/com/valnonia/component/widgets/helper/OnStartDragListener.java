/*
 * Lets code outside the helper, such as a row, start a drag of its ViewHolder.
 */
package com.valnonia.component.widgets.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Asks the list's ItemTouchHelper to start dragging the row.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
