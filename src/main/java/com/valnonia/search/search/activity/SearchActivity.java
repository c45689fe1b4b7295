/*
 * Runs the search entry screen: it reads the keyword, source and type from the URL parameters,
 * puts the history fragment into a one-page pager, and watches the search box. While the text is
 * non-empty and suggestions are not suppressed, each text change asks SearchApiClient for
 * autocomplete. The response is reshaped and shown in a grid of suggestions. Pressing the
 * keyboard's search action, tapping a suggestion or clicking a history entry all end in
 * submitSearch, which re-reads the box and opens the result page. The onEventMainThread handlers
 * refresh the history and the box, and they share keyWord, goodsSearch and suppressSuggest with
 * the rest of the class.
 */
package com.valnonia.search.search.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.NoScrollViewPagerSearch;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DataListBean;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.model.KeywordGoodsFilter;
import com.valnonia.core.model.KeywordHolder;
import com.valnonia.core.model.TypeKeywordBean;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.search.SearchResources;
import com.valnonia.search.api.SearchApiClient;
import com.valnonia.search.search.adapter.SearchCategoryAdapter;
import com.valnonia.search.search.result.SearchHistoryFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchActivity extends ValnoNiaActivity implements View.OnClickListener, SearchHistoryFragment.OnTextClickListener {

    /**
     * Preference key for the guide. Once the guide is clicked its value becomes "no", and
     * initViews then keeps the soft keyboard always visible on later launches.
     */
    public static final String SEARCH_GUIDE_KEY = "search_guide";

    private Context context;
    /**
     * Stays "1" when the URL has no fromwhere. submitSearch forwards it to the result page
     * unchanged.
     */
    private String   fromWhere = "1"; // 来源
    private String   keyWord; // 传入搜索值
    /**
     * Stays null when the URL has no "type". applySearchType treats null the same as false, which
     * selects a stall search.
     */
    private Boolean  typeFlag;

    private ImageView            backButton;
    private NoScrollViewPagerSearch viewPager;
    private TextView             cursorView;
    private RadioButton          guide1Button;
    private RadioButton          guide2Button;

    private int                           screenWidth; // 屏幕宽度
    private FragmentManager               fragmentManager6;
    private List<Fragment>                fragments;
    public SearchHistoryFragment          searchFragment;
    private LinearLayout                  groupLayout;

    private EditText                    searchEdit;
    private ImageView                   clearButton;
    private LinearLayout                realTimeLayout; // 实时搜索框
    private GridView                    realTimeGrid;// 实时搜索
    private View                        bottomDivider;
    private ArrayList<String>           suggestions      = new ArrayList<>();

    /**
     * onGetText sets this before it calls setText, so history text does not start an autocomplete
     * request. The clear button, a suggestion tap and each event handler set it back to false.
     */
    private boolean suppressSuggest; // 是否中止输入引起的推荐搜索
    /**
     * Derived from typeFlag by applySearchType. It picks "1" or "2" for autocomplete and "isGoods"
     * or "isStall" for the result page.
     */
    private boolean goodsSearch;

    @Override
    public int getViewId() {
        return SearchResources.layout.nv_activity_search;
    }

    @Override
    public void afterViews() {
        fragmentManager6 = getSupportFragmentManager();
        context = this;

        // The order of these calls matters. The URL must be read before applySearchType, initViews
        // creates the searchFragment that applySearchType writes to, and the TextWatcher must
        // exist before setText so the incoming keyword fetches suggestions.
        readUrlParams();
        initCursor();
        initViews();
        initSearchEdit();
        applySearchType();
        if (StringUtils.isNotBlank(keyWord)) {
            searchEdit.setText(keyWord);
            searchEdit.setSelection(keyWord.length());
        }
    }

    private void readUrlParams() {
        // A key overwrites its field only when the URL contains it, so missing keys keep the
        // defaults set above.
        HashMap<String, String> map = getUrlParam();
        if (map.containsKey("keyWord")) {
            keyWord = map.get("keyWord");
        }
        if (map.containsKey("fromwhere")) {
            fromWhere = map.get("fromwhere");
        }
        if (map.containsKey("type")) {
            String type = map.get("type");
            // Only the exact value "1" turns on goods search. Any other value, including a blank
            // one, gives false.
            if (StringUtils.isNotBlank(type) && type.equals("1")) {
                typeFlag = true;
            } else {
                typeFlag = false;
            }
        }
    }

    private void initCursor() {
        cursorView = (TextView) findViewById(SearchResources.id.cursor);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cursorView.getLayoutParams();
        // The cursor is half the screen wide, for example 540 px on a screen 1080 px wide.
        lp.width = screenWidth / 2;
        cursorView.setLayoutParams(lp);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(SearchResources.id.search_left_iv); // 返回
        clearButton = (ImageView) findViewById(SearchResources.id.suosuo_nav_btn_guanbi); // 清空输入
        realTimeLayout = (LinearLayout) findViewById(SearchResources.id.ll_search_real_time);
        realTimeGrid = (GridView) findViewById(SearchResources.id.gv_search_real_time);
        bottomDivider = findViewById(SearchResources.id.divide_bottom);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        groupLayout = (LinearLayout) findViewById(SearchResources.id.ll_group);
        groupLayout.setVisibility(View.GONE);
        guide1Button = (RadioButton) findViewById(SearchResources.id.guid1);
        guide2Button = (RadioButton) findViewById(SearchResources.id.guid2);

        viewPager = (NoScrollViewPagerSearch) findViewById(SearchResources.id.viewpager);
        fragments = new ArrayList<>();
        // The pager holds only this one fragment, so item 0 is always the history fragment. The
        // cast below relies on that.
        fragments.add(new SearchHistoryFragment());
        viewPager.setAdapter(new SearchPagerAdapter(fragments));
        viewPager.setCurrentItem(0); // 设置默认为第一页
        searchFragment = (SearchHistoryFragment) fragments.get(viewPager.getCurrentItem());
        searchFragment.setOnFragmentTextViewClickListener(this);

        // 根据是否已看过引导设置键盘模式
        if (AppPreferences.getStringValue(this, SEARCH_GUIDE_KEY).equals("no")) {
            setKeyboardMode(true);
        } else {
            setKeyboardMode(false);
        }
    }

    private void initSearchEdit() {
        searchEdit = (EditText) findViewById(SearchResources.id.store_search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored. Returning false leaves the default handling in
                // place, and text that is empty after trimming only shows a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEdit.getText().toString().trim();
                    if ("".equals(keyWord)) {
                        ToastUtils.toastShow(context, getString(SearchResources.string.toast_search_need_search_key));
                    } else {
                        submitSearch();
                    }
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {

            private String text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input of only spaces is treated as empty: it hides the
                // clear button and the suggestions and sends no request.
                text = searchEdit.getText().toString().trim();
                fetchSuggestions(text);
            }
        });
    }

    private void applySearchType() {
        if (Boolean.TRUE.equals(typeFlag)) {
            goodsSearch = true;
            searchFragment.isGoods = true;
        } else {
            goodsSearch = false;
            searchFragment.isGoods = false;
        }
    }

    private void fetchSuggestions(String text) {
        // 当字符个数为0的时候,隐藏清空按钮和实时搜索布局
        if (text.length() == 0) {
            clearButton.setVisibility(View.GONE);
            realTimeLayout.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }

        // A request goes out only when suggestions are not suppressed and the trimmed text is
        // non-empty. Every qualifying change builds a new client and callback.
        if (!suppressSuggest && !text.isEmpty() && text.length() != 0) {
            // This refreshes goodsSearch from typeFlag before goodsSearch picks the type argument
            // of the request below.
            applySearchType();
            SearchApiClient client = new SearchApiClient(new DataCallback<DataListBean>(new DataListBean(), SearchActivity.this) {
                @Override
                public void onSuccess(DataListBean dataListBean, int id) {

                    try {
                        ArrayList<String> data = dataListBean.getData();
                        // The old suggestions are always cleared and hidden; only non-empty new
                        // data is shown again.
                        suggestions.clear();
                        realTimeLayout.setVisibility(View.GONE);
                        if (StringUtils2.ListNotNull(data)) {
                            if (suggestions != null) {
                                suggestions.clear();
                            }
                            // The items are copied into the shared suggestions list. The grid
                            // adapter and the click listener read that same list, so grid
                            // positions line up with list indexes.
                            for (int i = 0; i < data.size(); i++) {
                                String string = data.get(i);
                                suggestions.add(string);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (suggestions.size() != 0) {// 有推荐值时才展示
                        realTimeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The position indexes the same suggestions list that backs the
                                // grid adapter.
                                String s = suggestions.get(position);
                                keyWord = s;
                                // setText fires the TextWatcher again. submitSearch then reads the
                                // text back from the box instead of using keyWord.
                                searchEdit.setText(s);
                                searchEdit.setSelection(s.length());
                                suppressSuggest = false;
                                submitSearch();
                                realTimeLayout.setVisibility(View.GONE);
                            }
                        });

                        // 控制分割线
                        if (suggestions.size() % 2 != 0) {
                            bottomDivider.setVisibility(View.VISIBLE);
                        } else {
                            bottomDivider.setVisibility(View.GONE);
                        }

                        // Each response gets a new adapter over the shared list.
                        SearchCategoryAdapter adapters = new SearchCategoryAdapter(context, suggestions);
                        realTimeGrid.setAdapter(adapters);
                        // 只有当输入框的值不为空的时候才显示出对应的布局
                        if (searchEdit.getText().toString().trim().length() != 0) {
                            realTimeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                }

                @Override
                public void onAfter(int id) {
                }

                // 将 data 数组包装为 {"data": [...]} 对象
                @Override
                public String getResultString() {
                    // For example {"code":0,"data":["a","b"]} becomes
                    // {"code":0,"data":{"data":["a","b"]}}. If parsing fails at any step, for
                    // instance when data is not a JSON array, the raw string from super is
                    // returned instead.
                    String s;
                    try {
                        s = super.getResultString();
                        JSONObject jsonObject = new JSONObject(s);
                        // 获取data对应的值
                        String data = jsonObject.getString("data");
                        jsonObject.remove("data");
                        JSONArray array = new JSONArray(data);
                        JSONObject data1 = new JSONObject();
                        data1.put("data", array);
                        // The old key was removed above, so this puts the wrapping object in its
                        // place.
                        jsonObject.putOpt("data", data1);
                        s = jsonObject.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        s = super.getResultString();
                    }
                    return s;
                }
            });
            // The second argument is "1" for goods and "2" for stalls.
            client.getAutoCompleteInfo(text, goodsSearch ? String.valueOf(1) : String.valueOf(2));
        }
    }

    @Override
    public void onGetText(String text) {
        // The flag must be set before setText, because setText runs the TextWatcher at once. For
        // null text, only the flag changes.
        suppressSuggest = true;
        if (text != null) {
            searchEdit.setText(text);
            searchEdit.setSelection(text.length());
            keyWord = text;
            submitSearch();
        }
    }

    // 设置键盘模式
    private void setKeyboardMode(boolean mode) {
        if (mode) {
            // true keeps the soft keyboard always visible, and false keeps it always hidden.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == SearchResources.id.search_left_iv) { // 返回
            finish();
        } else if (id == SearchResources.id.suosuo_nav_btn_guanbi) {
            // The empty text runs the watcher, which hides the clear button and the suggestion
            // layout. The flag is reset afterwards, so the next typing fetches suggestions again.
            searchEdit.setText("");
            suppressSuggest = false;
        } else if (id == SearchResources.id.ll_search_guide) { // 点击引导页
            // 将SP中的参数设置为no
            AppPreferences.setStringValue(this, SEARCH_GUIDE_KEY, "no");
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchEdit, 0);
            setKeyboardMode(true);
        }
    }

    private void submitSearch() {
        // keyWord is re-read from the trimmed box here, so any value a caller stored in it just
        // before is replaced.
        applySearchType();
        // 收起实时搜索的布局
        realTimeLayout.setVisibility(View.GONE);
        keyWord = searchEdit.getText().toString().trim();
        if ("".equals(keyWord)) {
            ToastUtils.toastShow(context, getString(SearchResources.string.toast_search_need_search_key));
        } else {
            // 统计搜索点击事件
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SOU_SUO_KEY, String.valueOf(ValnoNiaTrackerFiledID.SOU_SUO_KEY), 0, String.valueOf(DataType.TRACK_NAV), keyWord);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            // These keys are the parameters of the result page. "searchTpye" is sent with exactly
            // that spelling.
            HashMap<String, String> params = new HashMap<>();
            params.put("keyWord", keyWord);
            params.put("fromwhere", fromWhere);

            params.put("searchTpye", goodsSearch ? "isGoods" : "isStall");
            params.put("type", "1");
            startClass(getString(SearchResources.string.SerachActivityResult), params);
        }
    }

    // 更新当前的搜索Key
    public void onEventMainThread(KeywordGoodsFilter keywordGoodsFilter) {
        String keyWord = keywordGoodsFilter.getmKeyWord();
        boolean type = keywordGoodsFilter.isGoods();
        // The keyword is recorded in the history for its type. Then that type's history layout is
        // emptied before setSearchHisotyData refills it, so the refill does not add to the old
        // rows.
        searchFragment.setSearchHistory(keyWord, type);

        if (type) { // 商品
            if (searchFragment.goodsHistoryLayout.getChildCount() != 0) { // 更新历史商品搜索
                searchFragment.goodsHistoryLayout.removeAllViews();
            }
        } else { // 店铺
            if (searchFragment.stallHistoryLayout.getChildCount() != 0) { // 更新历史店铺搜索
                searchFragment.stallHistoryLayout.removeAllViews();
            }
        }

        searchFragment.setSearchHisotyData(type);
        suppressSuggest = false;
    }

    public void onEventMainThread(KeywordHolder kwHolder) {
        // 接收传过来的文字信息
        String mKeyWord = kwHolder.getmKeyWord();
        // setText runs while the flag still holds its old value, so this text fetches suggestions
        // only if they were not already suppressed.
        searchEdit.setText(mKeyWord);
        searchEdit.setSelection(mKeyWord.length());
        suppressSuggest = false;
    }

    public void onEventMainThread(TypeKeywordBean keyWordBean) {
        //根据传进来的类型设置输入框和按钮的状态
        String type = keyWordBean.getType();
        String mKeyWord = keyWordBean.getmKeyWord();

        // "1" clears the box and checks the first guide button, "2" fills in the keyword, and "3"
        // clears the box. Any other type only resets the flag.
        if (type.equals("1")) {
            searchEdit.setText("");
            guide1Button.setChecked(true);
        }
        else if (type.equals("2")) {
            searchEdit.setText(mKeyWord);
            searchEdit.setSelection(mKeyWord.length());
        }
        else if (type.equals("3")) {
            searchEdit.setText("");
        }
        suppressSuggest = false;
    }

    /**
     * Pages fragment views directly. instantiateItem returns the fragment's root view, which is
     * why isViewFromObject compares the view with that object by identity.
     */
    public class SearchPagerAdapter extends PagerAdapter {
        private List<Fragment> fragments;

        public SearchPagerAdapter(List<Fragment> fragmentList) {
            fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(fragments.get(position).getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = fragments.get(position);
            if (!fragment.isAdded()) { // 如果fragment还没有added
                // The fragment is added with no container, and the pending transactions run at
                // once. After that getView is expected to return the created view, ready to be
                // attached to the pager.
                FragmentTransaction ft = fragmentManager6.beginTransaction();
                ft.add(fragment, fragment.getClass().getSimpleName());
                ft.commitAllowingStateLoss();
                fragmentManager6.executePendingTransactions();
            }
            try {
                // The view is added only if it has no parent, since adding a view that already has
                // one throws. Exceptions, such as a null view, are printed and the current view is
                // still returned.
                if (fragment.getView().getParent() == null) {
                    container.addView(fragment.getView()); // 为viewpager增加布局
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fragment.getView();
        }
    }
}
