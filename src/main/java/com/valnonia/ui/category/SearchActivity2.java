/*
 * Lets the user type a keyword, pick goods or stall with two radio buttons, and either submit a
 * search or choose from autocomplete suggestions fetched as the text changes. A search opens the
 * result screen with the keyword, the source and the search type. A SearchHistoryFragment is the
 * one page of a custom ViewPager. Clicking one of its history entries calls back into onGetText,
 * which starts a search. Event bus messages of types 111, 112 and 113 refresh that history and
 * rewrite the edit box. keyword, isGoodsSearch and suppressAutoComplete are shared by these paths,
 * and onCreate must build the fragment before syncSearchType writes to it.
 */
package com.valnonia.ui.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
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
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.NoScrollViewPagerSearch;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.SearchBackStatusCode;
import com.valnonia.core.bean.SearchResult;
import com.valnonia.core.bean.StallMainGoodListData;
import com.valnonia.core.bean.category.SearchStall;
import com.valnonia.core.bean.category.StallSearchResult;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.category.adapter.CategoryGoodsAdapter;
import com.valnonia.ui.category.adapter.SuggestionAdapter;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：商品与档口搜索页面
 */
public class SearchActivity2 extends AbstractFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,SearchHistoryFragment.OnHistoryClickListener {

	/**
	 * Defaults to "1" and is replaced by the "fromwhere" URL parameter in initViews, then passed
	 * unchanged to the result screen in startSearch.
	 */
	private String fromWhere = "1";

	/**
	 * The pager's only page. The event handler and tab switches write its isGoods flag and history
	 * layouts directly, so it must exist before syncSearchType runs.
	 */
	public SearchHistoryFragment searchFragment;

	private NoScrollViewPagerSearch viewPager;

	private List<Fragment> fragments;
	private FragmentManager fragmentManager;

	/**
	 * Each tab index is both a pager page and the multiplier for the cursor's left margin: index 0
	 * gives margin 0, index 1 gives one cursor width.
	 */
	private final static int tabIndexFirst = 0;
	private final static int tabIndexSecond = 1;
	private final static String[] tabTitles = new String[]{"商品", "档口"};
	private ImageView clearButton;
	private TextView cursorView;
	private RadioGroup radioGroup;
	private RadioButton radioGoods;
	private RadioButton radioStall;
	private RadioButton radioExtra;
	private LinearLayout viewPagerContainer;
	private StallMainGoodListData goodListData;
	private ArrayList<Merchandises> merchandiseList;
	private EditText searchEdit;
	/**
	 * Preference key; the stored value "no" means the guide was dismissed and is not shown again.
	 */
	public final static String searchGuideKey = "search_guide";
	private int screenWidth;
	private int unusedCounterX;
	private int unusedCounterQ = 0;
	private int unusedCounterR = 0;
	private int unusedCounterH = 0;
	private TextView searchButton;
	private LinearLayout realTimeLayout;
	private GridView realTimeGrid;
	private View dividerBottom;
	private boolean unusedFlagM;
	/**
	 * Refreshed from the radio group by syncSearchType before each autocomplete request and each
	 * search. true sends type "1" to autocomplete and "isGoods" to the result screen; false sends
	 * "2" and "isStall".
	 */
	private boolean isGoodsSearch;
	private LinearLayout searchGuideLayout;
	private ImageView backButton;
	/**
	 * Cleared and refilled on every autocomplete reply, and read by position from the grid click
	 * listener, so grid positions always match this list.
	 */
	private ArrayList<String> suggestions = new ArrayList<String>();
	private Context context;
	/**
	 * The what value of the autocomplete request, routed back through handleMessage.
	 */
	public static final int autoCompleteMessage = 101;
	private CategoryGoodsAdapter autoCompleteAdapter;
	private StallSearchResult stallSearchResult;
	private List<SearchStall> stallList;
	private PopupWindow popupWindow;
	/**
	 * When true, text changes do not request suggestions. It is set before a history entry fills
	 * the box and cleared after any event bus message, a clear-button tap or a suggestion tap.
	 */
	private boolean suppressAutoComplete;


	/**
	 * Seeded from the "keyWord" URL parameter, then overwritten from the edit box on each search.
	 */
	private String keyword;


	/**
	 * Order matters here. initViews binds the views and creates searchFragment.
	 * syncSearchType then writes searchFragment.isGoods, so it cannot run first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nv_activity_search);
		fragmentManager = getSupportFragmentManager();
		initViews();
		showSearchGuide();
		syncSearchType();
	}

	private void showSearchGuide() {
		//弹出提示框
		searchGuideLayout = (LinearLayout) findViewById(R.id.ll_search_guide);
		String s= AppPreferences.getStringValue(this, searchGuideKey);
		// "no" hides the guide and forces the keyboard visible. Any other value shows a tappable
		// guide and keeps the keyboard hidden until the guide is dismissed in onClick.
		if(s.equals("no")){
			searchGuideLayout.setVisibility(View.GONE);
			updateSoftInputMode(true);
		} else {
			searchGuideLayout.setVisibility(View.VISIBLE);
			searchGuideLayout.setOnClickListener(this);
			updateSoftInputMode(false);
		}
	}

	public void onEventMainThread(final EventBusObject eventObject) {
		super.onEventMainThread(eventObject);
		/**
		 * 搜索成功成功
		 */
		if (eventObject.getType() == 111) {
			SearchResult searchResult=(SearchResult) eventObject.getObject();
			String keyword= searchResult.mKeyWord;
			boolean isBool= searchResult.isGoods;
			// Records the keyword in the goods or stall history, then empties that list's views
			// before setSearchHisotyData rebuilds them, so existing entries are not added twice.
			searchFragment.setSearchHistory(keyword,isBool);
			if(isBool){
				if(searchFragment.goodsHistoryLayout.getChildCount()!=0){
					searchFragment.goodsHistoryLayout.removeAllViews();
				}
			}else{
				if(searchFragment.stallHistoryLayout.getChildCount()!=0){
					searchFragment.stallHistoryLayout.removeAllViews();
				}
			}
			searchFragment.setSearchHisotyData(isBool);
		}

		/**
		 * 搜索结果成功监听
		 */
		if (eventObject.getType() == 112) {
			SearchBackStatusCode searchResultBackEvent=(SearchBackStatusCode) eventObject.getObject();
			// Codes: "1" clears the box and switches to goods, "2" fills in the keyword, "3"
			// clears the box.
			String statusCode= searchResultBackEvent.type; //1: 清空搜索框，转为搜索商品
			//2： 搜索框填入关键词，3：清空搜索框

			String keyWord= searchResultBackEvent.mKeyWord;
			if(statusCode.equals("1")){
				searchEdit.setText("");
				// Checking goods fires onCheckedChanged, which moves the pager, the cursor and the
				// history to the goods tab.
				radioGoods.setChecked(true);
			}else if(statusCode.equals("2")){
				searchEdit.setText(keyWord);
				// Puts the caret after the last character.
				searchEdit.setSelection(keyWord.length());
			}else if(statusCode.equals("3")){
				searchEdit.setText("");
			}
		}
		/**
		 * 商品或档口搜索结果跳转到输入框
		 */
		if (eventObject.getType() ==113) {
			SearchResult searchResult=(SearchResult) eventObject.getObject();
			String keyWord= searchResult.mKeyWord;
			searchEdit.setText(keyWord);
			searchEdit.setSelection(keyWord.length());
		}
		// Runs for every event type. The setText calls above fire the text watcher at once, while
		// the flag still holds its earlier value.
		suppressAutoComplete = false;
	}

	private void initViews() {
		context = this;
		// Keys absent from the map leave keyword null and fromWhere at "1".
		HashMap<String, String> map = getUrlParam();
		if (map.containsKey("keyWord")) {
			keyword = map.get("keyWord");
		}
		if(map.containsKey("fromwhere")){
			fromWhere=map.get("fromwhere");
		}
		cursorView = (TextView) findViewById(R.id.cursor);
		// Sized here so that onCheckedChanged can use the cursor width as the step for its margin.
		initCursorWidth();
		backButton = (ImageView) findViewById(R.id.search_left_iv);
		searchEdit = (EditText) findViewById(R.id.store_search_edit);

		searchButton = (TextView) findViewById(R.id.tv_search);
		viewPagerContainer = (LinearLayout) findViewById(R.id.ll_search_viewpager);
		clearButton = (ImageView) findViewById(R.id.suosuo_nav_btn_guanbi);
		realTimeLayout = (LinearLayout) findViewById(R.id.ll_search_real_time);
		realTimeGrid = (GridView) findViewById(R.id.gv_search_real_time);
		dividerBottom = findViewById(R.id.divide_bottom);

		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		radioGoods = (RadioButton) findViewById(R.id.guid1);
		radioStall = (RadioButton) findViewById(R.id.guid2);
		viewPager = (NoScrollViewPagerSearch) findViewById(R.id.viewpager);

		fragments = new ArrayList<Fragment>();
		fragments.add(new SearchHistoryFragment());

		viewPager.setAdapter(new SearchFragmentAdapter(fragments));
		viewPager.setCurrentItem(0);
		// The current item was just set to 0, so this is the single history fragment.
		searchFragment = (SearchHistoryFragment)fragments.get(viewPager.getCurrentItem());
		searchFragment.setOnFragmentTextViewClickListener(this);

		radioGroup.setOnCheckedChangeListener(this);
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action starts a search; an empty or whitespace-only
				// entry shows a toast instead. Returning false lets the editor's default handling
				// run too.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					keyword = searchEdit.getText().toString().trim();
					if ("".equals(keyword)) {
						ToastUtils.toastShow(context,getString(R.string.toast_input_keywords));
					}else {
						startSearch();
					}
				}
				return false;
			}
		});

		searchEdit.addTextChangedListener(new TextWatcher() {
			private String strTemp;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Trimmed, so "  " counts as empty and hides the clear button and the suggestion
				// panel.
				strTemp = searchEdit.getText().toString().trim();
				onKeywordChanged(strTemp);
			}
		});
	}

	private void onKeywordChanged(String changedKeyword) {
		if (changedKeyword.length() == 0) {
			clearButton.setVisibility(View.GONE);
			realTimeLayout.setVisibility(View.GONE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
		}
		// A request goes out only for non-empty text while suppression is off.
		if (!suppressAutoComplete && !changedKeyword.isEmpty() && changedKeyword.length() != 0) {
			requestAutoComplete(changedKeyword);
		}
	}

	private void requestAutoComplete(String changedKeyword) {
		// Syncs the type first, so the request carries "1" on the goods tab and "2" on the stall
		// tab. The reply returns to handler with what 101.
		syncSearchType();
		ApiClient.getInstance(this).getAutoCompleteInfo(autoCompleteMessage, handler,
				changedKeyword, isGoodsSearch ? String.valueOf(1) : String.valueOf(2));
	}


	/**
	 * 初始化光标宽度
	 */
	private void initCursorWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, a 1080 px wide screen gives a 540 px cursor, one half per tab.
		screenWidth = dm.widthPixels;// 获取分辨率宽度
		int width = screenWidth / 2;

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cursorView.getLayoutParams();
		lp.width = width;// 设置光标宽度
		cursorView.setLayoutParams(lp);

	}


	@Override
	public void onGetText(String str) {
		// Set before setText, so the text watcher that setText fires skips autocomplete for the
		// chosen history text.
		suppressAutoComplete = true;
		if(str!=null){
			searchEdit.setText(str);
			searchEdit.setSelection(str.length());
			keyword=str;
			// startSearch reads the edit box again, which now holds str.
			startSearch();
		}
	}


	/** 隐藏输入法 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Uses the edit box's window token, so the box must be attached to the window.
		imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
	}

	/** 显示输入法*/
	private void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(searchEdit, 0);
	}

	/**
	 * 设置软键盘的显示模式
	 *
	 * @param flag true 时始终显示软键盘，否则始终隐藏
	 */
	private void updateSoftInputMode(boolean flag) {
		if (flag) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		} else {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

	private void highlightRadioButton(RadioButton radioButton) {
		radioButton.setTextColor(Color.parseColor("#ff6600"));
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the group's current selection. For the stall tab the margin is 1 × cursor width,
		// e.g. 540 px.
		int selected = group.getCheckedRadioButtonId();
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cursorView.getLayoutParams();
		int width = cursorView.getWidth();
		switch (selected) {
			case R.id.guid1:
				viewPager.setCurrentItem(tabIndexFirst);
				lp.leftMargin = width * tabIndexFirst;
				cursorView.setLayoutParams(lp);
				searchFragment.isGoods=true;
				searchFragment.setVisibility(true);
				// Suggestions belong to the previous type, so a tab switch hides the panel.
				realTimeLayout.setVisibility(View.GONE);
				break;
			case R.id.guid2:
				viewPager.setCurrentItem(tabIndexSecond);
				lp.leftMargin = width * tabIndexSecond;
				cursorView.setLayoutParams(lp);
				searchFragment.isGoods=false;
				searchFragment.setVisibility(false);
				realTimeLayout.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search_left_iv:
				finish();
				break;
			case R.id.suosuo_nav_btn_guanbi:
				// The emptied text fires the watcher, which hides the clear button and the
				// suggestion panel. The flag is reset afterwards, so later typing requests
				// suggestions again.
				searchEdit.setText("");
				suppressAutoComplete = false;
				break;
			case R.id.tv_search:
				startSearch();
				break;
			case R.id.ll_search_guide:
				//弹出提示框
				AppPreferences.setStringValue(this, searchGuideKey, "no");
				searchGuideLayout.setVisibility(View.GONE);
				showKeyboard();
				updateSoftInputMode(true);
				break;
		}
	}

	private void startSearch() {
		syncSearchType();
		realTimeLayout.setVisibility(View.GONE);
		// Always reads the live text, whichever path called this.
		keyword = searchEdit.getText().toString().trim();
		if ("".equals(keyword)) {
			ToastUtils.toastShow(context,getString(R.string.toast_input_keywords));
		} else {
			hideKeyboard();
			// Opens the result screen with the keyword, the source and "isGoods" or "isStall" as
			// string parameters.
			startClass(R.string.SerachActivityResult, getHashObj("keyWord", keyword,"fromwhere",fromWhere,"searchTpye",isGoodsSearch?"isGoods":"isStall"));
		}
	}
	private void clearMerchandises() {
		if (merchandiseList != null) {
			merchandiseList.clear();
		}
	}

	private void syncSearchType() {
		// If neither button is checked, both flags keep their previous values.
		switch (radioGroup.getCheckedRadioButtonId()) {
			case R.id.guid1:
				isGoodsSearch = true;
				searchFragment.isGoods=true;
				break;
			case R.id.guid2:
				isGoodsSearch = false;
				searchFragment.isGoods=false;
				break;
		}
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case autoCompleteMessage:
				handleAutoCompleteResponse((ApiResponse) msg.obj);
				break;
		}
	}

	private void handleAutoCompleteResponse(ApiResponse response) {
		// Only status 1 is handled; other replies leave the suggestion panel as it was.
		if (response.getStatus() == 1) {
			JSONArray array;
			String result = response.getResultStrintg();
			try {
				array = (new JSONObject(result)).optJSONArray("data");
				if (suggestions != null) {
					// Cleared before parsing, so after a JSON error the list holds only the items
					// read before the failure.
					suggestions.clear();
				}
				for (int i = 0; array != null && i < array.length(); i++) {
					String fetched = (String) array.get(i);
					suggestions.add(fetched);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// An empty reply leaves the grid and panel unchanged.
			if(suggestions.size()!=0){
				realTimeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						String str=suggestions.get(position);
                        keyword=str;
                        searchEdit.setText(keyword);
                        searchEdit.setSelection(keyword.length());
                        // Cleared before startSearch, so later edits fetch suggestions again.
                        suppressAutoComplete = false;
                        startSearch();
						realTimeLayout.setVisibility(View.GONE);
					}
				});
				// An odd count, e.g. 3, shows the bottom divider; an even count, e.g. 4, hides it.
				if(suggestions.size()%2!=0){
					dividerBottom.setVisibility(View.VISIBLE);
				}else{
					dividerBottom.setVisibility(View.GONE);
				}
				SuggestionAdapter adapter = new SuggestionAdapter(context, suggestions);
				realTimeGrid.setAdapter(adapter);
				// A reply can arrive after the box was emptied, so the panel only opens while text
				// remains.
				if(searchEdit.getText().toString().trim().length()!=0){
					realTimeLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onEmptyBtnClick() {
		// The empty-state button returns to MainActivity and closes this screen.
		super.onEmptyBtnClick();
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	/**
	 * Adds each fragment to the fragment manager without a container, then places the fragment's
	 * view inside the pager itself.
	 */
	public class SearchFragmentAdapter extends PagerAdapter {

		private List<Fragment> fragments;

		public SearchFragmentAdapter(List<Fragment> fragmentList) {
			this.fragments = fragmentList;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are keyed by the fragment's view, which is what instantiateItem returns.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes only the view. The fragment stays added, so a later instantiateItem skips
			// the transaction and re-adds the same view.
			container.removeView(fragments.get(position).getView());
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = fragments.get(position);
			if (!fragment.isAdded()) { // 如果fragment还没有added
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.add(fragment, fragment.getClass().getSimpleName());
				ft.commit();
				/**
				 * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
				 * 会在进程的主线程中，用异步的方式来执行。
				 * 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
				 * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
				 */
				fragmentManager.executePendingTransactions();
			}

			// Relies on the add having run synchronously, so that the view exists. A view that
			// already has a parent is not added again.
			if (fragment.getView().getParent() == null) {
				container.addView(fragment.getView()); // 为viewpager增加布局
			}

			return fragment.getView();
		}
	}

}
