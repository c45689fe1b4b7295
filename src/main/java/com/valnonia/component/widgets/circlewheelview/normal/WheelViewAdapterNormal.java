package com.valnonia.component.widgets.circlewheelview.normal;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface WheelViewAdapterNormal {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Get a View that displays the data at the specified position in the data set
     *
     * @param index       the item index
     * @param convertView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    View getItemView(int index, View convertView, ViewGroup parent);

    /**
     * 缺失的数据的填充，例如第一个第二个之前的最后两个
     * @param convertView
     * @param parent
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 获取指定位置的数据
     * @param index      数据的真实位置
     */
    Object getItem(int index);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the observer to be registered
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter
     *
     * @param observer the observer to be unregistered
     */
    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * Receives the index of the current item. AbstractWheelTextAdapterNormal only stores it, and
     * does not use it when building item views. The index is assumed to follow the same numbering
     * as getItem and getItemView.
     */
    void setCurrentIndex(int currentIndex);
}
