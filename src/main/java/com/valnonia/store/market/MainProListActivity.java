/*
 * Runs a store product search screen: parseUrlParams turns launch URL parameters into stall, tag,
 * keyword and product-type state, initViews fills the search box and puts a SearchHistoryFragment
 * in the content area, and bindListeners wires the buttons and text watcher, in that order since
 * each step reads what the earlier one set. Searches are submitted from the keyboard search action
 * or the search button, and both post a SearchKeyword through EventBusUtils and clear
 * firstEnterSearch. The parsed state and the live search text are handed out through the
 * SearchArguments getters and setters.
 */
package com.valnonia.store.market;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.market.contract.SearchArguments;
import com.valnonia.store.market.fragment.SearchHistoryFragment;

import java.util.HashMap;

public class MainProListActivity extends NormalActivity implements TextWatcher, View.OnClickListener, SearchArguments {

    private String stallId, tagId;

    private boolean fromStallDetail;

    private TextView searchButton;

    private ImageView backButton, searchIcon;

    private EditText searchEdit;

    private ImageView clearButton;

    /**
     * True only when launched with a "search" URL parameter; cleared when the user submits a
     * search, and also settable through setIsFirstEnterSearch.
     */
    private boolean firstEnterSearch = false;

    private String productType = "all", fromStoreGoodsNew;

    /**
     * Index into productTypes of the "product" URL parameter, so 2 means "new"; stays 0 when the
     * parameter is absent or unknown.
     */
    private int fromType = 0;

    private boolean isTagSearch = false;

    /**
     * Only read from "newProdDays" when the product type resolves to index 2.
     */
    private String newProDays = null;

    /**
     * Order matters: indexOfProduct returns positions in this array and fromType is compared
     * against them, e.g. index 2 for "new".
     */
    private String[] productTypes = {"all", "sell", "new", "more", "share", "search", "tag"};

    private String searchKeyWord = null;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.nv_store_pro_list_layout;
    }

    @Override
    public void afterViews() {
        // parseUrlParams runs first because initViews reads searchKeyWord and isTagSearch from it,
        // and bindListeners needs the views that initViews looks up.
        parseUrlParams();
        initViews();
        bindListeners();
    }

    private void parseUrlParams() {
        HashMap<String, String> urlParams = getUrlParam();
        // fromStoreGoodsNew and fromStallDetail are set before the stall id check, so they keep
        // their values even when the early returns below skip the rest.
        if (urlParams.containsKey("from_store_search_new")) {
            fromStoreGoodsNew = urlParams.get("from_store_search_new");
        }

        if (urlParams.containsKey("search")) {
            fromStallDetail = true;
        } else {
            fromStallDetail = false;
        }
        // "stallsId" takes precedence over "stallId"; a missing, empty or literal "null" id shows
        // the busy toast and returns, leaving tag, search, keyword and product fields at their
        // defaults.
        if (urlParams.containsKey("stallsId")) {
            stallId = urlParams.get("stallsId");
            if (TextUtils.isEmpty(stallId) || stallId.equals("null")) {
                toastError(getResources().getString(StoreResources.ActivityIds.toast_common_system_busy));
                return;
            }
        } else if (urlParams.containsKey("stallId")) {
            stallId = urlParams.get("stallId");
            if (TextUtils.isEmpty(stallId) || stallId.equals("null")) {
                toastError(getResources().getString(StoreResources.ActivityIds.toast_common_system_busy));
                return;
            }
        } else {
            toastError(getResources().getString(StoreResources.ActivityIds.toast_common_system_busy));
            return;
        }

        if (urlParams.containsKey("tag")) {
            isTagSearch = true;
            tagId = urlParams.get("tag");
        }
        // Checked after "tag", so when both keys are present the "lableId" value wins.
        if (urlParams.containsKey("lableId")) {
            isTagSearch = true;
            tagId = urlParams.get("lableId");
        }

        // The same "search" key drives both fromStallDetail and this flag.
        if (urlParams.containsKey("search")) {
            firstEnterSearch = true;
        } else {
            firstEnterSearch = false;
        }

        if (urlParams.containsKey("keyWord")) {
            searchKeyWord = urlParams.get("keyWord");
        }

        if (urlParams.containsKey("product")) {
            productType = urlParams.get("product");
            // E.g. product "share" gives index 4; an unrecognised value falls back to 0, the "all"
            // slot.
            fromType = indexOfProduct(productType);
            if (fromType == 2 && urlParams.containsKey("newProdDays")) {//新上架分类
                newProDays = urlParams.get("newProdDays");
            }
        }
    }

    private void initViews() {
        searchButton = (TextView) findViewById(StoreResources.IdRes2.store_do_search);
        backButton = (ImageView) findViewById(StoreResources.IdRes2.search_left_iv);
        searchIcon = (ImageView) findViewById(StoreResources.IdRes2.search_iv);
        searchEdit = (EditText) findViewById(StoreResources.IdRes2.store_search_edit);
        searchEdit.setEnabled(true);
        clearButton = (ImageView) findViewById(StoreResources.IdRes2.suosuo_nav_btn_guanbi);


        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Checks the raw text; the keyword posted below is trimmed.
                    if ("".equals(searchEdit.getText().toString()))
                        toastInfo(getString(StoreResources.ActivityIds.toast_main_store_input_search_key));
                    else {
                        firstEnterSearch = false;
                        EventBusUtils.post(new SearchKeyword(searchEdit.getText().toString().trim()));
                    }
                }
                // Returning false lets the editor's default handling of the action run as well.
                return false;
            }
        });
        // Runs before bindListeners attaches the text watcher, so this initial keyword does not
        // pass through onTextChanged.
        searchEdit.setText(searchKeyWord);


        SearchHistoryFragment fragment = new SearchHistoryFragment();
        Bundle args = new Bundle();
        // Passes isTagSearch to the fragment under the "radioFlagChanged" key.
        args.putBoolean("radioFlagChanged", isTagSearch);
        fragment.setArguments(args);
        replaceFragment(fragment, StoreResources.IdRes2.fragment_content);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == StoreResources.IdRes2.search_left_iv) {
            hideKeyboard();
            finish();
        } else if (id == StoreResources.IdRes2.store_do_search) {
            try {
                hideKeyboard();
                // This branch trims before the empty check, so whitespace-only input shows the
                // input-key toast.
                String search = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(search))
                    toastInfo(getString(StoreResources.ActivityIds.toast_main_store_input_key));
                else {
                    firstEnterSearch = false;
                    EventBusUtils.post(new SearchKeyword(search));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (id == StoreResources.IdRes2.suosuo_nav_btn_guanbi) {
            // Clearing the text triggers onTextChanged, which hides the clear button again.
            searchEdit.setText("");
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() may return null when no view has focus, so the window's decor view
        // supplies the token instead.
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Linear, case-sensitive search over productTypes; an unknown value returns 0, the same as
     * "all".
     */
    private int indexOfProduct(String type) {
        for (int i = 0; i < productTypes.length; i++) {
            if (type.equals(productTypes[i])) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the clear button only while the trimmed text is non-empty, e.g. "  " hides it and
        // " a " shows it.
        String search = s.toString().trim();
        if (search.trim().length() == 0)
            clearButton.setVisibility(View.GONE);
        else
            clearButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public String getStallId() {
        return stallId;
    }

    @Override
    public String getTagId() {
        return tagId;
    }

    @Override
    public boolean isFromStallDetail() {
        return fromStallDetail;
    }

    @Override
    public String getSearchKey() {
        // Reads the box at call time, trimmed, rather than the searchKeyWord taken from the URL.
        return searchEdit.getText().toString().trim();
    }

    @Override
    public void setSearchKey(String key) {
        searchEdit.setText(key);
        // Moves the cursor to the end of the new text; key must not be null since its length is
        // read.
        searchEdit.setSelection(key.length());
    }

    @Override
    public int getFromType() {
        return fromType;
    }

    @Override
    public String getNewProDays() {
        return newProDays;
    }

    @Override
    public boolean isFirstEnterSearch() {
        return firstEnterSearch;
    }

    @Override
    public void setIsFirstEnterSearch(boolean etEnterSearch) {
        this.firstEnterSearch = etEnterSearch;
    }

    @Override
    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Override
    public String getFromStoreGoodsNew() {
        return fromStoreGoodsNew;
    }
}
