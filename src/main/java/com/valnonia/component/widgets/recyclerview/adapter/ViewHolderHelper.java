/*
 * The holder type that CommonRecycleViewAdapter creates for each inflated row; getConvertView
 * returns that row view so that convert can work on it.
 */
package com.valnonia.component.widgets.recyclerview.adapter;

import android.view.View;

import com.valnonia.component.treerecycler.viewholder.ViewHolder;

/**
 * Row holder that caches the child views it looks up.
 */
public class ViewHolderHelper extends ViewHolder {

    public ViewHolderHelper(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }
}
