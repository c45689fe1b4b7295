/*
 * Shows the search entry screen: the action bar takes focus, and on every resume the saved keyword
 * history is read from the local database and handed to a new history fragment. A search typed in
 * the bar and a tap on a history keyword both go through searchKeyWord. That method puts the key
 * in the bar and opens the result screen with request code 1. When that screen finishes with
 * result code 1 and data, its last keyword is written back into the bar.
 */
package com.valnonia.happybuy.merchant.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.component.widgets.actionbar.SearchActionBar;
import com.valnonia.component.widgets.actionbar.click.onActionBarSearchClick;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.merchant.search.ui.SearchHistoryFragment;
import com.valnonia.happybuy.searchhistory.SearchKeyDatabase;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.bean.SearchKeyWord;
import com.valnonia.happybuylibs.c.a.LoadingStateFragment;
import com.valnonia.happybuylibs.widget.onSearchKeyWordClick;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索界面
 *
 */
public class HappyBuySearchActivity extends LoadingActivity implements onActionBarSearchClick, onSearchKeyWordClick {


    private SearchActionBar searchActionBar;

    @Override
    protected BaseUiFragment createFragment() {
        return createLoadingView();
    }

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_search_key_hb;
    }

    @Override
    public void afterViews() {
        searchActionBar = (SearchActionBar) findViewById(AppResources.ResId.actionbar_search);
        searchActionBar.setOnActionBarClick(this);
        searchActionBar.requestFocusFirst();
    }

    @Override
    protected void initData() {

        // The history list is read again on each call, so it reflects whatever the database holds
        // at that moment.
        ArrayList<SearchKeyWord> searchKeys = SearchKeyDatabase.getInstance(getContext()).getSearchKeyList();

        SearchHistoryFragment fragment = new SearchHistoryFragment();
        // An empty history leaves the fragment with no arguments at all, rather than an empty list
        // under the parcelable key.
        if (searchKeys.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), searchKeys);
            fragment.setArguments(bundle);
        }
        addFragmentSimple(fragment);

    }

    @Override
    protected void initListeners() {

    }

    protected HappyBuyFragment createLoadingView() {

        return new LoadingStateFragment();
    }

    @Override
    public void onResetClick(EditText editText) {
        editText.requestFocus();
    }

    @Override
    public void onSearchClick(String key) {
        // TextUtils.isEmpty is true for both null and "", so blank searches do nothing.
        if (!TextUtils.isEmpty(key))
            searchKeyWord(key);
    }

    /**
     * 点击返回
     */
    @Override
    public void onActionbarLeftClick() {
        finish();

    }

    @Override
    public void onActionbarRightClick() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Showing loading and then rebuilding the history fragment on every resume means the list
        // is refreshed each time the screen returns to the foreground, for example after coming
        // back from the results.
        showLoading();
        initData();
    }

    /**
     * 点击搜索历史
     */
    @Override
    public void onKeyWordClick(SearchKeyWord key) {
        searchKeyWord(key.mWord);
    }

    /**
     * 点击清除历史
     */
    @Override
    public void onKeyWordReset() {
        // Only the search text is emptied here; the action bar is the only thing this method
        // touches.
        searchActionBar.setSearchText("");
    }

    private void searchKeyWord(String key) {
        searchActionBar.setSearchText(key);
        HashMap map = new HashMap<>();
        map.put(ActivityExtraKey.SEARCH_KEY.toString(), key);
        // Request code 1 must match the requestCode check in onActivityResult.
        startClassForResult(getString(AppResources.ResString.HB_SearchResultActivity), map, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result screen's finish always sets result code 1 with the current keyword, so a
        // return from it refills the bar with the last key searched there.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            searchActionBar.setSearchText(data.getStringExtra(ActivityExtraKey.SEARCH_KEY.toString()));
        }
    }
}
