/*
 * Single-method callback; each caller defines its own type codes.
 */
package com.valnonia.component.callback;

/**
 * Called with an item and the code of the action chosen on it.
 */
public interface ItemSelectCallback<T> {
    void itemSelect(T item, int type);
}
