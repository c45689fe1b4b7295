/*
 * Builds and drives a home screen made of stacked sections: a banner, a strip of totals, an
 * entrance grid, a rotating headline, a timed-sale strip, and market, account, business, sale and
 * cheap floors, most with a one-to-three image ad strip. initView looks up every view and wires
 * the listeners, then getData fires asynchronous requests that each carry a numeric token. Each
 * result comes back through handleMessage with that token as msg.what, and the token is mapped to
 * a section position. onGetAdsEvent or onGetTopicEvent then hands the list to a setter, which
 * shows, fills or hides the section and, for several floors, requests that floor's ad strip only
 * once the floor qualifies. Clicks read an AdItem stored in the clicked view's tag, or go through
 * MOmItemClickListener, which reads the item from the adapter of the section it was built for.
 */
package com.valnonia.newv.home;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.banner.BannerImageHolderView;
import com.banner.ConvenientBanner;
import com.banner.IBanner;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.moduleBean.cms.home.Promotion;
import com.valnonia.core.bean.PromotionData;
import com.valnonia.fragment.BaseFragment;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.AdItem;
import com.valnonia.newv.bean.AdsData;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.view.NoScrollLineGridView;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.weights.TimerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener, BannerImageHolderView.OnBannerClickListener {
	/**
	 * Message code for the headline rotation loop; its value lies outside 1099–1115, the range
	 * used as request tokens, so handleMessage can tell the two kinds of message apart.
	 */
	private final static int MSG_SWITCH_TEXT 		= 0x420;
	
	public final static int GRID_LIST_ITEM_COUNT 	= 3;
	
	/**
	 * Minimum number of market items for the market floor to show; items 0 and 1 fill its two
	 * fixed tiles, and fewer hides both the floor and its ad strip.
	 */
	public final static int MARKET_LIST_TOP_COUNT  	= 2;
	/**
	 * Number of fixed account tiles filled by index in setAccountData; a list shorter than this
	 * hides the account floor and its ad strip.
	 */
	public final static int ACCOUNT_LIST_TOP_COUNT  = 5;
	/**
	 * Number of fixed business tiles filled by index in setBusinessData; a list shorter than this
	 * hides the business floor and its ad strip.
	 */
	public final static int BUSINESS_LIST_TOP_COUNT = 6;
	private PullToRefreshScrollView 	mPullScrollView;
	private ConvenientBanner mConvenientBanner;
	
	//top
	private LinearLayout 	mLayoutDataView;
	private TextView 		mTextTradeMoney;
	private TextView 		mTextLineMarket;
	private TextView 		mTextJoinBusinesser;
	//model
	private LinearLayout 		mLayoutModelGrid;
	private MyGridView 			mMyModelGrid;
	private HomeModelGridAdapter mModelGridAdapter;
	//topic
	private LinearLayout mLayoutTopic;
	private TextSwitcher mTopicSwitcher;
	/**
	 * Current headline list, replaced on every token-1102 response and read by the MSG_SWITCH_TEXT
	 * loop.
	 */
	private ArrayList<AdItem>  mTopicNewsDatas;
	/**
	 * Index of the headline to show next; reset to 0 when a new list arrives and wrapped back to 0
	 * after the last item.
	 */
	private int   mCurSwitchCount;
	/**
	 * Headline most recently put on screen by the rotation loop; the text_switch click reads its
	 * link.
	 */
	AdItem adItem;
	
	private LinearLayout mLayoutRob;
	private TextView 	 mModelRobTip;
	private HorizontalScrollView mLayoutRobContainal;
	private GridView mRobGridView;
	private TimerView mRobTimerView;
	private RobGridAdapter mRobGridAdapter;
	private TextView mRobMoreText;
	
	private LinearLayout mLayoutMarketAds;
	private LinearLayout mLayoutMarketBottomAds;
	private ImageView 	 mMarketAdsImage1;
	private ImageView 	 mMarketAdsImage2;
	private ImageView 	 mMarketAdsImage3;
	private View       	 mMarketSpaceLine;
	private LinearLayout mLayoutMarket;
	private TextView 	 mModelMarketTip;
	private ImageView 	 mMarketImage1;
	private NoScrollLineGridView mMarketGrid;
	private HomeMarketGridAdapter  mMarketAdapter;
	private LinearLayout 		 mMarketLayout2;
	private ImageView            mMarketImage2;
	private TextView             mMarketName2;
	private View       		mMarketLine;
	
	private LinearLayout mLayoutAccountAds;
	private LinearLayout mLayoutAccountBottomAds;
	private ImageView 	 mAccountAdsImage1;
	private ImageView 	 mAccountAdsImage2;
	private ImageView 	 mAccountAdsImage3;
	private View       	 mAccountSpaceLine;
	private LinearLayout mLayoutAccount;
	private TextView 	 mModelAccountTip;
	private LinearLayout mLayoutAccount1;
	private LinearLayout mLayoutAccount2;
	private LinearLayout mLayoutAccount3;
	private LinearLayout mLayoutAccount4;
	private LinearLayout mLayoutAccount5;
	private ImageView    mAccountImage1;
	private ImageView    mAccountImage2;
	private ImageView    mAccountImage3;
	private ImageView    mAccountImage4;
	private ImageView    mAccountImage5;
	private TextView     mAccountName1;
	private TextView     mAccountName2;
	private TextView     mAccountName3;
	private TextView     mAccountName4;
	private TextView     mAccountName5;
	/**
	 * Account tiles held in arrays so setAccountData can fill them in a loop; each array has one
	 * slot per tile, matching ACCOUNT_LIST_TOP_COUNT.
	 */
	private ImageView[]  mAccountImages	= new ImageView[5];
	private TextView[]   mAccountNames	= new TextView[5];
	private LinearLayout[] mAccountLayouts	= new LinearLayout[5];
	private NoScrollLineGridView mAccountGrid;
	private HomeAccountGridAdapter  mAccountAdapter;
	private View       		mAccountLine;
	
	private LinearLayout mLayoutBusinessAds;
	private LinearLayout mLayoutBusinessBottomAds;
	private ImageView 	 mBusinessAdsImage1;
	private ImageView 	 mBusinessAdsImage2;
	private ImageView 	 mBusinessAdsImage3;
	private View       	 mBusinessSpaceLine;
	private LinearLayout mLayoutBusiness;
	private TextView 	 mModelBusinessTip;
	private LinearLayout mLayoutBusiness1;
	private LinearLayout mLayoutBusiness2;
	private LinearLayout mLayoutBusiness3;
	private LinearLayout mLayoutBusiness4;
	private LinearLayout mLayoutBusiness5;
	private LinearLayout mLayoutBusiness6;
	private ImageView    mBusinessImage1;
	private ImageView    mBusinessImage2;
	private ImageView    mBusinessImage3;
	private ImageView    mBusinessImage4;
	private ImageView    mBusinessImage5;
	private ImageView    mBusinessImage6;
	private TextView     mBusinessName1;
	private TextView     mBusinessSubname1;
	/**
	 * Business tiles held in arrays for the loop in setBusinessData; each has six slots, matching
	 * BUSINESS_LIST_TOP_COUNT.
	 */
	private ImageView[]  mBusinessImages	= new ImageView[6];
	private LinearLayout[] mLayoutBusinesses	= new LinearLayout[6];
	private NoScrollLineGridView mBusinessGrid;
	private HomeBusinessGridAdapter  mBusinessAdapter;
	private View       		mBusinessLine;
	
	private LinearLayout mLayoutSaleAds;
	private LinearLayout mLayoutSaleBottomAds;
	private ImageView 	 mSaleAdsImage1;
	private ImageView 	 mSaleAdsImage2;
	private ImageView 	 mSaleAdsImage3;
	private View       	 mSaleSpaceLine;
	private LinearLayout mLayoutSale;
	private TextView 	 mModelSaleTip;
	private MyListView mSaleListView;
	private HomeSaleListAdapter  mSaleAdapter;
	
	
	private LinearLayout mLayoutCheapAds;
	private LinearLayout mLayoutCheapBottomAds;
	private ImageView 	 mCheapAdsImage1;
	private ImageView 	 mCheapAdsImage2;
	private ImageView 	 mCheapAdsImage3;
	private View       	 mCheapSpaceLine;
	private LinearLayout mLayoutCheap;
	private TextView 	 mModelCheapTip;
	private MyListView mCheapListView;
	private HomeCheapListAdapter  mCheapAdapter;
	private TextView mCheapMoreText;
	
	private LinearLayout mLayoutCheapAds1;
	private LinearLayout mLayoutCheapBottomAds1;
	private ImageView 	 mCheapAdsImage11;
	private ImageView 	 mCheapAdsImage21;
	private ImageView 	 mCheapAdsImage31;
	private View       	 mCheapSpaceLine1;
	
	
	private TextView  	search_text;
	private LinearLayout mSearchLayout;
	private ImageView   home_scan;
	
	private DisplayImageOptions options;
	private List<AdItem> mHomeBannerList;
	private int mOrangeColor;
	private int mGrayColor;
	private String mTradeMoney;
	private String mLineMarketCount;
	private String mJoinBusinesserCount;
	private String mHotNews;
	/**
	 * Pixel width of one timed-sale column, set from the screen width by getScreenParam; it stays
	 * 0 until that method has run.
	 */
	private float mGridItemLength = 0;
	private ImageView mBackView;
	HttpUtilsHelp mHttpUtilsHelp;
	@Override
	protected String setFragmentTag() {
		return null;
	}
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Section layouts reuse the same child ids, so every later lookup is scoped to its
		// section's container rather than to this root view.
		View view = inflater.inflate(R.layout.nv_tab_home_fragment, container, false);
		home_scan             = (ImageView)view.findViewById(R.id.home_scan);
		mSearchLayout 	      = (LinearLayout) view.findViewById(R.id.search_layout);
		search_text           = (TextView)view.findViewById(R.id.search_text);
		mPullScrollView 		= (PullToRefreshScrollView)view.findViewById(R.id.mscrollview);
		mConvenientBanner		= (ConvenientBanner)view.findViewById(R.id.banner);
		mBackView             = (ImageView)view.findViewById(R.id.back_top);
		// The back-to-top button starts hidden; only the scroll view's touch listener below makes
		// it visible.
		mBackView.setVisibility(View.GONE);
		mBackView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mBackView.setVisibility(View.GONE);
				// Hides the button first, because the smooth scroll to the top does not pass
				// through the touch listener that would otherwise hide it.
				mPullScrollView.getRefreshableView().smoothScrollTo(0, 0);
			}
		});
		search_text.setOnClickListener(this);
		home_scan.setOnClickListener(this);
		mSearchLayout.setOnClickListener(this);
		search_text.setOnClickListener(this);
		// On each move event the button is shown once the scroll offset reaches twice the view's
		// height: with a height of 800, scrollY 1600 shows it and 1599 hides it.
		ScrollView scrollView=mPullScrollView.getRefreshableView();
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View touchedView, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_MOVE:
						int scrollY=touchedView.getScrollY();
						int height=touchedView.getHeight();
						int measureHeight=scrollView.getChildAt(0).getMeasuredHeight();
						System.out.println("scrollY="+scrollY+" height="+height+" measureHeight="+measureHeight);
						if(scrollY>=height*2){
							mBackView.setVisibility(View.VISIBLE);
						}else{
							mBackView.setVisibility(View.GONE);
						}
						
						break;
				}
				// Returning false leaves the event unconsumed, so the scroll view and the
				// pull-to-refresh wrapper still scroll and refresh as normal.
				return false;
			}
		});
		
		
		// Each init method below binds one section and its listeners, all before the first request
		// goes out; initTopsalesView formats strings and a color that initData loads, so those
		// fields must already be set.
		initPullView();
		//top
		initTopsalesView(view);
		
		//model
		initModelGrid(view);
		
		//topicSwtch
		initTopicSwitchView(view);
		
		//抢购
		initRobView(view);
		
		initCheapAds1(view);
		//初始化市场推广
		initMarketAds(view);
		initMarketView(view);
		
		//account
		initAccountAds(view);
		initAccountView(view);
		
		//business
		initBusinessAds(view);
		initBusinessView(view);
				
		initSaleAds(view);
		initSaleView(view);
		
		initCheapAds(view);
		initCheapView(view);
		// The first load shows the blocking dialog; a pull-down refresh calls getData(false), and
		// the token-1099 response closes the dialog in both cases.
		getData(true);
		return view;
	}
	@Override
	protected void initData(Bundle savedInstanceState) {
		// These strings are format templates that take a value and a color int and are rendered
		// with Html.fromHtml, both in the totals strip and in the headline switcher.
		mTradeMoney		  		= activity.getResString(R.string.nv_home_trade_money);
		mLineMarketCount  		= activity.getResString(R.string.nv_home_line_market);
		mJoinBusinesserCount    = activity.getResString(R.string.nv_home_join_businesser);
		mHotNews                = activity.getResString(R.string.hot_news);
		mOrangeColor			= activity.getResColor(R.color.color_orange);
		mGrayColor				= activity.getResColor(R.color.common_font_gray);
		// Must run before any timed-sale data arrives, because setRobGridData sizes its columns
		// from mGridItemLength.
		getScreenParam();
		options					= ImageLoaderHelper.getOptions(R.drawable.loading_picture);
		mHttpUtilsHelp          =new HttpUtilsHelp(activity);
	}
	
	/**
	 * Divides the screen width by 2.88 to get one timed-sale column; a 1080-pixel-wide screen
	 * gives 375.0, so about 2.88 columns fit across the screen before spacing.
	 */
	private void getScreenParam(){
		DisplayMetrics dm 	= new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		int w				 			  = dm.widthPixels;
		mGridItemLength					  = (float) (w / 2.88);
		LogUtil.e("", "initView w = " + w + " mGridItemLength = " + mGridItemLength );
	}
	
	
	/**
	 * A pull-down reloads every section without the dialog; the pull-up callback does nothing. The
	 * spinner stops when the token-1099 response reaches handleMessage.
	 */
	private void initPullView(){
		//添加刷新监听器
		mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				LogUtils.d("下拉刷新");
                getData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}
		});
	}
	
	//top init Start
	private void initTopsalesView(View view){
		mLayoutDataView 		= (LinearLayout)view.findViewById(R.id.layout_data_view);
		mTextTradeMoney 		= (TextView)mLayoutDataView.findViewById(R.id.text_trade_money);
		mTextLineMarket 		= (TextView)mLayoutDataView.findViewById(R.id.text_line_market);
		mTextJoinBusinesser 	= (TextView)mLayoutDataView.findViewById(R.id.text_join_businesser);
		
		// Shows 0 in all three totals until the token-1101 response replaces them in
		// setTotalSaleData.
		mTextTradeMoney.setText(Html.fromHtml(String.format(mTradeMoney, 0, mOrangeColor)));
		mTextLineMarket.setText(Html.fromHtml(String.format(mLineMarketCount, 0, mOrangeColor)));
		mTextJoinBusinesser.setText(Html.fromHtml(String.format(mJoinBusinesserCount, 0, mOrangeColor)));

	}
	
	private void initModelGrid(View view){
		mLayoutModelGrid 		= (LinearLayout)view.findViewById(R.id.layout_model_grid);
		mMyModelGrid 			= (MyGridView)mLayoutModelGrid.findViewById(R.id.my_grid);
		// The constructor argument 2 selects the branch of MOmItemClickListener that reads from
		// mModelGridAdapter.
		mMyModelGrid.setOnItemClickListener(new MOmItemClickListener(2));
	}
	private void initTopicSwitchView(View view){
		mLayoutTopic 		    = (LinearLayout)view.findViewById(R.id.layout_topic);
		mTopicSwitcher 			= (TextSwitcher)mLayoutTopic.findViewById(R.id.text_switch);
	
		// The incoming headline slides up from the bottom while the outgoing one slides out
		// through the top.
		Animation in = AnimationUtils.loadAnimation(activity,R.anim.slide_in_from_bottom);
		Animation out = AnimationUtils.loadAnimation(activity,R.anim.slide_out_to_top);
	 
		mTopicSwitcher.setInAnimation(in);
		mTopicSwitcher.setOutAnimation(out);
     
		mTopicSwitcher.setOnClickListener(this);
		 
		// TextSwitcher asks this factory for the views it alternates between; each is a single
		// orange line, cut with an ellipsis at the end so long headlines keep one row.
		mTopicSwitcher.setFactory(new ViewSwitcher.ViewFactory() {		 
             public View makeView() {		 
                 TextView t = new TextView(activity);		 
                 t.setGravity(Gravity.CENTER_VERTICAL);		 
                 t.setTextSize(14);
                 t.setTextColor(mOrangeColor);
                 t.setSingleLine(true);
                 t.setEllipsize(TextUtils.TruncateAt.END);
                 return t;		 
    }		 
});
	}
	
	private void initRobView(View view){
		mLayoutRob     = (LinearLayout) view.findViewById(R.id.layout_rob);
		mLayoutRobContainal     = (HorizontalScrollView) mLayoutRob.findViewById(R.id.hsv_made_src_panel);
		mRobGridView = (GridView) mLayoutRob.findViewById(R.id.gv_made_center_content);
		mRobTimerView = (TimerView) mLayoutRob.findViewById(R.id.tv_time_left);
		mRobMoreText = (TextView) mLayoutRob.findViewById(R.id.text_more);
		mModelRobTip		   = (TextView)mLayoutRob.findViewById(R.id.text_tip);
		
		mModelRobTip.setText(R.string.rob_limit_time);
		mRobTimerView.setVisibility(View.VISIBLE);
		mRobMoreText.setVisibility(View.VISIBLE);
		
		// Position 15 makes clicks on a timed-sale item open it through startTopicClass.
		mRobGridView.setOnItemClickListener(new MOmItemClickListener(15));
		
		
		mRobMoreText.setOnClickListener(this);
		// onClick reads this tag for the text_more case and only logs it; the "more" link of the
		// cheap floor carries 16 and opens the same screen.
		mRobMoreText.setTag(15);
	}
	
	/**
	 * Binds the market ad strip: one large image above a row of two more images, with a spacer
	 * line between them. setAdsData later chooses which of these show and stores an AdItem in each
	 * image's tag for onClick.
	 */
	private void initMarketAds(View view){
		mLayoutMarketAds = (LinearLayout) view.findViewById(R.id.layout_market_ads);
		mMarketAdsImage1 	   = (ImageView)mLayoutMarketAds.findViewById(R.id.image_ad_1);
		mLayoutMarketBottomAds = (LinearLayout)mLayoutMarketAds.findViewById(R.id.layout_more_ads);
		mMarketAdsImage2 	   = (ImageView)mLayoutMarketAds.findViewById(R.id.image_ad_2);
		mMarketAdsImage3 	   = (ImageView)mLayoutMarketAds.findViewById(R.id.image_ad_3);
		mMarketSpaceLine 	   = mLayoutMarketAds.findViewById(R.id.space_ad);
		
		mMarketAdsImage1.setOnClickListener(this);
		mMarketAdsImage2.setOnClickListener(this);
		mMarketAdsImage3.setOnClickListener(this);
	}
	/**
	 * Binds the market floor: a large first tile, a second tile with an icon and a label, and a
	 * grid with a divider that only shows for longer lists.
	 */
	private void initMarketView(View view){


		mLayoutMarket  	 = (LinearLayout) view.findViewById(R.id.layout_market);
		mModelMarketTip			= (TextView) mLayoutMarket.findViewById(R.id.text_tip);
		mMarketImage1     		= (ImageView) mLayoutMarket.findViewById(R.id.market_image_1);
		mMarketGrid    		= (NoScrollLineGridView) mLayoutMarket.findViewById(R.id.no_scroll_line_grid);
		mMarketLayout2          = (LinearLayout) mLayoutMarket.findViewById(R.id.layout_market_item2);
		mMarketImage2           = (ImageView) mLayoutMarket.findViewById(R.id.logo_iv);
		mMarketName2            = (TextView) mLayoutMarket.findViewById(R.id.logo_text);
		mMarketLine				= mLayoutMarket.findViewById(R.id.divide);
		
		mModelMarketTip.setText(R.string.main_market);
		
		// Position 6 makes grid clicks read from mMarketAdapter.
		mMarketGrid.setOnItemClickListener(new MOmItemClickListener(6));
		
		mMarketImage1.setOnClickListener(this);
		mMarketLayout2.setOnClickListener(this);
	}
	
	/**
	 * Binds the account floor's ad strip; the structure is the same as the market strip and it is
	 * filled by the position-7 response.
	 */
	private void initAccountAds(View view){
		mLayoutAccountAds = (LinearLayout) view.findViewById(R.id.layout_account_ads);
		mAccountAdsImage1 	   = (ImageView)mLayoutAccountAds.findViewById(R.id.image_ad_1);
		mLayoutAccountBottomAds = (LinearLayout)mLayoutAccountAds.findViewById(R.id.layout_more_ads);
		mAccountAdsImage2 	   = (ImageView)mLayoutAccountAds.findViewById(R.id.image_ad_2);
		mAccountAdsImage3 	   = (ImageView)mLayoutAccountAds.findViewById(R.id.image_ad_3);
		mAccountSpaceLine 	   = mLayoutAccountAds.findViewById(R.id.space_ad);
		
		mAccountAdsImage1.setOnClickListener(this);
		mAccountAdsImage2.setOnClickListener(this);
		mAccountAdsImage3.setOnClickListener(this);
	}
	/**
	 * Binds the account floor: five fixed tiles, each with an icon and a label, placed in arrays
	 * in order, plus a grid for longer lists.
	 */
	private void initAccountView(View view){
		
		mLayoutAccount			= (LinearLayout) view.findViewById(R.id.layout_account);
		mModelAccountTip		= (TextView) mLayoutAccount.findViewById(R.id.text_tip);
		
		mLayoutAccount1         = (LinearLayout) mLayoutAccount.findViewById(R.id.layout_account1);
		mLayoutAccount2         = (LinearLayout) mLayoutAccount.findViewById(R.id.layout_account2);
		mLayoutAccount3         = (LinearLayout) mLayoutAccount.findViewById(R.id.layout_account3);
		mLayoutAccount4         = (LinearLayout) mLayoutAccount.findViewById(R.id.layout_account4);
		mLayoutAccount5         = (LinearLayout) mLayoutAccount.findViewById(R.id.layout_account5);
		
		mAccountImage1           = (ImageView) mLayoutAccount1.findViewById(R.id.logo_iv);
		mAccountName1            = (TextView) mLayoutAccount1.findViewById(R.id.logo_text);
		mAccountImage2           = (ImageView) mLayoutAccount2.findViewById(R.id.logo_iv);
		mAccountName2            = (TextView) mLayoutAccount2.findViewById(R.id.logo_text);
		mAccountImage3           = (ImageView) mLayoutAccount3.findViewById(R.id.logo_iv);
		mAccountName3            = (TextView) mLayoutAccount3.findViewById(R.id.logo_text);
		mAccountImage4           = (ImageView) mLayoutAccount4.findViewById(R.id.logo_iv);
		mAccountName4            = (TextView) mLayoutAccount4.findViewById(R.id.logo_text);
		mAccountImage5           = (ImageView) mLayoutAccount5.findViewById(R.id.logo_iv);
		mAccountName5            = (TextView) mLayoutAccount5.findViewById(R.id.logo_text);
		
		mAccountGrid    		= (NoScrollLineGridView) mLayoutAccount.findViewById(R.id.no_scroll_line_grid);	
		mAccountLine				= mLayoutAccount.findViewById(R.id.divide);
		
		mModelAccountTip.setText(R.string.main_account);
		
		mAccountImages[0] = mAccountImage1;
		mAccountImages[1] = mAccountImage2;
		mAccountImages[2] = mAccountImage3;
		mAccountImages[3] = mAccountImage4;
		mAccountImages[4] = mAccountImage5;
		
		mAccountNames[0]  = mAccountName1;
		mAccountNames[1]  = mAccountName2;
		mAccountNames[2]  = mAccountName3;
		mAccountNames[3]  = mAccountName4;
		mAccountNames[4]  = mAccountName5;
		
		mAccountLayouts[0] = mLayoutAccount1;
		mAccountLayouts[1] = mLayoutAccount2;
		mAccountLayouts[2] = mLayoutAccount3;
		mAccountLayouts[3] = mLayoutAccount4;
		mAccountLayouts[4] = mLayoutAccount5;
		
		// Position 8 makes grid clicks read from mAccountAdapter.
		mAccountGrid.setOnItemClickListener(new MOmItemClickListener(8));
		
		mLayoutAccount1.setOnClickListener(this);
		mLayoutAccount2.setOnClickListener(this);
		mLayoutAccount3.setOnClickListener(this);
		mLayoutAccount4.setOnClickListener(this);
		mLayoutAccount5.setOnClickListener(this);
	}
	/**
	 * Binds the business floor's ad strip, which the position-9 response fills.
	 */
	private void initBusinessAds(View view){
		mLayoutBusinessAds = (LinearLayout) view.findViewById(R.id.layout_business_ads);
		mBusinessAdsImage1 	   = (ImageView)mLayoutBusinessAds.findViewById(R.id.image_ad_1);
		mLayoutBusinessBottomAds = (LinearLayout)mLayoutBusinessAds.findViewById(R.id.layout_more_ads);
		mBusinessAdsImage2 	   = (ImageView)mLayoutBusinessAds.findViewById(R.id.image_ad_2);
		mBusinessAdsImage3 	   = (ImageView)mLayoutBusinessAds.findViewById(R.id.image_ad_3);
		mBusinessSpaceLine 	   = mLayoutBusinessAds.findViewById(R.id.space_ad);
		
		mBusinessAdsImage1.setOnClickListener(this);
		mBusinessAdsImage2.setOnClickListener(this);
		mBusinessAdsImage3.setOnClickListener(this);
	}
	/**
	 * Binds the business floor: six fixed tiles, the first also holding a label and a sub-label,
	 * placed in arrays in order, plus a grid for longer lists.
	 */
	private void initBusinessView(View view){


		mLayoutBusiness			= (LinearLayout) view.findViewById(R.id.layout_business);
		mModelBusinessTip		= (TextView) mLayoutBusiness.findViewById(R.id.text_tip);
		
		mLayoutBusiness1         = (LinearLayout) mLayoutBusiness.findViewById(R.id.layout_business1);
		mLayoutBusiness2         = (LinearLayout) mLayoutBusiness.findViewById(R.id.layout_business2);
		mLayoutBusiness3         = (LinearLayout) mLayoutBusiness.findViewById(R.id.layout_business3);
		mLayoutBusiness4         = (LinearLayout) mLayoutBusiness.findViewById(R.id.layout_business4);
		mLayoutBusiness5         = (LinearLayout) mLayoutBusiness.findViewById(R.id.layout_business5);
		mLayoutBusiness6         = (LinearLayout) mLayoutBusiness.findViewById(R.id.layout_business6);
		
		mBusinessImage1           = (ImageView) mLayoutBusiness1.findViewById(R.id.logo_iv);
		mBusinessName1            = (TextView) mLayoutBusiness1.findViewById(R.id.logo_text);
		mBusinessSubname1            = (TextView) mLayoutBusiness1.findViewById(R.id.logo_text_sub);
		mBusinessImage2           = (ImageView) mLayoutBusiness2.findViewById(R.id.logo_iv);
		mBusinessImage3           = (ImageView) mLayoutBusiness3.findViewById(R.id.logo_iv);
		mBusinessImage4           = (ImageView) mLayoutBusiness4.findViewById(R.id.logo_iv);
		mBusinessImage5           = (ImageView) mLayoutBusiness5.findViewById(R.id.logo_iv);
		mBusinessImage6           = (ImageView) mLayoutBusiness6.findViewById(R.id.logo_iv);
		
		mBusinessGrid    		= (NoScrollLineGridView) mLayoutBusiness.findViewById(R.id.no_scroll_line_grid);
		mBusinessLine			= mLayoutBusiness.findViewById(R.id.divide);
		
		mModelBusinessTip.setText(R.string.main_bussness);
		
		mBusinessImages[0] = mBusinessImage1;
		mBusinessImages[1] = mBusinessImage2;
		mBusinessImages[2] = mBusinessImage3;
		mBusinessImages[3] = mBusinessImage4;
		mBusinessImages[4] = mBusinessImage5;
		mBusinessImages[5] = mBusinessImage6;
		
		mLayoutBusinesses[0] = mLayoutBusiness1;
		mLayoutBusinesses[1] = mLayoutBusiness2;
		mLayoutBusinesses[2] = mLayoutBusiness3;
		mLayoutBusinesses[3] = mLayoutBusiness4;
		mLayoutBusinesses[4] = mLayoutBusiness5;
		mLayoutBusinesses[5] = mLayoutBusiness6;
		
		// Position 10 makes grid clicks read from mBusinessAdapter.
		mBusinessGrid.setOnItemClickListener(new MOmItemClickListener(10));
			
		mLayoutBusiness1.setOnClickListener(this);
		mLayoutBusiness2.setOnClickListener(this);
		mLayoutBusiness3.setOnClickListener(this);
		mLayoutBusiness4.setOnClickListener(this);
		mLayoutBusiness5.setOnClickListener(this);
		mLayoutBusiness6.setOnClickListener(this);
	}
	
	/**
	 * Binds the sale floor's ad strip, which the position-11 response fills.
	 */
	private void initSaleAds(View view){
		mLayoutSaleAds = (LinearLayout) view.findViewById(R.id.layout_sale_ads);
		mSaleAdsImage1 	   = (ImageView)mLayoutSaleAds.findViewById(R.id.image_ad_1);
		mLayoutSaleBottomAds = (LinearLayout)mLayoutSaleAds.findViewById(R.id.layout_more_ads);
		mSaleAdsImage2 	   = (ImageView)mLayoutSaleAds.findViewById(R.id.image_ad_2);
		mSaleAdsImage3 	   = (ImageView)mLayoutSaleAds.findViewById(R.id.image_ad_3);
		mSaleSpaceLine 	   = mLayoutSaleAds.findViewById(R.id.space_ad);
		mSaleAdsImage1.setOnClickListener(this);
		mSaleAdsImage2.setOnClickListener(this);
		mSaleAdsImage3.setOnClickListener(this);
	}
	/**
	 * Binds the sale floor's list; position 12 makes item clicks read from mSaleAdapter.
	 */
	private void initSaleView(View view){
		mLayoutSale 		= (LinearLayout)view.findViewById(R.id.layout_sale);
		mModelSaleTip 		= (TextView)mLayoutSale.findViewById(R.id.text_tip);
		mSaleListView  	= (MyListView)mLayoutSale.findViewById(R.id.my_listview);
		mModelSaleTip.setText(R.string.main_sale);
		mSaleListView.setOnItemClickListener(new MOmItemClickListener(12));
	}
	
	
	/**
	 * Binds the cheap floor's ad strip, which the position-16 response fills.
	 */
	private void initCheapAds(View view){
		mLayoutCheapAds = (LinearLayout) view.findViewById(R.id.layout_cheap_ads);
		mCheapAdsImage1 	   = (ImageView)mLayoutCheapAds.findViewById(R.id.image_ad_1);
		mLayoutCheapBottomAds = (LinearLayout)mLayoutCheapAds.findViewById(R.id.layout_more_ads);
		mCheapAdsImage2 	   = (ImageView)mLayoutCheapAds.findViewById(R.id.image_ad_2);
		mCheapAdsImage3 	   = (ImageView)mLayoutCheapAds.findViewById(R.id.image_ad_3);
		mCheapSpaceLine 	   = mLayoutCheapAds.findViewById(R.id.space_ad);
		mCheapAdsImage1.setOnClickListener(this);
		mCheapAdsImage2.setOnClickListener(this);
		mCheapAdsImage3.setOnClickListener(this);
	}
	
	/**
	 * Binds a second ad strip, which the position-15 response fills (token 1115, requested by
	 * setRobGridData once the timed-sale list is non-empty).
	 */
	private void initCheapAds1(View view){
		mLayoutCheapAds1 = (LinearLayout) view.findViewById(R.id.layout_cheap_ads1);
		mCheapAdsImage11 	   = (ImageView)mLayoutCheapAds1.findViewById(R.id.image_ad_1);
		mLayoutCheapBottomAds1 = (LinearLayout)mLayoutCheapAds1.findViewById(R.id.layout_more_ads);
		mCheapAdsImage21 	   = (ImageView)mLayoutCheapAds1.findViewById(R.id.image_ad_2);
		mCheapAdsImage31 	   = (ImageView)mLayoutCheapAds1.findViewById(R.id.image_ad_3);
		mCheapSpaceLine1 	   = mLayoutCheapAds1.findViewById(R.id.space_ad);
		mCheapAdsImage11.setOnClickListener(this);
		mCheapAdsImage21.setOnClickListener(this);
		mCheapAdsImage31.setOnClickListener(this);
	}
	/**
	 * Binds the cheap floor: a titled list with a visible "more" link; position 16 makes item
	 * clicks go through startTopicClass.
	 */
	private void initCheapView(View view){
		mLayoutCheap 		= (LinearLayout)view.findViewById(R.id.layout_cheap);
		mModelCheapTip 		= (TextView)mLayoutCheap.findViewById(R.id.text_tip);
		mCheapMoreText      = (TextView)mLayoutCheap.findViewById(R.id.text_more);
		mCheapListView  	= (MyListView)mLayoutCheap.findViewById(R.id.my_listview);
		mModelCheapTip.setText(R.string.cheap_title);
		mCheapListView.setOnItemClickListener(new MOmItemClickListener(16));
		mCheapMoreText.setVisibility(View.VISIBLE);
		mCheapMoreText.setOnClickListener(this);
		mCheapMoreText.setTag(16);
	}
	
	/**
	 * Sends every first-level request at once, and responses can return in any order, so each
	 * section is filled on its own. The ad strips for positions 5, 7, 9, 11, 15 and 16 are not
	 * requested here; the floor setters request them only when their floor has enough data to
	 * show.
	 */
	private void getData(boolean isShowDialog){
		if(isShowDialog)
		activity.showDialog();
		getAdvertiseListByGroupCode(1, 1099);//获取轮播
		getAdvertiseListByGroupCode(2, 1100);//获取模块数据
		// Asks for the timed-sale topic list with list argument 1; the reply comes back as token
		// 1112 and is handled as position 15.
		getTopicProductListByJpy(15, 1, 1112);
	
		
		getAdvertiseListByGroupCode(3, 1101);	//交易额
		getAdvertiseListByGroupCode(4, 1102);	//热点新闻
		
		getAdvertiseListByGroupCode(6, 1104);	//市场
		
		getAdvertiseListByGroupCode(8, 1106);
		
		getAdvertiseListByGroupCode(10, 1108);	//行业区域
		
		getAdvertiseListByGroupCode(12, 1110);	//热卖
	
		// Asks for the cheap topic list with list argument 2; the reply comes back as token 1113
		// and is handled as position 16.
		getTopicProductListByJpy(16, 2, 1113);
	}
	
	/**
	 * A null or empty list hides the banner. Otherwise this fragment becomes the page click
	 * listener and scrolling starts; setUserVisibleHint later pauses or resumes it.
	 */
	private void setAutoImages(List<AdItem> items){
		mHomeBannerList  = items;
		if(mHomeBannerList != null	&&	!mHomeBannerList.isEmpty()){
			mConvenientBanner.setVisibility(View.VISIBLE);
			mConvenientBanner.setPages(items, this, 0);
			mConvenientBanner.startScroll();
		}else{
			mConvenientBanner.setVisibility(View.GONE);
		}

	}
	
	
	/**
	 * Fills the totals by list index: 0 sets trade money, 1 sets the market count, and every index
	 * from 2 up writes the third field, so a fourth item replaces the third. Each value comes from
	 * getStringData with "0" passed as the fallback.
	 */
	private void setTotalSaleData(ArrayList<AdItem> items ) {
		int itemCount = items == null ? 0 : items.size();
		if(itemCount > 0){
			mLayoutDataView.setVisibility(View.VISIBLE);
			for( int i = 0; i < itemCount; i++){
				String title	 		= activity.getStringData(items.get(i).getContent(), "0");
				if(i == 0){
					mTextTradeMoney.setText(Html.fromHtml(String.format(mTradeMoney, title, mOrangeColor)));
				}else if(i == 1){
					mTextLineMarket.setText(Html.fromHtml(String.format(mLineMarketCount, title, mOrangeColor)));
				}else {
					mTextJoinBusinesser.setText(Html.fromHtml(String.format(mJoinBusinesserCount, title, mOrangeColor)));
				}

			}
		}else{
			mLayoutDataView.setVisibility(View.GONE);
		}

	}
	/**
	 * Resets the index and starts the two-second loop only when no switch message is already
	 * queued, so repeated refreshes do not start a second loop. With an empty list the loop finds
	 * nothing to show and stops rescheduling itself.
	 */
	private void setTopicNewsData(ArrayList<AdItem> items){
		mTopicNewsDatas = items;
		mCurSwitchCount = 0;
		if(mTopicNewsDatas != null && mTopicNewsDatas.size() > 0){
			mLayoutTopic.setVisibility(View.VISIBLE);
			if(!handler.hasMessages(MSG_SWITCH_TEXT)){
			     handler.sendEmptyMessageDelayed(MSG_SWITCH_TEXT, 2000);//2秒切换
			     
			}
			
		}else{
			mLayoutTopic.setVisibility(View.GONE);
		}

	}
	
	/**
	 * The adapter is built on the first non-empty response and refreshed with changeDataUi after
	 * that, so later refreshes reuse the same grid adapter.
	 */
	private void setModelGridData(ArrayList<AdItem> items){
		if(items == null || items.size() <= 0){
			mLayoutModelGrid.setVisibility(View.GONE);
		}else{
			mLayoutModelGrid.setVisibility(View.VISIBLE);
			if(mModelGridAdapter == null){
				mModelGridAdapter = new HomeModelGridAdapter(activity, items);
				mMyModelGrid.setAdapter(mModelGridAdapter);
			}else{
				mModelGridAdapter.changeDataUi(items);
			}
		}

	}
	
	
	/**
	 * Shows the strip only for a non-empty list, then requests ad strip 15 and starts the
	 * countdown from leftTime. The grid is laid out as one row, with one column per item inside
	 * the horizontal scroll view.
	 */
	private void setRobGridData(long leftTime,ArrayList<Promotion> items){
		int itemCount = items == null ? 0 : items.size();

		if(itemCount <= 0){
			mLayoutRob.setVisibility(View.GONE);
		}else{
			mLayoutRob.setVisibility(View.VISIBLE);

			
			getAdvertiseListByGroupCode(15, 1115);
			mRobTimerView.formatTime(leftTime);
			// Total width is itemCount × (column + 6): with 4 items and a 375.0 column, (int)(4 ×
			// 381.0) gives 1524 pixels.
			int gridviewWidth = (int) (itemCount * (mGridItemLength + 6));
			int itemWidth = (int) (mGridItemLength);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);
			mRobGridView.setLayoutParams(params); 
			mRobGridView.setColumnWidth(itemWidth); 
			mRobGridView.setHorizontalSpacing(3); 
			mRobGridView.setStretchMode(GridView.NO_STRETCH);
			mRobGridView.setNumColumns(itemCount); 			
			
			if (mRobGridAdapter == null) {
				mRobGridAdapter = new RobGridAdapter(activity, items);
				mRobGridView.setAdapter(mRobGridAdapter);  
			} else {
				mRobGridAdapter.changeDataUi(items);
			}	
						
			
		}
		
	}
	
	
	/**
	 * Shared by all five ad strips. One item shows the large image alone and hides the bottom row.
	 * Two items fill the two bottom images and hide the large image and spacer. Three or more fill
	 * all three images, and items past the third are ignored. Each filled image keeps its AdItem
	 * as a tag for onClick.
	 */
	private void setAdsData(LinearLayout layoutAds,LinearLayout layoutBottomAds,
			ImageView image1,ImageView image2,ImageView image3,
			View spaceLine,
			ArrayList<AdItem> items
			){
		int itemCount = items == null ? 0 : items.size();
		if(itemCount <= 0){
			layoutAds.setVisibility(View.GONE);
		}else{
			layoutAds.setVisibility(View.VISIBLE);
			
			if (itemCount == 1) {
				spaceLine.setVisibility(View.GONE);
				layoutBottomAds.setVisibility(View.GONE);
				setSingleImageSrc(image1, items.get(0));
				image1.setTag(items.get(0));
			}else{
				layoutBottomAds.setVisibility(View.VISIBLE);
				if(itemCount == 2){
					image1.setVisibility(View.GONE);
					spaceLine.setVisibility(View.GONE);
					setSingleImageSrc(image2, items.get(0));
					setSingleImageSrc(image3, items.get(1));
					image2.setTag(items.get(0));
					image3.setTag(items.get(1));
					
					
					
				}else{
					image1.setVisibility(View.VISIBLE);
					spaceLine.setVisibility(View.VISIBLE);
					setSingleImageSrc(image1, items.get(0));
					setSingleImageSrc(image2, items.get(1));
					setSingleImageSrc(image3, items.get(2));
					
					image1.setTag(items.get(0));
					image2.setTag(items.get(1));
					image3.setTag(items.get(2));
				}
			}
			
		}

	}
	
	/**
	 * Fewer than two items hides the floor and its ad strip. Otherwise it requests ad strip 5
	 * (token 1103), fills the two fixed tiles from items 0 and 1, and shows the grid with its
	 * divider only from five items up, passing the grid adapter the full list.
	 */
	private void setMarketData(ArrayList<AdItem> items){
		int itemCount = items == null ? 0 : items.size();
		if(itemCount < MARKET_LIST_TOP_COUNT){
			mLayoutMarket.setVisibility(View.GONE);
			mLayoutMarketAds.setVisibility(View.GONE);
		}else{
			getAdvertiseListByGroupCode(5, 1103);	//市场广告一组
			mLayoutMarket.setVisibility(View.VISIBLE);
			setSingleImageSrc(mMarketImage1, items.get(0));
			
			setImageTextSrc(mMarketImage2,mMarketName2,items.get(1));
			
			mMarketImage1.setTag(items.get(0));
			mMarketLayout2.setTag(items.get(1));
			
			if(itemCount >= 5){
				mMarketGrid.setVisibility(View.VISIBLE);
				mMarketLine.setVisibility(View.VISIBLE);
				if (mMarketAdapter == null) {
					mMarketAdapter = new HomeMarketGridAdapter(activity, items);
					mMarketGrid.setAdapter(mMarketAdapter);
				} else {
					mMarketAdapter.changeDataUi(items);
				}	
			}else{
				mMarketGrid.setVisibility(View.GONE);
				mMarketLine.setVisibility(View.GONE);
			}

		}	
	}
	
	/**
	 * Fewer than six items hides the floor and its ad strip. Otherwise it requests ad strip 9
	 * (token 1107), tags and loads images into the six tiles in order, and shows the grid only
	 * from nine items up.
	 */
	private void setBusinessData(ArrayList<AdItem> items){
		int itemCount = items == null ? 0 : items.size();
		if(itemCount < BUSINESS_LIST_TOP_COUNT){
			mLayoutBusiness.setVisibility(View.GONE);
			mLayoutBusinessAds.setVisibility(View.GONE);
		}else{
			getAdvertiseListByGroupCode(9, 1107);
			mLayoutBusiness.setVisibility(View.VISIBLE);
			
			for(int i = 0; i < BUSINESS_LIST_TOP_COUNT; i++){
				AdItem item = items.get(i);
				mLayoutBusinesses[i].setTag(item);
				setSingleImageSrc(mBusinessImages[i], item);
			}
			
			if(itemCount >= 9){
				mBusinessGrid.setVisibility(View.VISIBLE);
				mBusinessLine.setVisibility(View.VISIBLE);
				if (mBusinessAdapter == null) {
					mBusinessAdapter = new HomeBusinessGridAdapter(activity, items);
					mBusinessGrid.setAdapter(mBusinessAdapter);
				} else {
					mBusinessAdapter.changeDataUi(items);
				}	
			}else{
				mBusinessGrid.setVisibility(View.GONE);
				mBusinessLine.setVisibility(View.GONE);
			}

		}		
	}
	
	/**
	 * Loads only the image, through the same path the labelled tiles use.
	 */
	private void setSingleImageSrc(ImageView image,AdItem item){
		setImageTextSrc(image,null,item);
	}
	/**
	 * The item must not be null, because its image URL is read as soon as an image view is given;
	 * CommonUtils.getImgURL turns that URL into the address handed to the shared ImageLoader with
	 * the placeholder options.
	 */
	private void setImageTextSrc(ImageView image,TextView text,AdItem item){
		if(image != null){
			ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(item.getImageUrl()), image,options);
		}
	}
	
	/**
	 * Fewer than five items hides the floor and its ad strip. Otherwise it requests ad strip 7
	 * (token 1105), tags and fills the five tiles by index, and shows the grid only from eight
	 * items up.
	 */
	private void setAccountData(ArrayList<AdItem> items){
		int itemCount = items == null ? 0 : items.size();
		if(itemCount < ACCOUNT_LIST_TOP_COUNT){
			mLayoutAccount.setVisibility(View.GONE);
			mLayoutAccountAds.setVisibility(View.GONE);
		}else{
			getAdvertiseListByGroupCode(7, 1105);
			mLayoutAccount.setVisibility(View.VISIBLE);
			
			for(int i = 0; i < ACCOUNT_LIST_TOP_COUNT; i++){
				mAccountLayouts[i].setTag(items.get(i));
				setImageTextSrc(mAccountImages[i],mAccountNames[i],items.get(i));
			}
			if(itemCount >= 8){
				mAccountGrid.setVisibility(View.VISIBLE);
				mAccountLine.setVisibility(View.VISIBLE);
				if (mAccountAdapter == null) {
					mAccountAdapter = new HomeAccountGridAdapter(activity, items);
					mAccountGrid.setAdapter(mAccountAdapter);
				} else {
					mAccountAdapter.changeDataUi(items);
				}	
			}else{
				mAccountGrid.setVisibility(View.GONE);
				mAccountLine.setVisibility(View.GONE);
			}

		}		
	}
	
/**
 * Any item at all shows the sale floor and requests ad strip 11 (token 1109); an empty or failed
 * response hides both the floor and the strip.
 */
private void setSaleData(ArrayList<AdItem> items){
		int itemCount = items == null ? 0 : items.size();
		if(itemCount <= 0){
			mLayoutSale.setVisibility(View.GONE);
			mLayoutSaleAds.setVisibility(View.GONE);
		}else{
			getAdvertiseListByGroupCode(11, 1109);
			mLayoutSale.setVisibility(View.VISIBLE);

			if (mSaleAdapter == null) {
				mSaleAdapter = new HomeSaleListAdapter(activity, items);
				mSaleListView.setAdapter(mSaleAdapter);
			} else {
				mSaleAdapter.changeDataUi(items);
			}	
		}		
	}
	
	/**
	 * A non-empty list shows the cheap floor and requests ad strip 16 (token 1111). Unlike the
	 * timed-sale strip, it shows no countdown.
	 */
	private void setCheapData(ArrayList<Promotion> items){
		int itemCount = items == null ? 0 : items.size();
		if(itemCount <= 0){
			mLayoutCheap.setVisibility(View.GONE);
		}else{
			getAdvertiseListByGroupCode(16, 1111);
			mLayoutCheap.setVisibility(View.VISIBLE);

			if (mCheapAdapter == null) {
				mCheapAdapter = new HomeCheapListAdapter(activity, items);
				mCheapListView.setAdapter(mCheapAdapter);
			} else {
				mCheapAdapter.changeDataUi(items);
			}	
		}		
	}
	

	/**
	 * The token goes out first and the section position second; the reply reaches handleMessage
	 * with msg.what equal to the token and msg.obj carrying a Result.
	 */
	private void getAdvertiseListByGroupCode(int pos,int token){
		ValnoniaServiceFactory.getInstance(activity).getAdvertiseListByGroupCode(token,pos, handler);
	}
	/**
	 * Sends the token, the topic list argument t_i, the fixed values 1 and 10, and the position;
	 * the reply arrives as a message whose what is the token.
	 */
	private void getTopicProductListByJpy(int t_i,int pos,int token){
		ValnoniaServiceFactory.getInstance(activity).getTopicProductListByJpy(token, t_i,1, 10, pos,handler);
	}
	/**
	 * Maps each token back to its section position. Every token used in getData and in the
	 * follow-up requests needs a case here, or its response is dropped without notice.
	 */
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		switch(msg.what){
		    case MSG_SWITCH_TEXT:
		    	// Shows the headline at the current index, records it in adItem for the click
		    	// handler, schedules the next switch in 2000 ms and advances the index; with three
		    	// items it shows 0, 1, 2, 0, and so on.
		    	if(mTopicNewsDatas != null	&&	mTopicNewsDatas.size() > 0){
		    		adItem=mTopicNewsDatas.get(mCurSwitchCount);
		    		mTopicSwitcher.setText(Html.fromHtml(String.format(mHotNews, mTopicNewsDatas.get(mCurSwitchCount).getContent(), mGrayColor)));
		    		handler.sendEmptyMessageDelayed(MSG_SWITCH_TEXT, 2000);
			    	if(mCurSwitchCount < mTopicNewsDatas.size() - 1){
			    		mCurSwitchCount++;
			    	}else{
			    		mCurSwitchCount = 0;
			    	}
		    	}
				break;
		    case 1099 :
		    	// Only the banner response ends the pull-to-refresh spinner and closes the dialog,
		    	// so both clear when that one reply returns, whether or not the other sections
		    	// have loaded.
		    	mPullScrollView.onRefreshComplete();//刷新失败或成功都回调这个方法
				activity.closeDialog();
		    	 onGetAdsEvent(1,(Result)msg.obj);
			    break;
		    case 1100 :
		    	onGetAdsEvent(2,(Result)msg.obj);
			    break;
		    case 1101 :
		    	onGetAdsEvent(3,(Result)msg.obj);
			    break;
		    case 1102 :
		    	onGetAdsEvent(4,(Result)msg.obj);
			    break;
			    
		    case 1103 :
		    	onGetAdsEvent(5,(Result)msg.obj);
			    break;
		    case 1104 :
		    	onGetAdsEvent(6, (Result)msg.obj);
			    break;
		    case 1105 :
		    	onGetAdsEvent(7, (Result)msg.obj);
			    break;
		    case 1106 :
		    	onGetAdsEvent(8, (Result)msg.obj);
			    break;
		    case 1107 :
		    	onGetAdsEvent(9, (Result)msg.obj);
			    break;
			    
		    case 1108 :
		    	onGetAdsEvent(10, (Result)msg.obj);
			    break;
		    case 1109 :
		    	onGetAdsEvent(11, (Result)msg.obj);
			    break;
		    case 1110 :
		    	onGetAdsEvent(12, (Result)msg.obj);
			    break;
			    
		    case 1115 :
		    	onGetAdsEvent(15, (Result)msg.obj);
			    break;
		    case 1111 :
		    	onGetAdsEvent(16, (Result)msg.obj);
			    break;
			    
		    case 1112 :
		    	onGetTopicEvent(15, (Result)msg.obj);
			    break;
		    case 1113 :
		    	onGetTopicEvent(16, (Result)msg.obj);
			    break;
		}
	}
	
	/**
	 * items stays null when the request failed or carried no data, so the same setter that fills a
	 * section also hides it on failure.
	 */
	private void onGetAdsEvent(int curPos,Result result){
		ArrayList<AdItem> items = null;
		if(activity.isHttpRequestOk(result)){
			AdsData adsData = (AdsData) result.getData();
			if(adsData != null){
				items = adsData.getAds();
			}
		}
		switch(curPos){
		   case 1:setAutoImages(items);
		          break;
		   case 2:setModelGridData(items);
           			break;
		   case 3:setTotalSaleData(items);
               		break;
		   case 4:setTopicNewsData(items);
       			break;
		   case 5:setAdsData(mLayoutMarketAds,mLayoutMarketBottomAds,mMarketAdsImage1,mMarketAdsImage2,mMarketAdsImage3,mMarketSpaceLine,items);
       			break;
		   case 6:setMarketData(items);
          			break;
		   case 7:setAdsData(mLayoutAccountAds,mLayoutAccountBottomAds,mAccountAdsImage1,mAccountAdsImage2,mAccountAdsImage3,mAccountSpaceLine,items);
       			break;
		   case 8:setAccountData(items);
       			break;
		   case 9:setAdsData(mLayoutBusinessAds,mLayoutBusinessBottomAds,mBusinessAdsImage1,mBusinessAdsImage2,mBusinessAdsImage3,mBusinessSpaceLine,items);
       			break;
		   case 10:setBusinessData(items);
       			break;	
		   case 11:setAdsData(mLayoutSaleAds,mLayoutSaleBottomAds,mSaleAdsImage1,mSaleAdsImage2,mSaleAdsImage3,mSaleSpaceLine,items);
       			break;
		   case 12:setSaleData(items);
       			break;	
		   case 15:setAdsData(mLayoutCheapAds1,mLayoutCheapBottomAds1,mCheapAdsImage11,mCheapAdsImage21,mCheapAdsImage31,mCheapSpaceLine1,items);
       			break;	
		   case 16:setAdsData(mLayoutCheapAds,mLayoutCheapBottomAds,mCheapAdsImage1,mCheapAdsImage2,mCheapAdsImage3,mCheapSpaceLine,items);
       			break;	
		}
	}
	
	
	/**
	 * On failure or missing data the title is "", the list is null and leftTime is 0, so the
	 * setters hide the section. leftTime is the server end time minus the server current time.
	 */
	private void onGetTopicEvent(int curPos,Result result){
		ArrayList<Promotion> items = null;
		PromotionData adsData = null;
		long leftTime = 0;
		String title = "";
		if(activity.isHttpRequestOk(result)){
			adsData = (PromotionData) result.getData();
			if(adsData != null){
				title   = adsData.getTopicName();
				items = adsData.getPromotionItems();
				leftTime = adsData.getEndTime() - adsData.getCurrentTime(); 
			}
		}
		switch(curPos){
		   case 15:		
			   mModelRobTip.setText(title);
		       setRobGridData(leftTime, items);
		          break;
		   case 16:			
			   mModelCheapTip.setText(title);
			   setCheapData(items);//不需要显示时间
		          break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
    	case R.id.home_scan:
    		HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("type", "0");
			activity.startClass(getString(R.string.CaptureActivity), paramsMap);
    		break;
    	case R.id.search_text:
    	case R.id.search_layout:
    		UMStatisticalAgent.onEventSearchClick("click_searchBox", context, "valnoniaMain", "searchInSite", null);
			activity.startClass(R.string.SearchActivity, activity.getHashObj(new String[]{"fromwhere", "1"}));
    		break;
		    case R.id.text_more:
		    	// The tag is the int set in initRobView or initCheapView; it is only logged, since
		    	// both "more" links open the same screen.
		    	int adPos = (Integer)v.getTag();
		    	LogUtil.i("onclick adPos = " + adPos);
		    	activity.startClass(R.string.GiantCheapActivity, null);
		    	break;

			case R.id.image_ad_1:
			case R.id.image_ad_2:
			case R.id.image_ad_3:
			case R.id.market_image_1:
			case R.id.layout_market_item2:
			case R.id.layout_account1:
			case R.id.layout_account2:
			case R.id.layout_account4:
			case R.id.layout_account3:
			case R.id.layout_account5:
			case R.id.layout_business1:
			case R.id.layout_business2:
			case R.id.layout_business4:
			case R.id.layout_business6:
			case R.id.layout_business3:
			case R.id.layout_business5:		
				// Tags are assigned when data arrives, so a tile or strip clicked before its
				// response has a null tag and the click does nothing.
				Object object = v.getTag();
				LogUtil.i("onclick object = " + object);
				if(object != null && object instanceof AdItem){
					UMStatisticalAgent.onEventKeyClick("clickOnIndex", getActivity(),"floorBanner",((AdItem)object).getLinkUrl());
					startAdClass((AdItem)object);
				}
			break;
			// Opens the news only for links that start with the zallNews prefix. The id is the
			// value of the link's newsId parameter; a link without one opens nothing.
			case R.id.text_switch:
				if(adItem != null){
					String linkUrl=adItem.getLinkUrl();
					if(linkUrl!=null && linkUrl.startsWith("valnonia://zallNews?")){
						linkUrl=linkUrl.substring("valnonia://zallNews?".length());
						String newsId=null;
						for(String param : linkUrl.split("&")){
							if(param.startsWith("newsId=")){
								newsId=param.substring("newsId=".length());
								break;
							}
						}
						if(newsId == null){
							break;
						}
						HashMap<String, String> maps = new HashMap<String, String>();
			    		maps.put("newsId", newsId);
			    		activity.startClass(R.string.MTopNewsActivity, maps);
					}
				}
				
				break;
		}		
	}
	
	/**
	 * Passes the item's link URL to startClass with no extra parameters.
	 */
	private void startAdClass(AdItem item){
		LogUtil.i("onclick startAdClass item = " + item);
		if(item != null){
			activity.startClass(item.getLinkUrl(), null);
		}
	}
	
	/**
	 * Status 0 opens the activity screen; any other status opens the detail screen with the item's
	 * merchId and topicId.
	 */
	private void startTopicClass(Promotion promotion){
		if(promotion != null){
			if(promotion.getStatus() == 0){//还没开始,进入活动页
				activity.startClass(R.string.GiantCheapActivity, null);
			}else{//已经开始
				HashMap<String, String> maps = new HashMap<String, String>();
				String id = promotion.getMerchId();
				maps.put("merchId", id);
				maps.put("topicId", promotion.getTopicId());
				activity.startClass(R.string.MerchDetailActivity, maps);
			}
		}
	}
	/**
	 * Each section's grid or list gets its own instance, and the position given at construction
	 * picks which adapter to read on a click. Adapters exist only once data has arrived, which is
	 * also when their views first have items to click.
	 */
	class MOmItemClickListener implements AdapterView.OnItemClickListener{
		
        int adPosition;
        
        public MOmItemClickListener(int position) {
        	adPosition = position;
		}
        

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			switch(adPosition){
			   case 2:
				   UMStatisticalAgent.onEventUserClick(getActivity(), "clickOnIndex", "entrance", mModelGridAdapter.getItem(pos).getLinkUrl());
				   startAdClass(mModelGridAdapter.getItem(pos));
			       break;
			   case 6:
				   // Sends the statistics event only for a non-null item; startAdClass then checks
				   // for null on its own.
				   if(mMarketAdapter.getItem(pos) != null ) UMStatisticalAgent.onEventKeyClick("clickOnIndex", getActivity(),"market",mMarketAdapter.getItem(pos).getLinkUrl());
				   startAdClass(mMarketAdapter.getItem(pos));
				   break;
			   case 8:
				   if(mAccountAdapter.getItem(pos) != null) UMStatisticalAgent.onEventKeyClick("clickOnIndex", getActivity(),"cateStore",mAccountAdapter.getItem(pos).getLinkUrl());
				   startAdClass(mAccountAdapter.getItem(pos));
				   break;
			   case 10:
				   if(mBusinessAdapter.getItem(pos) != null) UMStatisticalAgent.onEventKeyClick("clickOnIndex", getActivity(),"brandStore",mBusinessAdapter.getItem(pos).getLinkUrl());
				   startAdClass(mBusinessAdapter.getItem(pos));
				   break;
			   case 12:
				   UMStatisticalAgent.onEventKeyClick("clickOnIndex", getActivity(),"floorBanner",mSaleAdapter.getItem(pos).getLinkUrl());
				   startAdClass(mSaleAdapter.getItem(pos));
				   break;
			   case 15:
				   // Timed-sale and cheap items report their merchId instead of a link, since both
				   // open through startTopicClass.
				   UMStatisticalAgent.onEventKeyClick("clickOnIndex", getActivity(),"saleXY",mRobGridAdapter.getItem(pos).getMerchId());
				   startTopicClass(mRobGridAdapter.getItem(pos));
				   break;	
			   case 16://超值一刻
				   UMStatisticalAgent.onEventKeyClick("clickOnIndex", getActivity(),"saleXY",mCheapAdapter.getItem(pos).getMerchId());
				   startTopicClass(mCheapAdapter.getItem(pos));
				   break;	   
			       
			}
		}

	}
	
	/**
	 * Pauses the banner while the page is hidden and resumes it when shown; the null check covers
	 * calls that come before initView has bound the banner.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(mConvenientBanner != null){
			if(isVisibleToUser){
				mConvenientBanner.startScroll();
			}else{
				mConvenientBanner.stopScroll();
			}
		}

	}


	/**
	 * Reports the banner click, then opens the banner's link.
	 */
	@Override
	public void onBannerClick(IBanner banner) {
		if(banner != null){
            UMStatisticalAgent.onEventUserClick(getActivity(),"index","entrance",banner.getLinkUrl());
			activity.startClass(banner.getLinkUrl(),null);
		}
		
	}
	
	
	/**
	 * Stops the countdown on destroy and drops the reference to the timer view.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mRobTimerView != null){
			mRobTimerView.stopRun();
			mRobTimerView = null;
		}
	}
}
