/*
 * Supplies CommonNavigator with a title count, one title view per index and an optional indicator,
 * and passes change notices on through one DataSetObservable. Every observer registered here gets
 * notifyChanged when notifyDataSetChanged runs, so a subclass calls it after its count or titles
 * change.
 */
package com.valnonia.magicindicator.buildins.commonnavigator.base;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Gives CommonNavigator its titles and indicator.
 */
public abstract class BaseNavigatorAdapter {

    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract PagerTitleView getTitleView(Context context, int index);

    /** May return null for no indicator. */
    public abstract PagerIndicator getIndicator(Context context);

    /**
     * Registration goes to DataSetObservable, which throws on a null observer or on one already
     * registered.
     */
    public final void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }
}
