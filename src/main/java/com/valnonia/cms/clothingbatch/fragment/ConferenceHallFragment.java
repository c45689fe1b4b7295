/*
 * Shows a group-sale activity page: a banner header with product count, popularity, a start-time
 * or countdown display and a collapsible description, then a category and sort bar, then a
 * two-column paged grid of merchandise. afterViews reads the URL parameters, builds both headers
 * plus a floating copy of the category and sort bar, and starts loadActivityInfo and
 * loadMerchList, whose callbacks feed bindActivityInfo and bindMerchList. The inline and floating
 * bars share page, categoryId, sortOrder and the selection state. Each user action mirrors its
 * change onto both bars and then reloads from page 1. status, taken from the activity info,
 * decides what the header shows and what tapping an item does.
 */
package com.valnonia.cms.clothingbatch.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.clothingbatch.adapter.CategoryAdapter;
import com.valnonia.cms.clothingbatch.adapter.ConferenceAdapter;
import com.valnonia.cms.clothingbatch.bean.ConferenceMerch;
import com.valnonia.cms.clothingbatch.bean.ConfetenceInfo;
import com.valnonia.cms.clothingbatch.presenter.GroupSalePresenter;
import com.valnonia.cms.clothingbatch.presenter.TitleView;
import com.valnonia.cms.clothingbatch.view.ConfereceTimeDownView;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.recycleview.XRecyclerViewGridViewEmptyFootView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.TimeDownView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;
import symelin.ListItemVisibleListener;
import symelin.XRecyclerView;

/**
 * Handles clicks on the header and both sort bars, merchandise item clicks and list scroll
 * callbacks; the hosting context must implement TitleView because onAttach casts it.
 */
public class ConferenceHallFragment extends LinearPagedListFragment implements View.OnClickListener, ConferenceAdapter.ItemClickListener,ListItemVisibleListener {

    /**
     * Sort keys passed as the price order argument of the merchandise request; SORT_DEFAULT is
     * chosen by refresh and by the comprehensive tab, the two price keys by the price toggle.
     */
    private static String SORT_DEFAULT = "";
    // 默认
    private static String SORT_PRICE_ASC = "p_asc";
    // 从低到高
    private static String SORT_PRICE_DESC = "p_desc";
    // 从高到低

    private FootView emptyFootView, loadingFootView;
    /**
     * Floating copy of the category and sort bar; it starts hidden and onScroll shows it once the
     * list has scrolled past its first two positions.
     */
    private LinearLayout floatCategoryLayout;
    /**
     * categoryAdapter feeds the inline header list and floatCategoryAdapter feeds the floating
     * one; both are built from the same category list on the first activity info that has
     * categories, and are only updated afterwards.
     */
    private CategoryAdapter categoryAdapter, floatCategoryAdapter;
    private RecyclerView floatCategoryList;

    private TextView floatComprehensiveText;
    private RelativeLayout floatPriceLayout;
    private TextView floatPriceText;
    private ImageView floatPriceIcon;
    /**
     * Created lazily in bindActivityInfo; each category list's scroll listener shifts the other
     * list's children through these, so the two lists stay aligned horizontally.
     */
    private LinearLayoutManager headerLayoutManager, floatLayoutManager;
    /**
     * Activity state from the last activity info: 1 shows the start time, 2 runs a countdown to
     * the end and lets items open, 3 marks the end; it stays 0 until info arrives, and item taps
     * do nothing while it is 0.
     */
    private int status;
    /**
     * Direction of the last price sort; refresh and the comprehensive tab reset it to false, so
     * the first price tap after either one flips it to ascending.
     */
    private boolean priceAscending;
    private ImageView adImage;
    private LinearLayout timeLayout;
    private TextView yearText, monthText, dayText, hourText;
    /**
     * Optional channel from the URL; when present it is prefixed to the analytics labels.
     */
    private String channelId;
    /**
     * Title owner, assigned in onAttach from the hosting context and used to show the topic name.
     */
    private TitleView host;

    @Override
    public int getViewId() {
        return AppResources.layout.fragment_conference_hall;
    }

    @Override
    protected int getListViewId() {
        return AppResources.id.list_view_conference_hall;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // Kept as a typed reference so bindListeners can register the item click listener on it.
        merchAdapter = new ConferenceAdapter(getContext());
        return merchAdapter;
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // Two-column grid; it can be returned as a LinearLayoutManager because GridLayoutManager
        // extends that class.
        return new GridLayoutManager(getContext(), 2);
    }


    @Override
    public void afterViews() {
        super.afterViews();

        HashMap paramMap = getUrlParam();
        // URL parameters only override fields when their keys are present. activityId falls back
        // to "0" when the key exists but its value is null or empty, and stays "" when the key is
        // absent.
        if (StringUtils2.MapNotNull(paramMap)) {
            if (paramMap.containsKey("activityId")) {
                String acIId = (String) paramMap.get("activityId");
                activityId = acIId == null || (TextUtils.isEmpty(acIId)) ? "0" : acIId;
            }
            if (paramMap.containsKey("topicName")) {
                topicName = (String) paramMap.get("topicName");
            }

            if (paramMap.containsKey("channelId")) {
                channelId = (String) paramMap.get("channelId");
            }

            // A title from the URL wins; when none is given, bindActivityInfo later uses the
            // activity name instead.
            if (topicName != null && !TextUtils.isEmpty(topicName)) {
                host.setTitle(topicName);
            }
        }

        adapter.setShowStatusView(false);
        View headerView = LayoutInflater.from(getContext()).inflate(AppResources.layout.head_view_conferefce_hall, recycleView, false);

        categoryHeaderView = LayoutInflater.from(getContext()).inflate(AppResources.layout.head_view_category, recycleView, false);

        floatCategoryLayout = (LinearLayout) findViewById(AppResources.id.ll_float_category_and_sort);
        // Stays hidden until onScroll reports the list has moved past its headers.
        floatCategoryLayout.setVisibility(View.GONE);

        // Two footers that updateFootAndRefresh swaps: the empty footer while the list has no
        // items, the loading footer otherwise.
        emptyFootView = new XRecyclerViewGridViewEmptyFootView(getContext());
        loadingFootView = new CommonRecycleFootLoadingView(getContext());
        ((CommonRecycleFootLoadingView) loadingFootView).hideFootLine();
        ((CommonRecycleFootLoadingView) loadingFootView).setBackgroundColor(0xfff6f6f8);

        adImage = headerView.findViewById(AppResources.id.iv_ad);
        groupCountText = headerView.findViewById(AppResources.id.tv_group_count);
        popularityText = headerView.findViewById(AppResources.id.tv_popularity);
        timeStateText = headerView.findViewById(AppResources.id.tv_time_state);
        countDownView = headerView.findViewById(AppResources.id.tv_time);
        expandText = headerView.findViewById(AppResources.id.tv_expand);
        expandIcon = headerView.findViewById(AppResources.id.iv_expand);
        timeLayout = headerView.findViewById(AppResources.id.ll_times);

        // Start-time fields, filled by bindActivityInfo only while status is 1.
        yearText = timeLayout.findViewById(AppResources.id.tv_year);
        monthText = timeLayout.findViewById(AppResources.id.tv_mon);
        dayText = timeLayout.findViewById(AppResources.id.tv_day);
        hourText = timeLayout.findViewById(AppResources.id.tv_hour);


        headerCategoryList = categoryHeaderView.findViewById(AppResources.id.rv_category);
        comprehensiveText = categoryHeaderView.findViewById(AppResources.id.tv_comprehensive);
        // The comprehensive tab starts selected to match the default sort, and the category list
        // stays hidden until categories arrive.
        comprehensiveText.setSelected(true);
        sortOrder = SORT_DEFAULT;
        headerCategoryList.setVisibility(View.GONE);
        priceLayout = categoryHeaderView.findViewById(AppResources.id.rl_price);
        priceText = categoryHeaderView.findViewById(AppResources.id.tv_price);
        priceIcon = categoryHeaderView.findViewById(AppResources.id.iv_price);

        // 两个分类列表的横向滚动保持同步
        headerCategoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shifting by -dx moves the floating list's children by the same distance the
                // header list scrolled, then rebinds its items.
                floatLayoutManager.offsetChildrenHorizontal(-dx);
                floatCategoryAdapter.notifyDataSetChanged();
            }
        });

        floatCategoryList = (RecyclerView) floatCategoryLayout.findViewById(AppResources.id.rv_category);
        floatComprehensiveText = (TextView) floatCategoryLayout.findViewById(AppResources.id.tv_comprehensive);
        floatComprehensiveText.setSelected(true);
        sortOrder = SORT_DEFAULT;
        floatPriceLayout = floatCategoryLayout.findViewById(AppResources.id.rl_price);
        floatPriceText = floatCategoryLayout.findViewById(AppResources.id.tv_price);
        floatPriceIcon = floatCategoryLayout.findViewById(AppResources.id.iv_price);
        floatCategoryLayout.findViewById(AppResources.id.view_margin2).setVisibility(View.GONE);

        floatCategoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Mirror of the listener above, driving the header list from the floating one.
                headerLayoutManager.offsetChildrenHorizontal(-dx);
                categoryAdapter.notifyDataSetChanged();
            }
        });

        // The banner header is added first and the category header second; onScroll shows the
        // floating bar only from position 2 onward.
        recycleView.addHeaderView(headerView);
        recycleView.addHeaderView(categoryHeaderView);
        bindListeners();
        // Pull-to-refresh resets everything through refreshData; load more asks for the current
        // page with the current category and sort, and bindMerchList has already advanced page
        // past the last bound one.
        recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                loadMerchList(activityId, page, pageSize, categoryId, sortOrder, false);
            }
        });

        // The two requests are independent, so either reply may arrive first.
        loadActivityInfo(activityId);
        loadMerchList(activityId, page, pageSize, categoryId, sortOrder, true);

        // The page-view analytics label is channelId_activityId when a channel is given, for
        // example channel "c1" and activity "42" give "c1_42"; otherwise it is the activity id
        // alone.
        String flag = "viewGroupPurchase";
        if (channelId != null && !TextUtils.isEmpty(channelId)) {
            AnalyticsHelper.onEventKeyClick(flag, getContext(), null, channelId + "_" + activityId, null, null);
        } else {
            AnalyticsHelper.onEventKeyClick(flag, getContext(), null, activityId, null, null);
        }
    }

    /**
     * Resets page, price direction and both sort bars to the default before reloading the info and
     * the first page. categoryId and the category selection are kept, so a refresh reloads the
     * chosen category. listEnd is cleared so load more works again.
     */
    private void refreshData() {
        page = 1;
        sortOrder = SORT_DEFAULT;
        priceAscending = false;
        comprehensiveText.setSelected(true);
        floatComprehensiveText.setSelected(true);
        priceIcon.setImageResource(AppResources.Drawable2.paixuzhishinone);
        floatPriceIcon.setImageResource(AppResources.Drawable2.paixuzhishinone);
        priceText.setTextColor(getResources().getColor(AppResources.color.text333333));
        floatPriceText.setTextColor(getResources().getColor(AppResources.color.text333333));
        listEnd = false;
        loadActivityInfo(activityId);
        loadMerchList(activityId, page, pageSize, categoryId, sortOrder, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (TitleView) context;
    }

    private void bindListeners() {
        expandText.setOnClickListener(this);
        expandIcon.setOnClickListener(this);
        comprehensiveText.setOnClickListener(this);
        floatComprehensiveText.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        floatPriceLayout.setOnClickListener(this);
        recycleView.setListItemVisibleListener(this);
        if (merchAdapter != null) {
            merchAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount, int state) {

        if (floatCategoryLayout != null) {
            int position = firstVisibleItem;
            // firstVisibleItem 0 or 1 keeps the floating bar hidden; from 2 onward it is shown and
            // its category items are rebound.
            if (position > 1) {
                floatCategoryLayout.setVisibility(View.VISIBLE);
                if (floatCategoryAdapter != null) {
                    floatCategoryAdapter.notifyDataSetChanged();
                }
            } else {
                floatCategoryLayout.setVisibility(View.GONE);
            }
        }
    }

    private String topicName = "";
    private String activityId = "";

    /**
     * page is the next page to request: bindMerchList increments it after each bound reply, and
     * every reset sets it back to 1.
     */
    private int page = 1, pageSize = 10, categoryId = 0;
    /**
     * Generation counter for merchandise requests. Each first-page request increments it, and
     * replies from older generations are dropped. Load-more requests reuse the current value, so a
     * load more that is still in flight when a refresh starts is discarded too.
     */
    private int merchRequestSeq;
    private String sortOrder = SORT_DEFAULT;

    private void loadActivityInfo(String acdtivityId) {
        // A null result is ignored, so the header keeps whatever the previous info showed.
        new GroupSalePresenter(new DataCallback<ConfetenceInfo>(new ConfetenceInfo(), this) {

            @Override
            public void onSuccess(ConfetenceInfo result, int code) {
                if (result != null) {
                    bindActivityInfo(result);
                }
            }
        }).getGroupSaleActivityInfo(acdtivityId);
    }

    private void loadMerchList(String activityId, int page, int pageSize, int categroyId, String priceOrder, boolean isRefresh) {
        // isRefresh marks a first-page load that replaces the list; it bumps the generation first.
        // For example, a category tap sends generation 3 and a sort tap then sends 4; if the reply
        // to 3 arrives last, 3 differs from 4 and that reply is ignored.
        if (isRefresh)
            merchRequestSeq++;
        final int requestSeq = merchRequestSeq;
        new GroupSalePresenter(new DataCallback<ConferenceMerch>(new ConferenceMerch(), this) {

            @Override
            public void onSuccess(ConferenceMerch result, int code) {
                ((InitDataAdapter) adapter).initData(true);
                // initData runs before the generation check, so even a discarded reply marks the
                // adapter as initialized.
                if (result != null && requestSeq == merchRequestSeq) {
                    bindMerchList(result, isRefresh);
                }
            }


            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
            }

            @Override
            public void onAfter(int originStatus) {
                // Ends both the refresh and load-more indicators after every reply, whatever its
                // outcome or generation.
                super.onAfter(originStatus);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
        }).getGroupSalePmInfoList(activityId, page, pageSize, categroyId, priceOrder);
    }


    private TextView groupCountText, popularityText, timeStateText;
    private ConfereceTimeDownView countDownView;
    private TextView expandText;
    private int descLineCount;
    private ImageView expandIcon;


    private RecyclerView headerCategoryList;
    private int selectedCategoryIndex = Integer.MAX_VALUE;
    private boolean hasCategorySelected = false;
    private TextView comprehensiveText;
    private RelativeLayout priceLayout;
    private TextView priceText;
    private ImageView priceIcon;
    private ConferenceAdapter merchAdapter;
    private View categoryHeaderView;

    private void bindActivityInfo(ConfetenceInfo result) {
        // Writes the page header from the info and rebuilds or updates both category lists; a
        // title is only taken from the info when none came from the URL.
        status = result.getStatus();
        if (topicName == null || TextUtils.isEmpty(topicName)) {
            topicName = result.getName();
            host.setTitle(topicName);
        }
        String bannerUrl = result.getImage();
        if (bannerUrl != null) {
            ImageLoader.displayImage(StringUtils2.getImgURL(bannerUrl), adImage, AppResources.Drawable2.banner_loading_300);
        }

        // The product count is shown in the orange highlight color inside the group count text,
        // with normal-color text around it.
        int productNum = result.getProNum();

        SpannableBuilder builder = new SpannableBuilder();
        int normalSize = 14;
        int hightlightSize = 14;

        int normalColor = getResources().getColor(AppResources.color.text333333);
        int highlightColor = getResources().getColor(AppResources.color.color_orange);

        builder.addText(normalSize, normalColor, "");
        builder.addText(hightlightSize, highlightColor, String.valueOf(productNum));
        builder.addText(normalSize, normalColor, "");

        groupCountText.setText(builder.toSpannableString());

        int pv = result.getAccessCount();
        popularityText.setText("" + String.valueOf(pv));

        long sysTime = result.getSystemTime();
        long openTime = result.getTopicStartTime();
        long endTime = result.getTopicEndTime();
        // Time left is computed from the server's system time, not the device clock; for example,
        // an end time of 90,000 and a system time of 30,000 leave 60,000 in the same units.
        long leftTime = endTime - sysTime;

        if (status == 1) {
            timeStateText.setText("");
            // Formats the start time as year-month-day-hour joined by hyphens, splits it into four
            // parts and keeps the last two characters of the year. If fewer parts come back, the
            // exception is caught after the parts that exist are assigned, and the remaining
            // fields get null text.
            String displayTime = DateUtils.covertDateToString(openTime, "yyyy-MM-dd-HH");

            String[] dateArr = displayTime.split("-");
            String y = null, mon = null, d = null, h = null;
            try {
                y = dateArr[0];
                mon = dateArr[1];
                d = dateArr[2];
                h = dateArr[3];

                y = y.substring(y.length() - 2, y.length());
            } catch (Exception e) {
                e.printStackTrace();
            }

            yearText.setText(y);
            monthText.setText(mon);
            dayText.setText(d);
            hourText.setText(h);

            timeLayout.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.GONE);
        } else if (status == 2) {
            timeStateText.setText("");

            // Counts down to the end. When it reaches zero, refreshData reloads the info and the
            // first page, so the header picks up the new status.
            countDownView.start(leftTime);
            timeLayout.setVisibility(View.GONE);
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
                @Override
                public void onEnd() {
                    timeStateText.setText("");
                    countDownView.stop();
                    refreshData();
                }
            });

        } else if (status == 3) {
            // Stops any running countdown but leaves its view visible in place of the start-time
            // fields.
            timeStateText.setText("");
            countDownView.stop();
            timeLayout.setVisibility(View.GONE);
            countDownView.setVisibility(View.VISIBLE);
        }

        String desc = result.getDesc();
        // The text is only reset when the description changed, so a repeated info reply, such as
        // after a refresh, keeps the current expanded or collapsed state.
        if (desc != null && (expandText.getText() == null || !expandText.getText().equals(desc))) {
            expandText.setText(desc);
            // The line count is read after 500 ms so the new text has been laid out. More than two
            // lines collapses the text to two with an ellipsis and shows the expand icon, and
            // onClick later uses descLineCount to expand it.
            expandText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    descLineCount = expandText.getLineCount();
                    if (descLineCount > 2) {
                        expandText.setLines(2);
                        expandText.setEllipsize(TextUtils.TruncateAt.END);
                        expandIcon.setVisibility(View.VISIBLE);
                    } else {
                        expandIcon.setVisibility(View.INVISIBLE);
                    }

                    if (merchAdapter != null) {
                        merchAdapter.notifyDataSetChanged();
                    }
                }
            }, 500);
        }

        ArrayList<ConfetenceInfo.CateInfosBean> cateInfosBeans = result.getCateInfos();
        // The category bar is shown only when the info carries at least one category; otherwise
        // both lists are hidden.
        if (cateInfosBeans != null && cateInfosBeans.size() > 0) {

            if (headerLayoutManager == null) {
                headerLayoutManager = new LinearLayoutManager(getContext());
            }
            if (floatLayoutManager == null) {
                floatLayoutManager = new LinearLayoutManager(getContext());
            }

            headerCategoryList.setHasFixedSize(true);
            floatCategoryList.setHasFixedSize(true);

            headerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            floatLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            headerCategoryList.setLayoutManager(headerLayoutManager);
            floatCategoryList.setLayoutManager(floatLayoutManager);

            // Adapters are created once; later infos update the existing ones, so the pairing with
            // the scroll listeners stays in place.
            if (categoryAdapter == null) {
                categoryAdapter = new CategoryAdapter(cateInfosBeans);
                headerCategoryList.setAdapter(categoryAdapter);
            } else {
                categoryAdapter.notifUi(cateInfosBeans);
            }

            if (floatCategoryAdapter == null) {
                floatCategoryAdapter = new CategoryAdapter(cateInfosBeans);
                floatCategoryList.setAdapter(floatCategoryAdapter);
            } else {
                floatCategoryAdapter.notifUi(cateInfosBeans);
            }

            floatLayoutManager.offsetChildrenHorizontal(0);
            floatCategoryAdapter.notifyDataSetChanged();

            // Reapplies the previous selection to both adapters after rebinding, but only once the
            // user has picked a category.
            if (hasCategorySelected) {
                if (categoryAdapter != null) {
                    categoryAdapter.setTheSelectdItem(selectedCategoryIndex, true);
                }
                if (floatCategoryAdapter != null) {
                    floatCategoryAdapter.setTheSelectdItem(selectedCategoryIndex, true);
                }
            }


            // Tapping the already selected index does nothing. selectedCategoryIndex starts at
            // Integer.MAX_VALUE, so the first tap always goes through. Otherwise the selection is
            // mirrored onto both adapters, page resets, the category id is stored and the first
            // page reloads with the current sort.
            categoryAdapter.setOnItemClickLitener(new CategoryAdapter.OnCategoryClickListener() {


                @Override
                public void onItemClick(ConfetenceInfo.CateInfosBean view, int position) {

                    if (selectedCategoryIndex != position) {
                        if (categoryAdapter != null) {
                            categoryAdapter.setTheSelectdItem(position, true);
                        }
                        if (floatCategoryAdapter != null) {
                            floatCategoryAdapter.setTheSelectdItem(position, true);
                        }

                        page = 1;
                        hasCategorySelected = true;
                        selectedCategoryIndex = position;
                        categoryId = view.getId();

                        loadMerchList(activityId, page, pageSize, categoryId, sortOrder, true);
                    }
                }
            });

            // Same handling as the inline list, so a pick in either bar updates both and reloads
            // identically.
            floatCategoryAdapter.setOnItemClickLitener(new CategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onItemClick(ConfetenceInfo.CateInfosBean view, int position) {
                    if (selectedCategoryIndex != position) {
                        if (categoryAdapter != null) {
                            categoryAdapter.setTheSelectdItem(position, true);
                        }
                        if (floatCategoryAdapter != null) {
                            floatCategoryAdapter.setTheSelectdItem(position, true);
                        }

                        page = 1;
                        hasCategorySelected = true;
                        selectedCategoryIndex = position;
                        categoryId = view.getId();

                        loadMerchList(activityId, page, pageSize, categoryId, sortOrder, true);
                    }
                }
            });

            headerCategoryList.setVisibility(View.VISIBLE);
            floatCategoryList.setVisibility(View.VISIBLE);

        } else {
            headerCategoryList.setVisibility(View.GONE);
            floatCategoryList.setVisibility(View.GONE);
        }
    }

    private void bindMerchList(ConferenceMerch result, boolean isRefresh) {
        ((InitDataAdapter) adapter).initData(true);
        ArrayList<ConferenceMerch.RowsBean> info = result.getRows();
        if (StringUtils2.ListNotNull(info)) {
            if (isRefresh) {
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
            }

            adapter.addAllAndNotify(info);
            listEnd = info.size() < pageSize;
        } else if (isRefresh) {
            recycleView.getLayoutManager().removeAllViews();
            adapter.removeAll();
            adapter.notifyDataSetChanged();
            listEnd = true;
        } else {
            listEnd = true;
        }

        updateFootAndRefresh();
        recycleView.setNoMore(listEnd);
        // page advances after every bound reply, including empty ones.
        page++;
    }

    protected void updateFootAndRefresh() {
        // Returns when the fragment is no longer attached, since replies can arrive after it has
        // left its activity.
        if (!isAdded()) {
            return;
        }

        recycleView.setPullRefreshEnabled(pullRefreshEnabled);
        // The footer follows the item count: the loading footer while there are items, the empty
        // footer when there are none.
        if (adapter.getListSize() > 0) {
            recycleView.setFootView(loadingFootView);
        } else {
            recycleView.setFootView(emptyFootView);
        }
        adapter.setShowType(4);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its end listener cannot call refreshData after the view is gone.
        if (countDownView != null) {
            countDownView.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // The inline header and the floating bar use the same view ids, so each branch serves both
        // bars, and every sort tap hides the floating bar.
        if (vId == AppResources.id.tv_comprehensive) {
            floatCategoryLayout.setVisibility(View.GONE);
            // Reloads only when the comprehensive tab is not already selected in both bars, so
            // repeated taps do not reload.
            if (!comprehensiveText.isSelected() || !floatComprehensiveText.isSelected()) {
                sortOrder = SORT_DEFAULT;
                comprehensiveText.setSelected(true);
                floatComprehensiveText.setSelected(true);
                priceIcon.setImageResource(AppResources.Drawable2.paixuzhishinone);
                floatPriceIcon.setImageResource(AppResources.Drawable2.paixuzhishinone);
                priceText.setTextColor(getResources().getColor(AppResources.color.text333333));
                floatPriceText.setTextColor(getResources().getColor(AppResources.color.text333333));
                page = 1;
                priceAscending = false;
                loadMerchList(activityId, page, pageSize, categoryId, sortOrder, true);
            }

        } else if (vId == AppResources.id.rl_price) {
            floatCategoryLayout.setVisibility(View.GONE);
            // Each price tap flips the direction and always reloads from page 1; updateSortIcons
            // sets sortOrder before the request reads it.
            priceAscending = !priceAscending;
            updateSortIcons(priceAscending);
            comprehensiveText.setSelected(false);
            floatComprehensiveText.setSelected(false);
            priceText.setTextColor(getResources().getColor(AppResources.color.color_orange));
            floatPriceText.setTextColor(getResources().getColor(AppResources.color.color_orange));

            page = 1;
            loadMerchList(activityId, page, pageSize, categoryId, sortOrder, true);
        } else if (vId == AppResources.id.tv_expand || vId == AppResources.id.iv_expand) {
            // Expands only a description that was collapsed: it shows all descLineCount lines and
            // hides the icon, and no path collapses it again.
            if (descLineCount > 2) {
                expandText.setLines(descLineCount);
                expandIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sets sortOrder as well as both icons, so it must run before loadMerchList.
     */
    private void updateSortIcons(boolean priceAcsending) {
        if (priceAcsending) {
            sortOrder = SORT_PRICE_ASC;
            priceIcon.setImageResource(AppResources.Drawable2.paixuzhishiup);
            floatPriceIcon.setImageResource(AppResources.Drawable2.paixuzhishiup);
        } else {
            sortOrder = SORT_PRICE_DESC;
            priceIcon.setImageResource(AppResources.Drawable2.paixuzhishibottom);
            floatPriceIcon.setImageResource(AppResources.Drawable2.paixuzhishibottom);
        }
    }


    @Override
    public void onItemClick(View view, ConferenceMerch.RowsBean info, int position) {
        // status 1 shows a toast, status 2 opens the item detail with its merchId, status 3 shows
        // a warning, and any other status does nothing.
        if (status == 1) {
            ToastUtils.toastShow(getContext(), getString(AppResources.string.activity_not_start_clothing_batch), AppResources.Drawable2.tip_info_xhdip);//活动未开启
        } else if (status == 2) {
            String productIdStr = String.valueOf(info.getPmId());
            startClass(getString(AppResources.string.MerchDetailActivity), MapUtils.getHashObj(new String[]{"merchId", productIdStr}));

            // The item analytics label appends the product id, for example "c1_42_7" with a
            // channel or "42_7" without one.
            String flag = "viewGroupPurchase";
            if (channelId != null && !TextUtils.isEmpty(channelId)) {
                AnalyticsHelper.onEventKeyClick(flag, getContext(), null, null, channelId + "_" + activityId + "_" + productIdStr, null);
            } else {
                AnalyticsHelper.onEventKeyClick(flag, getContext(), null, null, activityId + "_" + productIdStr, null);
            }

        } else if (status == 3) {
            toastWarning(getString(AppResources.string.activity_finish_clothing_batch));//活动已结束
        }
    }
}
