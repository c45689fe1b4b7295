/*
 * Single-method callback; unlike ItemSelectListener it does not extend ItemCallback.
 */
package com.valnonia.component.listener;

/**
 * Called when an item is selected for an action (as opposed to opened).
 */
public interface ItemSelectCallback<T> {
    void itemSelect(T item);
}
