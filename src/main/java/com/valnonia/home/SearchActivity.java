/*
 * Runs a keyword search that queries either goods or stall accounts, chosen by a spinner, and
 * shows results in one of four pull-to-refresh views. Goods accumulate in totallist behind the
 * adapter shared by mlistview1 and mgridview1; accounts accumulate in acctotallist behind
 * accAdapter shared by mlistview2 and mgridview2, and showmode picks list or grid. A search from
 * the keyboard's search action or btn_right clears the results and calls reqdata or reqdataAcc,
 * which fetch ten items per page. Replies return through onDataSuccess keyed by token 1045 or 1046
 * and are appended by onSearchResult or onSearchAccountResult.
 */
package com.valnonia.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import io.fabric.sdk.android.Fabric;
import com.lidroid.xutils.util.LogUtils;
import com.valnonia.R;
import com.valnonia.core.bean.Account;
import com.valnonia.entity.MarketEntity;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.home.adapter.AccountAdapter;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.MsgBean;
import com.valnonia.core.bean.StallMainGoodListData;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.my.StallMainActivity;
import com.valnonia.my.adapter.GoodsAdapter;
import com.valnonia.utils.CommonHelper;
import com.valnonia.utils.CommonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;

public class SearchActivity extends AbstractFragmentActivity implements CommonHelper,OnClickListener {
    /**
     * Spinner labels from R.array.search_op; the selected index becomes type, so index 0 must be
     * goods and index 1 accounts.
     */
    String[] ops;
	private InputMethodManager inputMethodManager;
	private GoodsAdapter adapter;
	Spinner spinner1;
	/**
	 * Goods gathered across pages; starts null and is created on the first non-empty result. The
	 * same list object is handed to adapter, so clearing it in place also empties what the adapter
	 * holds.
	 */
	private ArrayList<Merchandises> totallist;
	/**
	 * page is recomputed from the adapter's item count before each request rather than incremented
	 * after a reply.
	 */
	private int page=0,accpage=0;
	
	//account
	private ArrayList<Account> acctotallist = new ArrayList<Account>();
	private AccountAdapter accAdapter;
	
	LinearLayout btnTopLeft;
	ImageView btn_right;
	EditText edit_text;
	/**
	 * Follows the spinner position and starts as goods.
	 */
	private int type=TYPE_GOODS;
	private static final int TYPE_GOODS = 0;
	private static final int TYPE_ACCOUNT = 1;
	LinearLayout tablayout;
	int common_font_orange;
	int common_font_gray2;
	private String[] titles = {"综合","销量","价格"};
	/**
	 * Sort keys parallel to titles; the empty key is the default order and equals mCurTab's
	 * initial value, matching the first tab being selected at start.
	 */
	private String[] tabTags={ "","onlineSales","minSalePrice" };
	private String mCurTab = "";
	
	PullToRefreshListView mlistview1;
	PullToRefreshListView mlistview2;
	PullToRefreshGridView mgridview1;
	PullToRefreshGridView mgridview2;
	
	//0 list  1 gridview
	private int showmode=1;
	/**
	 * Toggles showmode between list and grid when tapped.
	 */
	ImageView Imageview1;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.search_layout);
		// initData must run first because initSpinner needs ops and updateTabStyle needs the two
		// colors it loads.
		initData();
	
		initview();	
	}
	
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		
	}

	protected void onResume() {
		super.onResume();
		// Paired with the call in onPause so the analytics service can track time on this page.
		StatService.onResume(this);
	};
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	};
	
	private void initData()
	{		
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		ops=getResources().getStringArray(R.array.search_op);		
		common_font_orange = getResources().getColor(R.color.common_font_orange);
		common_font_gray2 = getResources().getColor(R.color.common_font_gray2);
	}
	private void initview()
	{
		btnTopLeft=(LinearLayout) findViewById(R.id.btnTopLeft);
		btn_right=(ImageView) findViewById(R.id.btn_right);
		Imageview1=(ImageView) findViewById(R.id.Imageview1);
		spinner1=(Spinner) findViewById(R.id.spinner1);
		mlistview1=(PullToRefreshListView) findViewById(R.id.mlistview1);
		mlistview2=(PullToRefreshListView) findViewById(R.id.mlistview2);
		mgridview1=(PullToRefreshGridView) findViewById(R.id.mgridview1);
		mgridview2=(PullToRefreshGridView) findViewById(R.id.mgridview2);
		edit_text=(EditText) findViewById(R.id.edit_text);
		tablayout=(LinearLayout) findViewById(R.id.tablayout);
		btnTopLeft.setOnClickListener(this);
		btn_right.setOnClickListener(this);
		Imageview1.setOnClickListener(this);
		initSpinner();
		
		// Adapters are created before changeListViewType and changeGridViewType attach them and
		// before showhideview reads adapter.getList().
		adapter= new GoodsAdapter(new ArrayList<Merchandises>(),this);
		accAdapter = new AccountAdapter(new ArrayList<Account>(), this);
		// Paging stays off until a reply brings back a full page of ten items.
		mlistview1.setMode(Mode.DISABLED);
		mgridview1.setMode(Mode.DISABLED);
	
		mlistview2.setMode(Mode.DISABLED);
		mgridview2.setMode(Mode.DISABLED);
		changeListViewType();
		changeGridViewType();
		initTabView();
		showhideview();
		initEditActionEvent();
	}
	
	
	OnClickListener tabOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				
				// The tag is one of tabTags, the sort key sent with later goods searches.
				mCurTab = (String) v.getTag();
				updateTabStyle(v);
				// With no keyword, a tab tap only changes the sort key and highlight for the next
				// search; otherwise the shown goods are cleared and the search re-runs with the
				// new key.
				if(!"".equals(edit_text.getText().toString())){
					if(totallist!=null){
						totallist.clear();
					}
					adapter.setList(totallist);
					reqdata(true);
				}				
				
			} catch (Exception e) {
				LogUtils.d("tabOnClickListener error",e);
			}	

		}
	};
	
	private void initTabView(){	
		for(int i=0;i<titles.length;i++){
			View subview=getLayoutInflater().inflate(R.layout.tab_layout, tablayout, false);
			TextView tabtitle=(TextView) subview.findViewById(R.id.tab_title);
			tabtitle.setText(titles[i]);
			subview.setTag(tabTags[i]);
			subview.setOnClickListener(tabOnClickListener);
			tablayout.addView(subview);
		}
		// Highlights the first tab to match the default empty sort key.
		updateTabStyle(tablayout.getChildAt(0));
	}
	
	
	private void initEditActionEvent() {
	edit_text.setOnEditorActionListener(new OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Only the keyboard's search action is consumed; returning false for other actions
			// leaves their default handling.
			if(actionId == EditorInfo.IME_ACTION_SEARCH){
				if (type == TYPE_GOODS)
				{
					if(totallist!=null)
					{
						totallist.clear();
					}
					adapter.setList(totallist);
					reqdata(true);
				}
				else if(type == TYPE_ACCOUNT)
				{
					acctotallist = new ArrayList<Account>();
					accAdapter.setList(acctotallist);
					reqdataAcc(true);
				}
				return true;
			}		
			return false;
			}
		});
	}

	private void initSpinner()
	{
		ArrayAdapter<String> spinneradapter=new ArrayAdapter<String>(this,R.layout.spinner_item,ops);
		spinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(spinneradapter);
		
		spinner1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {			
				// The spinner position is used directly as type: 0 is goods, 1 is accounts.
				type=position;	
				showhideview();	
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {				
				
			}
		});
	}
	/**
	 * Makes exactly one of the four result views visible from showmode and type. The list/grid
	 * toggle appears only for goods, and the tab bar only once the goods adapter holds results.
	 */
	private void showhideview()
	{
		if(showmode==0){
		mgridview1.setVisibility(View.GONE);
		mgridview2.setVisibility(View.GONE);
		if(type==TYPE_GOODS){
		Imageview1.setVisibility(View.VISIBLE);
		if(adapter.getList()!=null&&!adapter.getList().isEmpty()){
		tablayout.setVisibility(View.VISIBLE);	
		}
		else
		{
			tablayout.setVisibility(View.GONE);
		}
		mlistview1.setVisibility(View.VISIBLE);
		mlistview2.setVisibility(View.GONE);
		}
		else{
			Imageview1.setVisibility(View.GONE);
			tablayout.setVisibility(View.GONE);
			mlistview1.setVisibility(View.GONE);
			mlistview2.setVisibility(View.VISIBLE);
		}
		}
		else
		{
			mlistview1.setVisibility(View.GONE);
			mlistview2.setVisibility(View.GONE);
			if(type==TYPE_GOODS){
			Imageview1.setVisibility(View.VISIBLE);
			if(adapter.getList()!=null&&!adapter.getList().isEmpty()){
			tablayout.setVisibility(View.VISIBLE);	
			}
			else
			{
				tablayout.setVisibility(View.GONE);
			}
			mgridview1.setVisibility(View.VISIBLE);
			mgridview2.setVisibility(View.GONE);
			}
			else{
				Imageview1.setVisibility(View.GONE);
				tablayout.setVisibility(View.GONE);
				mgridview1.setVisibility(View.GONE);
				mgridview2.setVisibility(View.VISIBLE);
			}
		}
	}
	private void updateTabStyle(View subview) {
		// Colors the tab equal to subview orange and shows its underline block; every other tab is
		// grayed and its block hidden.
		for(int i=0;i<tablayout.getChildCount();i++){
			View view=tablayout.getChildAt(i);
			View tab_block=view.findViewById(R.id.tab_block);
			TextView tab_title=(TextView) view.findViewById(R.id.tab_title);
			if(view==subview)
			{
				//选中
				tab_title.setTextColor(common_font_orange);
				tab_block.setVisibility(View.VISIBLE);
			}else
			{
				tab_title.setTextColor(common_font_gray2);
				tab_block.setVisibility(View.GONE);
			}
		}
	}
	
	private void changeListViewType()
	{
		// mlistview1 and mgridview1 share the goods adapter, so appended results show in whichever
		// is visible.
		mlistview1.getRefreshableView().setAdapter(adapter);
		mlistview1.setOnRefreshListener(new OnRefreshListener2<ListView>()
				{
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-up fetches the next page only when a page is already loaded;
						// pull-down does nothing.
						if(totallist!=null&&!totallist.isEmpty())
						reqdata(false);
					}				
				});
		mlistview1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
					// The list's click position runs one ahead of the adapter index, so one is
					// subtracted; the grid handler passes position unchanged.
					startProDetailClass(adapter.getGoodsId(position-1));
			}
		});
		mlistview2.getRefreshableView().setAdapter(accAdapter);
		mlistview2.setOnRefreshListener(new OnRefreshListener2<ListView>()
		{
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if(acctotallist!=null&&!acctotallist.isEmpty())
				reqdataAcc(false);
			}	
		});
		mlistview2.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Same one-row offset as the goods list before looking up the account.
				startStallActivity(position - 1);
			}
		});

	}

	private void changeGridViewType()
	{
		mgridview1.setAdapter(adapter);
		mgridview1.setOnRefreshListener(new OnRefreshListener2<GridView>()
		{
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<GridView> refreshView) {
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				if(totallist!=null&&!totallist.isEmpty())
				reqdata(false);
			}				
		});
		mgridview1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				startProDetailClass(adapter.getGoodsId(position));
			}
		});
		mgridview2.setAdapter(accAdapter);
		mgridview2.setOnRefreshListener(new OnRefreshListener2<GridView>()
		{
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<GridView> refreshView) {
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				if(acctotallist!=null&&!acctotallist.isEmpty())
				reqdataAcc(false);
			}	
		});
		mgridview2.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				startStallActivity(position);		
			}
		});

	}
	private void startStallActivity(int position) {
		// Does nothing when the adapter returns no item at that position.
		Account entity = (Account)accAdapter.getItem(position);
		if(entity!=null){	
			Intent intent = new Intent(getApplicationContext(),StallMainActivity.class);
			// The stall page receives the account's stall id under the "id" extra.
			intent.putExtra("id", entity.getStallsId());
			startActivity(intent);
		}
	}
	private void startProDetailClass(String id) {
		// Opens the detail screen named by a string resource, passing the goods id under "id".
		startClass(R.string.MerchDetailActivity, getHashObj(new String[] {"id",id}));
	}
	private void reqdata(boolean isShowDialog) {	
		String keyWord = edit_text.getText().toString();
		// An empty keyword shows a toast and sends no request.
		if(isTextEmpty(keyWord))
		{
			ToastUtils.toastShow(this,R.string.toast_input_keywords);
		}
		else
		{
			if(isShowDialog)
			{
				showDialog();
			}			
			// Page index from items already loaded at ten per page: 0 items gives page 0, 20 gives
			// page 2. A new search empties the list first, so it starts at page 0.
			page = adapter.getCount() / 10 + 0;			
			HttpUtilsHelp help=new HttpUtilsHelp(this);
			// Without a logged-in user the request carries an empty user id.
			String userId="";
			if(UserHelper.user!=null){
				userId=UserHelper.user.getUserId();
			}
			// Token 1045 routes the reply to onSearchResult.
			help.search(keyWord, mCurTab, userId, page, 10, new DataRequestCallBack(1045));
		}
	}
	private void reqdataAcc(boolean isShowDialog) {	
		String keyWord = edit_text.getText().toString();
		if(isTextEmpty(keyWord))
		{
			ToastUtils.toastShow(this,R.string.toast_input_keywords);
		}
		else
		{
			if(isShowDialog){
				showDialog();
			}			
			// Stores into the same page field as goods searches, computed from the account
			// adapter's count.
			page=accAdapter.getCount()/10+0;
			HttpUtilsHelp help=new HttpUtilsHelp(this);
			String userId="";
			if(UserHelper.user!=null){
				userId=UserHelper.user.getUserId();
			}
			// Token 1046 routes the reply to onSearchAccountResult.
			help.searchAccountList(keyWord, userId, page, 10, new DataRequestCallBack(1046));
		}
	}
	
	@Override
	protected void onDataSuccess(int token, Object object, String paramObject) {
		super.onDataSuccess(token, object, paramObject);
		// Replies are matched to the token their request was made with; any other token is ignored
		// here.
		switch (token) {
		case 1045:
			onSearchResult(paramObject);
			break;
		case 1046:
			onSearchAccountResult(paramObject);
			break;	
		default:
			break;
		}
	}
	
	@Override
	protected void onDataFail(int token) {
		super.onDataFail(token);
		// The failing token is not checked, so refresh animations end on all four views.
		mlistview1.onRefreshComplete();
		mgridview1.onRefreshComplete();
	
		mlistview2.onRefreshComplete();
		mgridview2.onRefreshComplete();
	}
	
	private void onSearchResult(String paramObject){
		// Results have arrived, so the keyboard is hidden before updating the views.
		inputMethodManager.hideSoftInputFromWindow(edit_text.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		mlistview1.onRefreshComplete();
		mgridview1.onRefreshComplete();
		closeDialog();
		MsgBean<StallMainGoodListData> bean = JsonUtils.fromJson(paramObject, new TypeToken<MsgBean<StallMainGoodListData>>(){} );
		if(bean!=null)
		{
			StallMainGoodListData goods = bean.getData();
			ArrayList<Merchandises> prolist = goods.getMerchandises();
			if(prolist!=null&&!prolist.isEmpty())
			{
				// A page shorter than ten is taken as the last one and pull-up paging is turned
				// off; a full page of ten enables pulling from the end for the next.
				if(prolist.size()<10)
				{
					mlistview1.setMode(Mode.DISABLED);
					mgridview1.setMode(Mode.DISABLED);
				}
				else
				{
					mlistview1.setMode(Mode.PULL_FROM_END);
					mgridview1.setMode(Mode.PULL_FROM_END);
				}			
				
				// Created lazily on the first non-empty page.
				if(totallist==null){
					totallist = new ArrayList<Merchandises>();
				}			
				totallist.addAll(prolist);
				adapter.setList(totallist);
				adapter.notifyDataSetChanged();
			}
			else
			{
				mlistview1.setMode(Mode.DISABLED);
				mgridview1.setMode(Mode.DISABLED);
				// The empty-state view is set only when no earlier pages exist, so an empty later
				// page leaves current results on screen.
				if(totallist==null||totallist.isEmpty())
				{
					try {
						mlistview1.getRefreshableView().setEmptyView(CommonUtils.buildDefaultEmptyView(getResources().getString(R.string.list_nodata), getApplicationContext()));		
						mgridview1.setEmptyView(CommonUtils.buildDefaultEmptyView(getResources().getString(R.string.list_nodata), getApplicationContext()));
					
					} catch (Exception e) {
						
					}
				}
			}
			// The sort tabs are shown only while goods results are held.
			if(adapter.getList()!=null&&!adapter.getList().isEmpty()){
				tablayout.setVisibility(View.VISIBLE);	
			}
			else
			{
				tablayout.setVisibility(View.GONE);
			}
		}
	}
	private void onSearchAccountResult(String paramObject){	
		inputMethodManager.hideSoftInputFromWindow(edit_text.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		closeDialog();
		mlistview2.onRefreshComplete();
		mgridview2.onRefreshComplete();
		MsgBean<MarketEntity> bean = JsonUtils.fromJson(paramObject, new TypeToken<MsgBean<MarketEntity>>(){} );
		if(bean!=null){
			MarketEntity entity = bean.getData();
			ArrayList<Account> accounts = entity.getAccounts();
			if(accounts!=null&&!accounts.isEmpty()){
				// Same last-page rule as goods: fewer than ten accounts disables pull-up paging.
				if(accounts.size()<10){
					mlistview2.setMode(Mode.DISABLED);
					mgridview2.setMode(Mode.DISABLED);
				}
				else{
					mlistview2.setMode(Mode.PULL_FROM_END);
					mgridview2.setMode(Mode.PULL_FROM_END);
				}
				// Appends to the list handed to accAdapter, so earlier pages stay above the new
				// ones.
				acctotallist.addAll(accounts);
				accAdapter.setList(acctotallist);
				accAdapter.notifyDataSetChanged();
			}
			else
			{
				mlistview2.setMode(Mode.DISABLED);
				mgridview2.setMode(Mode.DISABLED);
				// Empty-state view only when no accounts were loaded before.
				if(acctotallist==null||acctotallist.isEmpty())
				{
					mlistview2.getRefreshableView().setEmptyView(CommonUtils.buildDefaultEmptyView(getResources().getString(R.string.list_nodata), getApplicationContext()));		
					mgridview2.setEmptyView(CommonUtils.buildDefaultEmptyView(getResources().getString(R.string.list_nodata), getApplicationContext()));
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.Imageview1:	
			// Switching to grid (1) turns on big images in both adapters; switching to list (0)
			// turns them off, with the icon swapped to match.
			if(showmode==0){
				showmode=1;
				Imageview1.setBackgroundResource(R.drawable.iconfont_73datuxianshi);
				adapter.setBigImg(true);
				accAdapter.setBigImg(true);
			}
			else{
				Imageview1.setBackgroundResource(R.drawable.iconfont_liebiao);
				showmode=0;
				adapter.setBigImg(false);
				accAdapter.setBigImg(false);
			}
			
			// Re-applies visibility so the view for the new mode replaces the old one.
			showhideview();
			break;
		case R.id.btnTopLeft:
			finish();
			break;
		// btn_right runs the same reset-and-search as the keyboard's search action for the current
		// type.
		case R.id.btn_right:
			if (type == TYPE_GOODS) {
				if (totallist != null) {
					totallist.clear();
				}
				adapter.setList(totallist);
				reqdata(true);

			} else if (type == TYPE_ACCOUNT) {	
				acctotallist = new ArrayList<Account>();
				accAdapter.setList(acctotallist);
				reqdataAcc(true);
			}
			break;
		}
	}
}
