/*
 * Immutable carrier of a page index, set once at construction and read back through getPageIndex.
 */
package com.valnonia.component.event;

/**
 * The page at pageIndex of a pager has been selected.
 */
public class PageSelectEvent {
    private final int pageIndex;

    public PageSelectEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
