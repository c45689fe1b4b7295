/*
 * Shows one market's stalls in a paged grid inside a pull-to-refresh scroll view, under a header
 * with the market picture and name and a row of business-type tabs. onCreate reads the market and
 * business ids from the URL parameters, then requests the market info (only when a market id
 * exists) and the first page of stalls, passing handler both times. handleMessage routes replies
 * 5001 and 5002 to the header and list callbacks. Picking a tab or an item in the "more" grid
 * resets the page to 1 and reloads with that business id. Pulling from the end asks for the next
 * page and appends it, while the loading dialog closes once both finish flags hold.
 */
package com.valnonia.market;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.market.bean.MarketHelder;
import com.valnonia.core.bean.market.NewBusiness;
import com.valnonia.core.bean.market.StallList;
import com.valnonia.core.bean.market.Stalls;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.my.adapter.AccountListAdapter;
import com.valnonia.my.adapter.GridTypeAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.utils.CommonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.component.widgets.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocalGroupGoodsActivity extends AbstractFragmentActivity{
	/**
	 * Index of the "all" tab, which is always first and starts highlighted.
	 */
	private static final int FIRST_TYPE_TEXT_POS = 0;
	private static final int PAGE_SIZE = 10;
	/**
	 * Page number whose response replaces the grid data instead of appending to it.
	 */
	private static final int FIRST_PATE = 1;
	
	private RelativeLayout mEmptyView;
	private RelativeLayout mLayoutContent, mGoodsHeadLayout;
	private PullToRefreshScrollView mScrollView;
	private MyGridView mMyGridView, mBussinessMoreGrid;
	private LinearLayout mBusinessTypeLayout, mBusinessMoreLayout;
	/**
	 * Tab TextViews in row order, so a tab's tag, its index here and curPos all refer to the same
	 * position.
	 */
	private ArrayList<TextView> itemViewList;
	private List<Stalls> mAccounts = new ArrayList<Stalls>();
	private AccountListAdapter mAccountListAdapter;
	
	private GridTypeAdapter mAdapter;
	/**
	 * Index of the highlighted tab, or -1 after a choice from the "more" grid has cleared the tab
	 * highlight.
	 */
	private int curPos = 0;
	private TextView mBackTv;
	/**
	 * Last page shown; taken from the server's current page after each non-empty response.
	 */
	private int mPageIndex = 1;
	private boolean isBusinessAcountRequestFinish = true;
	private boolean isAccountListRequestFinish = true;
	/**
	 * True while the current filter came from the "more" grid; it decides whether opening that
	 * grid clears its highlighted item.
	 */
	private boolean isFocusOnMoreType = false;
	private List<NewBusiness> mBussinessList;
	private String mMarketId;
	private String mCurBusinessId;
	/**
	 * Holds the server's total size, used both for the empty view and as the bound in the paged
	 * request.
	 */
	private int mTotalPage = 0;
	private ImageView mGoodsImage;
	private TextView mGoodsTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_group_goods);
		initActionBar(getString(R.string.account_list));
		// initView must run before initData, because initData may call hideHead, which needs the
		// views found here.
		initView();
		initData();
		showDialog();
		if(!TextUtils.isEmpty(mMarketId)){
			getBusinessAccount(mCurBusinessId, mMarketId);
		}
		getAccountList(mCurBusinessId);
	}
	
	private void initData(){
		HashMap<String, String> data = getUrlParam();
		if(data != null){
			// "id" wins over "marketId", and "typeid" below wins over "businessId", when both keys
			// are present.
			if(data.containsKey("id")){
				mMarketId = data.get("id");
			}else if(data.containsKey("marketId")){
				mMarketId = data.get("marketId");
			}
			
			if(data.containsKey("typeid")){
				mCurBusinessId = data.get("typeid");
			}else if(data.containsKey("businessId")){
				mCurBusinessId = data.get("businessId");
			}
		}
		// Missing ids become empty strings so later requests get non-null arguments; with no
		// market there is no header data, so the header rows are hidden.
		if(TextUtils.isEmpty(mMarketId)){
			mMarketId = "";
			hideHead();
		}
		if(TextUtils.isEmpty(mCurBusinessId)){
			mCurBusinessId = "";
		}
	}
	
	private void hideHead(){
		mBusinessTypeLayout.setVisibility(View.GONE);
		mGoodsHeadLayout.setVisibility(View.GONE);
		mBusinessMoreLayout.setVisibility(View.GONE);
	}
	
	private void initView(){
		mLayoutContent = (RelativeLayout)findViewById(R.id.layout_content);
		mScrollView = (PullToRefreshScrollView)findViewById(R.id.pull_listview);
		mScrollView.setOnRefreshListener(new MListViewOnRefreshListener());
		mGoodsHeadLayout = (RelativeLayout)findViewById(R.id.layout_head);
		mGoodsImage = (ImageView)findViewById(R.id.image);
		mGoodsTitle = (TextView)findViewById(R.id.text_title);
		mBusinessTypeLayout = (LinearLayout)findViewById(R.id.layout_type);
		mBusinessMoreLayout = (LinearLayout)findViewById(R.id.layout_more);
		mBussinessMoreGrid = (MyGridView)findViewById(R.id.my_griview);
		
		mMyGridView = (MyGridView)findViewById(R.id.my_data_grid);
		mEmptyView = (RelativeLayout)findViewById(R.id.emptyView);
		mBussinessMoreGrid.setOnItemClickListener(new OnBusinessGridItemClick());
		mAccountListAdapter = new AccountListAdapter(this, null);
        mMyGridView.setAdapter(mAccountListAdapter);
        mMyGridView.setOnItemClickListener(new OnAccountGridItemClick());
        setBussinessLayoutVisibility(View.GONE);
        setBusinessMoreLayoutVisibility(View.GONE);
	}
	
	private void setBussinessLayoutVisibility(int visibility){
		mBusinessTypeLayout.setVisibility(visibility);
	}
	
	private void setBusinessMoreLayoutVisibility(int visibility){
		mBusinessMoreLayout.setVisibility(visibility);
	}
	
	private void setAccountHeadData(MarketHelder data){
		DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
		ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(data.getMarketPicUrl()), mGoodsImage, options);
		mGoodsTitle.setText(data.getMarketName());
		// Keeps the market's own list; setProductTypeData inserts the synthetic entries into it in
		// place.
		mBussinessList = data.getBussiness();
		setProductTypeData();
	}
	
	private void setProductTypeData(){
    	int size = 0;
    	if(mBussinessList == null){
    		
    	}else{
    		size = mBussinessList.size();
    	}
    	// Example: 6 businesses get "all" at 0 (7 entries) and "more" at 4 (8 entries), so the
    	// tabs read all, b1, b2, b3, more and the more grid gets all 8; with 3 businesses only
    	// "all" is added and there is no more grid.
    	if(size > 0){
        	setBussinessLayoutVisibility(View.VISIBLE);
            NewBusiness tempData = new NewBusiness();
            tempData.setBussinessId("all");
            tempData.setBusinessName(getString(R.string.all));
            mBussinessList.add(0, tempData);
            
            // size is the count from before "all" was inserted.
            if(size >= 5){
            	NewBusiness moreData = new NewBusiness();
            	moreData.setBussinessId("more");
            	moreData.setBusinessName(getString(R.string.business_more));
            	mBussinessList.add(4, moreData);
            	setBusinessMoreDate();
            }
            setBussinessLayoutData();
    	}else{
    		setBussinessLayoutVisibility(View.GONE);
    	}
	}
	private void setBussinessLayoutData(){
    	LayoutInflater inflater = LayoutInflater.from(LocalGroupGoodsActivity.this);
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,  LinearLayout.LayoutParams.MATCH_PARENT, 1);
    	// The tab row holds at most five entries; the rest are reachable only through the more
    	// grid.
    	int size = mBussinessList.size() > 5? 5:mBussinessList.size();
    	if(itemViewList == null){
    		itemViewList = new ArrayList<TextView>();
    	}else{
    		itemViewList.clear();
    	}
    	
    	for(int index = 0; index < size; index++){
    		final NewBusiness bussiness = mBussinessList.get(index);
    		View view = inflater.inflate(R.layout.view_business_item, null);
    		final TextView text = (TextView)view.findViewById(R.id.text);
    		text.setText(bussiness.getBusinessName());
    		// The tag carries the index so the click handler can compare it with curPos.
    		text.setTag(index);
    		mBusinessTypeLayout.addView(view, params);
    		
    		// The "all" tab always reloads on click, even when already selected, through
    		// updateGridView with position 0.
    		if(index == FIRST_TYPE_TEXT_POS){
    			text.setBackgroundColor(getResources().getColor(R.color.color_e14549));
    			text.setOnClickListener(new View.OnClickListener() {
    				
    				@Override
    				public void onClick(View paramView) {
    					mPageIndex = 1;
    					updateGridView(bussiness, FIRST_TYPE_TEXT_POS, "");
    				}
    			});
        		itemViewList.add(text);
    		}else{
    			itemViewList.add(text);
    			text.setOnClickListener(new View.OnClickListener() {
    				
    				@Override
    				public void onClick(View v) {
    					String businessId = bussiness.getBussinessId();
    					// "more" toggles the grid instead of filtering; on opening, the grid
    					// highlight is cleared unless the current filter was picked from it.
    					if("more".equals(businessId)){
    						if(mBusinessMoreLayout.getVisibility() == View.VISIBLE){
    							setBusinessMoreLayoutVisibility(View.GONE);
    						}else{
    							setBusinessMoreLayoutVisibility(View.VISIBLE);
    							if(!isFocusOnMoreType){
    								mAdapter.clearItemChoose();
    							}
    						}
    					}else{
    						mPageIndex = 1;
    						int position = (Integer)v.getTag();
    						// Clicking the tab that is already selected sends no request.
    						if(position != curPos){
        						updateGridView(bussiness, position, bussiness.getBussinessId());
    						}
    					}
    				}
    			});
    		}
    	}
    	
    }
	
	private void setBusinessMoreDate(){
		mAdapter = new GridTypeAdapter(this, mBussinessList);
		mBussinessMoreGrid.setAdapter(mAdapter);
	}
	
	/**
	 * Clears every tab highlight, hides the grid and sets curPos to -1 through initTypeUi, marks
	 * the chosen grid item and reloads with its business id.
	 */
	private class OnBusinessGridItemClick implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(!mAdapter.isCurPos(position)){
				mPageIndex = 1;
				clearTypeLayoutBg();
				isFocusOnMoreType = true;
				initTypeUi();
				mCurBusinessId = mAdapter.getBussinessId(position);
				// "all" and "more" are synthetic ids, so they are sent as an empty business id.
				if("all".equals(mCurBusinessId) || "more".equals(mCurBusinessId)){
					mCurBusinessId = "";
				}
				mAdapter.changeDataUi(position);
				getAccountList(mCurBusinessId);
			}
		}
	}
	
	private class OnAccountGridItemClick implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Opens the store screen with the tapped stall's id under the key "id".
			startClass(R.string.MainStoreActivity, getHashObj(new String[]{"id", mAccountListAdapter.getStallId(position)}));
		}
	}
	
	
	private void getBusinessAccount(String businessId, String marketId){
		ValnoniaServiceFactory.getInstance(LocalGroupGoodsActivity.this).requestAccountInfo(mMarketId, handler);
	}
	/**
	 * No-argument and page-only overloads fill in mCurBusinessId.
	 */
	private void getAccountList(){
		getAccountList(mCurBusinessId);
	}
	private void getAccountList(int page){
		getAccountList(mCurBusinessId, page);
	}
	private void getAccountList(String businessId, int page){
		// Example: with mTotalPage 25, page 4 gives 30 > 25, so the refresh is ended and the
		// no-more-data toast is shown; page 3 gives 20 and is requested.
		if((page - 1)*PAGE_SIZE  > mTotalPage){
			closeDialog();
			mScrollView.onRefreshComplete();
			ToastUtils.toastShow(LocalGroupGoodsActivity.this, getString(R.string.toast_no_more_data));
		}else{
			ValnoniaServiceFactory.getInstance(LocalGroupGoodsActivity.this).requestStallListInfo(businessId, mMarketId, "", page, PAGE_SIZE, handler);
		}
	}
	
	private void getAccountList(String businessId){
		// Uses the stored mPageIndex with no bound check, unlike the paged overload.
		ValnoniaServiceFactory.getInstance(LocalGroupGoodsActivity.this).requestStallListInfo(businessId, mMarketId, "", mPageIndex, PAGE_SIZE, handler);
	}

	// 分别处理每个消息
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 5002:// 市场下的档口列表
			onGetStallListSucess((Result)msg.obj);
			break;
		case 5001:
			onGetmarketInfoSucess((Result)msg.obj);
			break;
		}
	}
	
	private void onGetmarketInfoSucess(Result result){
		// On any other status the header is left as it was, but the finish flag is still set so
		// the dialog can close.
		if (result.getStatus() == 1) {
			 MarketHelder data =  (MarketHelder) result.getData();
			 if(data != null){
				 setAccountHeadData(data);
			 }else{
				 mGoodsHeadLayout.setVisibility(View.GONE);
				 setBussinessLayoutVisibility(View.GONE);
				 setBusinessMoreLayoutVisibility(View.GONE);
			 }
		}
		isBusinessAcountRequestFinish = true;
		if(isNeedToCloseDialog()){
			closeDialog();
		}
	}
	private void onGetStallListSucess(Result result){
		//刷新结束
		mScrollView.onRefreshComplete();
		StallList dataHelder = (StallList) result.getData();
		if (result.getStatus() == 1) {
			if(dataHelder != null){
				mAccounts = dataHelder.getStalls();
				mTotalPage = dataHelder.getTotalSize();
				// A zero total shows the empty view and hands the returned list to the adapter;
				// non-empty results are only shown below when the list has items.
				if(mTotalPage == 0){
					mEmptyView.setVisibility(View.VISIBLE);
					mAccountListAdapter.changeDataUi(mAccounts);
				}else{
					mEmptyView.setVisibility(View.GONE);
				}
			}
			
			if(dataHelder != null && mAccounts != null && mAccounts.size() > 0){
				// Following the server's page means the next pull from the end asks for that page
				// plus one.
				mPageIndex = dataHelder.getCurrentPage();
			//第一页替换数据，否则追加数据
				refreshOrAddData();
			}
		}
		isAccountListRequestFinish = true;
		if(isNeedToCloseDialog()){
			closeDialog();
		}
	}

	protected void onDataSuccess(int token, Object data, String message) {
		super.onDataSuccess(token, data, message);
		if(isNeedToCloseDialog()){
			closeDialog();
		}
	}
	
	
	private void refreshOrAddData(){
		if(mPageIndex == FIRST_PATE){
			mAccountListAdapter.changeDataUi(mAccounts);
		}else{
			mAccountListAdapter.addDatas(mAccounts);
		}
	}
	
	private boolean isNeedToCloseDialog(){
		return isAccountListRequestFinish && isBusinessAcountRequestFinish;
	}
	
	protected void onDataFail(int token) {
		super.onDataFail(token);
		mScrollView.onRefreshComplete();
	}

	public void initTypeUi(){
		setBusinessMoreLayoutVisibility(View.GONE);
    	// Guard for curPos being -1 after a more-grid choice, when no tab is highlighted.
    	if(curPos > -1){
			itemViewList.get(curPos).setBackgroundColor(getResources().getColor(R.color.transparent));
			curPos = -1;
    	}
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the tab view references when the activity is destroyed.
		if(itemViewList != null){
			itemViewList.clear();
			itemViewList = null;
		}
	}
	
	private void updateTypeBg(int pos){
    	// Unhighlights the previous tab, if any, then highlights pos; pos must be an index of
    	// itemViewList.
    	if(curPos >= 0){
			itemViewList.get(curPos).setBackgroundColor(getResources().getColor(R.color.transparent));
    	}
    	itemViewList.get(pos).setBackgroundColor(getResources().getColor(R.color.color_e14549));
    	curPos = pos;
    }
    
	private void clearTypeLayoutBg(){
    	// Resets every tab, since a more-grid choice may follow any tab selection.
    	for(int index = 0; index < itemViewList.size(); index++){
    		itemViewList.get(index).setBackgroundColor(getResources().getColor(R.color.transparent));
    	}
    }

	/**
	 * The business id is read from the bussiness object, and "all" or "more" become an empty id.
	 */
	private void updateGridView(NewBusiness bussiness, int position, String businessId){
		isFocusOnMoreType = false;
		updateTypeBg(position);
		setBusinessMoreLayoutVisibility(View.GONE);
		mCurBusinessId = bussiness.getBussinessId();
		if("all".equals(mCurBusinessId) || "more".equals(mCurBusinessId)){
			mCurBusinessId = "";
		}
		mPageIndex = 1;
		getAccountList(mCurBusinessId);
	}
	
	
	 /**
	 * 拉动列表，刷新或者加载更多
	 */
	private class MListViewOnRefreshListener implements
			PullToRefreshBase.OnRefreshListener<ScrollView> {
		
		@Override
		public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
			// Pulling from the start reloads page 1; pulling from the end asks for the next page
			// through the bounded overload.
			int page = 1;
			if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
				page = mPageIndex + 1;
			} 
			getAccountList(page);
		}

	}
}
