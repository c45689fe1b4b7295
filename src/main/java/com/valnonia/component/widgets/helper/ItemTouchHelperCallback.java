/*
 * ItemTouchHelper callback for drag reordering. getMovementFlags lets rows move up and down in
 * lists and in all four directions in a GridLayoutManager, with swipe flags 0. onMove hands each
 * step's source and target adapter positions to the ItemTouchListener.
 */
package com.valnonia.component.widgets.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import symelin.ItemTouchListener;

/**
 * Drag reordering of a list or grid: a long press picks a row up and every move goes to the
 * adapter's ItemTouchListener. No swiping.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchListener adapter;

    public ItemTouchHelperCallback(ItemTouchListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only GridLayoutManager counts as a grid; every other layout manager gets vertical drags
        // only.
        int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true makes ItemTouchHelper treat the step as done and continue from the
        // target's place, so the listener must really move the item in its data for the rows to
        // match.
        return true;
    }

    /**
     * Swipe flags are 0, so rows are never swiped and there is nothing to handle.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
