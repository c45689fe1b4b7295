/*
 * The only single-item picking callback here that is also an ItemCallback.
 */
package com.valnonia.component.listener;

/**
 * Called with the item the user picked.
 */
public interface ItemSelectListener<T> extends ItemCallback<T> {
    void itemSelect(T item);
}
