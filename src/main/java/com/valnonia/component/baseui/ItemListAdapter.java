/*
 * Adds nothing to CommonListAdapter but its constructor; the given rows are copied in and each row
 * uses layoutId.
 */
package com.valnonia.component.baseui;

import android.content.Context;

import java.util.List;

/**
 * List adapter whose rows are the given layout, filled by convert (see CommonListAdapter).
 */
public abstract class ItemListAdapter<T> extends CommonListAdapter<T> {

    public ItemListAdapter(Context context, List<T> list, int layoutId) {
        super(context, list, layoutId);
    }
}
