/*
 * Renames members of the search module's history fragment: OnHistoryClickListener adds nothing to
 * OnTextClickListener, and setVisibility only calls setVisibilityName.
 */
package com.valnonia.ui.category;

/**
 * The search history pane of the ui search pages: the search module's history fragment, with the
 * listener and visibility names these pages use.
 */
public class SearchHistoryFragment extends com.valnonia.search.search.result.SearchHistoryFragment {

    public interface OnHistoryClickListener extends OnTextClickListener {
    }

    public void setVisibility(boolean isGoods) {
        setVisibilityName(isGoods);
    }
}
