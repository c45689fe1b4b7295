package com.valnonia.component.listener;

/**
 * Called with the item the user picked.
 */
public interface ItemSelectListener<T> {
    void itemSelect(T item);
}
