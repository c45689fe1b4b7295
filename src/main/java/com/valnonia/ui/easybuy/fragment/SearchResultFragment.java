/*
 * Reuses the product grid's paging but searches by keyword. afterViews hides the category bar and
 * starts from the keyword argument, and request sends the keyword instead of a category id.
 */
package com.valnonia.ui.easybuy.fragment;

import android.view.View;

import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;

/**
 * The goods found for a keyword, in the product grid without the category bar (keyword search,
 * reply 1045).
 */
public class SearchResultFragment extends ProductListFragment {
    private String keyword;

    @Override
    protected void afterViews() {
        categoryText.setVisibility(View.GONE);
        fristSearchByKeys(String.valueOf(getArguments().getCharSequence("keyword")));
    }

    public void fristSearchByKeys(String keyword) {
        this.keyword = keyword;
        // Setting the keyword before the first load makes every following page use it.
        fristLoadList(null, true);
    }

    @Override
    protected void request(int page) {
        ApiClient.getInstance(getActivity()).search(false, 1045, keyword, AppPreferences.getToken(getActivity()),
                "", "", page, PAGE_SIZE, "", "", currentReply());
    }
}
