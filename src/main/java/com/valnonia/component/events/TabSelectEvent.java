/*
 * Immutable request holding only the target tab index; nothing here checks that the index is in
 * range.
 */
package com.valnonia.component.events;

/**
 * Asks the tab action bar to select the tab at tabIndex.
 */
public class TabSelectEvent {
    private final int tabIndex;

    public TabSelectEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
