/*
 * Supplies only the loading layout; nothing needs setting up once the view exists, so afterViews
 * stays empty.
 */
package com.valnonia.component.baseui;

import com.valnonia.component.ComponentResources;

/**
 * Placeholder shown while a screen's content loads: a spinner.
 */
public class LoadingFragment extends BaseUiFragment {

    @Override
    public int getViewId() {
        return ComponentResources.Layout.fragment_loading;
    }

    @Override
    protected void afterViews() {
    }
}
