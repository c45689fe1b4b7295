/*
 * Immutable value for a tab tap; the index is stored as given, with no range check.
 */
package com.valnonia.component.event;

/**
 * The tab at pageIndex has been tapped.
 */
public class TabClickEvent {
    private final int pageIndex;

    public TabClickEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
