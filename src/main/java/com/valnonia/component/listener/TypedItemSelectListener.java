package com.valnonia.component.listener;

/**
 * Called with the picked item and the kind of action the user chose on it.
 */
public interface TypedItemSelectListener<T> {
    void itemSelect(T item, int type);
}
