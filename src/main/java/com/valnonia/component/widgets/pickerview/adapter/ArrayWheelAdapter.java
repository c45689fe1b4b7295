/*
 * Serves a WheelView from a list. A null list counts as empty, and an index outside the list gives
 * null, which WheelView shows as an empty label.
 */
package com.valnonia.component.widgets.pickerview.adapter;

import java.util.List;

/**
 * Wheel items taken from a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int index) {
        return items != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
