/*
 * Gives each CommonAdapter row one holder; the private constructor leaves get as the only way in,
 * building a new holder for a fresh row.
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of a CommonAdapter; the same lookups and setters as ViewHolder2.
 */
public class ViewHolder extends ViewHolder2 {

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }

    /** The holder stored on a recycled row, or a new one with the layout inflated. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // The cast requires the recycled row to have been built through this class; any other
        // holder on the row would throw ClassCastException.
        return (ViewHolder) ViewHolder2.get(context, convertView, parent, layoutId, position);
    }
}
