/*
 * Lists one stall's merchandise in a paged grid, with sorting by default, sales or price, an
 * optional tag or label filter, and keyword search inside the stall. URL parameters read in
 * initViews set the stall id, filter, product type and whether the page opens on the search
 * history panel. Every request goes through ApiClient with this activity's handler. handleMessage
 * then appends or replaces pages in the shared merchandises list that the grid adapter displays.
 * The shared fields currentPage, sortType, searchKeyword, tagOrLabelId and productTypeIndex decide
 * which request loadMerchandises sends. Search history is kept as Gson JSON in AppPreferences
 * under one key.
 */
package com.valnonia.ui.home.market;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.component.widgets.SearchHistoryFlowLayout;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.SearchHisory;
import com.valnonia.core.bean.SearchListInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.category.adapter.CategoryGoodsAdapter;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Registers itself as the search box's TextWatcher, the click listener for the header views, the
 * grid's item listener and the history layout's tag listener.
 */
public class MainProListActivity extends AbstractFragmentActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, SearchHistoryFlowLayout.OnTextViewClickListener {

    private TextView noHistoryText;
    private TextView clearHistoryText;
    private SearchHistoryFlowLayout searchHistoryLayout;
    private ScrollView searchHistoryScroll;
    private ImageView clearSearchIcon;
    private MyGridView productGrid;
    private PullToRefreshScrollView pullRefreshView;
    private ArrayList<Merchandises> merchandises;
    private CategoryGoodsAdapter merchandiseAdapter;
    private RelativeLayout sellingLayout;
    private RelativeLayout emptyLayout;
    private RadioGroup resultRadioGroup;
    private RadioButton defaultSortRadio;
    private RadioButton salesSortRadio;
    private RadioButton priceSortRadio;
    private RelativeLayout priceLayout;
    private ImageView priceIcon;
    private TextView priceText;
    private ImageView emptyImage;
    private TextView emptyText;
    private TextView goTextView;
    private EditText searchEdit;
    private ImageView searchIcon;
    private ImageView searchBackIcon;
    private TextView searchButton;
    private ImageView closeButton;
    private TextView goClassText;



    private LinearLayout parentLayout;

    /**
     * Mapped to a tab position by indexOfProductType; an unknown value maps to 0.
     */
    private String productType = "all";
    private String stallId;
    /**
     * When non-empty, loadMerchandises sends a keyword search ahead of any tag or type request.
     */
    private String searchKeyword;
    /**
     * When both "tag" and "lableId" are in the URL, "lableId" wins because it is read second.
     */
    private String tagOrLabelId;
    private Context activityContext;

    /**
     * True only when the page opened with a "search" parameter and no search has run yet. While
     * true, the radio group is hidden, no initial load runs and the empty view stays invisible;
     * every search path sets it back to false.
     */
    private boolean isSearchMode = false;
    private boolean hasTagFilter = false;
    /**
     * Set by the price header just before clearSortCheck, so the clearCheck callback does not
     * reload or reset the sort.
     */
    private boolean ignoreRadioChange = false;
    /**
     * Flips on each price header tap; the first tap makes it true and shows the upward icon.
     */
    private boolean priceAscending = false;
    /**
     * Stays true until the price header is first tapped; until then updateSortIcon does nothing.
     */
    private boolean priceSortUnused = true;
    /**
     * Sent to the server as a string: 0 for the default radio, 4 for sales, 1 for the price radio,
     * and 2 or 3 toggled by the price header.
     */
    private int sortType = 0;
    private int productTypeIndex = 0;
    /**
     * Starts at 30 so the first page-limit checks pass before any reply has set the real total.
     */
    private int totalSize = 30;
    /**
     * One-based page number; each page holds 10 items, matching the "10" sent in every request.
     */
    private int currentPage = 1;
    private static final int SORT_NONE = 0;
    private static final int SORT_ASC = 1;
    private static final int SORT_DEFAULT = 0;
    //the merchandise type
    private int listType = 0;

    /**
     * One instance is shared as the layout params of every history tag view.
     */
    private ViewGroup.MarginLayoutParams tagLayoutParams;
    private Gson gson = new Gson();

    private View dividerLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initViews because the listeners wired there clear merchandises,
        // and bindListeners builds the adapter over that same list.
        setContentView(R.layout.nv_store_pro_list_layout);
        initData();
        initViews();
        bindListeners();
    }

    private void initData() {
        merchandises = new ArrayList<Merchandises>();
    }

    private void initViews() {
        activityContext = this;
        defaultSortRadio = (RadioButton) findViewById(R.id.radio1);
        salesSortRadio = (RadioButton) findViewById(R.id.radio2);
        priceSortRadio = (RadioButton) findViewById(R.id.radio3);
        dividerLine = findViewById(R.id.store_divide_line);
        priceLayout = (RelativeLayout) findViewById(R.id.rl_store_list_price);
        priceIcon = (ImageView) findViewById(R.id.iv_search_result_price);
        goTextView = (TextView) findViewById(R.id.store_go_text);
        priceText = (TextView) findViewById(R.id.tv_search_result_price);
        searchButton = (TextView) findViewById(R.id.store_do_search);
        closeButton = (ImageView) findViewById(R.id.store_close);
        sellingLayout = (RelativeLayout) findViewById(R.id.store_selling_ll);
        emptyImage = (ImageView) findViewById(R.id.emptyViewImg);
        emptyText = (TextView) findViewById(R.id.emptyViewText);
        goClassText = (TextView) findViewById(R.id.store_go_class);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyView);
        resultRadioGroup = (RadioGroup) findViewById(R.id.search_result_radiogroup);
        searchBackIcon = (ImageView) findViewById(R.id.search_left_iv);
        searchIcon = (ImageView) findViewById(R.id.search_iv);
        productGrid = (MyGridView) findViewById(R.id.store_girdelistview);
        searchEdit = (EditText) findViewById(R.id.store_search_edit);
        parentLayout = (LinearLayout) findViewById(R.id.parentView);
        pullRefreshView = (PullToRefreshScrollView) findViewById(R.id.store_pull_list);
        //Only support pull to end by default
        pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        //Keep the search box editable
        searchEdit.setEnabled(true);
        noHistoryText = (TextView) findViewById(R.id.tv_not_search_history);
        clearHistoryText = (TextView) findViewById(R.id.tv_search_deldete_history);
        clearSearchIcon = (ImageView) findViewById(R.id.suosuo_nav_btn_guanbi);
        searchHistoryLayout = (SearchHistoryFlowLayout) findViewById(R.id.fl_stall_search_history);
        searchHistoryScroll = (ScrollView) findViewById(R.id.stall_search_goods_history);

        // refreshSearchHistory adds tag views without first removing old ones, so it runs once
        // here; the clear dialog removes the views before calling it again.
        searchHistoryScroll.setVisibility(View.GONE);

        tagLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLayoutParams.setMargins(10, 10, 10, 10);

        refreshSearchHistory();
        if (getUrlParam().containsKey("search")) {
            searchHistoryScroll.setVisibility(View.VISIBLE);
        } else {
            searchHistoryScroll.setVisibility(View.GONE);
        }
        pullRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull from the end fetches the next page. A pull from the start would restart
                // at page 1, although the mode set above only allows end pulls.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    currentPage += 1;
                } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    currentPage = 1;
                }
                // No loading dialog on pull, since the pull view shows its own progress until
                // handleMessage calls onRefreshComplete.
                loadMerchandises(false, tagOrLabelId);
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The check uses the untrimmed text, so a box holding only spaces passes it
                    // and is searched with an empty trimmed keyword.
                    if ("".equals(searchEdit.getText().toString())) {
                        ToastUtils.toastShow(activityContext, getString(R.string.toast_input_keywords));
                    } else {
                        isSearchMode = false;
                        currentPage = 1;
                        merchandises.clear();
                        searchKeyword = searchEdit.getText().toString().trim();
                        searchByKeyword(searchEdit.getText().toString().trim());
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });

        // The stall id can arrive as "stallsId" or "stallId". The first key present is used.
        HashMap<String, String> stringStringHashMap = getUrlParam();
        //Read the stall id from the URL parameters
        if (stringStringHashMap.containsKey("stallsId")) {
            stallId = stringStringHashMap.get("stallsId");
            // An empty id or the literal text "null" counts as missing. The early return skips the
            // rest of setup: sorting, filters, the first load and the radio listener.
            if (TextUtils.isEmpty(stallId) || stallId.equals("null")) {
                ToastUtils.toastShow(activityContext, getResources().getString(R.string.store_error2));
                return;
            }
        } else if (stringStringHashMap.containsKey("stallId")) {
            stallId = stringStringHashMap.get("stallId");
            if (TextUtils.isEmpty(stallId) || stallId.equals("null")) {
                ToastUtils.toastShow(activityContext, getResources().getString(R.string.store_error2));
                return;
            }
        } else {
            //need to pass in stallId to query goods
            ToastUtils.toastShow(activityContext, getResources().getString(R.string.store_error2));
            return;
        }
        if (stringStringHashMap.containsKey("sort")) {
            sortType = Integer.parseInt(stringStringHashMap.get("sort"));
        }

        if (stringStringHashMap.containsKey("tag")) {
            hasTagFilter = true;
            tagOrLabelId = stringStringHashMap.get("tag");
        }
        // A label id is sent to the same product list request as a tag, through loadProductsByTag.
        if (stringStringHashMap.containsKey("lableId")) {
            hasTagFilter = true;
            tagOrLabelId = stringStringHashMap.get("lableId");
        }

        // Parent focus is turned off in search mode and on otherwise, which decides whether the
        // layout or the search box can take focus when the page opens.
        if (stringStringHashMap.containsKey("search")) {
            isSearchMode = true;
            parentLayout.setFocusable(false);
            parentLayout.setFocusableInTouchMode(false);
        } else {
            isSearchMode = false;
            parentLayout.setFocusable(true);
            parentLayout.setFocusableInTouchMode(true);
        }

        if (stringStringHashMap.containsKey("keyWord")) {
            searchKeyword = stringStringHashMap.get("keyWord");
        }

        if (stringStringHashMap.containsKey("product")) {
            productType = stringStringHashMap.get("product");
            // For example, "product" at tab position 2 checks the price radio and sends sort 1;
            // any other position checks the default radio and sends sort 0.
            productTypeIndex = indexOfProductType(productType);
            if (productTypeIndex == 2) {
                priceSortRadio.setChecked(true);
                sortType = SORT_ASC;

            } else {
                defaultSortRadio.setChecked(true);
                sortType = SORT_DEFAULT;
            }
        } else {
            defaultSortRadio.setChecked(true);
            sortType = SORT_DEFAULT;
        }
        // In search mode nothing loads until the user submits a keyword.
        if (!isSearchMode) {
            loadMerchandises(true, tagOrLabelId);
        }
        updateRadioGroupVisibility();
        // The empty-view image and text are chosen once here from the starting product type,
        // before any fallback changes the index.
        updateEmptyHint(productTypeIndex);
        resultRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any real radio change restarts at page 1 and drops the price header's direction,
                // so the next header tap starts again at ascending.
                if (!ignoreRadioChange) {
                    priceAscending = false;
                    currentPage = 1;
                    if (checkedId == R.id.radio1) {
                        sortType = SORT_DEFAULT;
                    } else if (checkedId == R.id.radio2) {
                        // The sales radio sends sort code 4.
                        sortType = 4;
                    } else if (checkedId == R.id.radio3) {
                        sortType = SORT_ASC;
                    }
                    // The price icon goes back to neutral because a radio now owns the sort.
                    resetSortIcon();
                    // When the page opened with a tag or label, the first radio change clears
                    // this flag and reloads. The initial setChecked calls in initViews
                    // fire before this listener is attached, so this first change is a later one.
                    if (hasTagFilter) {
                        hasTagFilter = false;
                    }
                    // Clearing before the load means the page 1 reply fills an empty list.
                    if (merchandises != null) {
                        merchandises.clear();
                    }
                    if (!isSearchMode) {
                        loadMerchandises(true, tagOrLabelId);
                    }
                }
            }
        });
    }

    private void bindListeners() {
        searchBackIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        goClassText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearHistoryText.setOnClickListener(this);
        searchHistoryLayout.setOnTextViewClickListener(this);
        searchEdit.addTextChangedListener(this);
        clearSearchIcon.setOnClickListener(this);
        productGrid.setOnItemClickListener(this);
        // The adapter is built over the same merchandises list that handleMessage fills and
        // clears.
        merchandiseAdapter = new CategoryGoodsAdapter(MainProListActivity.this, merchandises, R.layout.nv_list_item);
        productGrid.setAdapter(merchandiseAdapter);
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before updateSortIcon so that call actually changes the icon.
                priceSortUnused = false;
                // The header toggles between codes 2 and 3. From any radio's code, for example 1,
                // the first tap gives 2, the next 3, then 2 again.
                if (sortType == 2) {
                    sortType = 3;
                } else {
                    sortType = 2;
                }
                currentPage = 1;
                merchandises.clear();
                // Raised before clearSortCheck so the radio listener ignores the clearCheck
                // callback; clearSortCheck lowers it again afterwards.
                ignoreRadioChange = true;
                priceAscending = !priceAscending;
                updateSortIcon(priceAscending);
                clearSortCheck();
                // This runs after updateSortIcon, which sets the text black, so the header label
                // ends up in the highlight colour.
                priceText.setTextColor(getResources().getColor(R.color.action_bar));
                loadMerchandises(true, tagOrLabelId);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_left_iv:
                hideKeyboard();
                finish();
                break;
            case R.id.suosuo_nav_btn_guanbi:
                // Emptying the box triggers onTextChanged, which hides this clear icon.
                searchEdit.setText("");
                break;
            case R.id.search_iv:
                startClass(R.string.MainProClassActivity, getHashObj(new String[]{"stallsId", stallId}));
                break;
            case R.id.tv_search_deldete_history:
                // The confirm dialog only opens when a stored history parses to an object.
                SearchHisory storeHisory = gson.fromJson(AppPreferences.getStringValue(this, "PopSearchHisoryGoods"), SearchHisory.class);
                if (storeHisory != null) {
                    new AlertDialog(this).builder()
                            .setMsg("是否删除搜索记录?")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming blanks the stored history, removes the tag views,
                                    // then rebuilds the panel from the blank preference.
                                    AppPreferences.setStringValue(MainProListActivity.this, "PopSearchHisoryGoods", "");
                                    searchHistoryLayout.removeAllViews();
                                    refreshSearchHistory();
                                }
                            }).setCanceledOnTouchOutside(false).setCancelable(false).show();
                }
                break;
            case R.id.store_close:
                // Hides the banner that the type fallback in handleMessage shows.
                sellingLayout.setVisibility(View.GONE);
                break;
            case R.id.store_go_class:
                startClass(R.string.MainProClassActivity, getHashObj(new String[]{"stallsId", stallId}));
                break;
            // Works like the keyboard search action but also shows the loading dialog. Any
            // exception is caught and printed, so the tap does nothing further.
            case R.id.store_do_search:
                try {
                    hideKeyboard();
                    searchKeyword = searchEdit.getText().toString().trim();

                    if (TextUtils.isEmpty(searchKeyword)) {
                        ToastUtils.toastShow(activityContext, getString(R.string.search_edit_hint));
                    } else {
                        isSearchMode = false;
                        currentPage = 1;
                        showDialog();
                        merchandises.clear();
                        searchByKeyword(searchKeyword);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Hides the soft keyboard for the focused view's window.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no view in focus, the window's decor view supplies the token.
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Picks one request in order: stop when past the last page, else keyword search, else tag or
     * label, else product type. For example, with totalSize 30, page 4 gives (4-1)*10 = 30, which
     * is not greater than 30, so it loads; page 5 gives 40 and shows the no-more-data toast.
     */
    private void loadMerchandises(boolean showLoading, String tagOrLabelId) {
        if (showLoading) {
            showDialog();
        }
        // On this branch the dialog and pull progress are closed here, because no reply will reach
        // handleMessage to close them.
        if ((currentPage - 1) * 10 > totalSize) {
            closeDialog();
            pullRefreshView.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
        } else if (!TextUtils.isEmpty(searchKeyword)) {
            searchByKeyword(searchKeyword);
        } else if (!TextUtils.isEmpty(tagOrLabelId)) {
            loadProductsByTag(tagOrLabelId);
        } else {
            loadProductsByType(productTypeIndex);
        }
    }

    /**
     * When the group is missing or has no children, this returns early and ignoreRadioChange stays
     * as the caller left it.
     */
    private void clearSortCheck() {
        if (resultRadioGroup == null || resultRadioGroup.getChildCount() == 0) {
            return;
        }
        // clearCheck calls the radio listener with no checked id. The caller's ignoreRadioChange
        // flag makes the listener skip it.
        resultRadioGroup.clearCheck();
        ignoreRadioChange = false;
    }

    /**
     * Shows the up or down arrow for the price sort once the price header has been used.
     */
    private void updateSortIcon(boolean ascending) {
        if (priceSortUnused) {
            return;
        }
        if (ascending) {
            priceIcon.setImageResource(R.drawable.paixuzhishiup);
        } else {
            priceIcon.setImageResource(R.drawable.paixuzhishibottom);
        }
        priceText.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Puts the price header back to its neutral icon and black text.
     */
    private void resetSortIcon() {
        priceIcon.setImageResource(R.drawable.paixuzhishinone);
        priceText.setTextColor(getResources().getColor(R.color.black));
    }

    private void updateRadioGroupVisibility() {
        if (isSearchMode) {
            resultRadioGroup.setVisibility(View.GONE);
        } else {
            resultRadioGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The keyword is sent with the current sort code and page, 10 items per page.
     */
    private void searchByKeyword(String keyWord) {
        ApiClient.getInstance(activityContext).getStoreSearchList(handler, stallId, keyWord, "" + sortType, "" + currentPage, "10");
    }

    private void loadProductsByType(int productTypeIndex) {
        ApiClient.getInstance(activityContext).getStoreProList(handler, stallId, "" + currentPage, "10", "" + sortType, "" + productTypeIndex, "");
    }

    private void loadFallbackProducts(int productTypeIndex) {
        ApiClient.getInstance(activityContext).getStoreProList(handler, stallId, "" + currentPage, "10", "" + sortType, "" + productTypeIndex, "");
    }

    /**
     * Sends product type 0 together with the label id, so the label alone narrows the stall's
     * list.
     */
    private void loadProductsByTag(String labelId) {
        ApiClient.getInstance(activityContext).getStoreProList(handler, stallId, "" + currentPage, "10", "" + sortType, "" + 0, labelId);
    }

    /**
     * Each reply first ends the pull refresh and closes the dialog, whatever its code. msg.obj is
     * cast to ApiResponse for every message, and codes other than the three below do nothing more.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        pullRefreshView.onRefreshComplete();
        closeDialog();
        ApiResponse data = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 3008:
                SearchListInfo searchListInfo = (SearchListInfo) data.getData();
                if (data.getStatus() == 1) {
                    // A non-zero product type that returns no data falls back to all products. On
                    // page 1 it requests type 0, stores index 0 for later pages and shows the
                    // selling banner. On later pages it just breaks, and updateEmptyView is
                    // skipped.
                    if (productTypeIndex != 0 && (searchListInfo == null || searchListInfo.getTotalSize() == 0
                            || searchListInfo.getMerchandises() == null)) {
                        // Nothing of this type: fall back to all products on the first page
                        if (currentPage == 1) {
                            loadFallbackProducts(0);
                            productTypeIndex = 0;
                            sellingLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    if (searchListInfo.getMerchandises() != null) {
                        // A reply for page 1 replaces the list and later pages append. For
                        // example, after a page 2 reply of 10 items the grid holds 20.
                        if (merchandises != null && searchListInfo.getCurrentPage() == 1) {
                            merchandises.clear();
                        }
                        merchandises.addAll(searchListInfo.getMerchandises());
                        // The server's total drives the page-limit check in loadMerchandises.
                        totalSize = searchListInfo.getTotalSize();
                        merchandiseAdapter.changeDataUi(merchandises);
                        listType = searchListInfo.getType();
                    }
                    updateEmptyView();
                } else {
                    // The final "-1" argument marks a failed search in analytics, with "0" for no
                    // results and "1" for a hit in the 3004 branch.
                    AnalyticsHelper.onEventSearchClick("searchByKeyword", activityContext, activityContext.getResources().getString(R.string.MainProListActivity), "searchInStal", "-1");
                    updateEmptyView();
                    ToastUtils.toastShow(activityContext, "网络错误");
                }
                break;
            case 3009:
                searchListInfo = (SearchListInfo) data.getData();
                if (data.getStatus() == 1) {
                    if (searchListInfo.getMerchandises() != null) {
                        if (merchandises != null && searchListInfo.getCurrentPage() == 1) {
                            merchandises.clear();
                        }
                        merchandises.addAll(searchListInfo.getMerchandises());
                        totalSize = searchListInfo.getTotalSize();
                        merchandiseAdapter.changeDataUi(merchandises);
                        listType = searchListInfo.getType();
                    } else {
                        // A successful reply with no merchandise list empties the grid, so
                        // updateEmptyView shows the empty state.
                        merchandises.clear();
                    }
                    updateEmptyView();
                } else {
                    AnalyticsHelper.onEventSearchClick("searchByKeyword", activityContext, activityContext.getResources().getString(R.string.MainProListActivity), "searchInStal", "-1");
                    updateEmptyView();
                    ToastUtils.toastShow(activityContext, getResources().getString(R.string.updata_orderaddress_error2), R.drawable.tip_wrong_xhdip);
                }
                break;
            case 3004:
                // This branch handles keyword results. It writes the keyword back into the box
                // with the cursor at the end, hides the history panel and shows the radio group
                // again now that search mode is off.
                searchEdit.setText(searchKeyword);
                searchEdit.setSelection(searchKeyword.length());
                searchHistoryScroll.setVisibility(View.GONE);
                updateRadioGroupVisibility();

                if (data.getStatus() == 1) {
                    searchListInfo = (SearchListInfo) data.getData();
                    if (searchListInfo.getMerchandises() != null) {
                        if (searchListInfo.getCurrentPage() == 1 && merchandises != null) {
                            merchandises.clear();
                        }
                        merchandises.addAll(searchListInfo.getMerchandises());
                        merchandiseAdapter.changeDataUi(merchandises);
                        totalSize = searchListInfo.getTotalSize();
                        // Only a search with a non-zero total is saved to history; zero results
                        // are logged with "0" and not saved.
                        if (totalSize == 0) {
                            AnalyticsHelper.onEventSearchClick("searchByKeyword", activityContext, activityContext.getResources().getString(R.string.MainProListActivity), "searchInStal", "0");
                        } else {
                            AnalyticsHelper.onEventSearchClick("searchByKeyword", activityContext, activityContext.getResources().getString(R.string.MainProListActivity), "searchInStal", "1");
                            setSearchHistory(searchKeyword);
                        }
                    } else {
                        AnalyticsHelper.onEventSearchClick("searchByKeyword", activityContext, activityContext.getResources().getString(R.string.MainProListActivity), "searchInStal", "-1");
                    }
                    updateEmptyView();
                } else {
                    AnalyticsHelper.onEventSearchClick("searchByKeyword", activityContext, activityContext.getResources().getString(R.string.MainProListActivity), "searchInStal", "-1");
                    updateEmptyView();
                    ToastUtils.toastShow(activityContext, getResources().getString(R.string.updata_orderaddress_error2), R.drawable.tip_wrong_xhdip);
                }
                break;
        }
    }

    private void updateEmptyView() {
        // In search mode the empty view is kept invisible rather than gone, and the list and
        // divider are left as they are.
        if (isSearchMode) {
            emptyLayout.setVisibility(View.INVISIBLE);
        } else if (merchandises == null || merchandises.size() == 0) {
            //No products: show the empty view
            emptyLayout.setVisibility(View.VISIBLE);
            // With nothing to show, the fallback banner is hidden along with the pull list and
            // divider.
            if (sellingLayout.getVisibility() == View.VISIBLE) {
                sellingLayout.setVisibility(View.GONE);
            }
            pullRefreshView.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        } else {
            //Products present: hide the empty view
            emptyLayout.setVisibility(View.GONE);
            pullRefreshView.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the position of productType among MainStoreActivity.TAB_KEYS, or 0 when none
     * matches.
     */
    private int indexOfProductType(String productType) {
        for (int i = 0; i < MainStoreActivity.TAB_KEYS.length; i++) {
            if (productType.equals(MainStoreActivity.TAB_KEYS[i])) return i;
        }
        return 0;
    }

    /**
     * Position 2 has its own image and text. Position 4 shares the selling image with a different
     * text, and position 1 and every other value show the default pair.
     */
    private void updateEmptyHint(int productTypeIndex) {
        if (productTypeIndex == 2) {
            emptyImage.setBackgroundResource(R.drawable.store_newlogo);
            emptyText.setText(getResources().getString(R.string.store_tip2));
        } else if (productTypeIndex == 4) {
            emptyImage.setBackgroundResource(R.drawable.store_selling);
            emptyText.setText(getResources().getString(R.string.store_tip3));
        } else if (productTypeIndex == 1) {
            emptyImage.setBackgroundResource(R.drawable.store_selling);
            emptyText.setText(getResources().getString(R.string.store_tip1));
        } else {
            //Default empty setting
            emptyImage.setBackgroundResource(R.drawable.store_selling);
            emptyText.setText(getResources().getString(R.string.store_tip1));
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Opens the detail screen with the tapped item's merch id; a null item does nothing.
        Merchandises merchandise = merchandiseAdapter.getItem(i);
        if (merchandise != null) {
            startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId", merchandise.getMerchId()}));
        }
    }


    @Override
    public void onGetText(String text) {
        try {
            hideKeyboard();
            searchHistoryScroll.setVisibility(View.GONE);
            searchKeyword = text.trim();
            searchEdit.setText(searchKeyword);
            searchEdit.setSelection(searchKeyword.length());
            if (TextUtils.isEmpty(searchKeyword)) {
                ToastUtils.toastShow(activityContext, getString(R.string.toast_input_keywords));
            } else {
                isSearchMode = false;
                currentPage = 1;
                updateRadioGroupVisibility();
                showDialog();
                merchandises.clear();
                searchByKeyword(searchKeyword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one tag view per stored entry, walking the list built from the set's iterator from its
     * end to its start. A set of 11 or more shows only the last 10: with 12 entries, i runs 12
     * down to 3, so indices 11 to 2 are shown.
     */
    private void refreshSearchHistory() {
        Set<String> searchHistory = loadSearchHistory();
        // A missing history shows the no-history text in place of the tag layout.
        if (searchHistory != null) {
            searchHistoryLayout.setVisibility(View.VISIBLE);
            noHistoryText.setVisibility(View.GONE);
            if (searchHistory.size() < 11) {
                ArrayList<String> strings = new ArrayList<String>();
                Iterator<String> iterator = searchHistory.iterator();
                while (iterator.hasNext()) strings.add(iterator.next());
                for (int i = strings.size(); i > 0; i--) {
                    TextView tv = new TextView(this);
                    tv.setText(strings.get(i - 1));
                    tv.setPadding(20, 14, 20, 14);
                    tv.setTextSize(14);
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setBackgroundResource(R.drawable.selector_search_history_textview);
                    tv.setLayoutParams(tagLayoutParams);
                    searchHistoryLayout.addView(tv);
                }

            } else {
                ArrayList<String> strings = new ArrayList<String>();
                Iterator<String> iterator = searchHistory.iterator();
                while (iterator.hasNext()) strings.add(iterator.next());
                for (int i = strings.size(); i > strings.size() - 10; i--) {
                    TextView tv = new TextView(this);
                    tv.setText(strings.get(i - 1));
                    tv.setPadding(20, 14, 20, 14);
                    tv.setTextSize(14);
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setBackgroundResource(R.drawable.selector_search_history_textview);
                    tv.setLayoutParams(tagLayoutParams);
                    searchHistoryLayout.addView(tv);
                }
            }
        } else {
            searchHistoryLayout.setVisibility(View.GONE);
            noHistoryText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keywords longer than 10 characters are cut to their first 9. For example, a 12-character
     * keyword is stored as 9 characters, while one of exactly 10 is kept whole.
     */
    public void setSearchHistory(String searchText) {
        if (searchText.length() > 10) searchText = searchText.substring(0, 9);
        Set<String> searchHistorys = null;
        try {
            searchHistorys = loadSearchHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An existing copy of the keyword is removed and the keyword added again, so it appears
        // once. The set is then refilled from that list.
        if (searchHistorys != null) {
            ArrayList<String> strings = new ArrayList<String>();
            for (String s : searchHistorys) {
                if (!s.equals(searchText)) strings.add(s);
            }
            strings.add(searchText);
            searchHistorys.clear();
            searchHistorys.addAll(strings);
        } else {
            searchHistorys = new HashSet<String>();
            searchHistorys.add(searchText);
        }
        // Past 10 entries, the set is refilled from positions 1 to 10 of its iteration order,
        // dropping the entry at position 0.
        if (searchHistorys.size() > 10) {
            ArrayList<String> strings = new ArrayList<String>();
            for (String s2 : searchHistorys) strings.add(s2);
            searchHistorys.clear();
            for (int i = 1; i < 11; i++) searchHistorys.add(strings.get(i));
        }
        // The whole set is saved as JSON and replaces the previous value under the same preference
        // key.
        SearchHisory storeHisory = new SearchHisory(searchHistorys);
        AppPreferences.setStringValue(this, "PopSearchHisoryGoods", gson.toJson(storeHisory));
    }

    /**
     * Any exception from reading the parsed object is caught and printed, and the method then
     * returns null as it does when no set is stored.
     */
    private Set<String> loadSearchHistory() {
        SearchHisory storeHisory = gson.fromJson(AppPreferences.getStringValue(this, "PopSearchHisoryGoods"), SearchHisory.class);
        Set<String> strings = null;
        try {
            strings = storeHisory.getmSearchHisory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strings == null) return null;
        return strings;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shows the clear icon only while the box holds non-blank text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String searchText = s.toString().trim().trim();
        if (searchText.length() == 0) {
            clearSearchIcon.setVisibility(View.GONE);
        } else {
            clearSearchIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
