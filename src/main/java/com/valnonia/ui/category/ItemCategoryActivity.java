/*
 * Shows a pull-to-refresh grid of goods for a category, or for a coupon when the isCoupon URL
 * parameter is "1", and lets the user search by keyword. initViews reads the URL parameters that
 * pick the mode. requestPage loads category or coupon pages and searchGoods loads keyword results,
 * both in pages of 10 through the shared handler. Replies come back to handleMessage under request
 * codes 1045, 2004 or 2005, and handleResponse appends them to merchandises, takes currentPage and
 * totalSize from the server, and switches between the grid and the empty view.
 */
package com.valnonia.ui.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.valnonia.R;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.StallMainGoodListData;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.category.adapter.CategoryGoodsAdapter;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/***
 *  
 * item类型的分类<br>
 *
 */
public class ItemCategoryActivity extends AbstractFragmentActivity  implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<GridView> {

	private ImageView searchBackButton,searchButton;
	private EditText searchEdit;
	private PullToRefreshGridView pullRefreshGrid;
	private StallMainGoodListData goodListData;
	private ArrayList<Merchandises> merchandises;
	private CategoryGoodsAdapter categoryAdapter;
	private Context context;
	private int currentPage = 1;
	private int totalSize;
	private String categoryId;
	private String keyWord;
	private final static String emptyTag = null;
	
	// 搜索状态标识

	private static int searchState = 0;

	/**
	 * When true, both requestPage and searchGoods send the coupon request 2005 instead of the
	 * category or keyword request, and tipsView shows couponDetail.
	 */
	boolean couponMode = false;
	private TextView tipsView;
	String couponId  = "";
	String couponDetail = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_item_category);
		initViews();
		// The loading dialog opened here is closed by handleResponse once the first page arrives.
		showDialog();
		requestPage(currentPage);
	}

	private  void  requestPage(int currentPage){
		// The limit check reads the field, not the parameter; every caller passes the field's
		// value, so the two agree. With totalSize 25, page 4 gives 30 > 25 and stops, while page 3
		// gives 20 and is requested. On the first call totalSize is 0 and 0 > 0 is false, so page
		// 1 is always requested.
		if ((this.currentPage - 1) * 10 > totalSize) {
			closeDialogDelay(1000);
			pullRefreshGrid.onRefreshComplete();
			ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
		} else {
			if(couponMode){
				// Coupon mode sends an empty keyword, so it lists every item for the coupon.
				ApiClient.getInstance(this).searchWithcoupon(2005,"",""+couponId,currentPage,10,handler);
			}else {
				ApiClient.getInstance(this).getItemCategory(2004, categoryId, "", currentPage, 10, handler);
			}
		}
	}
	private void initViews() {
		context = this;
		searchBackButton = (ImageView) findViewById(R.id.search_left_iv);
		searchEdit = (EditText) findViewById(R.id.store_search_edit);
		tipsView = (TextView) findViewById(R.id.tips);
		searchButton = (ImageView) findViewById(R.id.search_iv);
		pullRefreshGrid = (PullToRefreshGridView) this.findViewById(R.id.pull_view);
		// The empty view's button leads to onEmptyBtnClick below.
		initEmptyView(getResString(R.string.store_look_error),R.drawable.jhd_28,getResString(R.string.go_home_see_see));
		// 监听
		searchBackButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		pullRefreshGrid.setOnRefreshListener(this);
		// Each parameter is optional, and a null map leaves the defaults: category mode with no
		// category and no keyword.
		HashMap<String, String> paths = getUrlParam();
		if(paths != null){
			if(paths.containsKey("categoryId"))
				categoryId = paths.get("categoryId");
			if(paths.containsKey("keyWord"))
				keyWord = paths.get("keyWord");

			if(paths.containsKey("isCoupon"))
				couponMode = paths.get("isCoupon").equals("1");

			if(paths.containsKey("couponID"))
				couponId =paths.get("couponID");

			if(paths.containsKey("couponDetail"))
				couponDetail = paths.get("couponDetail");
		}

		if(couponMode){
			searchEdit.setHint(getString(R.string.search_edit_hint_with_coupon));
			tipsView.setText(""+couponDetail);
		}
		tipsView.setVisibility(couponMode?View.VISIBLE:View.GONE);
		pullRefreshGrid.setOnItemClickListener(this);
		// merchandises is still null here; handleResponse later hands the filled list to the
		// adapter through changeDataUi.
		categoryAdapter = new CategoryGoodsAdapter(ItemCategoryActivity.this, merchandises, R.layout.nv_list_item);
		pullRefreshGrid.setAdapter(categoryAdapter);

		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// 搜索
					if("".equals(searchEdit.getText().toString())){
						searchEdit.setError(getString(R.string.search_edit_hint));
					}else{
						// The typed text becomes the keyword and the search restarts from page 1.
						keyWord = searchEdit.getText().toString();
						searchState = 1;
						// resetSearch sets currentPage to 1, so the search below always fetches
						// the first page.
						resetSearch();
						searchGoods(true, currentPage);
					}
				}
				// Returning false leaves the action unconsumed, so the default editor handling
				// still runs.
				return false;
			}
		});
	}

	
	
	private void searchGoods(boolean showLoading, int page){
		if(TextUtils.isEmpty(keyWord) || TextUtils.isEmpty(keyWord.trim())){
			ToastUtils.toastShow(this, R.string.toast_input_keywords);
			return;
		}
		// This is the same page limit as requestPage, but here it is checked against the page
		// argument.
		if ((page - 1) * 10 > totalSize) {
			pullRefreshGrid.onRefreshComplete();
			ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
			return;
		}
		if(showLoading)
			showDialog();
		// The stored token is sent in the device id position of the search request.
		String deviceId = AppPreferences.getToken(this);
		if(couponMode){
			ApiClient.getInstance(this).searchWithcoupon(2005, keyWord==null?"":""+keyWord, ""+couponId, page, 10, handler);
		}else {
			if(keyWord != null)
				ApiClient.getInstance(this).search(false, 1045, keyWord, deviceId, "","", page, 10, "", "", handler);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Each request code matches the one passed to ApiClient: 1045 for keyword search, 2004 for
		// category paging, 2005 for coupon queries.
		switch (msg.what) {
		case 1045:
			ApiResponse result = (ApiResponse) msg.obj;
			handleResponse(result);
			break;
			
		case 2004:
			pullRefreshGrid.onRefreshComplete();
			ApiResponse iresult = (ApiResponse) msg.obj;
			handleResponse(iresult);
			break;

		case 2005:
			pullRefreshGrid.onRefreshComplete();
			ApiResponse iresult1 = (ApiResponse) msg.obj;
			handleResponse(iresult1);
			break;
		}
	}

	private void handleResponse(ApiResponse result){
		closeDialogDelay(1000);
		pullRefreshGrid.onRefreshComplete();
		// A null payload counts as a failed request, logged with "-1" and leaving the counters
		// unchanged.
		StallMainGoodListData goodListData = (StallMainGoodListData) result.getData();
		if(goodListData != null){
			// Server values replace the local page and total, so the next limit check uses what
			// the server reports.
			currentPage = goodListData.getCurrentPage();
			totalSize = goodListData.getTotalSize();
			ArrayList<Merchandises> goodListMin = goodListData.getMerchandises();
			if (goodListMin != null && !goodListMin.isEmpty()) {
				if (merchandises == null) {
					merchandises = new ArrayList<Merchandises>();
				}
				// New results are appended to what is already there, so callers must clear the
				// list first for a fresh search, as resetSearch and a pull from the start do.
				merchandises.addAll(goodListMin);
				AnalyticsHelper.onEventSearchClick("searchByCate", context, "category", "searchInSite", "1");
			} else {
				AnalyticsHelper.onEventSearchClick("searchByCate", context, "category", "searchInSite", "0");
			}
		}else{
			AnalyticsHelper.onEventSearchClick("searchByCate", context, "category", "searchInSite", "-1");
		}

		// The decision uses the whole accumulated list. A later page that comes back empty
		// therefore keeps the grid visible, and the empty view appears only when nothing has been
		// loaded at all.
		if (merchandises != null && merchandises.size() > 0) {
			//データがあるまま、提示を表示
			tipsView.setVisibility(couponMode?View.VISIBLE:View.GONE);
			setEmptyViewVisibility(View.GONE);
			pullRefreshGrid.setVisibility(View.VISIBLE);
			categoryAdapter.changeDataUi(merchandises);
		} else {
			//データがない時、提示を表示しない
			tipsView.setVisibility(View.GONE);
			pullRefreshGrid.setVisibility(View.GONE);
			setEmptyViewVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {


		case R.id.search_left_iv:
			finish();
			break;
		case R.id.search_iv:
			StringUtils2.hidInputKeyBord(searchButton, ItemCategoryActivity.this);
			// The keyword is taken from the edit box at click time and replaces any keyword from
			// the URL.
			keyWord = searchEdit.getText().toString();
			if(keyWord != null && !"".equals(keyWord)){
				searchState = 1;
				resetSearch();
				searchGoods(true, currentPage);
			}else{
				pullRefreshGrid.onRefreshComplete();
				searchState = 0;
				ToastUtils.toastShow(this, R.string.toast_input_keywords);
				return;
			}
			break;
		default:
			break;
		}
	}

	private void resetSearch() {
		if (merchandises != null) {
			merchandises.clear();
		}
		currentPage = 1;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null item is ignored, so tapping a position with no data opens nothing.
		Merchandises gInfo = categoryAdapter.getItem(position);
		if(gInfo != null){
			startClass(R.string.MerchDetailActivity, 
					getHashObj(new String[]{"merchId",gInfo.getMerchId(),"topicId",gInfo.getTopicIds()}));
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<GridView> refreshView) {
		// Pulling from the end fetches the next page; any other mode reloads from page 1. For
		// example, a currentPage of 2 becomes 3.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
			currentPage++;
			// A non-empty edit box keeps paging the search; an empty box falls back to category or
			// coupon paging.
			keyWord = searchEdit.getText().toString();
			if(keyWord != null && !"".equals(keyWord)){
				searchGoods(false, currentPage);
			}else{
				requestPage(currentPage);
			}
		} else {
			currentPage = 1;
			if (merchandises != null) {
				merchandises.clear();
			}
			// Unlike the end-pull branch, this reload checks the stored keyword rather than
			// rereading the edit box.
			if(keyWord != null && !"".equals(keyWord)){
				searchGoods(false, currentPage);
			}else{
				requestPage(currentPage);
			}
		}
	}
	
	@Override
	public void onEmptyBtnClick() {
		super.onEmptyBtnClick();
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
