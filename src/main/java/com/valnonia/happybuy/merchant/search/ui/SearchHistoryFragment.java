/*
 * Shows the saved search keywords, or an empty hint when there are none. The clear button asks for
 * confirmation, then empties the view, the SearchKeyDatabase store and the in-memory list, and
 * notifies the host. The host activity must implement onSearchKeyWordClick, because it is cast to
 * that type both when the view is set up and in the confirm callback.
 */
package com.valnonia.happybuy.merchant.search.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.searchhistory.SearchKeyDatabase;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.bean.SearchKeyWord;
import com.valnonia.happybuylibs.widget.SearchKeyView;
import com.valnonia.happybuylibs.widget.onSearchKeyWordClick;

import java.util.ArrayList;

public class SearchHistoryFragment extends HappyBuyFragment implements View.OnClickListener {

    private SearchKeyView searchKeyView;
    private TextView emptyHint;
    private ConfirmDialog confirmDialog;
    private ArrayList<SearchKeyWord> keyWords;

    @Override
    public int getViewId() {
        return AppResources.ResLayout.fragment_search_hb;
    }

    /**
     * The list comes from the fragment arguments on first creation. On recreation it is read from
     * the nested bundle stored under the BUNDLE key of the inherited bundle field.
     */
    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);

        Bundle bundle;

        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = this.bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (bundle != null) {
            keyWords = bundle.getParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The list is put into the inherited bundle field before super runs.
        this.bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), keyWords);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        emptyHint = (TextView) view.findViewById(AppResources.ResId.txt_hit);
        view.findViewById(AppResources.ResId.btn_clear).setOnClickListener(SearchHistoryFragment.this);
        searchKeyView = (SearchKeyView) view.findViewById(AppResources.ResId.search_view);
        searchKeyView.setKeyWordClick((onSearchKeyWordClick) activity);

        // Must follow the view lookups above, since it toggles emptyHint and searchKeyView.
        refreshVisibility();
    }

    private void refreshVisibility() {
        if (keyWords != null && keyWords.size() > 0) {
            emptyHint.setVisibility(View.GONE);
            searchKeyView.setVisibility(View.VISIBLE);
            searchKeyView.initViews(keyWords);
        } else {
            emptyHint.setVisibility(View.VISIBLE);
            searchKeyView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the clear button is registered with this listener. The dialog is built on the first
     * click that finds keywords and is reused afterwards.
     */
    @Override
    public void onClick(View v) {
        if (StringUtils2.ListNotNull(keyWords)) {

            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(this);
            }

            confirmDialog.show("", "是否删除搜索记录", "取消", "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (searchKeyView != null) {
                        searchKeyView.removeAllViews();
                        searchKeyView.setVisibility(View.GONE);
                        emptyHint.setVisibility(View.VISIBLE);

                        // The stored history and the in-memory list are both cleared, so nothing
                        // reappears later from either source.
                        SearchKeyDatabase.getInstance(getContext()).clear();
                        keyWords.clear();

                        ((onSearchKeyWordClick) activity).onKeyWordReset();
                    }
                    // Dismisses the dialog even when searchKeyView is null.
                    confirmDialog.dismiss();
                }
            });
        }
    }
}
