/*
 * Shows the signed-in user's purchase list as stalls, each holding merchs, each holding product
 * variants, and lets the user check items, change quantities, delete, move to favourites or check
 * out. Buyable stalls are drawn as nested LinearLayouts inside the list header. Stalls from the
 * second list request go to the MBillAdaputer list below. Every server call passes the fragment's
 * handler, and handleMessage dispatches each reply by msg.what. Pricing runs calculateStallMixed,
 * then calculateMatchProductPrices, then refreshProductWithRangePrices and
 * refreshProductCanBuyAndBuyPrice, which write canBuy, buyPrice and the stall totals;
 * refeshCheckAll then sums the stalls into the bottom bar. A quantity change keeps product, mNum,
 * mrealNum, IsADD and editStalls in fields until its reply arrives.
 */
package com.valnonia.newv.bill;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.fragment.BaseFragment;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.bean.OrderBean;
import com.valnonia.newv.bill.adaputer.MBillAdaputer;
import com.valnonia.newv.bill.bean.BillBean;
import com.valnonia.newv.bill.bean.Merchs;
import com.valnonia.newv.bill.bean.Products;
import com.valnonia.core.bean.bill.RangePrices;
import com.valnonia.newv.bill.bean.Stalls;
import com.valnonia.newv.main.Main;
import com.valnonia.newv.utils.ImageUrlUtils;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.utils.DialogUtils.CallBack;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.MyListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BillNewVersionFragment extends BaseFragment implements
		OnClickListener, OnRefreshListener<ScrollView>

{

	/**
	 * Values for ISFROM. When the list reply arrives, ISFROM_LOOK draws the stalls as they are,
	 * and any other value first switches the screen into edit mode before drawing.
	 */
	private static int ISFROM_MOVE_TO_COLECTION = 1;
	private static int ISFROM_LOOK = 0;
	private static int ISFROM_DEL = 2;

	/**
	 * Reset to ISFROM_LOOK by setUserVisibleHint, by event 3107 and by setEditModey. Set to
	 * ISFROM_DEL by changeUIToEdit, by a successful delete and by a pull-refresh made while not in
	 * ISFROM_LOOK, so the reload that follows keeps edit mode.
	 */
	private int ISFROM = ISFROM_LOOK;

	private ArrayList<Products> products;
	/**
	 * Product whose quantity change is waiting for a server reply; set by changeProductNumber and
	 * changeProNumber, and written back in onModifySucess and onModifyProSucess.
	 */
	private Products product;

	

	private MyListView mListview;
	private PullToRefreshScrollView mScorllview;
	/**
	 * Buyable stalls from the latest list reply. Drawing, select-all, totals, checkout, delete and
	 * move-to-favourites all read this list. Each successful reply replaces the reference, while a
	 * failed reply leaves the old list in place.
	 */
	private ArrayList<Stalls> canGoBills;
	/**
	 * Stalls from the second list request, shown by mBillAdaputer; replaced by each reply and
	 * handed to the adapter through setList.
	 */
	private ArrayList<Stalls> billBeans ;
	private MBillAdaputer mBillAdaputer ;
	private View headerView ;
	private ImageView miv ;
	private TextView mbillTitle ;
	private TextView mgoto_mainbtn ;
	private TextView rightText ;
	private CheckBox mchekedAll ;
	private Button delHadCheked ;
	private Button goTopayMoney ;
	private TextView num_count ;
	private TextView total_amount ;
	private TextView mtotalMoney ;
	private TextView moveToCollect ;
	private LinearLayout total_Number_Money ;
	private TextView mNum ;
	/**
	 * Stall most recently recalculated or edited; after a quantity reply its prices and flags are
	 * recomputed.
	 */
	private Stalls editStalls ;
	/**
	 * Direction of the pending plus or minus request: true adds one, false removes one, applied
	 * only when the reply reports success.
	 */
	private boolean IsADD ;
	/**
	 * For a plus or minus request this holds the count before the change, and the reply adjusts it
	 * by one. For a typed count it already holds the target.
	 */
	private int mrealNum;
	private LinearLayout stallLinearLayout ;
	private LayoutInflater inflater ;
	/**
	 * Total size from the last successful list reply; zero makes the title plain and lets the
	 * second reply show the empty state.
	 */
	private int canBuytotalSize ;
	private int mTotalCheckedNum ;
	/**
	 * Set only while refeshCheckAll syncs the select-all box. The box's listener then skips its
	 * fan-out to every stall, merch and product.
	 */
	private boolean isFreshCheckAll = false;
	/**
	 * Sum of buyNum over checked products, rebuilt by every findAllCheckedProd call.
	 */
	private int mTotalProChecked;

	private boolean IsLogin = false ;
	private boolean isUserVisible = false; // set by setUserVisibleHint, read once the views exist
	private LinearLayout ll_havedate ;
	/**
	 * Updated by loadDatas and the login event; initBillView reads it once, through initGetDate,
	 * when the views are built.
	 */
	private boolean islogin ;
	private final static int FIRST_PAGE = 1;
	private int mPageIndex = FIRST_PAGE;
	/**
	 * Unit label for the product row being built; createProductLayout overwrites it for each row
	 * before using it.
	 */
	String merchUnitType = "";

	@Override
	protected String setFragmentTag() {
		return null;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// initBillView reads string resources through activity, so activity has to be set before
		// the views are built.
		activity = (AbstractFragmentActivity) getActivity() ;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.nv_tab_bill_fragment, container,false) ;
		// Inflated without a parent because it becomes the list header; its stall_ll container
		// receives one row per buyable stall.
		headerView = inflater.inflate(R.layout.nvbill_list_header, null,false) ;
		initBillView(view) ;
		// The empty view stays hidden until a logged-out state or an empty reply shows it.
		initEmptyView(view, "您的进货单空空如也", R.drawable.jhd_28, "挑选商品") ;
		setEmptyViewVisibility(View.GONE);
		UMStatisticalAgent.onEventShowFragment("cartList",context);
		// loadDatas touches ll_havedate and the bottom-bar buttons, which exist only after
		// initBillView has run.
		if (isUserVisible) loadDatas(true); // shown before its views existed
		return view;
	}

	private void initBillView(View view) {
		miv = (ImageView) view.findViewById(R.id.btnTopLeftImg) ;
		mbillTitle = (TextView) view.findViewById(R.id.txtTopTitleCenterName) ;
		rightText =  (TextView) view.findViewById(R.id.bar_right_view) ;
		mbillTitle.setText("进货单");
		miv.setVisibility(View.GONE);
		rightText.setText(activity.getResources().getString(R.string.edit)) ;
		mgoto_mainbtn = (TextView) view.findViewById(R.id.mgoto_mainbtn) ;
		mchekedAll =    (CheckBox) view.findViewById(R.id.nv_check);
		goTopayMoney =  (Button) view.findViewById(R.id.ok_btn);
		delHadCheked =  (Button) view.findViewById(R.id.del_all);
		num_count =     (TextView) view.findViewById(R.id.num_count) ;
		total_amount =  (TextView) view.findViewById(R.id.total_amount) ;
		mScorllview =    (PullToRefreshScrollView) view.findViewById(R.id.mnv_scorllview) ;
		mListview =     (MyListView) view.findViewById(R.id.mnv_listview) ;
		mtotalMoney =   (TextView) view.findViewById(R.id.total_money) ;
		moveToCollect = (TextView) view.findViewById(R.id.move_tocolect) ;
		total_Number_Money = (LinearLayout) view.findViewById(R.id.total_Number_Money) ;
		stallLinearLayout = (LinearLayout) headerView.findViewById(R.id.stall_ll) ;
		// The three action buttons start half transparent (alpha 127 of 255); refeshCheckAll
		// raises them to 255 once checked products exist.
		goTopayMoney.getBackground().setAlpha(127);
		moveToCollect.getBackground().setAlpha(127);
		delHadCheked.getBackground().setAlpha(127) ;

		// The lists start empty, so the first addChildView call below only clears the header
		// container.
		canGoBills = new ArrayList<Stalls>();
		billBeans = new ArrayList<Stalls>();
		products = new ArrayList<Products>();
		inflater = LayoutInflater.from(getActivity());
		addChildView (canGoBills);
		mScorllview.setOnRefreshListener(this);
		// The header is added before setAdapter, which older Android versions require for ListView
		// headers.
		mListview.addHeaderView(headerView) ;
		// Both pull directions are enabled, but onRefresh reloads only for a pull from the top.
		mScorllview.setMode(Mode.BOTH);
		// ll_havedate must be found here because loadDatas and the login event toggle it.
		initGetView(view);
		initGetDate(islogin, view);
		initEvent();
		// The adapter starts with the empty list; every reply from the second list request swaps
		// in a new list through setList.
		mBillAdaputer = new MBillAdaputer(getActivity(),billBeans,this);
		mListview.setAdapter(mBillAdaputer);
	}

	public void setLeftBtnVisible(){
		// The back image is hidden by initBillView; once shown, a tap reaches onClick and finishes
		// the host activity.
		miv.setVisibility(View.VISIBLE);

		miv.setOnClickListener(this);
	}

	/**
	 * This can run before initView, when the views are still null; the flag then lets initView
	 * load once the views exist.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isUserVisible = isVisibleToUser;
		// Every visibility change resets the mode, so coming back to this tab leaves edit mode.
		ISFROM = ISFROM_LOOK ;
		// A non-null adapter means initBillView has run and the views loadDatas touches exist.
		if (mBillAdaputer != null) loadDatas(isVisibleToUser);
	}

	/**
	 * Acts only when the fragment becomes visible. It resets the bottom bar to view mode and
	 * clears the checked counters. Then it either fetches the list or, when no user is signed in,
	 * shows the empty state and opens the login screen.
	 */
	private void loadDatas(boolean isVisibleToUser) {
		//当前Fragment是否展示给用户
		if(isVisibleToUser){
			mTotalProChecked = 0;
			mTotalCheckedNum = 0;
			delHadCheked.setVisibility(View.GONE);
			goTopayMoney.setVisibility(View.VISIBLE);
			rightText.setText(R.string.edit);
			moveToCollect.setVisibility(View.GONE);
			total_Number_Money.setVisibility(View.VISIBLE);
			if (UserHelper.user != null) {
				islogin = true;
				ll_havedate.setVisibility(View.VISIBLE);
				setEmptyViewVisibility(View.GONE);
				getBillList();
			} else {
				islogin = false;
				ll_havedate.setVisibility(View.GONE);
				setEmptyViewVisibility(View.VISIBLE);
				// The login screen gets a callback pair so it can tell that this fragment asked
				// for the login.
				activity.startClass(R.string.UserLoginActivity, activity.getHashObj(new String[]{"callback", "billfragment"}));
			}		
		}
	}
	
	/**
	 * eventbus
	 */
	public void onEventMainThread(EventBusObject event) {
		super.onEventMainThread(event);
		// Event 3001 repeats the login check, but opens the login screen without extras.
		if(event.getType() == 3001){
			if(UserHelper.user != null){
				islogin = true;
				ll_havedate.setVisibility(View.VISIBLE);
				setEmptyViewVisibility(View.GONE);
				getBillList();
			}else {
				islogin = false;
				ll_havedate.setVisibility(View.GONE);
				setEmptyViewVisibility(View.VISIBLE);
				activity.startClass(R.string.UserLoginActivity, null);
			}
			
		}
		/**
		 * 更新购物车数据
		 */
		if (event.getType() == 3107) {
		    // Event 3107 leaves edit mode and reloads the list; the title is reset now and
		    // replaced with the count when the reply arrives.
		    ISFROM = ISFROM_LOOK;
			mbillTitle.setText("进货单");
			getBillList();
		}
	}

	
	/**
	 * Sends nothing when no user is signed in, so no progress dialog appears. Otherwise the reply
	 * lands in handleMessage, which closes the dialog.
	 */
	private void getBillList ()    {
		if(IsLogion()){
			activity.showDialog();
			ValnoniaServiceFactory.getInstance(getActivity()).
			getNewBillList(UserHelper.user.getToken(),
					handler) ;
		}
	}
	
	/**
	 * Called from the main list reply on both its success and failure paths, so the two lists are
	 * refreshed together.
	 */
	private void getBillchancelList (int Page)    {
		if(IsLogion()){
			activity.showDialog();
			ValnoniaServiceFactory.getInstance(getActivity()).
			getNewBillBadList(UserHelper.user.getToken(),
					handler) ;
		}
	}

	private boolean IsLogion(){
		boolean HadLogin ;
		if(UserHelper.user != null){
			HadLogin = true ;
		}else{
			HadLogin = false ;
		}
		return HadLogin ;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The dialog and the pull-refresh indicator are closed for every message, including codes
		// with no case below.
		activity.closeDialog();
		mScorllview.onRefreshComplete();
		// Each case casts msg.obj to Result, so every reply handled here must carry one.
		switch (msg.what) {
		
		case  4001 :  //正常列表请求成功
			    ongetHadBillListSucess ((Result)msg.obj) ;
			break;

		case 4002:  //失效商品列表
			    ongetChancellListSucess((Result)msg.obj) ;
			break;
		case 4003:  //加减商品数量
			    onModifySucess ((Result)msg.obj) ;
			break;
		case 4004 :       //修改商品数量
			    onModifyProSucess ((Result)msg.obj) ;
			break;
		case 4005:   //删除选中商品
			    onDelProSucess ((Result)msg.obj) ;
			break;
		case 5003:      //移动至收藏夹
			    onmoveTOClectionSucess  ((Result)msg.obj) ;
			break;
		case  5004 :        //清除失效商品
			    onCleanAllHadProductSucess((Result)msg.obj) ;
			break ;
		case  1002004:              //购买商品
			// A click event is logged before the reply is looked at, whatever its status.
			UMStatisticalAgent.onEventUserClick(getActivity(),"goodDetail",null,"buy");
				ongoBuySucess ((Result)msg.obj) ;
			break;
		default:
			break;
		}
	}

	private void onCleanAllHadProductSucess(Result obj) {
		// On any status other than 1 nothing happens, and the lists stay as they were.
		if(1 == obj.getStatus()){
			ToastUtils.toastShow(getActivity(), "清除成功");
			// The old list is dropped before the reload, so the adapter does not keep stale stalls
			// if the next reply fails.
			billBeans.clear() ;
			getBillList();
		}
	}

	private void ongoBuySucess(Result obj) {
		// The order is posted as a sticky event of type 2007 before the settlement screen starts,
		// so that screen can read it once it registers. A null order opens nothing.
		if(obj.getStatus() == 1){
			UMStatisticalAgent.onEventKeyEvent(context,"submitSuccess");
			OrderBean order = (OrderBean) obj.getData();//数据封装
			if(order != null){
				UMStatisticalAgent.onEventBuyClick("submitOrder_Success",getActivity(),"offlineOrder",null);
				EventBus.getDefault().postSticky(new EventBusObject(order, 2007));
				activity.startClass(getResources().getString(R.string.SettlementActivity), null);
			}
		}
	}
	private void onDelProSucess(Result  obj) {
		if (obj.getStatus()  == 1 ){
			ToastUtils.toastShow(activity,R.string.delsucess) ;
			// Clearing the stalls and setting ISFROM_DEL keeps the reloaded list in edit mode,
			// with every product unchecked.
			canGoBills.clear();
			mchekedAll.setChecked(false);
			ISFROM = ISFROM_DEL;
			getBillList();
		}else {
			ToastUtils.toastShow(activity,obj.getErrorMsg()) ;
		}
	}

	private void onmoveTOClectionSucess(Result obj) {
			if (obj.getStatus()==1){
				// Any value other than ISFROM_LOOK makes the reload redraw the list in edit mode.
				ISFROM = ISFROM_MOVE_TO_COLECTION;
				getBillList() ;
				ToastUtils.toastShow(activity,"收藏成功") ;
			}else {
				ToastUtils.toastShow(activity,obj.getErrorMsg()) ;
			}
	}

	private void onModifyProSucess(Result obj) {
		if(obj.getStatus()  == 1){
			// mrealNum already holds the typed target, so it is stored as is.
			product.setBuyNum(mrealNum);
			mNum.setText(""+mrealNum);
			changeEditPrice(editStalls);
		}
	}

	private void onModifySucess(Result obj)    {
		// mrealNum holds the count from before the request, so a plus reply turns 3 into 4 and a
		// minus reply turns 3 into 2. On a failed reply the product and its label keep the old
		// count.
		if(obj.getStatus() ==1 ){
			if(IsADD){
				mrealNum +=1;
			}else{
				mrealNum -=1;
			}
			product.setBuyNum(mrealNum);
			mNum.setText(""+mrealNum);
			changeEditPrice(editStalls);
		} 
	}

	private void changeEditPrice(Stalls editStall )   {
		// Only recomputes the stall's prices, flags and totals; the stall header labels and the
		// bottom bar are not refreshed here.
		calculateStallMixed(editStall);
	}

	private void ongetHadBillListSucess(Result mResult )   {
			// The reply always starts from an unchecked select-all box.
			mchekedAll.setChecked(false);
		 if(mResult.getStatus() == 1 && mResult.getData() != null){	 
			  // The second list is requested before this one is drawn, so its reply sees the
			  // canBuytotalSize stored just below.
			  getBillchancelList(FIRST_PAGE);
			  BillBean billBean =  (BillBean)mResult.getData() ; 
			  canBuytotalSize = billBean.getTotalSize() ; 
			  // Zero buyable items clears the rows and points canGoBills at a fresh empty list, so
			  // select-all and checkout find nothing.
			  if(canBuytotalSize == 0){
				  mbillTitle.setText("进货单");
				  stallLinearLayout.removeAllViews() ;
				  canGoBills = new ArrayList<Stalls>();
				  rightText.setText(R.string.edit) ;
			  }else {
				  mbillTitle.setText("进货单("+canBuytotalSize+")");
				  rightText.setText(R.string.edit) ;
				  rightText.setClickable(true);
				  canGoBills = billBean.getStalls()  ;
				  /**初始状态*/
				  if(canGoBills != null){
					  if(ISFROM_LOOK == ISFROM) {
						  addChildView(canGoBills);
					  }else {
						  // Marks every product as status 1 and unchecked before the rows are
						  // drawn, so each row is built with its edit controls.
						  changeUIToEdit();
						  addChildView(canGoBills) ;
					  }
				  }
			  }
		 }else {
			 // On failure only the rows are removed; canGoBills still holds the previous stalls.
			 stallLinearLayout.removeAllViews() ;
			 getBillchancelList(FIRST_PAGE);
		 }
		}

	private void ongetChancellListSucess(Result mResult)  {
			mchekedAll.setChecked(false);
			BillBean billBean = (BillBean) mResult.getData();
			
			// billBeans is replaced by the server list. A failed reply, one without data or a null
			// list means no invalid goods; the empty state then shows only if no buyable stalls exist.
			billBeans = mResult.getStatus() == 1 && billBean != null ? billBean.getStalls() : null;
			
			// canBuytotalSize comes from the list reply that triggered this request, or from an
			// older one if that reply failed.
			if(billBeans == null ){
				billBeans = new ArrayList<Stalls>();
				mBillAdaputer.setList(billBeans);
				if(canBuytotalSize == 0){
					setEmptUI() ;
					rightText.setText(R.string.edit) ;
					rightText.setClickable(false);
				}
			}else {
				mBillAdaputer.setList(billBeans);
				// The empty state needs both lists to be empty.
				if(canBuytotalSize == 0 && billBeans.size() ==0){
					setEmptUI() ;
				}else if(canBuytotalSize == 0 ){
				}
			}
	}

	
	private void setEmptUI()    {
		// Hides the list area, shows the empty view and makes the right-hand text unclickable, so
		// edit mode cannot be entered.
		ll_havedate.setVisibility(View.GONE);
		setEmptyViewVisibility(View.VISIBLE) ;
		rightText.setText(R.string.edit) ;
		rightText.setClickable(false);
	}


	private void addChildView(ArrayList<Stalls> bills) {
			// Rebuilds every stall row from scratch. Building each row also recomputes that
			// stall's prices and totals, and links each model to its new view.
			stallLinearLayout.removeAllViews() ;
			for(int i = 0 ; i< bills.size() ; i++){
				Stalls stalls = bills.get(i) ;
				LinearLayout stalllayout = createStallLayout(inflater,stalls);
				stallLinearLayout.addView(stalllayout);//商铺Stall;
			}
	}

	private LinearLayout createStallLayout(LayoutInflater inflater,
			final Stalls stalls) {
		
		 LinearLayout convertView = (LinearLayout) inflater.inflate(R.layout.nvbill_list_shop_layout,null,false) ;
		    // The stall keeps its row so select-all and product checkboxes can reach the
		    // ShopViewHolder through the row's tag.
		    stalls.setLinearLayout(convertView);
			final ShopViewHolder shopViewHolder = new ShopViewHolder() ;
			shopViewHolder.stalls = stalls ;
			shopViewHolder.chekProduct = (CheckBox) convertView.findViewById(R.id.chekstallName) ;
			shopViewHolder.stalllog = (ImageView) convertView.findViewById(R.id.stalllog) ;
			shopViewHolder.prstallname = (TextView) convertView.findViewById(R.id.stallNameLabel) ;
			shopViewHolder.lookCoupon = (LinearLayout)convertView.findViewById(R.id.layout_lookcoupon) ;
			shopViewHolder.numberAUnit = (TextView) convertView.findViewById(R.id.pronumberAuint) ;
			shopViewHolder.money  = (TextView) convertView.findViewById(R.id.mcountMoney) ;
			shopViewHolder.layoutProductBillList = (LinearLayout) convertView.findViewById(R.id.layout_productbilllist);

			// Merch rows, with their product rows, are built before calculateStallMixed below, so
			// the pricing code can reach each product's holder through its view.
			for(int i= 0 ; i < stalls.getMerchs().size() ;i++) {
				Merchs merchs = stalls.getMerchs().get(i) ;
				LinearLayout merchsLayout = createMerchsLayout(inflater,stalls,merchs);
				shopViewHolder.layoutProductBillList.addView(merchsLayout);
			}

			convertView.setTag(shopViewHolder);
			
			editStalls = stalls ;
			calculateStallMixed(stalls);
			
			// The checkbox is not pressed during this tap, so its listener's isPressed test fails.
			// Only the stall status and the box change; the products stay as they are.
			shopViewHolder.prstallname.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(stalls.getStatus() != 1){
						stalls.setStatus(1);
						shopViewHolder.chekProduct.setChecked(true);
					}else {
						stalls.setStatus(0);
						shopViewHolder.chekProduct.setChecked(false);
					}
				}
			});
			
			shopViewHolder.chekProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					// Reacts only to a touch on this box. Programmatic setChecked calls from
					// select-all and the product listener fail this test and do not cascade back.
					if (buttonView.isPressed()) {															
						ArrayList<Merchs> merchs = shopViewHolder.stalls.getMerchs() ;
						Merchs merchs1 = merchs.get(0) ;
						for(int i = 0 ; i< merchs.size() ; i++){
							// A merch with no products is skipped by this inner loop and keeps its
							// flag. The product boxes are set in code, so their own listeners
							// ignore the change.
							for(int j = 0 ;j < stalls.getMerchs().get(i).getProducts().size() ; j++){
									 stalls.getMerchs().get(i).setIscheked(isChecked);
									 stalls.getMerchs().get(i).getProducts().get(j).setCheked(isChecked);
									 ProductAttrHolder holder =(ProductAttrHolder)  stalls.getMerchs().get(i).getProducts().get(j).getLinearLayout().getTag();
									 holder.cheksAttrName.setChecked(isChecked);
							}
						}
							 
						editStalls = stalls ;						
						// The stall is recomputed before its labels are read, so the count and
						// amount reflect the new check states.
						calculateStallMixed(stalls) ;
						
						shopViewHolder.numberAUnit.setText(stalls.getSelectProducts()+"件");
						shopViewHolder.money.setText("￥"+CommonUtils.addComma(stalls.getSelectProductAmounts()));
						stalls.setChecked(isChecked);
						// Recomputes the bottom totals and the select-all box from every stall.
						refeshCheckAll(2,"");	
					}
				}
			});
			
			shopViewHolder.lookCoupon.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Shows the stall's promotion details; the dialog callback does nothing.
					DialogUtils.showbillDiaog(activity, stalls.getPromotionDetail(), new DialogUtils.CallBack() {
						
						@Override
						public void sure(boolean result, String value) {
																					
						}
					}) ;					
				}
			});

			
			shopViewHolder.prstallname.setText(stalls.getStallName());	
		   return convertView;
	}

	/**
	 * Stores canBuy, the topic flag and the price, then, if the product has a row, fixes the price
	 * label, the line total and the hint. Status 0 is view mode and status 1 is edit mode, as set
	 * by setStausTOChange.
	 */
	private void refreshProductCanBuyAndBuyPrice (Products product, boolean canbuy, double buyPrice, boolean IsTopic, ArrayList<RangePrices> rangePrices, Merchs merch) {
		product.setCanBuy(canbuy);
		product.setIsTopic(IsTopic);
		product.setBuyPrice(buyPrice);
		if (product.getLinearLayout() != null) {
			ProductAttrHolder proHolder  = (ProductAttrHolder) product.getLinearLayout().getTag() ;
			if (product.getStatus() == 0) {
				//正常模式,没有选中;
				if (!product.isCheked()) {
					proHolder.Ismix.setVisibility(View.GONE);
					if (rangePrices != null) {
						for (int i = 0; i < rangePrices.size(); i++) {
							RangePrices rp = rangePrices.get(i);
							if (product.getBuyNum() >= rp.getQuantity()) {
								product.setBuyPrice(rp.getPrice());
							}
						}
					}
				} else {
					// A checked row over stock loses canBuy and both mixed flags, and shows the
					// stock count with its unit; this overrides whatever canBuy the caller passed.
					if (product.getBuyNum() > product.getStockNum()) {
						//显示
						proHolder.Ismix.setVisibility(View.VISIBLE);
						product.setCanBuy(false);
						product.setInMixed(false);
						product.setSupportMixed(false);
						proHolder.Ismix.setText("库存不足,仅剩" + product.getStockNum() + product.getUnitType());
					} else {
						if (product.isCanBuy()) {
							proHolder.Ismix.setVisibility(View.GONE);
						} else {
							// For a checked product that is within stock but cannot be bought, the
							// hint text depends only on whether the product supports mixed
							// batches.
							if (product.isSupportMixed()) {
								proHolder.Ismix.setVisibility(View.VISIBLE);
								proHolder.Ismix.setText("未满足起批或混批条件");
							} else {
								proHolder.Ismix.setVisibility(View.VISIBLE);
								proHolder.Ismix.setText("未满足商品起批条件");
							}
						}
					}
				}
			} else {
				//编辑状态下计算价格;
				if (rangePrices != null) {
					for (int i = 0; i < rangePrices.size(); i++) {
						RangePrices rp = rangePrices.get(i);
						if (product.getBuyNum() >= rp.getQuantity()) {
							product.setBuyPrice(rp.getPrice());
						}
					}
				}
			}
			// The line total is buyPrice × buyNum, for example 8 × 12 = 96.
			proHolder.attePrice.setText("￥"+ CommonUtils.addComma(product.getBuyPrice()));
			proHolder.proattrtotleMoney.setText("￥"+ CommonUtils.addComma(product.getBuyPrice() * product.getBuyNum()));
		}
	}

	/**
	 * Prices one merch from buyCount, the summed buyNum of its checked products. Each product gets
	 * canBuy and a price from the merch's rules. The stall's selected count, amount and merch
	 * count are then rebuilt across all of its merchs.
	 */
	private void calculateMatchProductPrices(Stalls stalls, Merchs merch) {
		//没有支持混批，计算单个商品
		//如果是阶梯价计算阶梯价;
		int buyCount = 0;
		for (int j = 0; j < merch.getProducts().size(); j++) {
			Products product = merch.getProducts().get(j);
			if (product.isCheked()) {
				buyCount += product.getBuyNum();
			}
		}
		for (int j = 0; j < merch.getProducts().size(); j++) {
			Products product = merch.getProducts().get(j);
			// Pricing type 0 uses each product's own price. With a minimum of 5 and two checked
			// products of 2 each, buyCount is 4, so every product of the merch is marked not
			// buyable.
			if (merch.getPricingType() == 0) {
				//普通价
				//是否是特价商品;
				if (buyCount < merch.getMinLimitNum()) {
					//起批不满足，直接置位原价
					refreshProductCanBuyAndBuyPrice(product,false,product.getPrice(),false,null,merch);
				} else {
					// Merchs with a topic id are checked against limitBuy by the merch-wide count.
					// Stock is checked later in refreshProductCanBuyAndBuyPrice for checked rows.
					if (merch.getTopicId() != null) {
						//特价商品,需要判断限购,在判断是否库存够, 如果不顺直接置位原价;
						if (buyCount <= merch.getLimitBuy()) {
							refreshProductCanBuyAndBuyPrice(product,true,product.getPrice(),true,null,merch);
						}else{
							refreshProductCanBuyAndBuyPrice(product,false,product.getPrice(),true,null,merch);
						}
 					} else {
						//不限购逻辑
						if (product.isCheked()) {
							if (product.getBuyNum() <= product.getStockNum()) {
								refreshProductCanBuyAndBuyPrice(product,true,product.getPrice(),false,null,merch);
							} else {
								//库存不足
								refreshProductCanBuyAndBuyPrice(product,false,product.getPrice(),false,null,merch);
							}
						}else{
							// Unchecked products are marked not buyable; checkout reads only
							// checked products, so this mark does not block it.
							refreshProductCanBuyAndBuyPrice(product,false,product.getPrice(),false,null,merch);
						}
					}
				}
			} else {
				//阶梯价
				ArrayList<RangePrices> rangePrices = merch.getRangePrices();
				if(rangePrices != null){
					refreshProductWithRangePrices(buyCount, merch, product, rangePrices);
				}
			}
			if(product.isCheked()) {
				stalls.setSelectProducts(stalls.getSelectProducts()+product.getBuyNum());
				stalls.setSelectProductAmounts(stalls.getSelectProductAmounts()+product.getBuyNum()*product.getBuyPrice());
			}
		}
		// The stall totals are zeroed and summed again over every merch. This runs once per merch,
		// so the last call also uses the prices set for all earlier merchs.
		stalls.setSelectMerchs(0);
		stalls.setSelectProducts(0);
		stalls.setSelectProductAmounts(0.0);

		for (int k = 0; k < stalls.getMerchs().size(); k++) {
			Merchs merchs = stalls.getMerchs().get(k);
			boolean bool = false;
			for (int i = 0; i < merchs.getProducts().size(); i++) {
				Products products = merchs.getProducts().get(i);
				if (products.isCheked()) {
					bool = true;
					stalls.setSelectProducts(stalls.getSelectProducts()+products.getBuyNum());
					stalls.setSelectProductAmounts(stalls.getSelectProductAmounts()+products.getBuyNum()*products.getBuyPrice());
				}
			}
			// selectMerchs counts merchs with at least one checked product: two checked variants
			// of one merch count once.
			if(bool) {
				stalls.setSelectMerchs(stalls.getSelectMerchs() + 1);
			}
		}
	}

	/**
	 * Picks the highest tier whose quantity is at or below buyCount, scanning from the end, and
	 * falls back to the first tier. With tiers (2,10) and (10,8), a count of 5 picks (2,10), and a
	 * count of 1 falls back to (2,10) and is not buyable.
	 */
	private void refreshProductWithRangePrices(long buyCount, Merchs merch, Products product, ArrayList<RangePrices> rangePrices) {
		if(rangePrices==null ||rangePrices.size() == 0) {
			return;
		}
		RangePrices matchRange = null;
		for (int i = rangePrices.size() - 1; i >= 0; i--) {
			RangePrices range = rangePrices.get(i);
			if(buyCount >= range.getQuantity()) {
			    matchRange = range;
				break;
			}
		}
		// With no tier reached, the first tier's price is used, and the below-minimum branch marks
		// the product not buyable.
		if (matchRange == null) {
			matchRange = rangePrices.get(0);
		}
		RangePrices rp = matchRange;
		if (buyCount < rp.getQuantity()) {
			refreshProductCanBuyAndBuyPrice(product, false, rp.getPrice(), false, rangePrices, merch);
			// For topic merchs the limit check runs last, and its call decides canBuy: a
			// merch-wide count above limitBuy gives false, otherwise true.
			if (merch.getTopicId() != null) {
				if (buyCount > merch.getLimitBuy()) {
					refreshProductCanBuyAndBuyPrice(product, false, rp.getPrice(), true, rangePrices, merch);
				} else {
					refreshProductCanBuyAndBuyPrice(product, true, rp.getPrice(), true, rangePrices, merch);
				}
			}
		} else {
			// At or above the tier minimum, the product's own count against its stock decides
			// canBuy before any topic limit check.
			if (product.getBuyNum() > product.getStockNum()) {
				refreshProductCanBuyAndBuyPrice(product, false, rp.getPrice(), false, rangePrices, merch);
			} else {
				refreshProductCanBuyAndBuyPrice(product, true, rp.getPrice(), false, rangePrices, merch);
			}
			if (merch.getTopicId() != null) {
				if (buyCount > merch.getLimitBuy()) {
					refreshProductCanBuyAndBuyPrice(product, false, rp.getPrice(), true, rangePrices, merch);
				} else {
					refreshProductCanBuyAndBuyPrice(product, true, rp.getPrice(), true, rangePrices, merch);
				}
			}
		}
	}

	/**
	 * Sets each product's supportMixed and inMixed flags for the stall, then prices every merch
	 * through calculateMatchProductPrices.
	 */
	private void calculateStallMixed(Stalls stalls) {
		//是否支持混批;
		if (stalls.getSupportMixed() == 0) {

			//不支持混批，根据goodsList中的List数据,判断是否满足起批.满足其任意一个，都可以;
			for (int i = 0; i < stalls.getMerchs().size(); i++) {
				Merchs merch = stalls.getMerchs().get(i);
				for (int j = 0; j < merch.getProducts().size(); j++) {
					Products product = merch.getProducts().get(j);
					product.setSupportMixed(false);
				}
				calculateMatchProductPrices(stalls,merch);
			}
		} else {
			//支持混批，计算混批的数组
			int mixedCount = 0;
			for (int i = 0; i < stalls.getMerchs().size(); i++) {
				Merchs merch = stalls.getMerchs().get(i);
				if (merch.getSupportMixed() == 1) {
					for (int j = 0; j < merch.getProducts().size(); j++) {
						Products product = merch.getProducts().get(j);
						if(product.isCheked()) {
							mixedCount += merch.getProducts().get(j).getBuyNum();
						}
					}
				}
			}
			//满足混批条件，那么支持混批的商品都支持混批
			for (int i = 0; i < stalls.getMerchs().size(); i++) {
				Merchs merch = stalls.getMerchs().get(i);
				if (merch.getSupportMixed() == 1) {
					for (int j = 0; j < merch.getProducts().size(); j++) {
						Products product = merch.getProducts().get(j);
						// Every product of a mixing merch gets the same inMixed value, checked or
						// not, because the test uses the stall-wide count.
						if (mixedCount < stalls.getMixedBatchNum()) {
							//不满足混批,只是这里支持混批
							product.setSupportMixed(true);
							product.setInMixed(false);
						} else {
							//满足混批
							product.setSupportMixed(true);
							product.setInMixed(true);
						}
					}
				} else {
					for (int j = 0; j < merch.getProducts().size(); j++) {
						Products product = merch.getProducts().get(j);
						product.setSupportMixed(false);
					}
				}
				calculateMatchProductPrices(stalls,merch);
			}
		}
	}

	private LinearLayout createMerchsLayout(LayoutInflater inflater,final Stalls stalls,final Merchs merchs) {
		LinearLayout convertView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.nvproduct_billlist, null, false);
		// The merch keeps its row so its view can be reached from the model.
		merchs.setLinearLayout(convertView);
		final MerchHolder merchHolder = new MerchHolder();
		merchHolder.proIv = (ImageView)convertView.findViewById(R.id.mbill_proIv);
		merchHolder.proName = (TextView)convertView.findViewById(R.id.mbill_proName);
		merchHolder.proNumber = (TextView)convertView.findViewById(R.id.mbill_proNumber);
		merchHolder.proisMixed = (ImageView)convertView.findViewById(R.id.mbill_proisMixed);
		merchHolder.mprtodec = (LinearLayout) convertView.findViewById(R.id.mprtodec);
		merchHolder.mproAttr = (LinearLayout) convertView.findViewById(R.id.mproAttr);
		merchHolder.limitNum = (TextView) convertView.findViewById(R.id.limitNum);
		merchHolder.juPianYiIcon = (ImageView) convertView.findViewById(R.id.juPianYiIcon);
		merchHolder.merchs = merchs;
		merchHolder.stalls = stalls;
		convertView.setTag(merchHolder) ;

		// Product rows are built, and priced, before the merch labels are filled in.
		for(int i=0;i<merchs.getProducts().size();i++){
			Products products = merchs.getProducts().get(i);
			LinearLayout productLayout = createProductLayout(inflater,products,stalls,merchs);
			merchHolder.mproAttr.addView(productLayout) ;
		}

		// The image URL is resized to 140 before loading, with a placeholder shown while it loads.
		ImageLoader.getInstance().displayImage(ImageUrlUtils.addImageSize(merchs.getMerchImage(), 140), merchHolder.proIv, ImageLoaderHelper.getOptions(R.drawable.loading_picture));
		merchHolder.proName.setText(merchs.getMerchName());

		String merchUnitType = merchs.getUnitType() ;

		// A null or empty unit falls back to the default unit string for the minimum and limit
		// labels.
		if(merchUnitType == null || "".equals(merchUnitType)){
			merchUnitType = "件" ;
		}
		
		merchHolder.proNumber.setText(merchs.getMinLimitNum() + merchUnitType +"起批");
		
		// The mixed-batch icon shows only when both the stall and the merch allow mixing.
		if (merchHolder.stalls.getSupportMixed() == 0) {
			merchHolder.proisMixed.setVisibility(View.GONE);
			merchHolder.isSupportMixed = false;
		} else {
			if (merchs.getSupportMixed() == 0) {
				merchHolder.proisMixed.setVisibility(View.GONE);
				merchHolder.isSupportMixed = false;
			} else {
				merchHolder.proisMixed.setVisibility(View.VISIBLE);
				merchHolder.isSupportMixed = true;
			}
		}

		// Topic merchs show their purchase limit with the unit and an extra icon; all other merchs
		// hide both.
		if(merchs.getTopicId() != null){
			merchHolder.limitNum.setVisibility(View.VISIBLE);
			merchHolder.juPianYiIcon.setVisibility(View.VISIBLE);
			merchHolder.limitNum.setText(",可购买" + merchs.getLimitBuy() + merchUnitType );
		}else{
			merchHolder.limitNum.setVisibility(View.GONE);
			merchHolder.juPianYiIcon.setVisibility(View.GONE);
		}

		merchHolder.mprtodec.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String merchId = merchs.getMerchId();
				activity.startClass(R.string.MerchDetailActivity, activity.getHashObj(new String[]{"merchId",merchId}));
			}
		});

		return convertView;
	}

	private LinearLayout createProductLayout(LayoutInflater inflater, final Products product,final Stalls stalls,final Merchs merchs) {
		LinearLayout convertView = (LinearLayout ) LayoutInflater.from(context).inflate(R.layout.nvproduct_billlist_attr,
				null, false);
		// The product keeps its row so select-all, the stall checkbox and the pricing code can
		// reach this holder through getTag.
		product.setLinearLayout(convertView);
		final ProductAttrHolder productAttrHolder = new  ProductAttrHolder() ;
		productAttrHolder.stalls = stalls;
		productAttrHolder.merchs = merchs;
		convertView.setTag(productAttrHolder) ;


		productAttrHolder.cheksAttrName = (CheckBox)convertView.findViewById(R.id.cheksAttrName);
		productAttrHolder.mainAttr = (TextView) convertView.findViewById(R.id.mainAttr);
		productAttrHolder.secendAttr = (TextView) convertView.findViewById(R.id.secendAttr);
		productAttrHolder.attePrice = (TextView) convertView.findViewById(R.id.attePrice);
		productAttrHolder.attrUint = (TextView) convertView.findViewById(R.id.attrUint);
		productAttrHolder.proattrtotleMoney = (TextView) convertView.findViewById(R.id.proattrtotleMoney);
		productAttrHolder.attrNumber = (TextView) convertView.findViewById(R.id.attrNumber);
		productAttrHolder.chakan_rl = (RelativeLayout) convertView.findViewById(R.id.chakan_rl);
		productAttrHolder.bianji_rl = (RelativeLayout) convertView.findViewById(R.id.bianji_rl);
		productAttrHolder.Ismix = (TextView) convertView.findViewById(R.id.Ismix);
		productAttrHolder.minus = (TextView) convertView.findViewById(R.id.edit_plus);
		productAttrHolder.plus = (TextView) convertView.findViewById(R.id.edit_add);
		productAttrHolder.number = (TextView) convertView.findViewById(R.id.edit_number);

		productAttrHolder.product = product;

		convertView.setTag(productAttrHolder);

		// The row's unit is written to the shared field and to the product, so stock messages can
		// use it later.
		if(productAttrHolder.merchs.getUnitType() != null && !"".equals(productAttrHolder.merchs.getUnitType())){
			merchUnitType = productAttrHolder.merchs.getUnitType();
		}else{
			merchUnitType = "件";
		}
		product.setUnitType(merchUnitType);
		productAttrHolder.number.setText(""+product.getBuyNum());
		
		productAttrHolder.minus.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// At a count of 1 or less the row is held at 1, the minus icon greys out and no
				// request is sent. Otherwise a minus request goes out, and the displayed count
				// changes only when the reply reports success.
				int number  = product.getBuyNum();
				
				boolean Isadd = false ;
				if(1 == productAttrHolder.merchs.getSupportMixed()){	
						if(number <= 1){
							number = 1 ;
							product.setBuyNum(number);
							productAttrHolder.number.setText(""+number);
							productAttrHolder.minus.setBackground(activity.getResources().getDrawable(R.drawable.jianhui));
						}else{
							changeProductNumber(productAttrHolder.number,product,Isadd) ;
							editStalls = stalls ;
							productAttrHolder.minus.setBackground(activity.getResources().getDrawable(R.drawable.jian));
						}				
				}else{
					if(number <= 1){
						number = 1 ;
						product.setBuyNum(number);
						productAttrHolder.number.setText(""+number);
						productAttrHolder.minus.setBackground(activity.getResources().getDrawable(R.drawable.jianhui));
					}else {
						editStalls = stalls ;
						changeProductNumber(productAttrHolder.number,product,Isadd) ;
						productAttrHolder.minus.setBackground(activity.getResources().getDrawable(R.drawable.jian));
					}
				}							
			}
		});

		productAttrHolder.plus.setOnClickListener(new OnClickListener() {

			@Override@SuppressLint("NewApi")
			public void onClick(View v) {

				int number  = product.getBuyNum();
				boolean Isadd = true ;

				// The ceiling is the stock when limitBuy is 0, otherwise the smaller of stock and
				// limitBuy. Stock 30 with limit 20 gives 20, so at 20 the tap shows a toast and
				// sends no request.
				int limitNum = 0;
				boolean IsLimit = false ;

				int stockNum = product.getStockNum() ;
				if(productAttrHolder.merchs.getLimitBuy() == 0){
					limitNum = stockNum ;
				}else{
					int limitBuyNum = productAttrHolder.merchs.getLimitBuy() ;
					if(stockNum < limitBuyNum){
						limitNum = stockNum ;
						IsLimit = false ;
					}else{
						limitNum = limitBuyNum ;
						IsLimit = true ;
					}
				}
					/**已达到限购数量或库存上限*/
					if(number  >=  limitNum   ){
						ToastUtils.toastShow(activity, "库存不足,仅剩"+limitNum+productAttrHolder.product.getUnitType()) ;
						productAttrHolder.plus.setBackground(activity.getResources().getDrawable(R.drawable.jiahui));
					}else{
						
						editStalls = stalls ;
						changeProductNumber(productAttrHolder.number,product,Isadd) ;
						productAttrHolder.plus.setBackground(activity.getResources().getDrawable(R.drawable.jia));
						productAttrHolder.minus.setBackground(activity.getResources().getDrawable(R.drawable.jian));
					}				 						
			}
		});

		productAttrHolder.number.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) { 

				DialogUtils.showCountModifyDialog(activity,productAttrHolder.number.getText().toString(), new CallBack() {
					@Override@SuppressLint("NewApi")
					public void sure(boolean result, String value) {
						
						// The current label is the previous count; a request is sent only when the
						// typed value differs from it.
						String num = productAttrHolder.number.getText().toString();
						int lastNum = Integer.valueOf(num);

						// Values longer than 9 characters are replaced by 1 with a toast. Nine
						// digits stay below 2,147,483,647, so the parse that follows cannot
						// overflow.
						if(value.length() > 9 ){
							value = "1";
							ToastUtils.toastShow(activity,R.string.acseputNum);
						}	
						
						// An empty entry is read as 0, and in both branches 0 is then raised to 1.
						int Nownum = Integer.parseInt("".equals(value)?"0":value) ; 
						if(Nownum != lastNum){
							// Both branches clamp the value to between 1 and the stock, showing a
							// stock toast when capped. With stock 50, typing 80 sends 50, and
							// typing -5 sends 1.
							if(1 == productAttrHolder.merchs.getSupportMixed()){	
								if(Nownum <= 1){
									Nownum = 1 ;
									productAttrHolder.number.setText("1");
									productAttrHolder.minus.setBackground(activity.getResources().getDrawable(R.drawable.jianhui));
									productAttrHolder.plus.setBackground(activity.getResources().getDrawable(R.drawable.jia));
								}else{
								   if(Nownum >= productAttrHolder.product.getStockNum()){
									Nownum = productAttrHolder.product.getStockNum();
									ToastUtils.toastShow(activity, "库存不足,仅剩"+Nownum+productAttrHolder.product.getUnitType()) ;										 
									}
									productAttrHolder.number.setText(""+Nownum);
									productAttrHolder.minus.setBackground(activity.getResources().getDrawable(R.drawable.jian));
								}				
							}else{
								if(Nownum < 1){
									Nownum = 1 ;
								}
								if(Nownum > productAttrHolder.product.getStockNum()){
									Nownum = productAttrHolder.product.getStockNum();
									ToastUtils.toastShow(activity, "库存不足,仅剩"+Nownum+productAttrHolder.product.getUnitType()) ;
									productAttrHolder.number.setText(""+Nownum);
									productAttrHolder.minus.setBackground(activity.getResources().getDrawable(R.drawable.jian));
								}								
							}
								// A final clamp to stock sets the label before the request; the
								// reply sets the same value again on success.
								if(Nownum > product.getStockNum() ){
									productAttrHolder.number.setText(""+product.getStockNum());
									productAttrHolder.minus.setBackground(activity.getResources().getDrawable(R.drawable.jianhui));
									productAttrHolder.minus.setBackground(activity.getResources().getDrawable(R.drawable.jian));
								}else{
									if(Nownum > productAttrHolder.product.getStockNum()){
										Nownum = productAttrHolder.product.getStockNum();
									}
									productAttrHolder.number.setText(""+Nownum);
									productAttrHolder.plus.setBackground(activity.getResources().getDrawable(R.drawable.jia));
								}
								editStalls = stalls ;
								changeProNumber(productAttrHolder.number,product,Nownum) ;
						   }
					}
				});
			}
		});

		productAttrHolder.cheksAttrName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Only a touch on this box counts; programmatic setChecked from the stall or
				// select-all listeners is ignored.
				if(buttonView.isPressed()){
					productAttrHolder.product.setCheked(isChecked);
					Stalls stalls_current = productAttrHolder.stalls;
					// all_check stays true only when every product in the stall is checked, and it
					// decides the stall's final checked state.
					boolean all_check = true;
					for(int i=0;i<stalls_current.getMerchs().size();i++){
						Merchs merchs = stalls_current.getMerchs().get(i);
						for(int j=0;j<merchs.getProducts().size();j++){
							if(!merchs.getProducts().get(j).isCheked()){
								all_check = false;
							}else{
								merchs.setIscheked(true);
							}
						}
						// 商品的选中状态以第一个规格为准
						if(merchs.getProducts().size() > 0){
							if(merchs.getProducts().get(0).isCheked()){
								merchs.setIscheked(true);
								stalls_current.setChecked(true);
							}else{
								merchs.setIscheked(false);
							}
						}
					}
					stalls_current.setChecked(all_check);

					// The stall is recomputed before its labels are read, so the shop count and
					// amount include this change.
					calculateStallMixed(stalls_current);

					ShopViewHolder sholder = (ShopViewHolder)stalls_current.getLinearLayout().getTag();
					// Set in code, so the stall listener's isPressed test does not tick every
					// product.
					sholder.chekProduct.setChecked(all_check);
					double productAmount = stalls_current.getSelectProductAmounts();
					sholder.money.setText("￥"+CommonUtils.addComma(productAmount));
					sholder.numberAUnit.setText(stalls_current.getSelectProducts()+"件");
					refeshCheckAll(3,stalls_current.getStallId());
				}
			}
		});
		// Building each row recomputes the whole stall; products whose row is not linked yet only
		// get their flags and price set.
		editStalls = stalls ;
		calculateStallMixed(stalls);

		// Set in code, so the listener above does not run.
		productAttrHolder.cheksAttrName.setChecked(product.isCheked());
		double buyPrice = productAttrHolder.product.getBuyPrice();
		// Status 1 rows show the edit controls and no hint. Status 0 rows show the fixed count and
		// line total.
		if (product.getStatus() == 1) {
			productAttrHolder.bianji_rl.setVisibility(View.VISIBLE);
			productAttrHolder.chakan_rl.setVisibility(View.GONE);
			productAttrHolder.Ismix.setVisibility(View.GONE);
		}else{
			productAttrHolder.attrNumber.setText(""+productAttrHolder.product.getBuyNum());
			productAttrHolder.proattrtotleMoney.setText("￥"+CommonUtils.addComma(productAttrHolder.product.getBuyNum() * buyPrice));
		}

		productAttrHolder.mainAttr.setText(productAttrHolder.product.getMainAttr());
		if(productAttrHolder.product.getSecondAttr() != null){
			productAttrHolder.secendAttr.setText("/"+productAttrHolder.product.getSecondAttr());
		}else{
			productAttrHolder.secendAttr.setText("");
		}
		// Uses the unit stored in the field by this row a few lines above.
		productAttrHolder.attrUint.setText("/"+merchUnitType);
		productAttrHolder.attePrice.setText("￥"+CommonUtils.addComma(buyPrice));
		return convertView;
	}

	private void initGetView(View view) {
		ll_havedate = (LinearLayout) view.findViewById(R.id.bii_havedate);
	}

	@Override
	protected void onEmptyBtnClick() {
		super.onEmptyBtnClick();
		// Opens the main screen from the empty view's button.
		Intent intent = new Intent();
		intent.setClass(getActivity(), Main.class);
		startActivity(intent);
	}
	
	private void initGetDate( boolean islogin2, View view) {
		if(!islogin2){
			mgoto_mainbtn.setOnClickListener(this);
		}
	}

	public void initEvent() {
		
		mgoto_mainbtn.setOnClickListener(this); 
		rightText.setOnClickListener(this);
		goTopayMoney.setOnClickListener(this);
		delHadCheked.setOnClickListener(this);
		moveToCollect.setOnClickListener(this);
		// onClick has no case for this box, so the check-state listener below does the work.
		mchekedAll.setOnClickListener(this) ;
		mchekedAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Skipped while refeshCheckAll syncs the box, so recomputing the totals does not
				// re-check every product.
				if (!isFreshCheckAll) {
					mchekedAll.setChecked(isChecked);
					//刷新数据
					if (canGoBills != null && canGoBills.size() > 0) {
						for(int i=0;i<canGoBills.size();i++){
							Stalls stalls = canGoBills.get(i);
							stalls.setChecked(isChecked);
							// Needs each stall's row, so the rows must have been built by
							// addChildView before the box is used.
							ShopViewHolder sholder = (ShopViewHolder)stalls.getLinearLayout().getTag();
							sholder.chekProduct.setChecked(isChecked);

							for(int j=0;j<stalls.getMerchs().size();j++){
								Merchs merchs = stalls.getMerchs().get(j);
								merchs.setIscheked(isChecked);
								for(int k=0;k<merchs.getProducts().size();k++){
									Products product = merchs.getProducts().get(k);
									product.setCheked(isChecked);
									ProductAttrHolder holder = (ProductAttrHolder)product.getLinearLayout().getTag();
									holder.cheksAttrName.setChecked(isChecked);
								}
							}

							// Each stall is recomputed before its labels are read, and the bottom
							// bar is refreshed once after all stalls.
							editStalls = stalls ;
							calculateStallMixed(stalls);
							sholder.money.setText("￥"+CommonUtils.addComma(stalls.getSelectProductAmounts()));
							sholder.numberAUnit.setText(stalls.getSelectProducts()+"件");
						}
						refeshCheckAll(1,"");
					}
				}
			}
		});
	}

	/**
	 * Sums every stall's selected count and amount into the bottom bar. For example, stalls with 3
	 * items for 60 and 2 items for 40 give 5 items and 100. The first label count is the number of
	 * checked products. With no stalls the loop leaves all_Checked true.
	 */
	public void refeshCheckAll(int pos,String stallId) {
		boolean all_Checked = true;
		double Money = 0;
		int merchCount = 0;
		mTotalCheckedNum=0;
		int productCount = 0;
		for(int k=0;k<canGoBills.size();k++){
			Stalls stalls = canGoBills.get(k);
			productCount+=stalls.getSelectProducts();
			double TOTALMONEY= stalls.getSelectProductAmounts();
			stalls.getSelectProducts();
			Money += TOTALMONEY;
			if(!stalls.isChecked()){
				all_Checked = false ;
			}
		}

		List<Products> products = findAllCheckedProd() ;
		// Delete and move become fully opaque when anything is checked. Checkout becomes opaque
		// only when every checked product can be bought.
		if(products != null && products.size() !=0){
			moveToCollect.getBackground().setAlpha(255);
			delHadCheked.getBackground().setAlpha(255);
			merchCount = products.size();
			boolean haveCannotBuy = false;
			for(int i=0;i<products.size();i++){
				Products product = products.get(i);
				product.isCanBuy();
				if(!product.isCanBuy()){
					haveCannotBuy = true;
					break;
				}
			}
			if(haveCannotBuy){
				goTopayMoney.getBackground().setAlpha(127);
			}else {
				goTopayMoney.getBackground().setAlpha(255);
			}
		}else{
			goTopayMoney.getBackground().setAlpha(127);
			moveToCollect.getBackground().setAlpha(127);
			delHadCheked.getBackground().setAlpha(127);
		}

		// The flag brackets this setChecked so the select-all listener does not fan the state out
		// again.
		isFreshCheckAll = true;
		mchekedAll.setChecked(all_Checked) ;
		isFreshCheckAll = false;
		total_amount.setText(merchCount+"种"+productCount+"件，不含运费");
		mtotalMoney.setText("￥"+CommonUtils.addComma(Money));
	} 
	
	public void removeBill (ArrayList<Stalls> billBeans){
		// Needs a signed-in user, because the token is read without a null check; the reply comes
		// back through the handler.
		String token = UserHelper.user.getToken() ;
		ValnoniaServiceFactory.getInstance(getActivity()).cleanAllProducts(token, handler);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnTopLeftImg:
				getActivity().finish();
				break;

			case R.id.bar_right_view:
				// The current text decides the direction: the edit label enters edit mode,
				// anything else returns to view mode.
				String editstr = rightText.getText().toString() ;
				if(editstr.equals(activity.getResources().getString(R.string.edit))){
					changeUIToEdit() ;
				}else{
					setEditModey() ;				
				}
				// Both modes then uncheck everything and rebuild the rows, so each row is drawn
				// with the new status.
				mchekedAll.setChecked(false);
				addChildView(canGoBills) ;
				break ;
			case R.id.ok_btn:
				gotoPayHadCheckedMoney();
				break ;
			case R.id.del_all :
				removeAllHadChecked ();
				break ;
			case R.id.move_tocolect:
				MoveHadCheckedToColection();
				break ;
		}
	}
	
	/**
	 * Returns to view mode: status 0 with every product unchecked, zeroed totals, and the title
	 * with the count when it is above zero.
	 */
	private void setEditModey() {
		delHadCheked.setVisibility(View.GONE);
		goTopayMoney.setVisibility(View.VISIBLE);
		rightText.setText(R.string.edit);
		if (canBuytotalSize <= 0) {
			mbillTitle.setText("进货单");
		} else {
			mbillTitle.setText("进货单(" + canBuytotalSize + ")");
		}
		moveToCollect.setVisibility(View.GONE);
		total_Number_Money.setVisibility(View.VISIBLE);
		total_amount.setText("0种0件，不含运费");
		mtotalMoney.setText("￥" + CommonUtils.addComma(0.0));
		ISFROM = ISFROM_LOOK ;
		setStausTOChange(0,false) ;
	}
	
	/**
	 * Sets the status and checked flag on every product; stalls or merchs whose lists are null are
	 * skipped.
	 */
	private void setStausTOChange(int status,Boolean isChecked)    {
		for(int i = 0 ; i< canGoBills.size() ; i++){
			Stalls stalls = canGoBills.get(i) ;
			if (stalls.getMerchs() == null) {
				continue;
			}
			for(int j = 0 ; j< stalls.getMerchs().size() ; j++){
				Merchs merch = stalls.getMerchs().get(j);
				if (merch.getProducts() == null) {
					continue;
				}
				for(int k = 0 ; k< merch.getProducts().size() ; k++){
					merch.getProducts().get(k).setStatus(status);
					merch.getProducts().get(k).setCheked(isChecked);
				}
			}
		}
	}

	/**
	 * Enters edit mode: status 1 with every product unchecked, delete and move shown, checkout and
	 * totals hidden.
	 */
	private void changeUIToEdit()    {
		delHadCheked.setVisibility(View.VISIBLE);
		goTopayMoney.setVisibility(View.GONE);
		rightText.setText(R.string.complete);
		mbillTitle.setText("编辑商品");
		moveToCollect.setVisibility(View.VISIBLE);
		total_Number_Money.setVisibility(View.GONE);
		total_amount.setText("0种0件，不含运费");
		mtotalMoney.setText("￥"+CommonUtils.addComma(0.0));
		ISFROM = ISFROM_DEL ;
		setStausTOChange(1,false) ;
	}


	/**
	 * Walks stall, then merch, then product order and also rebuilds mTotalProChecked. It returns a
	 * new list, which is empty when nothing is checked.
	 */
	private ArrayList<Products> findAllCheckedProd() {
		mTotalProChecked = 0;
		ArrayList<Products> products = new ArrayList<Products>();
		for(int i = 0;i<canGoBills.size() ;i++){
			Stalls stall = canGoBills.get(i);
			for(int j= 0 ;j< stall.getMerchs().size() ; j++) {
				Merchs merch =  stall.getMerchs().get(j);
				for(int k= 0;k< merch.getProducts().size(); k++ ) {
					Products product = merch.getProducts().get(k) ;
					if (product.isCheked()) {
						mTotalProChecked += product.getBuyNum();
						products.add(product);
					}
				}
			}
		}
		return products ;
	}

	private void removeAllHadChecked() {

		List<Products> DelProducts = findAllCheckedProd() ;
		int  size =products.size() ;
		Log.i("re===",""+products.size());
		// Each id is followed by a comma, so products 11 and 12 are sent as "11,12,".
		if (DelProducts != null && DelProducts.size() != 0 ) {
			StringBuffer buffer = new StringBuffer();
			for (Products product  : DelProducts ) {
				if(product.isCheked()){
					buffer.append(product.getProductId()) ;
					buffer.append(",") ;
				}
			}
			activity.showDialog();
			ValnoniaServiceFactory.getInstance(getActivity()).DelNewBillList(UserHelper.user.getToken(),buffer.toString() ,handler);
		}else{
			ToastUtils.toastShow(activity,"您还没有选择商品");
		}
	}

	private void gotoPayHadCheckedMoney() {
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		ArrayList<Products> checkeds = new ArrayList<Products>();
		ArrayList<Products> BuyProducts = findAllCheckedProd() ;
		if (BuyProducts.size() != 0) {
			StringBuffer buffer = new StringBuffer() ;
			for(int i= 0 ;i< BuyProducts.size() ; i++){
				Products product = BuyProducts.get(i);
				// One checked product that cannot be bought stops checkout with a toast before any
				// request is sent.
				if(!product.isCanBuy()){
					ToastUtils.toastShow(activity, "请满足商品批发条件");return ;
				}else{
					if(product.isCheked()){
						buffer.append(product.getProductId());
						// Ids and counts are built in the same order with commas only between
						// items. For example, products 11 and 12 with counts 2 and 5 give "11,12"
						// and "2,5".
						if(i < BuyProducts.size() -1  ){
							buffer.append(",") ;
						}
						numbers.add(product.getBuyNum());
					}
				}
			}

			StringBuffer buffer2 = new StringBuffer() ;
			for(int j = 0 ; j < numbers.size() ; j++ ){
				int num2 = numbers.get(j).intValue() ;
				buffer2.append(num2) ;
				if(j < numbers.size() -1 ){
					buffer2.append(",") ;
				}
			}
			UMStatisticalAgent.onEventBuyClick("submitOrder",getActivity(),"offlineOrder",null);
			activity.showDialog();
			ValnoniaServiceFactory.getInstance(getActivity()).buyNow(handler,UserHelper.user.getToken(),buffer.toString(),buffer2.toString(),"");
		} else {
			ToastUtils.toastShow(activity, "您还没有选择商品");
		}
	}
	
	private void MoveHadCheckedToColection(){
		ArrayList<Stalls> hadstalls =  new ArrayList<Stalls>() ;
		ArrayList<Products> hadproducts = new ArrayList<Products> ();
		for(int i = 0 ; i< canGoBills.size() ; i++){
				Stalls stall = canGoBills.get(i) ;
				for(int j = 0 ; j< stall.getMerchs().size() ; j++){
					Merchs merch =stall.getMerchs().get(j) ;
					ArrayList<Products> products = merch.getProducts();
					// Any merch with no products stops the move with a toast, even when other
					// merchs hold checked products.
					if(products == null || products.size() == 0){
						ToastUtils.toastShow(activity, "您还没有选择商品");return ;
					}
					for(int k = 0 ; k < products.size() ;k++){
						Products product = products.get(k);
						if(product.isCheked()){
							// The stall is added once per checked product, so the two lists stay
							// parallel and stall ids can repeat.
							hadstalls.add(stall);
							hadproducts.add(product) ;
						}
					}
				}
		}
		
		
		StringBuffer bufferstall = new StringBuffer() ;
		StringBuffer buffermerch = new StringBuffer() ;
		if(hadproducts == null || hadproducts.size() == 0 ){
			ToastUtils.toastShow(activity, "您还没有选择商品");return ;
		}else {
			for(int i = 0 ;i< hadproducts.size() ; i++){
				Products pro = hadproducts.get(i);
				Stalls stall = hadstalls.get(i);
				if(pro.isCheked()){
					buffermerch.append(pro.getProductId()) ;
					bufferstall.append(stall.getStallId()) ;
					// Each id gets a trailing comma. Products 11 and 12 from stall 7 give "11,12,"
					// and "7,7,".
					if(i < hadproducts.size()){
						buffermerch.append(",");
						bufferstall.append(",") ;
					}
				}
			}
			ValnoniaServiceFactory.getInstance(getActivity()).moveToColect(handler,
					UserHelper.user.getToken(), buffermerch.toString(), bufferstall.toString());
		}			
	}

	/**
	 * The pending fields hold one change at a time, and a new call replaces them. The request
	 * carries buyNum plus or minus one, for example 3 minus one sends 2, while mrealNum keeps 3
	 * for the reply. Nothing is sent when no user is signed in.
	 */
	public void changeProductNumber(TextView v, Products product, boolean isadd) {
		mNum = v;
		IsADD = isadd;
		this.product = product;
		Log.i("num===", "" + product.getBuyNum());
		String proID = product.getProductId();
		int proNum = product.getBuyNum();
		mrealNum = proNum;
		if(IsADD){
			proNum++;
		}else{
			proNum--;
		}
		String TopicId = product.getTopicId();
		if(UserHelper.user != null){
			activity.showDialog();
			ValnoniaServiceFactory.getInstance(getActivity()).chengeProductNum(UserHelper.user.getToken(), proID, proNum, TopicId, handler);
		}
	}

	/**
	 * The target count goes into mrealNum directly, so a successful reply stores it unchanged.
	 */
	public void changeProNumber(TextView number, Products product2, int nownum) {
		mNum = number;
		product = product2;
		String proID = product.getProductId();
		String TopicId = product.getTopicId();
		mrealNum = nownum;
		if(UserHelper.user != null){
			activity.showDialog();
			ValnoniaServiceFactory.getInstance(getActivity()).chengeProNum(UserHelper.user.getToken(), proID, nownum, TopicId, handler);
		}
	}
	
	/**
	 * Tag of each product row; loops go from a product to its checkbox and labels through
	 * getLinearLayout().getTag().
	 */
	private class ProductAttrHolder {
		Products product;
		CheckBox cheksAttrName;
		TextView mainAttr;
		TextView secendAttr;
		TextView attePrice;
		TextView attrUint;
		TextView attrNumber;
		TextView proattrtotleMoney;
		RelativeLayout chakan_rl;
		RelativeLayout bianji_rl;
		TextView Ismix;
		TextView minus;
		TextView plus;
		TextView number;
		Merchs  merchs ;
		Stalls  stalls ;
	}
	
	/**
	 * Tag of each stall row, reached from a stall through getLinearLayout().getTag() to update its
	 * checkbox, count and amount.
	 */
	private  class ShopViewHolder{
		CheckBox chekProduct;
		ImageView stalllog;
		TextView prstallname;
		LinearLayout lookCoupon;
		TextView numberAUnit;
		TextView money;
		Stalls stalls ;
		LinearLayout layoutProductBillList;
	}
	
	/**
	 * Tag of each merch row, holding its views and its stall and merch models.
	 */
	private class MerchHolder{
		ImageView proIv;
		TextView proName;
		TextView proNumber;
		ImageView proisMixed;
		Merchs merchs  ;
		Stalls  stalls ;
		LinearLayout mprtodec ;
		LinearLayout mproAttr ;
		TextView limitNum;
		ImageView juPianYiIcon;
		boolean isSupportMixed;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Every refresh starts unchecked, and a non-view mode becomes ISFROM_DEL so the reload
		// stays in edit mode.
		mchekedAll.setChecked(false) ;
		if(ISFROM != ISFROM_LOOK){
			ISFROM = ISFROM_DEL ;
		}	
		// Only a pull from the top reloads, and its reply handler ends the refresh; pulling from
		// the end just ends the refresh.
		if (refreshView.getCurrentMode() != Mode.PULL_FROM_END) {
				mPageIndex = FIRST_PAGE;
				getBillList();
		} else {
				mScorllview.onRefreshComplete();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i("dfsdsa", "dsgfdsgdsfg") ;
	}

}
