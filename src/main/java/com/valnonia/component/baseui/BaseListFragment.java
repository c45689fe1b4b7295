/*
 * Routes the divider through getDividerDrawable. With the default null, no divider decoration is
 * added.
 */
package com.valnonia.component.baseui;

import android.graphics.drawable.Drawable;

/**
 * Paged list whose row divider comes from getDividerDrawable.
 */
public abstract class BaseListFragment extends LinearPagedListFragment {

    protected Drawable getDividerDrawable() {
        return null;
    }

    @Override
    protected Drawable getDivider() {
        return getDividerDrawable();
    }
}
