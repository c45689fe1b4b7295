/*
 * Shows the goods or stall results of one search, chosen from the url parameters, and runs paging,
 * sorting, a fallback recommendation search and exposure and click tracking. Each request goes out
 * through ApiClient with a request code, and handleMessage dispatches the reply on that code to
 * handleGoodsSearch, handleStallSearch or one of three recommendation handlers. Goods pages pile
 * up in the shared merchandises list, which sort changes (through isNewSearch) and pull-down
 * refreshes empty before the next page is merged. When a keyword goods search comes back empty,
 * requestRecommend asks for a recommend word, and a second request with that word fills the grid
 * under a banner. Leaving the page posts a status object back through PostValue, except when the
 * page was opened from a category.
 */
package com.valnonia.ui.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.melnotix.architecture.tracker.annotation.Page;
import com.valnonia.R;
import com.valnonia.component.widgets.NoScrollGridView;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.SearchBackStatusCode;
import com.valnonia.core.bean.SearchResult;
import com.valnonia.core.bean.StallMainGoodListData;
import com.valnonia.core.bean.StallMainGoodListRecommendData;
import com.valnonia.core.bean.category.SearchStall;
import com.valnonia.core.bean.category.StallSearchResult;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.tracker.ValnoNiaTrackerModelID;
import com.valnonia.tracker.ValnoNiaTrackerPageID;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.category.adapter.CategoryGoodsAdapter;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果页(筛选)
 */
@Page("VALNONIA.searchResult")
public class SearchActivityResult extends AbstractFragmentActivity implements TextWatcher, OnClickListener, OnItemClickListener, OnCheckedChangeListener,
        SearchHistoryFragment.OnHistoryClickListener {
    // 头部
    private ImageView leftIcon;
    private LinearLayout goodSearchLayout;
    private EditText searchEdit;
    private ImageView clearButton;
    private TextView searchText;
    private RadioGroup sortRadioGroup;
    private RadioButton sortRadioButton1;
    private RadioButton sortRadioButton2;
    private RadioButton sortRadioButton3;
    private RelativeLayout priceLayout;
    private TextView priceText;
    private ImageView priceIcon;

    // 内容
    private LinearLayout headAttributeLayout;
    private RelativeLayout resultLayout;
    private TextView emptyText;
    private PullToRefreshScrollView goodsScrollView;
    private NoScrollGridView goodsGridView;
    private PullToRefreshListView stallListView;

    // 数据
    private static final int TAB_DEFAULT = 0;
    private static final int TAB_SECONDARY = 1;
    private String categoryId; // 二级品类ID（判断是否来自分类），来自分类时（关键字）不显示
    private String keyWord; // 1.顶部编辑框内容；2.推荐关键字；3.其他词
    /**
     * sortType and sortParam travel as a pair: radio1 sends ""/"0", radio2 "4"/"", radio3 ""/"2",
     * and the price header sends "2" or "3" with sortParam "". getSortTrackType turns each pair
     * into a tracking code.
     */
    private String sortType = "";  // 排序类型
    private String sortParam = "0";  // 排序类型
    /**
     * Only "1" is told apart in the analytics calls; every other value is reported as "category".
     */
    private String fromWhere = "1"; // 从哪里进来的，用来统计
    private int sortIndex = 0;
    private String otherWord; // 其他词
    private String recommendWord; // 推荐词
    private Context context;
    /**
     * Goods shown in the grid. It is null until the first non-empty goods reply, and it is emptied
     * in place rather than replaced, so later pages can be appended to it.
     */
    private ArrayList<Merchandises> merchandises;
    private StallSearchResult stallSearchResult;
    /**
     * Taken from the first stall page and appended to by later pages; stallAdapter is built on it.
     */
    private List<SearchStall> stallList;
    private StallMainGoodListData goodsListData;
    private StallMainGoodListRecommendData recommendData;
    private CategoryGoodsAdapter goodsAdapter;
    private StallAdapter stallAdapter;
    /**
     * While true, loadSearchResults searches recommendWord instead of the edit text, so paging and
     * sorting stay on the recommended word. Clicking the other word sets it back to false.
     */
    private boolean isRecommendShown;
    /**
     * Flipped on each price click and set back to false by resetPriceSort when a radio sort is
     * chosen. It only picks the arrow icon; the request direction comes from sortType.
     */
    private boolean isPriceAscending;
    /**
     * Chooses the banner layout in showRecommendResult: true shows the clickable other word as
     * well as the recommend word.
     */
    private boolean hasOtherWord;
    private boolean isCategorySearch;
    /**
     * Set by every sort change. It tells the goods and recommend handlers to clear old goods
     * before merging, and it is cleared only once a non-empty list has been merged. While it is
     * still true, an empty goods reply shows the empty state instead of asking for a
     * recommendation.
     */
    private boolean isNewSearch;
    //判断当前页面是商品搜索页面还是店铺搜索页面
    private boolean isGoodsSearch;
    /**
     * Raised around clearPriceCheck so that the onCheckedChanged call caused by clearCheck does
     * not start a radio-sort search.
     */
    private boolean isSortClearing;

    /**
     * SEARCH_RESULT_1 for direct results and SEARCH_RESULT_2 for recommended ones. It stays null
     * until a non-empty result is shown, and while it is null no exposure or click is tracked.
     */
    private ValnoNiaTrackerModelID trackerModelId;
    /**
     * Request codes passed to searchWithRecommend and routed back through handleMessage.
     */
    public static final int MSG_RECOMMEND_LOAD = 101;
    public static final int MSG_RECOMMEND_RESULT = 102;
    public static final int MSG_OTHER_WORD_SEARCH = 103;

    // 滚动相关
    private WindowManager windowManager;
    /**
     * Usable grid height in pixels: screen height minus 91dp. showRecommendResult shrinks it
     * further by the measured banner heights.
     */
    private int viewportHeight;
    /**
     * Height of one grid row in pixels, used to turn scroll offsets into item indices.
     */
    private int itemHeight;
    /**
     * Indices already reported as exposed. onResume clears it, so exposures are reported again
     * after the page returns.
     */
    private ArrayList<Integer> trackedPositions;
    /**
     * Range from the last scroll-move calculation; onResume reports it again.
     */
    private int lastFirstIndex;
    private int lastLastIndex;
    /**
     * Created on first use and reused, so every back status goes out in the same object with only
     * type and keyword changed.
     */
    private SearchBackStatusCode backStatus;
    private SearchResult searchResult;
    // 如果是从商品分类页面过来的，则不展示热搜关键词
    private LinearLayout searchWithRecommendLayout;
    private LinearLayout recommendLayout;
    private TextView recommendText;
    //原始其他词
    private LinearLayout otherWordLayout;
    private TextView otherWordText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_serach_activity_result);
        pageId = ValnoNiaTrackerPageID.SEARCH_RESULT;
        initViews();
        // This must run after initViews, because isGoodsSearch is only set from the url
        // parameters there.
        updateListVisibility();
        // First load: page 1 with the loading dialog. For a non-category search with an empty edit
        // text this stops at the keyword toast.
        loadSearchResults(true, 1);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
    }

    /**
     * Reads the url parameters and sets up all views and listeners. Its order matters: the
     * keyword is put into searchEdit before the TextWatcher is added, so that first setText does
     * not go through onTextChanged, and the clear button is shown by hand.
     */
    private void initViews() {
        context = this;

        HashMap<String, String> urlParam = getUrlParam();
        if( urlParam.containsKey( "categoryId" ) )
        {
            categoryId = urlParam.get( "categoryId" );
        }

        // Any categoryId, even an empty one, makes this a category search: the keyword check,
        // analytics, tracking and back-status posts are then skipped.
        if (categoryId!= null){
            isCategorySearch = true;
            // 如果是搜索品类(categoryId != null)则初始化搜索为商品搜索
            isGoodsSearch = true;
        }else{
            isCategorySearch = false;
        }

        if( urlParam.containsKey( "keyWord" ) )
        {
            keyWord = urlParam.get( "keyWord" );
        }

        // Read after categoryId, so an explicit searchTpye overrides the goods default of a
        // category entry. Any other value keeps the current choice, and with neither parameter
        // isGoodsSearch stays false, which means a stall search.
        if( urlParam.containsKey( "searchTpye" ) ){
            if(urlParam.get( "searchTpye" ).equals( "isGoods" )){
                isGoodsSearch = true;
            }else if(urlParam.get( "searchTpye" ).equals( "isStall" )){
                isGoodsSearch = false;
            }
        }
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Example: a 1920px screen at density 2 gives 1920 - 182 = 1738px.
        viewportHeight = windowManager.getDefaultDisplay().getHeight() - dip2px(this, 91);
        // At density 2, 235dp becomes 470px, so a 1738px viewport holds 1738 / 470 = 3 whole rows
        // under integer division.
        itemHeight = dip2px(this, 235);
        if( urlParam.containsKey( "fromwhere" ) ){
            fromWhere = urlParam.get( "fromwhere" );
        }

        leftIcon = (ImageView) findViewById( R.id.search_left_iv);
        goodSearchLayout = (LinearLayout) findViewById( R.id.search_good_tv);
        searchEdit = (EditText) findViewById( R.id.store_search_edit);
        clearButton = (ImageView) findViewById( R.id.suosuo_nav_btn_guanbi);
        if (!TextUtils.isEmpty(keyWord)){
            searchEdit.setText(keyWord);
            clearButton.setVisibility(View.VISIBLE);
        }
        searchText = (TextView) findViewById( R.id.tv_search);

        sortRadioGroup = (RadioGroup) findViewById( R.id.search_result_radiogroup);
        sortRadioButton1 = (RadioButton) findViewById(R.id.radio1);
        sortRadioButton2 = (RadioButton) findViewById(R.id.radio2);
        sortRadioButton3 = (RadioButton) findViewById(R.id.radio3);
        priceLayout = (RelativeLayout) findViewById(R.id.rl_store_list_price);
        priceText = (TextView) findViewById( R.id.tv_search_result_price);
        priceIcon = (ImageView) findViewById( R.id.iv_search_result_price);

        headAttributeLayout = (LinearLayout) findViewById(R.id.ll_search_result_head_attribute);
        resultLayout = (RelativeLayout) findViewById(R.id.rl_search_result);
        emptyText = (TextView) findViewById(R.id.tv_search_result_empty);
        goodsScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_scroll_view);
        // Only pulling from the end is enabled, so these lists load further pages; they do not
        // refresh from the top.
        goodsScrollView.setMode(Mode.PULL_FROM_END);
        goodsGridView = (NoScrollGridView) findViewById(R.id.pull_view);
        stallListView = (PullToRefreshListView) findViewById(R.id.pull_listview);
        stallListView.setMode(Mode.PULL_FROM_END);
        // Reports exposures while the finger moves. The view's scroll offset is turned into a
        // range of item indices with two items per row.
        goodsScrollView.getRefreshableView().setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        try {
                            ensureTrackedPositions();
                            int currentScroll = v.getScrollY();
                            // Integer division before floor. Example with itemHeight 470,
                            // viewportHeight 1738 and scrollY 1000: firstIndex = 2 and lastIndex =
                            // 2*2 + 3*2 - 1 = 9, so indices 2 to 9 are checked.
                            int firstIndex = (int) Math.floor(currentScroll / itemHeight);
                            int lastIndex = (int) (Math.floor(currentScroll / itemHeight) * 2 + Math.floor(viewportHeight / itemHeight) * 2 - 1);
                            trackVisibleExposure(firstIndex, lastIndex);
                            // With the same numbers lastFirstIndex = 2 + 6 - 1 = 7, so onResume
                            // replays indices 7 to 9.
                            lastFirstIndex = (int) (firstIndex + Math.floor(viewportHeight / itemHeight) * 2 - 1);
                            lastLastIndex = lastIndex;
                        } catch (Exception e) {
                            e.printStackTrace();
			}
                        break;
                }
                // Returning false leaves the touch to the scroll view, so scrolling is not blocked
                // by the tracking.
                return false;
            }
        } );
        searchWithRecommendLayout= (LinearLayout) findViewById(R.id.ll_search_with_recommend);
        recommendLayout = (LinearLayout) findViewById( R.id.ll_search_recommend);
        recommendText= (TextView) findViewById(R.id.tv_search_recommend_word);
        otherWordLayout= (LinearLayout) findViewById( R.id.ll_search_other_word );
        otherWordText= (TextView) findViewById(R.id.tv_search_other_word);

        leftIcon.setOnClickListener( this );
        sortRadioGroup.setOnCheckedChangeListener( this );
        priceLayout.setOnClickListener( this );
        goodsScrollView.setOnRefreshListener(new ScrollViewRefreshListener());
        goodsGridView.setOnItemClickListener( this );
        searchEdit.addTextChangedListener( this );
        searchEdit.setOnClickListener( this );
        clearButton.setOnClickListener( this );
        // merchandises is still null here; the grid gets its data through changeDataUi once a
        // reply arrives.
        goodsAdapter = new CategoryGoodsAdapter(this, merchandises, R.layout.nv_list_item);
        goodsGridView.setAdapter(goodsAdapter);

        stallListView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.getCurrentMode() == Mode.PULL_FROM_END) {
                    // 上拉加载下一页
                    if (stallSearchResult != null && stallAdapter != null) {
                        // Pulling stops with a toast once the adapter already holds totalSize
                        // stalls; otherwise the next page is asked for. Nothing happens before the
                        // first stall reply is stored.
                        if (stallAdapter.getCount() >= stallSearchResult.getTotalSize()) {
                            ToastUtils.toastShow( SearchActivityResult.this, getResources().getString(R.string.toast_no_more_data) );
                            stallListView.onRefreshComplete();
                        } else {
                            loadSearchResults( true, stallSearchResult .getCurrentPage() + 1);
                        }
                    }
                } else {
                    // 下拉刷新
                    clearMerchandises();
                    // A pull-down reload starts again at page 1 without the dialog, after the
                    // goods list has been emptied.
                    loadSearchResults( false, 1);
                }
            }

        });
        // Only the title bar changes for a category entry; the same listeners are set either way.
        if (isCategorySearch){
            //如果从品类跳进来，修改搜索栏背景和提示文字
            initTitleBarNoLeft();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The id is read back from the group, so after clearCheck it is -1 and matches no case.
        checkedId = group.getCheckedRadioButtonId();
        // Each radio sort clears the price state, sets its sort pair, marks a new search and
        // reloads page 1 with the dialog.
        if (!isSortClearing) {
            switch (checkedId) {
                case R.id.radio1:
                    resetPriceSort();
                    sortType = "";
                    sortParam = "0";
                    isNewSearch = true;
                    loadSearchResults(true, 1);
                    break;
                case R.id.radio2:
                    resetPriceSort();
                    sortType = "4";
                    sortParam = "";
                    isNewSearch = true;
                    loadSearchResults(true, 1);
                    break;
                case R.id.radio3:
                    resetPriceSort();
                    sortType = "";
                    sortParam = "2";
                    isNewSearch = true;
                    loadSearchResults(true, 1);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_left_iv:
                //返回
                if( ! isCategorySearch  ){
                    //如果不是分类页面搜索，就回传返回
                    postBackStatus( "1" );
                }
                finish();
                break;
            case R.id.suosuo_nav_btn_guanbi:
                searchEdit.setText("");
                if( ! isCategorySearch  ){
                    //如果不是分类页面搜索，就回传点击x清空
                    postBackStatus( "3" );
                }
                finish();
                break;
            case R.id.store_search_edit:
                if( ! isCategorySearch ){
                    //如果不是分类页面搜索，就回传点击了输入框编辑
                    postBackStatus( "2" );
                }else{
                    startClass( R.string.SearchActivity, getHashObj(new String[]{"fromwhere", "2"}) );
                }
                finish();
                break;
            case R.id.rl_store_list_price:
                //按价格排序
                isPriceAscending = !isPriceAscending;
                updatePriceIcon(isPriceAscending);
                // clearCheck fires onCheckedChanged; the flag keeps that call from loading a radio
                // sort. clearPriceCheck lowers it again only when the group has children.
                isSortClearing = true;
                clearPriceCheck();
                priceText.setTextColor( getResources().getColor( R.color.action_bar ) );
                sortParam = "";
                isNewSearch = true;
                // Alternates between "2" and "3". Coming from a radio sort ("" or "4"), the first
                // click always gives "2".
                if (sortType.equals("2")) {
                    sortType = "3";
                } else {
                    sortType = "2";
                }
                loadSearchResults(true, 1);
                break;
            case R.id.tv_search_other_word:
                // Searches the other word shown in the banner. When otherWord is null, the current
                // keyWord is searched again.
                if (otherWord != null) {
                    keyWord = otherWord;
                    searchEdit.setText(keyWord);
                }
                showDialog();
                // The reply comes back on MSG_OTHER_WORD_SEARCH to handleOtherWordResult, always
                // as page 1 of 10.
                ApiClient.getInstance(this).searchWithRecommend(MSG_OTHER_WORD_SEARCH, keyWord, 1, 10, sortType, sortParam, handler);
                // Later paging and sorting then read the edit text, which now holds the other
                // word.
                isRecommendShown = false;
                break;
        }
    }

    private void postBackStatus(String type) {
        // The keyword posted is the trimmed edit text, not keyWord, so it reflects whatever the
        // user left in the box.
        if (backStatus == null) {
            backStatus = new SearchBackStatusCode();
        }
        backStatus.type = type;
        backStatus. mKeyWord = searchEdit.getText().toString().trim();
        // 112 is the code this activity posts back status under; type "1" means back, "2" means
        // the box was tapped and "3" means the clear button.
        PostValue(backStatus, 112);
    }

    /**
     * 重置价格排序状态
     */
    private void resetPriceSort() {
        // Sets the price header back to its neutral icon and black text before a radio sort takes
        // over.
        isPriceAscending = false;
        priceIcon.setImageResource(R.drawable.paixuzhishinone);
        priceText.setTextColor( getResources().getColor( R.color.black ) );
    }

    private void updateListVisibility() {
       // Shows only the grid for goods and only the stall list for stalls.
       if (isGoodsSearch){
           stallListView.setVisibility(View.GONE);
           goodsGridView.setVisibility(View.VISIBLE);
       }else{
           stallListView.setVisibility(View.VISIBLE);
           goodsGridView.setVisibility(View.GONE);
       }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    /**
     * Shows or hides only the empty-result text. An empty msg keeps the text already there.
     */
    private void showEmptyText(String msg, boolean isError) {
        if (isError) {
            emptyText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(msg)) {
                emptyText.setText(msg);
            }
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetText(String msg){

    }

    // 空数据操作
    @Override
    public void onEmptyBtnClick()
    {
        super.onEmptyBtnClick();
        // Opens MainActivity from the empty-state button and closes this page.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void clearMerchandises(){
        // Emptied in place; a null list is left alone.
        if( merchandises != null ){
            merchandises.clear();
        }
    }

    /**
     * Goods paging. A pull-up asks for the page after goodsListData's current one until the
     * adapter count reaches totalSize. A pull-down clears the goods and reloads page 1.
     */
    private class ScrollViewRefreshListener implements OnRefreshListener<ScrollView> {
        @Override
        public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
            if (refreshView.getCurrentMode() == Mode.PULL_FROM_END) {
                // 上拉加载下一页
                if (goodsListData != null) {
                    if (goodsAdapter.getCount() >= goodsListData.getTotalSize()) {
                        ToastUtils.toastShow(SearchActivityResult.this, "没有更多内容了");
                        goodsScrollView.onRefreshComplete();
                    } else {
                        loadSearchResults(true, goodsListData.getCurrentPage() + 1);
                    }
                }
            } else {
                // 下拉刷新
                clearMerchandises();
                loadSearchResults(false, 1);
            }
        }
    }

    private void clearPriceCheck() {
        // clearCheck is skipped when the group is null or has no children, and in that case
        // isSortClearing is not lowered here.
        if (null != sortRadioGroup && sortRadioGroup.getChildCount() != 0) {
            sortRadioGroup.clearCheck();
            isSortClearing = false;
        }
    }

    private void updatePriceIcon(boolean isPriceAscending) {
        if (isPriceAscending) {
            priceIcon.setImageResource(R.drawable.paixuzhishiup);
        } else {
            priceIcon.setImageResource(R.drawable.paixuzhishibottom);
        }
    }

    private void loadSearchResults(boolean isPullListView, int currentPage) {
        if( ! isCategorySearch){
            // A new search empties the goods at once, so the grid shows no stale pages while the
            // sorted reply is loading.
            if(isNewSearch && merchandises != null) {
                merchandises.clear();
            }
            // While a recommendation is on screen, the recommend word stays the query, whatever
            // the edit box holds.
            if( isRecommendShown ){
                keyWord = recommendWord;
            }else {
                keyWord = searchEdit.getText().toString().trim();
            }
            // An empty keyword stops both pull views so that neither is left spinning, shows a
            // toast and sends nothing.
            if( isTextEmpty( keyWord )){
                goodsScrollView.onRefreshComplete();
                stallListView .onRefreshComplete();
                ToastUtils.toastShow(this, R.string.toast_input_keywords);
                return;
            }
        }

        // Pull-down reloads pass false and skip the dialog; all other loads show it until a
        // handler closes it.
        if( isPullListView ){
            showDialog();
        }

        if (isGoodsSearch) {
            String token = AppPreferences.getToken(this);
            // A category search sends categoryId instead of the keyword; the reply comes back on
            // code 1045 with 10 goods per page.
            ApiClient.getInstance(this).search(isCategorySearch, 1045, isCategorySearch ? categoryId : keyWord, token, "", "", currentPage, 10, sortType, sortParam, handler);
        } else {
            // Stall replies come back on code 300001; the goods attribute header is hidden for
            // stalls.
            ApiClient.getInstance(this).findStallList(currentPage, keyWord, handler, 300001);
            headAttributeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button follows the trimmed text, so text made only of spaces hides it.
        if (s.toString().trim().length() == 0) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void requestRecommend() {
        // Asks for a recommend word for the current keyword; the reply goes to
        // handleRecommendLoad.
        ApiClient.getInstance(this).searchWithRecommend( MSG_RECOMMEND_LOAD, keyWord, 1, 10, sortType, sortParam, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Dispatches on the request code passed with each ApiClient call; each branch casts
        // msg.obj to ApiResponse.
        switch (msg.what) {
            case 1045:
                handleGoodsSearch((ApiResponse) msg.obj);
                break;
            case 300001:
                handleStallSearch((ApiResponse) msg.obj);
                break;
            case MSG_RECOMMEND_LOAD:
                handleRecommendLoad((ApiResponse) msg.obj);
                break;
            case MSG_RECOMMEND_RESULT:
                handleRecommendResult((ApiResponse) msg.obj);
                break;
            case MSG_OTHER_WORD_SEARCH:
                handleOtherWordResult((ApiResponse) msg.obj);
                break;
        }
    }

    private void showRequestError( ApiResponse obj) {
        // Shows one fixed error toast; the response passed in is not read.
        ToastUtils.toastShow(context, getResources().getString( R.string.updata_orderaddress_error2), R.drawable.tip_wrong_xhdip);
    }
    private void handleGoodsSearch(ApiResponse obj) {
        // Status 1 is success. Page data is merged into merchandises, then either the grid, a
        // recommendation request or the empty state is shown.
        if (obj.getStatus() == 1) {
            goodsScrollView.onRefreshComplete();
            if (isGoodsSearch){
                goodsGridView.setVisibility(View.VISIBLE);
                stallListView.setVisibility(View.GONE);
            }else {
                goodsGridView.setVisibility(View.GONE);
                stallListView.setVisibility(View.VISIBLE);
            }

            goodsListData = (StallMainGoodListData) obj.getData();
            if (goodsListData != null) {
                ArrayList<Merchandises> merchandisesList = goodsListData.getMerchandises();
                if (merchandises == null) {
                    merchandises = new ArrayList<Merchandises>();
                }

                // A category search clears the old goods on a new search even when the new page is
                // empty.
                if (isCategorySearch) {
                    if (isNewSearch) {
                        if (merchandises != null) {
                            merchandises.clear();
                        }
                    }
                }

                if (merchandisesList != null && !merchandisesList.isEmpty()) {
                    // A new search replaces the list and ends the new-search state. Other
                    // non-empty pages, including the first load, post the search result through
                    // postSearchResult before they are appended.
                    if (isNewSearch) {
                        merchandises.clear();
                        isNewSearch = false;
                    }else{
                        postSearchResult();
                    }
                    merchandises.addAll(merchandisesList);
                }
            } else {
                if (fromWhere.equals("1")) {
                    AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "index", "searchInSite", "-1");
                } else {
                    AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "category", "searchInSite", "-1");
                }
            }

            // Non-empty goods: the grid is shown, the first screenful of exposures is reported,
            // and the banner stays up only while a recommendation is active.
            if (merchandises != null && merchandises.size() > 0) {
                trackerModelId = ValnoNiaTrackerModelID.SEARCH_RESULT_1;
                closeDialog();
                goodsGridView.setVisibility(View.VISIBLE);
                showEmptyText( "", false);
                if (isRecommendShown) {
                    searchWithRecommendLayout.setVisibility(View.VISIBLE);
                } else {
                    searchWithRecommendLayout.setVisibility(View.GONE);
                }
                goodsAdapter.changeDataUi(merchandises);
                // Reports indices 0 to rows*2-1; with 3 rows that is 0 to 5.
                trackVisibleExposure(0, (int) (Math.floor(viewportHeight / itemHeight) * 2 - 1));
                if (fromWhere.equals("1")) {
                    AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "index", "searchInSite", "1");
                } else {
                    AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "category", "searchInSite", "1");
                }
            } else {
                // For an empty keyword result outside a new search, a recommendation is asked for
                // instead of showing the empty state; the dialog stays open until that reply
                // arrives.
                if (!isNewSearch && !isCategorySearch) {
                    requestRecommend();
                } else {
                    closeDialog();
                    goodsScrollView.onRefreshComplete();
                    goodsAdapter.changeDataUi(merchandises);
                    trackVisibleExposure(0, (int) (Math.floor(viewportHeight / itemHeight) * 2 - 1));
                    searchWithRecommendLayout.setVisibility(View.GONE);
                    goodsGridView.setVisibility(View.GONE);
                    showEmptyText(getString(R.string.store_look_error), true);
                }
                if (fromWhere.equals("1")) {
                    AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "index", "searchInSite", "0");
                } else {
                    AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "category", "searchInSite", "0");
                }
            }
        } else {
            // Failure: the goods are hidden behind the empty text and the error toast, but the
            // list itself is kept.
            closeDialog();
            goodsScrollView.onRefreshComplete();
            goodsAdapter.changeDataUi(merchandises);
            trackVisibleExposure(0, (int) (Math.floor(viewportHeight / itemHeight) * 2 - 1));
            searchWithRecommendLayout.setVisibility(View.GONE);
            goodsGridView.setVisibility(View.GONE);
            showEmptyText(getString(R.string.store_look_error), true);
            showRequestError( obj);
        }
    }

    private void postSearchResult() {
        // Created once and reused. Code 111 carries whether this was a goods search and the
        // keyword searched.
        if (searchResult == null) {
            searchResult = new SearchResult();
        }
        searchResult.isGoods = isGoodsSearch;
        searchResult. mKeyWord= keyWord;
        PostValue(searchResult, 111);
    }

    private void handleStallSearch(ApiResponse obj) {
        // The dialog is closed before the status check, so it closes on success and on failure
        // alike.
        closeDialog();
        if (obj.getStatus() == 1) {
            stallListView.onRefreshComplete();
            if (isGoodsSearch){
                goodsGridView.setVisibility(View.VISIBLE);
                stallListView.setVisibility(View.GONE);
            }else {
                goodsGridView.setVisibility(View.GONE);
                stallListView.setVisibility(View.VISIBLE);
            }
            if (obj.getStatus() == 1) {
                stallSearchResult = (StallSearchResult) obj.getData();
                if (stallSearchResult != null && stallSearchResult.getStalls() != null && !stallSearchResult.getStalls().isEmpty()) {
                    // Later pages are appended to the existing stall list. Page 1 replaces the
                    // list and builds a new adapter, which also drops any pages shown before.
                    if (stallSearchResult.getCurrentPage() > 1) {
                        stallList.addAll(stallSearchResult.getStalls());
                        stallAdapter.notifyDataSetChanged();
                    } else {
                        stallList = stallSearchResult.getStalls();
                        stallAdapter = new StallAdapter(this, stallList);
                        stallListView.setAdapter(stallAdapter);
                    }
                    // Posted for every non-empty stall page, not only the first.
                    postSearchResult();
                } else {
                    // An empty stall reply clears the list, so the check below shows the empty
                    // text.
                    if (stallList != null) {
                        stallList.clear();
                    }
                    stallListView.setVisibility(View.GONE);
                    showEmptyText(getString(R.string.stall_look_error), true);
                }
            } else {
                ToastUtils.toastShow(this, obj.getErrorMsg() );
                if (stallList.isEmpty()) {
                    stallListView.setVisibility(View.GONE);
                    showEmptyText(getString(R.string.stall_look_error), true);
                }
            }
            // The final visibility follows the list contents, so a non-empty list keeps showing
            // after a later empty page.
            if (stallList == null || stallList.isEmpty()) {
                stallListView.setVisibility(View.GONE);
                showEmptyText(getString(R.string.stall_look_error), true);
            } else {
                stallListView.setVisibility(View.VISIBLE);
            }
        } else {
            stallListView.setVisibility(View.GONE);
            showEmptyText(getString(R.string.stall_look_error), true);
            showRequestError( obj);
        }
    }

    private void handleRecommendLoad(ApiResponse obj) {
        if (obj.getStatus() == 1) {
            goodsScrollView.onRefreshComplete();
            if (isGoodsSearch) {
                goodsGridView.setVisibility(View.VISIBLE);
                stallListView.setVisibility(View.GONE);
            } else {
                goodsGridView.setVisibility(View.GONE);
                stallListView.setVisibility(View.VISIBLE);
            }
            recommendData = (StallMainGoodListRecommendData) obj.getData();
            if (recommendData != null) {
                // The recommend word decides what happens next: with it, a second search runs on
                // MSG_RECOMMEND_RESULT and keyWord is switched to it. Without it, the empty state
                // is shown even when an other word was sent.
                recommendWord = recommendData.getRecommendWord();
                otherWord = recommendData.getOtherWord();
                //既有其他词，推荐词
                if (otherWord != null && recommendWord != null) {
                    keyWord = recommendWord;
                    isRecommendShown = true;
                    ApiClient.getInstance(this).searchWithRecommend(MSG_RECOMMEND_RESULT, keyWord, 1, 10, sortType, sortParam, handler);
                    hasOtherWord = true;
                } else if (null == otherWord && recommendWord != null) {
                    //没有其他词，有推荐词的情况
                    keyWord = recommendWord;
                    isRecommendShown = true;
                    ApiClient.getInstance(this).searchWithRecommend(MSG_RECOMMEND_RESULT, keyWord, 1, 10, sortType, sortParam, handler);
                    hasOtherWord = false;
                } else {
                    //既没有推荐词也没有其他词
                    handleNoRecommend();
                }
            } else {
                // No data object is handled like no words: empty state and a "-1" analytics event.
                handleNoRecommend();
            }
        } else {
            closeDialog();
            goodsScrollView.onRefreshComplete();
            goodsAdapter.changeDataUi(merchandises);
            trackVisibleExposure(0, (int) (Math.floor(viewportHeight / itemHeight) * 2 - 1));
            goodsGridView.setVisibility(View.GONE);
            showEmptyText(getString(R.string.store_look_error), true);
            showRequestError( obj);
        }
    }

    /**
     * Second step of the fallback: shows goods searched under the recommend word, or the empty
     * state.
     */
    private void handleRecommendResult(ApiResponse obj) {
        closeDialog();
        if (obj.getStatus() == 1) {
            goodsScrollView.onRefreshComplete();
            if (isGoodsSearch) {
                goodsGridView.setVisibility(View.VISIBLE);
                stallListView.setVisibility(View.GONE);
            } else {
                goodsGridView.setVisibility(View.GONE);
                stallListView.setVisibility(View.VISIBLE);
            }
            recommendData = (StallMainGoodListRecommendData) obj.getData();
            if (recommendData != null) {

                goodsGridView.setVisibility(View.VISIBLE);
                // Safe to call here because recommendData was checked for null just above.
                appendRecommendMerchandises();
            } else {
                handleNoRecommend();
            }

            // The list is checked after the merge, so goods left from earlier pages still count as
            // a result.
            if (merchandises != null && merchandises.size() > 0) {
                showRecommendResult();
            } else {
                showEmptyResult();
                searchWithRecommendLayout.setVisibility(View.GONE);
            }
        } else {
            closeDialog();
            goodsScrollView.onRefreshComplete();
            goodsAdapter.changeDataUi(merchandises);
            trackVisibleExposure(0, (int) (Math.floor(viewportHeight / itemHeight) * 2 - 1));
            goodsGridView.setVisibility(View.GONE);
            showEmptyText(getString(R.string.store_look_error), true);
            showRequestError( obj);
        }
    }

    private void handleOtherWordResult(ApiResponse obj) {
        closeDialog();
        if(obj.getStatus() == 1){
            goodsScrollView.onRefreshComplete();
            if (isGoodsSearch) {
                goodsGridView.setVisibility(View.VISIBLE);
                stallListView.setVisibility(View.GONE);
            } else {
                goodsGridView.setVisibility(View.GONE);
                stallListView.setVisibility(View.VISIBLE);
            }
            recommendData = (StallMainGoodListRecommendData) obj.getData();
            // A missing data object shows the empty state, so the inner else branch below is not
            // reached.
            String recommendWord = recommendData != null ? recommendData.getRecommendWord() : null;
            // Goods are shown only when the reply names neither a recommend word nor an other
            // word. If it names either one, only the refresh and list visibility are updated.
            if (recommendData == null) {
                handleNoRecommend();
            } else if (null == recommendData.getOtherWord() && null == recommendWord) {
                if (recommendData != null) {
                    goodsGridView.setVisibility(View.VISIBLE);
                    ArrayList<Merchandises> merchandisesList = recommendData.getMerchandises();
                    if (merchandisesList != null && !merchandisesList.isEmpty()) {
                        if (merchandises == null) {
                            merchandises = new ArrayList<Merchandises>();
                        } else {
                            merchandises.clear();
                        }
                        merchandises.addAll(merchandisesList);
                        postSearchResult();
                    } else {
                        goodsGridView.setVisibility(View.GONE);
                        showEmptyText(getString(R.string.store_look_error), true);
                    }
                } else {
                    handleNoRecommend();
                }

                if (merchandises != null && merchandises.size() > 0) {
                    trackerModelId = ValnoNiaTrackerModelID.SEARCH_RESULT_1;
                    goodsGridView.setVisibility(View.VISIBLE);
                    showEmptyText( "", false);
                    goodsAdapter.changeDataUi(merchandises);
                    trackVisibleExposure(0, (int) (Math.floor(viewportHeight / itemHeight) * 2 - 1));
                    searchWithRecommendLayout.setVisibility(View.GONE);
                    // A fresh SearchResult is posted under code 113 with the other word, apart
                    // from the shared one used by postSearchResult.
                    SearchResult searchResult = new SearchResult();
                    searchResult. mKeyWord= otherWord;
                    PostValue(searchResult, 113);

                    if (fromWhere.equals("1")) {
                        AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "index", "searchInSite", "1");
                    } else {
                        AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "category", "searchInSite", "1");
                    }
                } else {
                    showEmptyResult();
                }
            }
        }else{
            closeDialog();
            goodsScrollView.onRefreshComplete();
            goodsAdapter.changeDataUi(merchandises);
            trackVisibleExposure(0, (int) (Math.floor(viewportHeight / itemHeight) * 2 - 1));
            goodsGridView.setVisibility(View.GONE);
            showEmptyText(getString(R.string.store_look_error), true);
            showRequestError( obj);
        }
    }

    /**
     * Builds "以下为您推荐", the quoted word in orange, then "的搜索结果", with the plain parts in gray.
     */
    private Spanned buildRecommendText(String word) {
        SpannableBuilder spanTextBuilder = new SpannableBuilder();
        spanTextBuilder.AddColor("#666666", "以下为您推荐");
        spanTextBuilder.AddColor("#FF6600", "\"" + word + "\"");
        spanTextBuilder.AddColor("#666666", "的搜索结果");
        return spanTextBuilder.ToSpannedText();
    }

    /**
     * Empty state for a missing recommendation; reported to analytics as "-1", where an empty
     * result is "0".
     */
    private void handleNoRecommend() {
        closeDialog();
        goodsGridView.setVisibility(View.GONE);
        showEmptyText(getString(R.string.store_look_error), true);
        if (fromWhere.equals("1")) {
            AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "index", "searchInSite", "-1");
        } else {
            AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "category", "searchInSite", "-1");
        }
    }

    private void showRecommendResult() {
        // Exposures and clicks from here on are tracked under the recommendation model.
        trackerModelId = ValnoNiaTrackerModelID.SEARCH_RESULT_2;
        goodsGridView.setVisibility(View.VISIBLE);
        showEmptyText("", false);
        goodsAdapter.changeDataUi(merchandises);
        trackVisibleExposure(0, (int) (Math.floor(viewportHeight / itemHeight) * 2 - 1));
        if (hasOtherWord) {
            searchWithRecommendLayout.setVisibility(View.VISIBLE);
            recommendText.setText(buildRecommendText(recommendWord));
            otherWordText.setText(otherWord);
            otherWordText.setOnClickListener( this );
            try {
                // The banner heights are measured so that viewportHeight covers only the grid area
                // below them. Example: 1738px minus a 120px banner and an 80px other-word row
                // leaves 1538px, which still gives 3 rows of 470px.
                int recommendHeight = measureView(searchWithRecommendLayout).getMeasuredHeight();
                int otherHeight = measureView(otherWordLayout).getMeasuredHeight();
                // A failed measurement leaves viewportHeight as it was, because the exception is
                // caught and only logged.
                viewportHeight = windowManager.getDefaultDisplay().getHeight() - dip2px(this, 91) - recommendHeight - otherHeight;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            searchWithRecommendLayout.setVisibility(View.VISIBLE);
            recommendText.setText(buildRecommendText(recommendWord));
            otherWordLayout.setVisibility(View.GONE);
            try {
                int recommendHeight = measureView(searchWithRecommendLayout).getMeasuredHeight();
                viewportHeight = windowManager.getDefaultDisplay().getHeight() - dip2px(this, 91)- recommendHeight;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (fromWhere.equals("1")) {
            AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "index", "searchInSite", "1");
        } else {
            AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "category", "searchInSite", "1");
        }
    }

    /**
     * Empty state for a recommendation search that returned no goods, reported as "0".
     */
    private void showEmptyResult() {
        closeDialog();
        goodsGridView.setVisibility(View.GONE);
        showEmptyText(getString(R.string.store_look_error), true);
        if (fromWhere.equals("1")) {
            AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "index", "searchInSite", "0");
        } else {
            AnalyticsHelper.onEventSearchClick("searchByKeyword", context, "category", "searchInSite", "0");
        }
    }

    private void appendRecommendMerchandises() {
        // Precondition: recommendData is non-null. Goods are appended unless isNewSearch is set,
        // in which case they replace the list.
        ArrayList<Merchandises> merchandisesList = recommendData.getMerchandises();
        if (merchandisesList != null && !merchandisesList.isEmpty()) {
            if (merchandises == null) {
                merchandises = new ArrayList<Merchandises>();
            }
            if (isNewSearch) {
                merchandises.clear();
                isNewSearch = false;
            }
            merchandises.addAll(merchandisesList);
        } else {
            closeDialog();
            showEmptyText(getString(R.string.store_look_error), true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked item comes from the adapter, so the position is counted inside the grid.
        Merchandises entity = (Merchandises) parent.getAdapter().getItem(position);
        if (entity != null) {
            String merchantId = entity.getMerchId();
            startClass( R.string.MerchDetailActivity, getHashObj(new String[] {"merchId", merchantId}));
            // Clicks are tracked only outside category search and only after a result has set
            // trackerModelId; the position is sent 1-based.
            if (!isCategorySearch && trackerModelId != null) {
                trackClick(trackerModelId, getSortTrackType(), position + 1, String.valueOf(DataType.TRACK_PRODUCT), merchantId);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled; it acts like the back icon. Every other key
        // returns false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            //返回
            if( ! isCategorySearch  ){
                //如果不是分类页面搜索，就回传返回
                postBackStatus( "1" );
            }
            this.finish();
            return true;
        }
        return false;
    }

    private void initTitleBarNoLeft(){
        // Category entries get a lighter search bar and a fixed hint in place of the keyword
        // prompt.
        goodSearchLayout.setBackgroundColor(Color.parseColor( "#FFDDCC" ));
        searchEdit.setHint("百万货源等您来选");
    }

    @Override
    public String getActivityParams()
    {
        // Gives the current keyword to the page tracking; it reflects the last query sent,
        // including a recommend word.
        return keyWord;
    }

    @Override
    protected void onResume() {
        // Clearing first makes the visible range count as unreported again on every resume.
        if (trackedPositions != null && trackedPositions.size() > 0) {
            trackedPositions.clear();
        }
        try {
            ensureTrackedPositions();
            // Replays the last range from the scroll listener; on the first resume both bounds are
            // 0, so at most index 0 is reported.
            trackVisibleExposure(lastFirstIndex, lastLastIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before super.onResume so the tracking sees the current keyword.
        pageParams = keyWord;
        super.onResume();
    }

    private String getSortTrackType(){
        String type = "";
        try {
            int childFlag = -1;
            int parentFlag = -1;
            // A sort sent only through sortParam comes from radio1 ("0" becomes "1") or radio3
            // ("2" becomes "3"). Any other value gives "".
            if(!TextUtils.isEmpty(sortParam) && TextUtils.isEmpty(sortType)){
                switch (sortParam){
                    case "0":
                        parentFlag = 0;
                        break;
                    case "2":
                        parentFlag = 1;
                        break;
                }
                switch (parentFlag){
                    case 0:
                        type = "1";
                        break;
                    case 1:
                        type = "3";
                }
            }else{
                // Otherwise sortType decides: price "2" becomes "4", price "3" becomes "5", and
                // radio2's "4" becomes "2". An unknown sortType, including "" with an empty
                // sortParam, gives "".
                switch (sortType){
                    case "2":
                        childFlag = 0;
                        break;
                    case "3":
                        childFlag = 1;
                        break;
                    case "4":
                        childFlag = 2;
                        break;
                }
                switch (childFlag){
                    case 0:
                        type = "4";
                        break;
                    case 1:
                        type = "5";
                        break;
                    case 2:
                        type = "2";
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return type;
    }

    private void ensureTrackedPositions() {
        // Creates the list only when it is null; an existing list is kept with its contents.
        if (trackedPositions == null || trackedPositions.size() < 0) {
            trackedPositions = new ArrayList<>();
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating. Example: 235dp at density 3
        // gives 705.5, truncated to 705.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 上报可见范围内尚未上报过的商品曝光。
     */
    private void trackVisibleExposure(int firstVisibe, int lastVisiable) {
        // Nothing is reported for a category search or while no goods are loaded.
        if (!isCategorySearch && merchandises != null && merchandises.size() > 0) {
            // Both bounds are inclusive. Exceptions are caught per index, so an index past the end
            // of the list, or a missing trackedPositions list, only skips that index.
            for (int i = firstVisibe; i < lastVisiable + 1; i++) {
                try {
                    // Each index is reported at most once until onResume clears the record; the
                    // position sent is 1-based.
                    if (!trackedPositions.contains(i)) {
                        int position = i + 1;
                        // An index is marked as reported only after a successful report; one
                        // without an id or model stays unmarked and is tried again on the next
                        // scroll.
                        String currentCode = merchandises.get(i).getMerchId();
                        if (currentCode != null && trackerModelId != null) {
                             trackExposure(trackerModelId, getSortTrackType(), position, String.valueOf(DataType.TRACK_PRODUCT), currentCode);
                            trackedPositions.add(i);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
