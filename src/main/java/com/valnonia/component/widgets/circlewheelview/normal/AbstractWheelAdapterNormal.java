/*
 * Wheel adapter base that keeps a list of data set observers, created on first registration, and
 * calls onChanged on each when a subclass calls notifyDataChangedEvent.
 */
package com.valnonia.component.widgets.circlewheelview.normal;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * Wheel adapter base: keeps the data set observers and tells them about changes.
 */
public abstract class AbstractWheelAdapterNormal implements WheelViewAdapterNormal {
    private List<DataSetObserver> observers;

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // null means there is no special empty row; WheelViewNormal then fills positions outside
        // the data with a blank View.
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (observers == null) {
            observers = new LinkedList<>();
        }
        // An observer registered twice is told twice, and unregistering it removes one copy.
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    protected void notifyDataChangedEvent() {
        if (observers != null) {
            for (DataSetObserver observer : observers) {
                observer.onChanged();
            }
        }
    }
}
