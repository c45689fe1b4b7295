/*
 * Drives the inquiry purchasing home screen: a banner of head images, a scrolling ticker of recent
 * inquiries, a category popup grid, and a sortable, paged list refreshed by pulling. Every backend
 * call goes through ValnoniaServiceFactory with a request code from 1085 to 1089 and this
 * activity's handler. Each reply comes back through handleMessage, which dispatches on that code.
 * Paging, sorting and filtering share pageIndex, sortOrder, categoryId and totalSize, so a path
 * that starts a new listing must reset pageIndex first. Categories are kept in arrays and drawn by
 * fillTypeGrid according to showMode.
 */
package com.valnonia.ui.inquiry;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.component.widgets.ScrollingTextView;
import com.valnonia.widget.ShowBigImage;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.bean.EnquiryHeadImage;
import com.valnonia.core.bean.EnquiryHeadImageInfo;
import com.valnonia.core.bean.EnquiryMainTypeInfo;
import com.valnonia.core.bean.EnquiryMainTypeInfoBuf;
import com.valnonia.core.bean.EnquiryMainWheelEntity;
import com.valnonia.core.bean.EnquiryMainWheelEntityInfo;
import com.valnonia.core.bean.InquiryMainEntity;
import com.valnonia.core.bean.InquiryMainEntityInfo;
import com.valnonia.my.adapter.GridViewAdapter;
import com.valnonia.core.bean.market.SliderItems;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.ApiClient;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EnquiryMainActivity extends AbstractFragmentActivity implements
		OnClickListener, OnCheckedChangeListener {
	// config banner
	private ArrayList<SliderItems> sliderItems;

	/**
	 * Sent as the inquiry type argument of every list request.
	 */
	private static final int inquiryType = 3;
	private PullToRefreshScrollView sv;
	private ConvenientBanner conBanner;

	private LinearLayout enquirnow;
	private LinearLayout myenquirys;
	private ScrollingTextView tvview;
	private TextView lastsButton;
	private CheckBox budget_sc;
	private CheckBox num_sc;
	private CheckBox type_sc;
	/**
	 * Holds the categories from the 1087 reply; it is cleared and refilled in place, never
	 * reassigned, so fillTypeGrid always reads the latest list.
	 */
	private ArrayList<EnquiryMainTypeInfo> arrays = new ArrayList<EnquiryMainTypeInfo>();
	private ArrayList<InquiryMainEntity> inquiryList;
	private ImageView hide_more;
	private InquiryListAdapter inquiryListAdapter;
	/**
	 * Cell limit for fillTypeGrid: the collapsed grid shows this many entries before the more
	 * cell, and the full grid gets an extra cell when its size is a multiple of it.
	 */
	private static int g_num = 4;
	private ListView lv_body;
	private ApiClient apiClient;
	private Context mcontext;
	private PopupWindow popupWindow;
	private final int iniPageIndex = 0;
	/**
	 * Zero-based page number; each list request asks for 10 rows of this page.
	 */
	private int pageIndex = iniPageIndex;
	/**
	 * Sort key sent with list requests; it stays empty until a sort checkbox changes it.
	 */
	private String sortOrder = "";
	private MyGridView my_groupview;
	private String selectedInquiryId;
	/**
	 * The literal all means no filter and is sent as an empty category when paging; otherwise this
	 * holds the id of the category picked in the grid.
	 */
	private String categoryId = "all";
	/**
	 * Row total reported by the server, stored only from a first-page reply and used by loadPage
	 * to stop paging.
	 */
	private int totalSize;
	private View showTypeView;
	/**
	 * fillTypeGrid reads this; opening the popup sets 2, tapping more sets 3, and dismissTypePopup
	 * or the arrow sets it back to 1.
	 */
	private int showMode = 1; // 1 初始 2 默认 3 显示更多

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.enquiry_main);
		// Views must be bound before initData attaches listeners and the adapter to them.
		initViews();
		initData();

	}

	private void initViews() {

		mcontext = this;
		initTitleBarWithTitle("询价采购");
		initSliderItems();
		conBanner = (ConvenientBanner) findViewById(R.id.banner);
		lastsButton = (TextView) findViewById(R.id.main_lastest);
		tvview = (ScrollingTextView) findViewById(R.id.maintv);
		myenquirys = (LinearLayout) findViewById(R.id.main_myenquiry);
		enquirnow = (LinearLayout) findViewById(R.id.main_enquirynow);
		budget_sc = (CheckBox) findViewById(R.id.main_budget);
		num_sc = (CheckBox) findViewById(R.id.main_num);
		type_sc = (CheckBox) findViewById(R.id.main_type);
		sv = (PullToRefreshScrollView) findViewById(R.id.main_PullView);
		lv_body = (ListView) findViewById(R.id.main_listView);
		showTypeView = findViewById(R.id.show_type);

		// sliderItems is still empty here, so updateBanner sets no pages until the 1085 reply
		// arrives.
		updateBanner();
	}

	private void initData() {
		inquiryList = new ArrayList<InquiryMainEntity>();
		inquiryListAdapter = new InquiryListAdapter(this, inquiryList);
		// The adapter is built on the same list that the 1088 reply later fills and passes to
		// changeDataUi.
		lv_body.setAdapter(inquiryListAdapter);

		apiClient = new ApiClient(this);
		myenquirys.setOnClickListener(this);
		enquirnow.setOnClickListener(this);
		budget_sc.setOnCheckedChangeListener(this);
		num_sc.setOnCheckedChangeListener(this);
		type_sc.setOnCheckedChangeListener(this);
		lastsButton.setOnClickListener(this);
		sv.setOnRefreshListener(new OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

				// Pulling up moves to the next page and appends to the list; pulling down restarts
				// at page zero with an emptied list. Both paths go through loadPage without the
				// progress dialog.
				if (refreshView.getCurrentMode() == Mode.PULL_FROM_END) {
					pageIndex++;
				} else if (refreshView.getCurrentMode() == Mode.PULL_FROM_START) {
					pageIndex = iniPageIndex;
					inquiryList.clear();
				}
				loadPage(false);

			}

		});
		loadInitialData();
		if(my_groupview!=null){
			fillTypeGrid(arrays, my_groupview);
		}
		
	}

	private void initSliderItems() {

		sliderItems = new ArrayList<SliderItems>();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_myenquiry://我的询价
			startClass(getResources().getString(R.string.MyInquiryActivity),
					null);
			break;
		case R.id.main_enquirynow://立即询价
			
			startClass(getResources().getString(R.string.InquiryPurchase), null);
			
			break;
		case R.id.main_lastest://最新
			// Requests page zero with no sort key and no category, but sortOrder and categoryId
			// keep their values, so later paging uses them again.
			pageIndex = iniPageIndex;
			showDialog();
			requestInquiryList("", "");
			
			break;

		default:
			break;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Every reply closes the dialog, so when several requests are in flight it disappears
		// after the first one returns.
		closeDialog();

		ApiResponse response = (ApiResponse) msg.obj;

		// A null reply for any code ends the pull-to-refresh state and shows a parse error toast.
		if (response == null) {
			sv.onRefreshComplete();
			ToastUtils.toastShow(mcontext, "数据解析返回异常");
			return;
		}

		switch (msg.what) {
		case 1085: {
			EnquiryHeadImageInfo result = (EnquiryHeadImageInfo) response
					.getData();
			ArrayList<EnquiryHeadImage> arrays = new ArrayList<EnquiryHeadImage>();
			if (result != null) {
				arrays = result.getArrays();
				// The head images replace the banner items as a whole.
				sliderItems = buildSliderItems(arrays);
				updateBanner();
			}
			break;
		}
		case 1086: {
			EnquiryMainWheelEntityInfo wheelsInfo = (EnquiryMainWheelEntityInfo) response
					.getData();
			if (wheelsInfo != null) {
				ArrayList<EnquiryMainWheelEntity> arrays = wheelsInfo
						.getArray();
				showWheelText(arrays);
			}
			break;
		}
		case 1087:
			if (response != null) {
				EnquiryMainTypeInfoBuf result1 = (EnquiryMainTypeInfoBuf) response
						.getData();
				if (result1 != null) {
					// Refilled in place so fillTypeGrid keeps reading the same list; an open grid
					// is not redrawn here.
					arrays.clear();
					arrays.addAll(result1.getArray());
				}
			}
			break;
		case 1088:
			sv.onRefreshComplete();
			InquiryMainEntityInfo inquiryInfo = (InquiryMainEntityInfo) response.getData();
			if (inquiryInfo != null) {
				ArrayList<InquiryMainEntity> inquiries = inquiryInfo.getInqueries();
				if (inquiries != null) {
					if (inquiryList==null) {
						inquiryList = new ArrayList<InquiryMainEntity>();
					} 
					// A first-page reply records totalSize and drops old rows; later pages append,
					// so pulling up from page 0 adds page 1's rows after the first 10.
					if (pageIndex == iniPageIndex) {
						totalSize = inquiryInfo.getTotalSize();
						inquiryList.clear();
					}
					if (inquiries != null && inquiries.size() > 0) {
						inquiryList.addAll(inquiries);
					}
					inquiryListAdapter.changeDataUi(inquiryList);
				}
			}
			
			
			break;
		case 1089:
			// Status 1 opens the quote screen with the id stored by isCanInquiry; any other status
			// shows the server's error message.
			if (response.getStatus() == 1) {
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("inquiryId", selectedInquiryId);
				startClass(
						getResources().getString(R.string.BusinessQuoteNew),
						params);
			} else {
				ToastUtils.toastShow(mcontext, response.getErrorMsg());
			}
			break;
		}
	}

	private void requestEnquiryHeadImages() {
		ValnoniaServiceFactory.getInstance(mcontext)
				.getEnquiryHeadImages(1085,
						handler);

	}

	private void requestWheelText() {
		ValnoniaServiceFactory.getInstance(mcontext)
				.getEnquiryWheelText(1086,
						handler);

	}

	private void requestMainTypes() {
		ValnoniaServiceFactory.getInstance(mcontext)
				.getEnquiryMainTypes(1087,
						handler);

	}

	/**
	 * Page size is fixed at 10 here, matching the pageIndex * 10 check in loadPage.
	 */
	private void requestInquiryList(String orderBy,String categoryId) {
		ValnoniaServiceFactory.getInstance(mcontext)
				.getInquiryMainList(1088, orderBy,
						inquiryType,categoryId, pageIndex, 10, handler);

	}

	/**
	 * The id is stored first because the 1089 branch of handleMessage reads selectedInquiryId to
	 * open the quote screen.
	 */
	public void isCanInquiry(String mSelectedInquiryId) {
		selectedInquiryId = mSelectedInquiryId;
		ValnoniaServiceFactory.getInstance(mcontext)
				.getIfCanEnquiry(1089, AppPreferences.getToken(mcontext),
						selectedInquiryId, handler);

	}

	private void loadInitialData() {
		// One dialog covers all four requests and closes when the first reply arrives.
		showDialog();
		requestEnquiryHeadImages();
		requestWheelText();
		requestMainTypes();
		// Starts with an empty category, the same as the all value categoryId holds at this point.
		requestInquiryList(sortOrder, "");
	}

	public void showImageviewDiaLog(View view, String imgUrl) {
		ShowBigImage.show(this, view, imgUrl);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		// Checking sorts by key 1 ascending and unchecking sorts by key 1 descending; either way
		// the list restarts at page zero with the dialog shown.
		case R.id.main_budget:
			if (isChecked) {
				sortOrder = "1_asc";
			} else {
				sortOrder = "1_desc";
			}
			pageIndex = iniPageIndex;
			loadPage(true);
			break;
		case R.id.main_num:
			if (isChecked) {
				sortOrder = "2_asc";
			} else {
				sortOrder = "2_desc";
			}
			pageIndex = iniPageIndex;
			loadPage(true);
			break;
		case R.id.main_type:
			// The arrow of a previous popup is hidden whichever way the box changed.
			if (hide_more != null) {
				hide_more.setVisibility(View.GONE);
			}
			if (isChecked) {
				// The popup is shown first because showTypePopup creates my_groupview, which the
				// redraw in collapsed mode 2 needs.
				showTypePopup(showTypeView);
				showMode = 2;
				if (my_groupview != null) {
					fillTypeGrid(arrays, my_groupview);
				}
				type_sc.setTextColor(getResources().getColor(
						R.color.color_yellow));
			} else {
				// Closing the popup also sets showMode back to 1.
				dismissTypePopup();
				type_sc.setTextColor(getResources().getColor(
						R.color.common_font_d_black));
			}
		default:
			break;

		}

	}

	// 显示分类弹窗
	private void showTypePopup(View tittleAnchor) {
		// A new popup is inflated on each call, so hide_more and my_groupview always point at the
		// latest popup's views. Tapping the arrow sets mode 1, redraws the grid and unchecks
		// type_sc, which dismisses the popup through onCheckedChanged.
		LayoutInflater layoutInflater = LayoutInflater
				.from(getApplicationContext());
		View group = layoutInflater.inflate(R.layout.main_loadmore, null,
				false);
		hide_more = (ImageView) group.findViewById(R.id.hide_more);
		hide_more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showMode = 1;
				if (my_groupview != null) {
					fillTypeGrid(arrays, my_groupview);
				}
				if (type_sc != null) {
					type_sc.setChecked(false);
				}
				hide_more.setVisibility(View.GONE);
			}

		});
		my_groupview = (MyGridView) group.findViewById(R.id.main_my_group);
		my_groupview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Every cell is reset to the normal look before the tapped one is highlighted.
				resetTypeGridStyle(my_groupview);
				TextView currentTypeView = (TextView) view;
				currentTypeView.setTextColor(getResources().getColor(
						R.color.color_yellow));
				currentTypeView
						.setBackgroundResource(R.drawable.round_corner_main_selected);
				// Cells are told apart only by their text: more switches to mode 3 and redraws the
				// full grid with the arrow shown, all categories clears the filter, and any other
				// text is looked up by category name.
				if (currentTypeView.getText().toString().equals("更多")) {
					showMode = 3;
					fillTypeGrid(arrays, my_groupview);
					if (hide_more != null) {
						hide_more.setVisibility(View.VISIBLE);
					}
				} else if (currentTypeView.getText().toString().equals("全部分类")) {
					dismissTypePopup();
					pageIndex = iniPageIndex;
					categoryId = "all";
					requestInquiryList(sortOrder, "");
				} else
				{
					if (arrays != null) {
						// Each category whose name equals the tapped text dismisses the popup and
						// sends its own request, so two categories with the same name would send
						// two requests.
						for (EnquiryMainTypeInfo iteam : arrays) {

							if (iteam.getCategoryName().equals(
									currentTypeView.getText().toString())) {
								dismissTypePopup();
								pageIndex = iniPageIndex;
								categoryId = iteam.getCategoryId();
								requestInquiryList(sortOrder,
										iteam.getCategoryId());

							}
						}
					}

				}
			}
		});
		// Focusable and outside-touchable with a background drawable, so a touch outside closes
		// the popup; any dismissal unchecks type_sc.
		popupWindow = new PopupWindow(group, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Unchecking runs onCheckedChanged, which calls dismissTypePopup and restores the
				// box colour.
				if (type_sc != null) {
					type_sc.setChecked(false);
				}
			}
		});
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		popupWindow.showAsDropDown(tittleAnchor);

	}

	/**
	 * The grid list is an all categories cell followed by result. In mode 2 with at least g_num
	 * entries, the first four are kept and more is appended: 6 categories make 7 entries, shown as
	 * all categories, three categories and more. Other modes show the full list and add a no-more
	 * cell when the size is a multiple of g_num: 7 categories make 8 entries, 8 % 4 is 0, so 9
	 * cells. A null result shows only the all categories cell. The current categoryId is passed to
	 * the adapter.
	 */
	@SuppressWarnings("unchecked")
	private void fillTypeGrid(ArrayList<EnquiryMainTypeInfo> result,
			MyGridView gridview) {
		ArrayList<EnquiryMainTypeInfo> test = new ArrayList<EnquiryMainTypeInfo>();
		test.add(new EnquiryMainTypeInfo("all", "全部分类"));
		GridViewAdapter typeGridAdapter;

		if (result != null) {
			test.addAll(result);
			if (showMode == 2) {
				ArrayList<EnquiryMainTypeInfo> arrays = new ArrayList<EnquiryMainTypeInfo>();
				if (test.size() >= g_num) {
					for (int i = 0; i < g_num; i++) {
						arrays.add(test.get(i));
					}
					arrays.add(new EnquiryMainTypeInfo("more", "更多"));
				}else{
					arrays.addAll(test);
				}

				typeGridAdapter = new GridViewAdapter(this, arrays, categoryId);
			} else {
				if (test.size()%g_num==0) {
					test.add(new EnquiryMainTypeInfo("nomore", "没有更多"));
				}
				typeGridAdapter = new GridViewAdapter(this, test, categoryId);
			}
		} else {
			typeGridAdapter = new GridViewAdapter(this, test, categoryId);
		}

		gridview.setAdapter(typeGridAdapter);
	}

	// 设置默认状态
	private void resetTypeGridStyle(MyGridView gridView) {
		for (int i = 0; i < gridView.getCount(); i++) {
			TextView currentTypeView = (TextView) gridView.getChildAt(i);
			currentTypeView.setTextColor(getResources()
					.getColor(R.color.black));
			currentTypeView
					.setBackgroundResource(R.drawable.round_corner_main_normal);
		}
	}

	private void loadPage(boolean showDialog) {
		if (showDialog) {
			showDialog();
		}
		// Paging stops once pageIndex * 10 exceeds totalSize: with totalSize 25, page 2 (20) is
		// requested, but page 3 (30) only shows the no-more toast. Page 0 always passes, even
		// while totalSize is still 0.
		if (pageIndex * 10 > totalSize) {
			sv.onRefreshComplete();
			ToastUtils.toastShow(this,
					getString(R.string.toast_no_more_data));
			closeDialog();
		} else {
			// The all value is sent as an empty category, and the categories are requested again
			// with each page.
			requestInquiryList(sortOrder, "all".equals(categoryId) ? "" : categoryId);
			requestMainTypes();
		}

	}

	/**
	 * Each head image becomes a slider item with an empty title and its image URL; a null list
	 * gives an empty result.
	 */
	private ArrayList<SliderItems> buildSliderItems(
			ArrayList<EnquiryHeadImage> enquiryHeadImages) {
		ArrayList<SliderItems> sliderItems = new ArrayList<SliderItems>();
		if (enquiryHeadImages != null) {
			Iterator<EnquiryHeadImage> iteam = enquiryHeadImages.iterator();
			SliderItems sliderItem;
			while (iteam.hasNext()) {
				EnquiryHeadImage temp = iteam.next();
				sliderItem = new SliderItems();
				sliderItem.setImgTitle("");
				sliderItem.setImgURL(temp.getImageUrl());
				sliderItems.add(sliderItem);
			}
		}
		return sliderItems;
	}

	/**
	 * For each entry, appends the inquiry number, the inquiry label, the inquiry status text and
	 * the quote status text, ending in a comma. The ticker is never cleared, so a second 1086
	 * reply adds to the first.
	 */
	private void showWheelText(ArrayList<EnquiryMainWheelEntity> wheels) {
		if (wheels != null) {
			Iterator<EnquiryMainWheelEntity> iteam = wheels.iterator();
			while (iteam.hasNext()) {
				EnquiryMainWheelEntity temp = iteam.next();
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append(temp.getInquiryNo() + "询价单 ");
				stringBuffer.append(getInquiryStatusText(temp.getInquiryStatus())
						+ " ");
				stringBuffer.append(getQuoteStatusText(temp.getQuoteStatus())
						+ ", ");
				tvview.append(highlightStatus(stringBuffer.toString()));
			}
		}
	}

	/**
	 * Codes without a case, such as 1 or 2, map to the unknown-status text.
	 */
	private String getInquiryStatusText(int statusCode) {
		String statusText = "";
		switch (statusCode) {
		case 0:
			statusText = "草稿";
			break;
		case 3:
			statusText = "询价中";
			break;
		case 4:
			statusText = "询价完成";
			break;
		case 5:
			statusText = "流单";
			break;
		case 6:
			statusText = "关闭";
			break;
		default:
			statusText = "未知状态";
		}
		return statusText;
	}

	/**
	 * Codes 1 to 3 map to in progress, adopted and rejected; any other code maps to the
	 * unknown-result text.
	 */
	private String getQuoteStatusText(int statusCode) {
		String quoteStatus = "";
		switch (statusCode) {
		case 1:
			quoteStatus = "进行中";
			break;
		case 2:
			quoteStatus = "采纳";
			break;
		case 3:
			quoteStatus = "拒绝";
			break;
		default:
			quoteStatus = "未知结果";
		}
		return quoteStatus;

	}

	/**
	 * Only the first occurrence of each key is coloured. A key that is absent gives -1 and adds no
	 * span, so a line whose quote status is 3 stays uncoloured.
	 */
	private SpannableStringBuilder highlightStatus(String content) {
		String[] keys = { "进行中", "采纳" };
		SpannableStringBuilder statusValue = new SpannableStringBuilder(content);
		ForegroundColorSpan span;
		for (int i = 0; i < keys.length; i++) {
			int start = content.indexOf(keys[i]);
			int end = start + keys[i].length();
			if (start != -1) {
				span = new ForegroundColorSpan(getResources().getColor(
						R.color.color_yellow));
				statusValue.setSpan(span, start, end,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		return statusValue;
	}

	private List<AnyItem> bannerItems;
	private final String placeholderImageUri = "drawable://2130838098";

	// banner图片加载
	private void updateBanner() {

		// The banner list is rebuilt from sliderItems, with each URL passed through
		// StringUtils2.getImgURL and enquiry_default as the fallback image, and auto-scroll is
		// restarted. An empty sliderItems leaves the banner unchanged.
		if (bannerItems == null) {
			bannerItems = new ArrayList<AnyItem>();
		} else {
			bannerItems.clear();
		}
		if (sliderItems == null || sliderItems.size() != 0) {
			Iterator<SliderItems> iterator = sliderItems.iterator();
			while (iterator.hasNext()) {
				SliderItems sliderItem = iterator.next();
				AnyItem bannerItem = new AnyItem(
						StringUtils2.getImgURL(sliderItem.getImgURL()));
				bannerItems.add(bannerItem);
			}
			conBanner.setPages(bannerItems, null, R.drawable.enquiry_default);
			conBanner.startScroll();
		}
	}

	private void dismissTypePopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		// showMode is reset even when no popup exists, so the next fillTypeGrid draws the full
		// list.
		showMode = 1;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Auto-scroll stops while the screen is paused and starts again in onResume.
		conBanner.stopScroll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		conBanner.startScroll();
	}
	public void onEventMainThread(Integer tempMsg) {
		// Only the value 2000 has an effect: it reloads the categories and the list with no sort
		// key or category, at the current pageIndex.
		if(tempMsg==2000){
			showDialog();
			requestInquiryList("", "");
			requestMainTypes();
		}
	}
}
