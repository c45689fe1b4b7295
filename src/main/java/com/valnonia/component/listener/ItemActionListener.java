/*
 * Single-method callback; the meaning of each action code is left to implementers.
 */
package com.valnonia.component.listener;

/**
 * Called with an item and the action code of the button pressed on it.
 */
public interface ItemActionListener<T> {
    void itemSelect(T item, int action);
}
