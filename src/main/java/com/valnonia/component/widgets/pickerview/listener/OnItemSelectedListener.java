/*
 * WheelView calls this on every release with its current index.
 */
package com.valnonia.component.widgets.pickerview.listener;

/**
 * Called with the index the wheel settled on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
