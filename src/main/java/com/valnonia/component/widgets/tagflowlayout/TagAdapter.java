/*
 * Holds the tag data and the positions to show as selected, and tells its attached TagFlowLayout
 * to rebuild when the selection is set.
 */
package com.valnonia.component.widgets.tagflowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tags of a TagFlowLayout: getView builds each tag's view; setSelectedList marks tags selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> selectedList = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.datas = datas != null ? datas : new ArrayList<T>();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Selects exactly the given positions. */
    public void setSelectedList(int... positions) {
        // Positions are not checked against getCount. The new set replaces the old one, and the
        // rebuild also drops taps made since the last one.
        selectedList.clear();
        for (int position : positions) {
            selectedList.add(position);
        }
        notifyDataChanged();
    }

    /**
     * Returns the live set, not a copy; TagFlowLayout copies it when rebuilding.
     */
    Set<Integer> getPreCheckedList() {
        return selectedList;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataChanged() {
        // Before attach there is no layout, and the call does nothing.
        if (layout != null) {
            layout.changeAdapter();
        }
    }
}
