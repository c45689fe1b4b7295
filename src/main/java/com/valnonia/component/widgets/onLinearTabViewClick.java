package com.valnonia.component.widgets;

/**
 * Called with the index of the tapped tab of a LinearTabView.
 */
public interface onLinearTabViewClick {
    void onTabClick(int position);
}
