/*
 * Shows one stall's storefront. It reads the stall id from the launch parameters, sends five
 * requests that each pass the same handler, and fills the header, item counts, tag grid, product
 * grid and coupon strip from the replies that handleMessage receives. Replies can come in any
 * order, so each message case updates only its own views. A progress dialog is opened before the
 * batch and closed on every reply. One onClick switch, plus listeners bound inside the adapters
 * and coupon views, logs analytics events and opens other screens with the stall id. An event of
 * type 3002 reruns the whole load.
 */
package com.valnonia.newv.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.market.CouponBean;
import com.valnonia.core.bean.market.CouponBeanBase;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.SearchListInfo;
import com.valnonia.newv.activity.bean.StallCategories;
import com.valnonia.core.bean.StallCategory;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.newv.activity.bean.StatisticalInfo;
import com.valnonia.newv.utils.ImageUrlUtils;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.GridViewNoMove;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity is its own click listener, so every view registered in initEvents lands in the
 * single switch in onClick, keyed by view id.
 */
public class MainStoreActivity extends AbstractFragmentActivity implements
		OnClickListener
{

	/**
	 * mGridView holds the stall's tags and mGridViewList holds the first page of products; each is
	 * fed by the adapter declared just below it.
	 */
	private GridViewNoMove mGridView, mGridViewList;

	private CommonAdapter<StallCategory> mAdapter;

	private CommonAdapter<Merchandises> mAdapter1;

	private TextView mProAllText, mProSaleText, mProNewText, mProAllTitle,
			mProSaleTitle, mProNewTitle;

	private View mCouponsLine;

	/**
	 * Handed to mAdapter at construction; the tag reply later passes its new list to changeDataUi
	 * instead of mutating this one.
	 */
	private ArrayList<StallCategory> mTags;

	/**
	 * This one instance stays bound to mAdapter1, and the product reply clears and refills it in
	 * place.
	 */
	private ArrayList<Merchandises> mListDatas;
	private DisplayImageOptions options, options1;
	
	private LinearLayout mStoreClass,mStoreDetail;

	private LinearLayout Ll_mCoupons;

	private LayoutInflater mInflater;

	/**
	 * Taken from the "id" or "stallsId" launch parameter; empty or the literal text "null" counts
	 * as missing, and reqData then sends nothing.
	 */
	private String mStallId;

	private ImageView mStoreBg, mTopLeftImg, mTopRightImg, mStoreInfo;

	private TextView mInfoName, mInfoAddr, mInfoMain;

	/**
	 * Disabled in initView, so it only mirrors the collect state; taps are handled by mLlCollect
	 * instead.
	 */
	private CheckBox mCheckBox;

	/**
	 * Local copy of the server's collect status: set from getCollectStatus() == 1 in fillData and
	 * flipped only after a 3003 reply with status 1.
	 */
	private boolean collected = false;

	private TextView mTextCollect;

	private StallInfos mStallInfo;

	private Context mContext;

	private HorizontalScrollView hScrollView;

	private View mDivLayout;

	private LinearLayout mTopSearchGoods, mLlCollect, mProAll, mProSale,
			mProNew, mStoreMore;

	private TextView mTvPayAccount;

	/**
	 * Request values for the product list screen. ALL, TOTALDIS and DISCOUNT index into this array
	 * and also into the three statistics entries, and index 4 ("search") is used by the search
	 * box.
	 */
	public final static String[] fromArr =
	{ "all", "sell", "new", "more", "search" ,"tag"};

	private final static int ALL = 0;
	private final static int TOTALDIS = 1;
	private final static int DISCOUNT = 2;
	private final static int HOTSELL = 3;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout must be set before initView, because every findViewById there reads from it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nv_store_main);
		mInflater = LayoutInflater.from(this);
		mContext = this;
		// initView runs before initEvents, which dereferences the views it finds and wraps the
		// lists it creates into adapters.
		initView();
		initEvents();
		// reqData is still called after initView bails out on a bad id, but sends nothing then;
		// the adapters are built with null lists.
		reqData();
	}

	private void initView()
	{
		mProAllText = (TextView) findViewById(R.id.all_pro);
		mProSaleText = (TextView) findViewById(R.id.sale_pro);
		mProNewText = (TextView) findViewById(R.id.new_pro);
		mProAllTitle = (TextView) findViewById(R.id.all_pro_title);
		mProSaleTitle = (TextView) findViewById(R.id.sale_pro_title);
		mProNewTitle = (TextView) findViewById(R.id.new_pro_title);
		mCouponsLine = findViewById(R.id.id_gallery_line);
		mStoreBg = (ImageView) findViewById(R.id.store_bg_iv);
		mInfoName = (TextView) findViewById(R.id.store_info_name);
		mInfoAddr = (TextView) findViewById(R.id.store_info_addr);
		mInfoMain = (TextView) findViewById(R.id.store_info_main);
		mCheckBox = (CheckBox) findViewById(R.id.store_collect);
		mTextCollect = (TextView) findViewById(R.id.store_collect_text);
		Ll_mCoupons = (LinearLayout) findViewById(R.id.id_gallery);
		mDivLayout = findViewById(R.id.tag_div_layout);
		hScrollView = (HorizontalScrollView) findViewById(R.id.h_scrollview);
		mGridView = (GridViewNoMove) findViewById(R.id.store_gridview);
		mGridViewList = (GridViewNoMove) findViewById(R.id.store_girdelistview);
		mLlCollect = (LinearLayout) findViewById(R.id.store_collect_ll);
		mTvPayAccount = (TextView) findViewById(R.id.store_pay_account);
		mTopSearchGoods = (LinearLayout) findViewById(R.id.search_good_ll);
		mTopLeftImg = (ImageView) findViewById(R.id.search_left_iv);
		mTopRightImg = (ImageView) findViewById(R.id.search_iv);
		mStoreClass = (LinearLayout) findViewById(R.id.store_proclass);
		mStoreDetail=(LinearLayout) findViewById(R.id.store_pro_detail);
		mProAll = (LinearLayout) findViewById(R.id.all_pro_ll);
		mProSale = (LinearLayout) findViewById(R.id.sale_pro_ll);
		mProNew = (LinearLayout) findViewById(R.id.new_pro_ll);
		mStoreMore = (LinearLayout) findViewById(R.id.store_more);
		mStoreInfo = (ImageView) findViewById(R.id.store_account_info);

		// Disabled so a tap cannot change the checked state without a server round trip;
		// updateCollectLayout is the only code that sets it.
		mCheckBox.setEnabled(false);

		HashMap<String, String> hashMap = getUrlParam();
		// "id" wins when both keys are present; "stallsId" is checked only when "id" is absent.
		if (hashMap.containsKey("id"))
		{
			mStallId = hashMap.get("id");
			if (TextUtils.isEmpty(mStallId) || mStallId.equals("null"))
			{
				ToastUtils.toastShow(mContext,
						getResources().getString(R.string.store_error2));
				// Returning here skips creating the tag and product lists, and mStallId keeps the
				// rejected value, which reqData's identical check then rejects again.
				return;
			}
		} else if (hashMap.containsKey("stallsId"))
		{

			mStallId = hashMap.get("stallsId");
			if (TextUtils.isEmpty(mStallId) || mStallId.equals("null"))
			{
				ToastUtils.toastShow(mContext,
						getResources().getString(R.string.store_error2));
				return;
			}

		} else
		{
			ToastUtils.toastShow(mContext,
					getResources().getString(R.string.store_error2));
			return;

		}
		
		// Only reached once a usable stall id has been found.
		initTagDatas();
		initListDatas();
	}

	private void reqData()
	{
		// Same validity test as initView, so a load never runs without a usable stall id.
		if (TextUtils.isEmpty(mStallId) || mStallId.equals("null"))
		{
			return;
		}
		// One dialog covers all five requests; handleMessage closes it on every reply, so the
		// first reply to arrive already dismisses it.
		showDialog();
		// 店铺信息
		getStoreInfo();
		// 店铺商品数量
		getTotalPro();
		// 店铺标签
		getAllTags();
		// 商品
		getALLProduct();
		// 优惠券
		getStallCoupon();
	}

	private void initListDatas()
	{
		// options is the placeholder for the stall avatar in fillData, shown while loading;
		// options1 is built with the store background drawable.
		options = ImageLoaderHelper
				.getOptions(R.drawable.loading_picture);
		options1 = ImageLoaderHelper
				.getOptions(R.drawable.store_bg);

		mListDatas = new ArrayList<Merchandises>();
	}

	private void initTagDatas()
	{
		mTags = new ArrayList<StallCategory>();
	}

	private void initEvents()
	{
		
		mLlCollect.setOnClickListener(this);
		mTopLeftImg.setOnClickListener(this);
		mTopRightImg.setOnClickListener(this);
		mTopSearchGoods.setOnClickListener(this);
		mStoreDetail.setOnClickListener(this);
		mStoreClass.setOnClickListener(this);
		mTvPayAccount.setOnClickListener(this);
		mProAll.setOnClickListener(this);
		mProSale.setOnClickListener(this);
		mProNew.setOnClickListener(this);
		mStoreMore.setOnClickListener(this);
		mStoreInfo.setOnClickListener(this);
		// Each tag cell shows the tag name and, when tapped, highlights itself and opens the
		// product list filtered by that tag and this stall.
		mGridView.setAdapter(mAdapter = new CommonAdapter<StallCategory>(
				getApplicationContext(), mTags, R.layout.nv_store_tag_item)
		{
			@Override
			public void convert(ViewHolder helper,final StallCategory item)
			{
				helper.setText(R.id.store_tag, item.getName());
				
				TextView tag = (TextView) helper.getView(R.id.store_tag);
				final String tagName=tag.getText().toString();
				
				tag.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						UMStatisticalAgent.onEventUserClick(MainStoreActivity.this, "store", "sale", "recLabel");
						// All cells are reset first so only the tapped tag stays highlighted;
						// onResume resets them again on return.
						clearTagBg();
						v.setBackgroundColor(getResources().getColor(
								R.color.store_yellow1));
						TextView tagView = (TextView) v.findViewById(R.id.store_tag); 
						tagView.setTextColor(getResources().getColor(
								R.color.white));
						// getHashObj takes alternating key and value strings, so this passes tag =
						// the tag's id and stallsId = the current stall.
						startClass(R.string.MainProListActivity,
								getHashObj(new String[]
								{ "tag", item.getTagId(), "stallsId", mStallId }));	
						
					}
				});
				
			}
		});

		mGridViewList.setAdapter(mAdapter1 = new CommonAdapter<Merchandises>(
				getApplicationContext(), mListDatas, R.layout.nv_list_item)
		{
			@Override
			public void convert(ViewHolder helper, final Merchandises item)
			{
				helper.setText(R.id.listProName, item.getTitle());
				helper.setText(R.id.listCurrentPrice, item.getPrice());
				helper.setImageByUrl(R.id.listImage, item.getImgURL(), 350);
				// A missing market price hides the old-price view with INVISIBLE rather than GONE,
				// so its space is kept and rows stay aligned.
				if (item.getMarketPrice() == null)
				{
					helper.getView(R.id.listOldPrice).setVisibility(View.INVISIBLE);
				} else
				{
					helper.getView(R.id.listOldPrice).setVisibility(View.VISIBLE);
					helper.setText(R.id.listOldPrice, item.getMarketPrice());
					((TextView) helper.getView(R.id.listOldPrice)).getPaint()
					.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}
				helper.getView(R.id.listProll).setOnClickListener(
						new OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								UMStatisticalAgent.onEventUserClick(MainStoreActivity.this,
										"store", "sale", "recGoods");
								TextView view = (TextView) v
										.findViewById(R.id.listCurrentPrice);
								// Opening a product needs only its merchId; the stall id is not
								// passed.
								startClass(R.string.MerchDetailActivity,
										getHashObj(new String[]
										{ "merchId", item.getMerchId() }));
							}
						});
			}
		});
	}

	/**
	 * Rebuilds the coupon strip from scratch: it hides the strip and its divider line when the
	 * list is empty, otherwise it inflates one view per coupon.
	 */
	private void initCouponDatas(final ArrayList<CouponBean> bean)
	{
		if (bean.size() == 0)
		{
			Ll_mCoupons.setVisibility(View.GONE);
			mCouponsLine.setVisibility(View.GONE);
		} else
		{
			Ll_mCoupons.setVisibility(View.VISIBLE);
			mCouponsLine.setVisibility(View.VISIBLE);
		}

		// Existing chips are removed first, so a reload caused by event 3002 does not duplicate
		// them.
		Ll_mCoupons.removeAllViews();
		// 循环填充优惠券
		int size = bean.size();
		for (int i = 0; i < bean.size(); i++)
		{

			View rootView = mInflater.inflate(R.layout.store_coupon_item,
					Ll_mCoupons, false);
			TextView unit = (TextView) rootView.findViewById(R.id.unit);
			TextView couponMoney = (TextView) rootView
					.findViewById(R.id.couponMoney);
			TextView lessMoney = (TextView) rootView
					.findViewById(R.id.lessMoney);
			final CouponBean item = bean.get(i);

			SpannableString spannableString;
			// Type 1 is shown as an amount-off coupon: the unit label is visible and the caption
			// reads "满<target>减<par value>". Every other type is treated as a percentage discount.
			if (item.getCouponTypeId() == 1)
			{

				unit.setVisibility(View.VISIBLE);
				spannableString = new SpannableString(""
						+ CommonUtils.handleDouble(item.getParValue()));
				// Colours only the first character of the amount, span [0,1).
				spannableString.setSpan(
						new ForegroundColorSpan(getResources().getColor(
								R.color.action_bar)), 0, 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				lessMoney.setText("满"
						+ CommonUtils.handleDouble(item.getTargetValue())
						+ "减"
						+ CommonUtils.handleDouble(item.getParValue()));
			} else
			{

				unit.setVisibility(View.INVISIBLE);
				// The discount is scaled by 0.1 before formatting; for example 85 becomes 8.5,
				// which handleDouble formats before "折" is appended.
				String str = ""
						+ CommonUtils.handleDouble(item.getDiscount() * 0.1);
				spannableString = new SpannableString(str + "折");
				// The size span starts at str.length() and ends one later, so it covers exactly
				// the appended "折". For example, str "8.5" gives span [3,4).
				spannableString.setSpan(new AbsoluteSizeSpan(40),
						String.valueOf(str).length(),
						String.valueOf(str).length() + 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(
						new ForegroundColorSpan(getResources().getColor(
								R.color.action_bar)), 0, 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// For discount coupons the caption shows the maximum deduction instead of a
				// threshold.
				lessMoney.setText("最多抵"
						+ CommonUtils.handleDouble(item.getDiscountMaxPrice()));
			}

			couponMoney.setText(spannableString);

			Ll_mCoupons.addView(rootView);
			rootView.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Viewing a coupon requires a logged-in user; otherwise the login screen opens
					// and no coupon id is passed.
					if (UserHelper.user == null)
					{
						startClass(R.string.UserLoginActivity, null);
					} else
					{
						startClass(R.string.CouponDes,
								getHashObj(new String[]
								{ "id", item.getCouponId() + "" }));
					}
				}
			});
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Tag highlights set by a tap are cleared whenever the screen comes back into view.
		clearTagBg();
	}

	@Override
	public void onClick(View v)
	{
		// Every case passes this stall's id on to the screen it opens, apart from going back and
		// opening login.
		switch (v.getId())
		{
		case R.id.search_left_iv:
			finish();
			break;
		case R.id.store_search_edit:
			startClass(R.string.MainProListActivity,
					getHashObj(new String[]
					{ "stallsId", mStallId }));
			break;
		case R.id.search_iv:
			// 友盟统计
			UMStatisticalAgent
					.onEventUserClick(
							this,
							"store",
							"nav",
							mContext.getResources().getString(
									R.string.MainStoreActivity));
			startClass(R.string.MainProClassActivity,
					getHashObj(new String[]
					{ "stallsId", mStallId }));
			break;
		case R.id.store_collect_ll:// 收藏

			// Collecting needs a logged-in user because doCollect reads the user's token without a
			// null check.
			if (UserHelper.user == null)
			{
				startClass(R.string.UserLoginActivity, null);
			} else
			{
				// Sends 0 to cancel when already collected and 1 to collect otherwise; collected
				// is flipped only when the 3003 reply succeeds.
				if (collected)
				{
					// 进行取消操作
					doCollect(0);
				} else
				{
					// 进行收藏操作
					doCollect(1);
				}
				// 友盟统计
				UMStatisticalAgent.onEventKeyClick("collect", mContext, null,
						"stall");
			}
			break;
		case R.id.all_pro_ll:
			UMStatisticalAgent.onEventKeyClick("clickOnStall", mContext,
					null, "all");
			// The text equals "all" only when fillTotalData found a count of zero or less, so "0"
			// is logged for an empty category and "1" for a non-empty one. The sale and new cases
			// below follow the same pattern.
			if (mProAllText.getText().equals("all"))
			{
				UMStatisticalAgent.onEventSearchClick("searchByCate",
						mContext, mContext.getResources().getString(
								R.string.MainStoreActivity), "searchInStal",
						"0");
			} else
			{
				UMStatisticalAgent.onEventSearchClick("searchByCate",
						mContext, mContext.getResources().getString(
								R.string.MainStoreActivity), "searchInStal",
						"1");
			}

			// Opens the product list with product = "all" for this stall.
			startClass(R.string.MainProListActivity,
					getHashObj(new String[]
					{ "product", fromArr[ALL], "stallsId", mStallId }));
			break;
		case R.id.sale_pro_ll:
			// 友盟统计
			UMStatisticalAgent.onEventKeyClick("clickOnStall", mContext,
					null, "sale");
			if (mProSaleText.getText().equals("sale"))
			{
				UMStatisticalAgent.onEventSearchClick("searchByCate",
						mContext, mContext.getResources().getString(
								R.string.MainStoreActivity), "searchInStal",
						"0");
			} else
			{
				UMStatisticalAgent.onEventSearchClick("searchByCate",
						mContext, mContext.getResources().getString(
								R.string.MainStoreActivity), "searchInStal",
						"1");
			}

			// Passes "sell" (fromArr[TOTALDIS]) as the product filter.
			startClass(R.string.MainProListActivity,
					getHashObj(new String[]
					{ "product", fromArr[TOTALDIS], "stallsId", mStallId }));
			break;
		case R.id.new_pro_ll:
			// 友盟统计
			UMStatisticalAgent.onEventKeyClick("clickOnStall", mContext,
					null, "new");
			if (mProNewText.getText().equals("new"))
			{
				UMStatisticalAgent.onEventSearchClick("searchByCate",
						mContext, mContext.getResources().getString(
								R.string.MainStoreActivity), "searchInStal",
						"0");
			} else
			{
				UMStatisticalAgent.onEventSearchClick("searchByCate",
						mContext, mContext.getResources().getString(
								R.string.MainStoreActivity), "searchInStal",
						"1");
			}
			// Passes "new" (fromArr[DISCOUNT]), matching the third statistics entry that fills
			// this column.
			startClass(R.string.MainProListActivity,
					getHashObj(new String[]
					{ "product", fromArr[DISCOUNT], "stallsId", mStallId }));
			break;
		case R.id.search_good_ll:
			// 友盟统计
			UMStatisticalAgent
					.onEventSearchClick(
							"click_searchBox",
							mContext,
							mContext.getResources().getString(
									R.string.MainStoreActivity),
							"searchInStal", null);
			startClass(R.string.MainProListActivity,
					getHashObj(new String[]
					{ "search", fromArr[4], "stallsId", mStallId }));
			break;

		case R.id.store_pay_account:
			if (UserHelper.user == null)
			{
				startClass(R.string.UserLoginActivity, null);
			} else
			{// 友盟统计
				UMStatisticalAgent.onEventBuyClick("pay2Stall", mContext,
						null, null);
				// A user who owns this stall is stopped with a toast, so payment is only offered
				// for someone else's stall.
				if (UserHelper.user.getStallsId() != null)
				{
					if (UserHelper.user.getStallsId().equals(mStallId))
					{
						ToastUtils.toastShow(MainStoreActivity.this,
								R.string.payfor_stal);
						return;
					}
				}
				startClass(R.string.PayForAccountActivity,
						getHashObj(new String[]
						{ "stallId", mStallId }));
			}
			break;

		case R.id.store_more:
			// 友盟统计
			UMStatisticalAgent.onEventUserClick(this, "store", "sale",
					"more");
			// Opens the same list as the "all" count, with product = "all".
			startClass(R.string.MainProListActivity,
					getHashObj(new String[]
					{ "product", fromArr[ALL], "stallsId", mStallId }));

			break;
		case R.id.store_proclass:
			startClass(R.string.MainProClassActivity,
					getHashObj(new String[]
					{ "stallsId", mStallId }));
			break;
		case R.id.store_pro_detail:
			startClass(R.string.MainStoreInfoActivity,
					getHashObj(new String[]
					{ "stallsId", mStallId }));
			break;
		}
	}

	/**
	 * 店铺信息
	 */
	private void getStoreInfo()
	{
		// Both branches make the same call; a logged-in user's token is sent, otherwise an empty
		// string.
		String token = "";
		if (UserHelper.user != null)
		{
			token = UserHelper.user.getToken();
			ValnoniaServiceFactory.getInstance(mContext).getStoreInfo(handler,
					token, mStallId);
		} else
		{
			ValnoniaServiceFactory.getInstance(mContext).getStoreInfo(handler, "",
					mStallId);
		}

	}

	/**
	 * 店铺收藏
	 */
	private void doCollect(int type)
	{
		showDialog();
		// Takes type as 1 to collect or 0 to cancel, sent as a string. UserHelper.user must be
		// non-null, and the reply arrives as message 3003.
		ValnoniaServiceFactory.getInstance(mContext).setStoreCollect(handler,
				mStallId, UserHelper.user.getToken(), "" + type);
	}

	/**
	 * 店铺总的商品数量
	 */
	private void getTotalPro()
	{
		ValnoniaServiceFactory.getInstance(mContext).setStoreTotal(handler,
				mStallId);
	}

	/**
	 * 店铺标签
	 */
	private void getAllTags()
	{
		ValnoniaServiceFactory.getInstance(mContext).setStoreAllTags(handler,
				mStallId);
	}

	/**
	 * 店铺商品（第一页，20条）
	 */
	private void getALLProduct()
	{
		// Page "1" with "20" items; only this first page is loaded here, and the "more" entry
		// opens the full list.
		ValnoniaServiceFactory.getInstance(mContext).getStoreProList(handler,
				mStallId, "1", "20", "0", "3", "");
	}

	/**
	 * 店铺优惠券
	 */
	private void getStallCoupon()
	{
		ValnoniaServiceFactory.getInstance(mContext).getStoreCoupons(handler,
				mStallId);
	}

	/**
	 * 填充数据
	 */
	private void fillData(StallInfos stallInfos)
	{

		// The avatar URL is requested at size 140 through addImageSize, using the loading
		// placeholder options.
		ImageLoader.getInstance().displayImage(
				ImageUrlUtils.addImageSize(stallInfos.getImgUrl(), 140),
				mStoreInfo, options);
		mInfoName.setText(stallInfos.getStallName());
		// Both null and the literal text "null" count as no address, and "－－" is shown after the
		// label in that case; main business is handled the same way below.
		if (stallInfos.getAddress() != null
				&& !stallInfos.getAddress().equals("null"))
		{
			mInfoAddr.setText(getResources().getString(R.string.store_address1)
					+ stallInfos.getAddress());
		} else
		{
			mInfoAddr.setText(getResources()
					.getString(R.string.store_address1) + "－－");
		}
		if (stallInfos.getMainBusiness() != null
				&& !stallInfos.getMainBusiness().equals("null"))
		{
			mInfoMain.setText(getResources().getString(R.string.store_main1)
					+ stallInfos.getMainBusiness());
		} else
		{
			mInfoMain.setText(getResources().getString(R.string.store_main1)
					+ "－－" + " ");
		}
		// Only a status of exactly 1 counts as collected; any other value means not collected.
		if (stallInfos.getCollectStatus() == 1)
		{
			collected = true;
		} else
		{
			collected = false;
		}
		updateCollectLayout(collected);

	}

	/**
	 * 更新收藏状态
	 * 
	 * @param isCollected
	 */
	private void updateCollectLayout(boolean isCollected)
	{
		// The checkbox, text colour and label are always set together, so the three never
		// disagree.
		if (!isCollected)
		{
			// 未收藏
			mCheckBox.setChecked(false);

			mTextCollect.setTextColor(getResources().getColor(
					R.color.color_store_text1));
			mTextCollect.setText(getResources().getString(
					R.string.store_uncollected));
		} else
		{
			// 收藏
			mTextCollect.setTextColor(getResources()
					.getColor(R.color.store_yellow));
			mTextCollect.setText(getResources().getString(
					R.string.store_collected));
			mCheckBox.setChecked(true);

		}
	}

	/**
	 * 清除标签背景
	 */
	private void clearTagBg()
	{
		// Only visible child views are reset, and each child is cast to TextView, which assumes
		// the tag item layout's root is the label itself.
		for (int i = 0; i < mGridView.getChildCount(); i++)
		{
			mGridView.getChildAt(i).setBackgroundColor(
					getResources().getColor(R.color.white));
			((TextView) mGridView.getChildAt(i))
					.setTextColor(getResources().getColor(R.color.color_store_text));
		}
	}

	/**
	 * 填充总数数据
	 */
	private void fillTotalData(StatisticalInfo data)
	{
		// Expects at least three statistics entries in fixed order: all, sale, then the one shown
		// as new. handleMessage rejects shorter lists before calling this.
		int all = data.getStatisticalInfo().get(ALL).getValue();
		int totalDiscount = data.getStatisticalInfo().get(TOTALDIS).getValue();
		int discount = data.getStatisticalInfo().get(DISCOUNT).getValue();

		// 设置全部数量
		if (all <= 0)
		{
			mProAllText.setText("all");
		} else
		{
			mProAllText.setText(""
					+ data.getStatisticalInfo().get(ALL).getValue());
		}

		mProAllTitle.setText(data.getStatisticalInfo().get(ALL).getTitle());
		if (totalDiscount <= 0)
		{
			mProSaleText.setText("sale");
		} else
		{

			mProSaleText.setText(""
					+ data.getStatisticalInfo().get(TOTALDIS).getValue());
		}

		mProSaleTitle
				.setText(data.getStatisticalInfo().get(TOTALDIS).getTitle());
		if (discount <= 0)
		{
			mProNewText.setText("new");
		} else
		{
			mProNewText.setText(""
					+ data.getStatisticalInfo().get(DISCOUNT).getValue());
		}
		mProNewTitle.setText(data.getStatisticalInfo().get(DISCOUNT).getTitle());
	}

	@Override
	public void handleMessage(android.os.Message msg)
	{
		super.handleMessage(msg);
		// Runs for every message, whatever its code, so any reply from the shared handler
		// dismisses the dialog.
		closeDialog();
		// Every case assumes msg.obj is a Result.
		Result result = (Result) msg.obj;
		switch (msg.what)
		{

		// 3001 carries the StallInfos; a null payload leaves the header unchanged.
		case 3001:
			mStallInfo = (StallInfos) result.getData();
			if (mStallInfo != null)
			{
				fillData(mStallInfo);
			}
			break;
		// 3003 is the collect or cancel reply; on status 1 the local flag is inverted to match the
		// request doCollect sent, otherwise the server's error message is shown.
		case 3003:
			if (result.getStatus() == 1)
			{
				collected = collected ? false : true;
				updateCollectLayout(collected);
				ToastUtils.toastShow(mContext, getResources().getString(R.string.opration_success));
			} else
			{
				ToastUtils.toastShow(mContext, result.getErrorMsg());
			}
			break;
		// 3005 carries the item counts; fewer than three entries shows an error toast and returns
		// before fillTotalData could index past the end.
		case 3005:
			StatisticalInfo totalPro = (StatisticalInfo) result.getData();
			if (totalPro != null)
			{
				if (totalPro.getStatisticalInfo().size() < 3)
				{
					ToastUtils.toastShow(mContext, getResources()
							.getString(R.string.store_error1));
					return;
				}
				fillTotalData(totalPro);

			}
			break;
		// 3006 carries the tags. A null wrapper or a null list hides the grid and its divider;
		// otherwise the adapter is given the new list.
		case 3006:
			StallCategories allTags = (StallCategories) result.getData();
			if (allTags != null)
			{
				mTags = allTags.getStallCategories();
				if (mTags != null)
				{
					mDivLayout.setVisibility(View.VISIBLE);
					mGridView.setVisibility(View.VISIBLE);
					mAdapter.changeDataUi(mTags);
				} else
				{
					mGridView.setVisibility(View.GONE);
					mDivLayout.setVisibility(View.GONE);
				}

			} else
			{
				mGridView.setVisibility(View.GONE);
				mDivLayout.setVisibility(View.GONE);
			}
			break;
		// 3007 carries the coupons; a null payload leaves the strip as it was.
		case 3007:
			CouponBeanBase coupon = (CouponBeanBase) result.getData();
			if (coupon != null)
			{
				initCouponDatas(coupon.getCoupons());
			}
			break;
		// 3008 carries the product page. An empty page hides the grid, and a null page or list
		// leaves the previous products untouched.
		case 3008:
			SearchListInfo listInfo = (SearchListInfo) result.getData();
			if(listInfo!=null&&listInfo.getMerchandises()!=null)
			{
				// Clearing before the size check means an empty page also empties the backing
				// list.
				mListDatas.clear();
				if(listInfo.getMerchandises().size()==0)
				{
					mGridViewList.setVisibility(View.GONE);
				}else
				{
					mGridViewList.setVisibility(View.VISIBLE);
					mListDatas.addAll(listInfo.getMerchandises());
					mAdapter1.changeDataUi(mListDatas);
				}
				
			}
			
			break;
		}
	}


	/**
	 * Event type 3002 triggers a full reload of every section through reqData.
	 */
	public void onEventMainThread(EventBusObject busObject)
	{
		super.onEventMainThread(busObject);
		if (3002 == busObject.getType())
		{
			reqData();
		}
	}
}
