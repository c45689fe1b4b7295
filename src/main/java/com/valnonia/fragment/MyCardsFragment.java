/*
 * Shows the signed-in user's own business card with its QR image and, below it, a paged list of
 * contact cards from one of four groups picked by a radio group: new friends, address book, buyers
 * or sellers. Every server call shown passes the fragment's handler, and handleMessage closes the
 * host's loading dialog and routes each reply code to a callback that updates the shared list
 * mContentCards and the adapter. The user card is requested when the view is built, and the first
 * new-friends page follows only if that card has content; otherwise the card editor opens. Group
 * changes, becoming visible, pull-to-refresh and add or modify results all reload through the same
 * paging fields, mPageIndex and totalSize.
 */
package com.valnonia.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.swipemenulistview.MySwipeMenuListView;
import com.swipemenulistview.SwipeMenu;
import com.swipemenulistview.SwipeMenuCreator;
import com.swipemenulistview.SwipeMenuItem;
import com.swipemenulistview.SwipeMenuListView;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.entity.NewFriendsCards;
import com.valnonia.core.bean.UserCards;
import com.valnonia.http.help.CardsListData;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.InviteFriendsActivity;
import com.valnonia.my.adapter.MyCardsFragmentAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DialogUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;

/**
 * 我的名片
 */
public class MyCardsFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemLongClickListener{
	/**
	 * Holds the page number that the server last reported. Refresh from the bottom asks for this
	 * value plus one, and initPageData resets it to 0.
	 */
	private int mPageIndex = 0;
	/**
	 * Selects the group: 3 is new friends, and 0, 1 and 2 are the groups set in onCheckedChanged.
	 * The default of 3 matches the new-friends adapter mode that initView sets.
	 */
	private int mCurCardsGroup = 3;
	private MySwipeMenuListView mListView;
	private MyCardsFragmentAdapter mAdapter;
	private PullToRefreshScrollView mScrollView;

	/**
	 * Is the host activity, cast in initData. It provides the dialog, navigation and text helpers
	 * and stores the user card as mUserCard.
	 */
	private InviteFriendsActivity activity;
	private View rootView;
	/**
	 * Is replaced by the server's list when page 0 arrives and appended to on later pages.
	 * Positions in curCheckPos and delPos index into it.
	 */
	private ArrayList<UserCards> mContentCards;//名片列表

	/** 我的名片信息**/
	private TextView cardName;//名字
	private TextView cardCompony;//公司名
	private TextView cardWork;//职务
	private TextView cardAddress;//地址
	private TextView cardMobile;//手机号码
	private TextView cardLandline;//座机号码
	private TextView cardEdit;//编辑名片

	/**
	 * Is set by delCheckContactCard so that the reply can remove the matching entry.
	 */
	private int delPos ;//删除的索引
	/**
	 * Is set by checkContantCard so that the reply can mark that entry with status 3.
	 */
	private int curCheckPos;//审核的索引

	private RadioGroup mCardsGroupRadio;//切换名片按钮
	private RadioButton mFriendsBtn;//好友按钮
	private String token;
	private ImageView mQrcodeImage;
	private DisplayImageOptions mOptions;//底部二维码图片
	/**
	 * Holds the total item count the server reported on page 0. Page requests stop once page * 10
	 * exceeds it, and the starting value of 10 lets page 0 through.
	 */
	private int totalSize = 10;//列表总数
	/**
	 * Records the last visibility hint, so that initView can replay it if the fragment became
	 * visible before its views existed.
	 */
	private boolean isVisiable = false;//当前界面是否可见

	@Override
	protected String setFragmentTag() {
		return null;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The cast means this fragment only works inside InviteFriendsActivity; any other host
		// throws ClassCastException here.
		activity = (InviteFriendsActivity) getActivity();
	}


	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_my_cards, container, false);
		// The views and the adapter must exist before the listeners are set and the first request
		// goes out, because the reply handlers write to them.
		initView(rootView);
		initListener();
		// The user card is requested first. Its success callback starts the first new-friends
		// page.
		getUserCard();
		return rootView;
	}

	private void initView(View rootView){

		mScrollView = (PullToRefreshScrollView)rootView.findViewById(R.id.pull_listview);
		mScrollView.setOnRefreshListener(new MListViewOnRefreshListener());
		// The adapter is built before any list has loaded. Each callback later hands it the
		// current list through changeDataUi.
		mAdapter = new MyCardsFragmentAdapter(this, mContentCards);
		mListView = (MySwipeMenuListView) rootView.findViewById(R.id.card_listview);
		mListView.setNeedScroll(false);
		mListView.setSwipeViewCanUse(false);//scrollView 嵌套的listview不能使用swipe
		// Starts in new-friends mode to match the default group 3. getContantCards turns the mode
		// off before it requests other groups.
		setListViewMode(true);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemLongClickListener(this);
		
		cardName = (TextView) rootView.findViewById(R.id.my_card_name);
		cardCompony = (TextView) rootView.findViewById(R.id.my_card_com);
		cardWork = (TextView) rootView.findViewById(R.id.my_card_work);
		cardAddress = (TextView) rootView.findViewById(R.id.my_card_address);
		cardMobile = (TextView) rootView.findViewById(R.id.my_card_mobile);
		cardLandline = (TextView) rootView.findViewById(R.id.my_card_landline);
		cardEdit = (TextView) rootView.findViewById(R.id.my_card_edit);

		mCardsGroupRadio = (RadioGroup) rootView.findViewById(R.id.main_tab_RadioGroup);
		mFriendsBtn = (RadioButton) rootView.findViewById(R.id.my_card_group_friend);

		mCardsGroupRadio.setOnCheckedChangeListener(this);

		mQrcodeImage = (ImageView) rootView.findViewById(R.id.my_qrcard_image);
		//二维码默认样式
		mOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);

		cardEdit.setOnClickListener(this);

		// Attaches the swipe delete menu. Swipe itself is switched off above, so long-press is the
		// other way into delItem.
		initSwipeListView();
		// If the fragment became visible before its views existed, setUserVisibleHint set the flag
		// and this shows it once the views are ready.
		if(isVisiable){
			setUserVisibleHint(true);
		}
	}

	/**
	 * 切换到Fragment时，加载当前分组的列表数据
	 * @param isVisibleToUser
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the page is shown the list reloads (before its views exist, initView shows it);
		// with no logged-in user the login screen is opened and the token keeps its old value.
		if(isVisibleToUser){
			isVisiable = true;
			// When mAdapter is null, initView has not run yet. The flag set just above makes
			// initView call this method again later.
			if(mAdapter == null) return;
			if (UserHelper.user == null) {
				activity.startClass(R.string.UserLoginActivity, null);
			} else {
				token = UserHelper.user.getToken();
			}
			// getContent clears the list and reloads page 0 of the current group, even when no
			// user is logged in.
			getContent();
		}else{
			isVisiable = false;
		}

	}

	private void initListener(){
		mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

			@Override
			public void onSwipeStart(int position) {
				Log.d("cesehiSwip", "onSwipeStart 1111");
				// Pull-to-refresh is turned off while a row is being swiped, so the two gestures
				// do not compete. onSwipeEnd turns both pull directions back on.
				mScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
			}

			@Override
			public void onSwipeEnd(int position) {
				Log.d("cesehiSwip", "onSwipeEnd 1111");
				mScrollView.setMode(PullToRefreshBase.Mode.BOTH);
			}
		});

	}
	
	
	/****************设置界面数据*********************************************************************/
	private void setUserCardData(){
		// Only fills the views when the host already holds a card. Each label is a prefix string
		// joined to the card's value.
		if(activity.mUserCard != null){
			ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(activity.mUserCard.getBarcodeUrl()), mQrcodeImage, mOptions);
			cardName.setText(getString(R.string.my_card_name) + activity.mUserCard.getUserName());
			cardCompony.setText(getString(R.string.my_card_com) + activity.mUserCard.getStallsName());
			cardWork.setText(getString(R.string.my_card_work) + activity.mUserCard.getShopMain());
			cardAddress.setText(getString(R.string.my_card_address) + activity.mUserCard.getAddress());
			cardMobile.setText(getString(R.string.my_card_mobile) + activity.mUserCard.getMobile());
			cardLandline.setText(getString(R.string.my_card_landline) + activity.mUserCard.getTelephone());

		}
	}
	
	/****************更新初始化数据*****************/
	private void initPageData(){
		// The list may still be null before the first page arrives. Only the list contents and the
		// page index are reset; totalSize keeps its last value.
		if(mContentCards != null){
			mContentCards.clear();
		}
		mPageIndex = 0;
	}
	
	/**
	 * 一、获取用户名片信息
	 */
	/*******************************↓↓↓↓↓网络请求↓↓↓↓↓*******************************************************************************/
	
	/**网络--获取用户名片信息**/
	private void getUserCard(){
		//发起请求之前显示loading图标。
		activity.showDialog();
		ValnoniaServiceFactory.getInstance(getActivity()).getUserCard(token, handler);

	}

	/**
	 * 二、获取名片列表信息
	 */
	/**网络--获取通讯录列表**/
	private void getContantCards(boolean isShowDialog, int page){
		// Stops paging past the end. For example, with totalSize 25, page 2 asks since 20 is not
		// above 25, but page 3 gives 30 > 25, so the refresh spinner is stopped and a no-more-data
		// toast is shown instead.
		if((page * 10) > totalSize){
			if(mScrollView != null){
				mScrollView.onRefreshComplete();
			}
			ToastUtils.toastShow(activity, getString(R.string.toast_no_more_data));
			return;
		}
		//发起请求之前显示loading图标。
		if(isShowDialog){
			activity.showDialog();
		}
		// Any group other than new friends shows the list in plain contact mode.
		setListViewMode(false);
		ValnoniaServiceFactory.getInstance(getActivity()).getContantCards(token, mCurCardsGroup, page, 10, handler);
	}
	
	/**网络--获取新的朋友信息**/
	private void getNewFriends(boolean isShowDialog, int page){
		// Uses the same end-of-data check as getContantCards. This method never shows the loading
		// dialog, whatever isShowDialog says.
		if((page * 10) > totalSize){
			if(mScrollView != null){
				mScrollView.onRefreshComplete();
			}
			ToastUtils.toastShow(activity, getString(R.string.toast_no_more_data));
			return;
		}
		ValnoniaServiceFactory.getInstance(getActivity()).getNewFriends(token, page, 10, handler);
	}
	
	/**
	 * 三、编辑名片
	 */
	/**网络--修改名片信息**/
	public void mdfContantCards(String contantUserId, String remark, int targetGroupId, boolean isClassfy){
		
		activity.showDialog();
		ValnoniaServiceFactory.getInstance(getActivity()).modifyContantCard(token, contantUserId, remark, targetGroupId, isClassfy, handler);
	}
	
	/**网络--增加名片信息**/
	private void addContantCards(String contantUserId){
		activity.showDialog();
		ValnoniaServiceFactory.getInstance(getActivity()).addContantCard(token, contantUserId, handler);
	}

	/**网络--审核用户添加需求*/
	public void checkContantCard(int pos, String userId, String contactCardId,int status){
		activity.showDialog();
		// The position is kept so that handleMessage can update that row once the server accepts
		// the check.
		curCheckPos = pos;
		ValnoniaServiceFactory.getInstance(getActivity()).checkContantCard(token, contactCardId, status, handler);
	}

	/**网络--删除新用户审核信息*/
	public void delCheckContactCard(int pos, String id){
		activity.showDialog();
		delPos = pos;
		ValnoniaServiceFactory.getInstance(getActivity()).deleteCheckContactCard(id, handler);
	}

	/**网络--删除用户信息**/
	public void delContacts(int pos, String contantUserId){
		activity.showDialog();
		// The position is not stored here, so this delete does not touch mContentCards directly.
		ValnoniaServiceFactory.getInstance(getActivity()).deleteContactCard(token, contantUserId, handler);
	}

	/**
	 * 显示删除弹窗
	 * @param pos
	 * @param id
	 */
	public void showDelDialog(final int pos,final String id){

		DialogUtils.showNormalDiaog(activity, activity.getResources().getString(R.string.msg_sure_del_friend), new DialogUtils.CallBack() {
			@Override
			public void sure(boolean isCheck, String email) {
				// Acts only when the dialog reports a confirm. The group decides which delete call
				// runs: group 3 holds pending check records, and the other groups hold real
				// contacts.
				if(isCheck){
					if(mCurCardsGroup == 3){
						//删除最近联系人 / 新的朋友
						delCheckContactCard(pos, id);
					}else{
						//删除普通好友
						delContacts(pos, id);
					}

				}
			}
		});
	}


	 /**
	  * 三、接收成功、失败或返回错误信息
	  * @param msg
	  */
	 @Override
	 public void handleMessage(Message msg) {
		 super.handleMessage(msg);
		 //收到结果后关闭loading
		 activity.closeDialog();
		 switch(msg.what){
		 	case 1007:
				onGetUserCardsResult((Result)msg.obj);
		 		break;
		 	case 1008:
			 	// Both list replies end any running pull-to-refresh before the data is applied.
			 	mScrollView.onRefreshComplete();
				onGetContentCardsResult((Result)msg.obj);
				break;
		 	case 1032:
				mScrollView.onRefreshComplete();
				onGetNewFriendsResult((Result)msg.obj);
				break;
		 	case 1010:
				onMdfContentCardsResult();
				break;
		 	case 1011:
				onAddContantCardResult();
				break;
			case 1035://审核名片
				Result checkRes = (Result)msg.obj;
				if(checkRes != null){
					// Only a status of 1 with a position still inside the list changes a row. The
					// row gets status 3 and the adapter is redrawn.
					if(1 == checkRes.getStatus() && curCheckPos >= 0 && mContentCards != null && mContentCards.size() > curCheckPos){
						mContentCards.get(curCheckPos).setStatus(3);
						mAdapter.changeDataUi(mContentCards);
					}
				}
				break;
			case 1034://删除审核名片
				ToastUtils.toastShow(activity, R.string.toast_del_success);
				activity.closeDialog();
				Result delRes = (Result)msg.obj;
				if(delRes != null){
					LogUtil.i("guanting delCards = sdgfsdgdf");
					// Removes the row at delPos only when the server status is 1 and the index is
					// still valid. If it is no longer valid, the list is left alone.
					if(1 == delRes.getStatus() && delPos >= 0 && mContentCards != null && mContentCards.size() > delPos){
						UserCards delCards = mContentCards.get(delPos);
						mContentCards.remove(delPos);
						mAdapter.changeDataUi(mContentCards);
						LogUtil.i("guanting delCards = "+(null != delCards ? delCards.toString() : "null"));
					}
				}
				break;
			default:
				break;
		 }
		}
	 
	 /**
	  * 四、数据请求成功
	  */
	 @Override
	protected void onDataSuccess(int token, Object object, String paramObject) {
		 super.onDataSuccess(token, object, paramObject);
		 switch(token){
		 case 1035://审核名片成功
			 activity.closeDialog();
			 if(object != null){
				 // On this path the position arrives as the result object rather than from the
				 // curCheckPos field, with the same bounds check as in handleMessage.
				 int curCheckPos = (Integer)object;
				 if(curCheckPos >= 0 && mContentCards != null && mContentCards.size() > curCheckPos){
					 mContentCards.get(curCheckPos).setStatus(3);
					 mAdapter.changeDataUi(mContentCards);
				 }
			 }
			 break;
		 default:
			 break;
		 }
		}
	 
	 /**
	  * 五、数据请求失败
	  */
	@Override
	protected void onDataFail(int token) {
		super.onDataFail(token);
	}
	
	/**
	 * 六、返回错误信息
	 */
	@Override
	protected void onDataError(int token) {
		super.onDataError(token);
		switch(token){
		default:
			break;
		}
	}
	
	
	/** 
	 * 七、callBacks
	 */
	 /**获取用户名片信息**/
	private void onGetUserCardsResult(Result result){
		// A status other than 1 closes the host activity. A card with no content sends the user to
		// the card editor instead of loading the list.
		if(1 == result.getStatus()){
			activity.mUserCard = (UserCards) result.getData();
			if(activity.mUserCard != null && activity.mUserCard.isHaveValue()){
				setUserCardData();
				getNewFriends(false, mPageIndex);//新朋友列表
			}else{
				activity.closeDialog();
				activity.startClass(R.string.MyBussinessCardActivity, activity.getHashObj(new String[]{"user_card"}, new Object[]{activity.mUserCard}));
			}
		}else{
			activity.finish();
		}
	}

	/**列表数据**/
	private void onGetNewFriendsResult(Result result){
		if(1 == result.getStatus()){
			NewFriendsCards listData = (NewFriendsCards) result.getData();
			if(listData != null){
				ArrayList<UserCards> cards = listData.getChecklist();
				// The server's current page becomes mPageIndex. Page 0 replaces the list and sets
				// totalSize, while later pages are appended only to a list that already holds
				// entries.
				mPageIndex = listData.getCurrentPage();
				if(mPageIndex == 0){
					mContentCards = cards;
					totalSize = listData.getTotalSize();
				}else if(mContentCards != null && mContentCards.size() > 0){
					if(mContentCards == null){
						mContentCards = new ArrayList<UserCards>();
					}
					mContentCards.addAll(cards);
				}
				// Switches the adapter back to new-friends mode before it redraws.
				setListViewMode(true);
				mAdapter.changeDataUi(mContentCards);
			}
		}else{
			// On a failed status the old list is redrawn unchanged.
			mScrollView.onRefreshComplete();
			mAdapter.changeDataUi(mContentCards);
		}
		
	}

	private void setListViewMode(boolean isNewFriend){
		mAdapter.setNewFriend(isNewFriend);
	}
	
	/**获取通讯录列表**/
	private void onGetContentCardsResult(Result result){
		if(1 == result.getStatus()){
			CardsListData listData = (CardsListData) result.getData();
			if(listData != null){
				ArrayList<UserCards> cards = listData.getContants();
				// Follows the same paging rules as onGetNewFriendsResult, but leaves the adapter
				// mode as getContantCards set it.
				mPageIndex = listData.getCurrentPage();
				if(mPageIndex == 0){
					mContentCards = cards;
					totalSize = listData.getTotalSize();
				}else if(mContentCards != null && mContentCards.size() > 0){
					if(mContentCards == null){
						mContentCards = new ArrayList<UserCards>();
					}
					mContentCards.addAll(cards);
				}
				mAdapter.changeDataUi(mContentCards);
			}
		}else{
			mScrollView.onRefreshComplete();
		}
		
	}
	
	/**修改通联列表*/
	private void onMdfContentCardsResult(){
		//重置页面数据，并重新获取列表数据
		initPageData();
		// After initPageData, mPageIndex is 0, so this reloads the first page of the current
		// contact group.
		getContantCards(false, mPageIndex);
	}
	
	/**添加通联列表*/
	private void onAddContantCardResult(){
		//重置页面数据，并重新获取列表数据
		onMdfContentCardsResult();
	}
	 
	/**
	 * 八、点击，改变，刷新，通知，跳转触发的方法，调用网络接口
	 */
	//单击
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_card_edit:
			activity.startClass(R.string.MyBussinessCardActivity, activity.getHashObj(new String[]{"user_card"}, new Object[]{activity.mUserCard}));
			break;

		default:
			break;
		}
	}
	
	
	boolean isFromCapture = false;
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		LogUtil.i("onCheckedChanged isFromCapture=== "+isFromCapture);
		// A programmatic check made after a scan lands here with the flag set. The flag is cleared
		// and no reload happens, because the add request's reply reloads the list instead.
		if(isFromCapture){
			isFromCapture = false;
		}else{
			switch (checkedId) {
				case R.id.my_card_new_friend://新朋友
					mCurCardsGroup = 3;
					break;
				case R.id.my_card_group_friend://通讯录
					mCurCardsGroup = 0;
					break;
				case R.id.my_card_group_buyer://买家
					mCurCardsGroup = 1;
					break;
				case R.id.my_card_group_seller://卖家
					mCurCardsGroup = 2;
					break;

				default:
					break;
			}
			// Any user tab change restarts paging and loads page 0 of the new group.
			mPageIndex = 0;
			getContent();
		}
	}
	private void getContent(){

		initPageData();
		if(mCurCardsGroup == 3){
			getNewFriends(true, mPageIndex);
		}else{
			getContantCards(true, mPageIndex);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(getActivity(), getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(getActivity(), getClass().getSimpleName());
	}
	
	/********通知刷新用户名片***********/
	public void onEventMainThread(Integer event) {
		// Only event value 2003 triggers a fresh user-card request; other Integer events are
		// ignored.
		if(event.intValue() == 2003){
			getUserCard();
		}
	}

	public void onEventMainThread(EventBusObject event) {

		if (event != null && event.getType() == 2001) {//扫描添加名片结果返回 2001

			String scanCardId = (String) event.getObject();
			if(!activity.isTextEmpty(scanCardId)){
				// When the address book is not already shown, its tab is checked and the group is
				// set to 0 directly. The add reply then reloads that group through
				// onAddContantCardResult.
				if(mCurCardsGroup != 0){
					//显示通讯录列表
					isFromCapture = true;
					mFriendsBtn.setChecked(true);//-setOnCheckedChangeListener(onCheckedChanged)令此变为true时，isFromCapture会从true变为fasle
					mCurCardsGroup = 0;
				}
				addContantCards(scanCardId);
			}
		}

	}

	/**
	 * ListView的下拉上拉刷新监听器
	 */
	private class MListViewOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

		@Override
		public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
			int page = 0;
			// Pulling from the end asks for the page after the last one loaded. Any other pull
			// clears the list and starts again at page 0.
			if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
				page = mPageIndex + 1;
			}else{
				initPageData();
				page = 0;
			}
			LogUtil.i("onRefresh page = "+page);
			if(mCurCardsGroup == 3){
				//最近联系人
				getNewFriends(false, page);
			}else{
				getContantCards(false, page);
			}
			
			
		}

	}

	/**初始化listView的右键删除*/
	private void initSwipeListView(){

		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getActivity());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(
						0xF9, 0x3F, 0x25)));
				// set item width
				deleteItem.setWidth(dp2px(90));
				// set a icon
				deleteItem.setIcon(R.drawable.ic_delete);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		mListView.setMenuCreator(creator);
		// step 2. listener item click event
		mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				// The menu holds only the delete item, at index 0.
				switch (index) {
					case 0:
						delItem(position);
						break;
					default:
						break;
				}
				// false : close the menu; true : not close the menu
				return false;
			}
		});

	}

	private void delItem(int position){
		String id = "";
		// New-friend rows are deleted by their contact record id, while other groups use the
		// contact's user id. If the adapter gives an empty id, no dialog is shown.
		if(mCurCardsGroup == 3){
			//最近联系人
			id = mAdapter.getContactId(position);
		}else{
			id = mAdapter.getContactUserID(position);
		}
		if(!activity.isTextEmpty(id)){
			showDelDialog(position, id);
		}
	}
	private int dp2px(int dp) {
		// Scales dp by the display density, so the size matches across screens.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}




	/**
	 * 长按  删除
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
     * @return
     */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		delItem(position);
		// Returning false leaves the long-press unconsumed after the delete dialog is opened.
		return false;
	}
}
