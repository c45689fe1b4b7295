package com.valnonia.search.category.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.AdsData;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.MsgCenterCountRes;
import com.valnonia.core.bean.category.Category;
import com.valnonia.core.bean.category.FirstCategory;
import com.valnonia.core.bean.category.SecendGory;
import com.valnonia.core.bean.category.SecondCategory;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.model.AreaComparison;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageLoader;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.search.SearchResources;
import com.valnonia.search.api.SearchApiClient;
import com.valnonia.search.category.adapter.FirstCategoryAdapter;
import com.valnonia.search.category.adapter.SecondCategoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类目分页
 */
public class CategoryFragment extends BaseUiFragment implements View.OnClickListener {


	private ListView firstCategoryList;
	private ListView secondCategoryList;

	private FirstCategoryAdapter firstAdapter;
	private SecondCategoryAdapter secondAdapter;

	private ImageView adImage;

	private ArrayList<Category> categories;
	private ArrayList<SecendGory> secondCategories;

	ArrayList<AdItem> ads = new ArrayList<AdItem>();

	private View redDot;
	private ImageView messageCenterIcon;
	private TextView areaName;
	private TextView searchText;

	// 当前点击的一级类目
	private Category selectedCategory;
	
	private ImageView homeLogo;
	
	private ValnoNiaActivity activity;

	@Override
	public int getViewId() {
		return SearchResources.layout.nv_tab_productcategory_fragment;
	}
	
	@Override
	protected void initEventBus() {
		super.initEventBus();
		// Unregistering first keeps a second registration from throwing or delivering events
		// twice; sticky registration still delivers the last posted message-state event.
		EventBusUtils.unregister(this);
		EventBusUtils.registerSticky(this);
	}

	@Override
	protected void afterViews() {
		activity = (ValnoNiaActivity) getActivity();
		findViewById(SearchResources.id.msg_center_framelayout1).setOnClickListener(this);
		findViewById(SearchResources.id.mHome_category_layout).setOnClickListener(this);
		redDot = findViewById(SearchResources.id.red_dot1);
		messageCenterIcon = (ImageView) findViewById(SearchResources.id.message_center1);
		firstCategoryList = (ListView) findViewById(SearchResources.id.mcategory1);
		secondCategoryList = (ListView) findViewById(SearchResources.id.mcategory2);
		searchText = (TextView) findViewById(SearchResources.id.search_text);
		findViewById(SearchResources.id.scoll_scan).setOnClickListener(this);
		homeLogo = (ImageView) findViewById(SearchResources.id.home_logo);
		areaName = (TextView) findViewById(SearchResources.id.area_name1);
		showAreaName();
		adImage = (ImageView) findViewById(SearchResources.id.mtitle_ads);

		firstCategoryList.setDividerHeight(0);
		secondCategoryList.setDividerHeight(0);

		searchText.setOnClickListener(this);
		adImage.setOnClickListener(this);
		homeLogo.setOnClickListener(this);

		setupFirstCategoryList();
		AnalyticsHelper.onEventShowFragment("category",getContext());

	}

	/**
	 * Starts with an empty list; the real data comes in loadFirstCategories from onResume.
	 */
	private void setupFirstCategoryList() {
		categories = new ArrayList<Category>();
		firstAdapter = new FirstCategoryAdapter(this.getActivity(), categories);

		firstCategoryList.setAdapter(firstAdapter);

		firstCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 一级类目点击事件
				// 联网请求二级列目
				
				try {
					// The whole click handler is inside a catch-all, so any failure here, such as
					// a bad position, does nothing at all.
					Category clickCategory = (Category) firstAdapter
							.getItem(position);
					String parentId = clickCategory.getParentId();
					
					// When a parent id is present, a second-category request runs before the one
					// for the clicked id below; both responses set the second list, and the one
					// that arrives last wins.
					if (parentId != null) {
						loadSecondCategories(parentId);
					}
					
					// Checks only the clicked position and clears all others, so at most one row
					// is checked. selectedCategory ends up holding the last item, not the clicked
					// one.
					int i = 0;
					for (i = 0; i < firstAdapter.getList().size(); i++) {
						selectedCategory = firstAdapter.getList().get(i);
						if (i == position) {
							// 处理当前用户点击的item
							selectedCategory.setChecked(true);
							String categoryId = selectedCategory.getCategoryId();
							showDialog();
							loadSecondCategories(categoryId);
						} else {
							selectedCategory.setChecked(false);
						}
					}
					firstAdapter.notifyDataSetChanged();		
					
					//埋点
					ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.LEI_MU, String.valueOf(ValnoNiaTrackerFiledID.LEI_MU_NAME), 0, String.valueOf(DataType.TRACK_NAV), clickCategory.getCategoryId() + "," + clickCategory.getName());
					
				} catch (Exception e) {
					
				}
						
			}
		});
	}
	


	/**
	 * Runs on every onResume. The first category is always preselected and its children are
	 * loaded, so any earlier selection is reset.
	 */
	private void loadFirstCategories() {
		showDialog();
		new SearchApiClient(new DataCallback<FirstCategory>(new FirstCategory(),
				this) {

			@Override
			public void onSuccess(FirstCategory object, int id) {
				closeDialog();
				if (object != null) {
					ArrayList<Category> firstCategories = object.getCategory();
					// Assumes at least one category; an empty or null list throws here.
					firstCategories.get(0).setChecked(true);
					
					String categoryId = firstCategories.get(0).getCategoryId();
					loadSecondCategories(categoryId);
					firstAdapter.changeUiData(firstCategories);
				}
			}

		}).getFristCategory();
	}

	private void loadSecondCategories(String categoryId) {

		// An id that is not numeric or is not positive is parsed as 0 and skips the request. The
		// dialog opened by the caller is then not closed here.
		int categoryIdValue = 0;
		try {
			categoryIdValue = Integer.valueOf(categoryId);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
		if (categoryIdValue > 0) {

			new SearchApiClient(new DataCallback<SecondCategory>(
					new SecondCategory(), this) {
				@Override
				public void onSuccess(SecondCategory object, int id) {
					closeDialog();
					if (object != null) {
						// Each response builds a new adapter, so the list goes back to the top.
						secondCategories = object.getCategory();
						secondAdapter = new SecondCategoryAdapter(activity,
								secondCategories);
						secondCategoryList.setAdapter(secondAdapter);
					}
				}

			}).getSencendCategory(categoryId);
		}

	}

	/**
	 * 加载广告抬头
	 */
	private void loadAds() {
		new SearchApiClient(new DataCallback<AdsData>(new AdsData(), this) {
			@Override
			public void onSuccess(final AdsData adsData, int id) {
				closeDialog();
				if (adsData != null) {
					// If getAds throws, ads stays an empty list, so no image is shown and clicks
					// on the ad do nothing.
					ads = new ArrayList<AdItem>();
					try {
						ads = adsData.getAds();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (StringUtils2.ListNotNull(ads) && ads.get(0) != null) {
						ImageLoader.displayImage(ads.get(0).getImageUrl(), adImage);
					}
				} else {
					// The ad is hidden only when the response is null; an empty ad list keeps the
					// view visible with no image.
					adImage.setVisibility(View.GONE);
				}
			}

		}).getAdvertiseListByGroupCode();
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == SearchResources.id.search_text) { // 搜索
			activity.startClass(
					SearchResources.string.SearchActivity,
					activity.getHashObj("fromwhere", "2"));

			AnalyticsHelper.onEventSearchClick("click_searchBox", getContext(), "category", "searchInSite", null);
		} else if (viewId == SearchResources.id.scoll_scan) { // 扫码
			HashMap<String, String> params = new HashMap<>();
			params.put("type", "0");
			activity.startClass(
					getString(SearchResources.string.CaptureActivity), params);
		} else if (viewId == SearchResources.id.mtitle_ads) { // 广告抬头
            if (ads != null && ads.size() > 0
                    && ads.get(0) != null) {
                // Opens the link of the first ad, the same ad whose image was loaded.
                activity.startClass(ads.get(0).getLinkUrl(), null);

            }
		} else if (viewId == SearchResources.id.msg_center_framelayout1) {   //消息中心铃铛
            activity.startClass(SearchResources.string.MsgCenterActivity,null);
		} else if (viewId == SearchResources.id.mHome_category_layout) {  //选择地区
            activity.startClass(SearchResources.string.AreaAddressActivity,null);
		}
	}

	private void showAreaName() {
		String provinceName = null;
		try {
			provinceName = AppPreferences.getUserArea(getContext()).getProvinceName();
		}catch (Exception e){
			e.printStackTrace();
		}

		if(!TextUtils.isEmpty(provinceName)){
			// Strips the character "省" from the province name before showing it. A missing area or
			// name leaves the label unchanged.
			areaName.setText(provinceName.replace("省",""));
		}
	}
	
	@Override
    public void onResume() {
        // Categories, ads and the message count are all fetched again each time the fragment
        // resumes.
        super.onResume();
        //加载全部类目
        loadFirstCategories();
        
        //加载广告抬头
        loadAds();

		loadMessageCount();
    }
        
	/**
	 * 消息更新的事件回调
	 */
	public void onEventMainThread(EventBusObject event) {
		if(event != null) {

			// Only type 310006 is handled, and its object must be a Boolean, or the cast throws.
			// Both branches set the same icon; only the red dot changes.
			if(event.getType() == 310006) {
				boolean show = (boolean) event.getObject();
				LogUtil.d("category收到更新消息，开始更新");

				if (show) {
					redDot.setVisibility(View.VISIBLE);
					messageCenterIcon.setImageResource(SearchResources.drawable.home_mesg_icon);
				} else {
					redDot.setVisibility(View.GONE);
					messageCenterIcon.setImageResource(SearchResources.drawable.home_mesg_icon);
				}
			}
		}
	}

	/**
	 * 用户切换地区事件
	 */
	public void onEventMainThread(AreaComparison event) {
		showAreaName();
	}

    private void loadMessageCount() {
        String token = getToken();
        // Without a token no request is made, so the red dot keeps its current state.
        if (StringUtils2.StringNotNull(token)) {
            ValnoNiaNetClient.getInstance().getValnoNiaNetApi(
                    new DataCallback<MsgCenterCountRes>(new MsgCenterCountRes(), this) {
                        @Override
                        public void onSuccess(MsgCenterCountRes object, int id) {
                            if (object != null) {
                                if (object.getCount() > 0) {
                                    redDot.setVisibility(View.VISIBLE);
                                    messageCenterIcon.setImageResource(SearchResources.drawable.home_mesg_icon);
                                } else {
                                    redDot.setVisibility(View.GONE);
                                    messageCenterIcon.setImageResource(SearchResources.drawable.home_mesg_icon);
                                }
                            } else {
                                redDot.setVisibility(View.GONE);
                                messageCenterIcon.setImageResource(SearchResources.drawable.home_mesg_icon);
                            }
                        }

                        @Override
                        public void onError(String msg, String error) {
                            // Errors hide the red dot, the same as a null or zero count.
                            redDot.setVisibility(View.GONE);
                            messageCenterIcon.setImageResource(SearchResources.drawable.home_mesg_icon);
                        }
                    }).getMessageCount(token);
        }
    }
}
