package com.valnonia.component.baseui;

/**
 * Paged list of the search results.
 */
public abstract class PagedListFragment extends LinearPagedListFragment {
}
