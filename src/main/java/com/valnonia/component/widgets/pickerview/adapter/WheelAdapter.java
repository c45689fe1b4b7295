/*
 * Gives WheelView its item count and the item at each index.
 */
package com.valnonia.component.widgets.pickerview.adapter;

/**
 * Items of a picker wheel.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
