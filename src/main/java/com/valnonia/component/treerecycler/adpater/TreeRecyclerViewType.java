package com.valnonia.component.treerecycler.adpater;

/**
 * Which rows of a tree a TreeAdapter shows.
 */
public enum TreeRecyclerViewType {
    /** Every row at every level. */
    SHOW_ALL
}
