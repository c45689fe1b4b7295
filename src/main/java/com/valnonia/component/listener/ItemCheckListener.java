/*
 * Single-method callback receiving the toggled item together with its new state.
 */
package com.valnonia.component.listener;

/**
 * Called when an item's check box is toggled, with the new checked state.
 */
public interface ItemCheckListener<T> {
    void itemCheck(T item, boolean checked);
}
