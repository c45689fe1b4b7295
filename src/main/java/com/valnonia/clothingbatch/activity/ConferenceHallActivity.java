/*
 * Shows one group-sale activity page: a banner header with counts, a time state and a collapsible
 * description, a category and sort bar, and a paged product list. afterViews reads activityId,
 * topicName and channelId from the URL parameters, builds the list headers, then requests the
 * activity info and page 1 of products through GroupSalePresenter; bindActivityInfo and
 * bindMerchList bind the two replies independently. The category and sort bar exists twice, as a
 * list header and as a floating copy shown once the list scrolls past its headers, and every
 * selection is applied to both. Category, sort and pull-down changes start a fresh page-1 load
 * guarded by merchRequestSeq, while nextPage appends further pages. The activity status from the
 * info reply decides the time display and what a product tap does.
 */
package com.valnonia.clothingbatch.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.zall.ZallPullToRefreshListView;
import com.handmark.pulltorefresh.library.zall.ZallLoadingListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.clothingbatch.R;
import com.valnonia.cms.clothingbatch.adapter.CategoryAdapter;
import com.valnonia.clothingbatch.adapter.MerchAdapter;
import com.valnonia.cms.clothingbatch.presenter.GroupSalePresenter;
import com.valnonia.cms.clothingbatch.bean.ConferenceMerch;
import com.valnonia.cms.clothingbatch.bean.ConfetenceInfo;
import com.valnonia.cms.clothingbatch.view.ConfereceTimeDownView;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.SearchHistoryFlowLayout;
import com.valnonia.component.widgets.TimeDownView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.imageloader.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 分会场
 */

public class ConferenceHallActivity extends ValnoNiaActivity implements View.OnClickListener, AbsListView.OnScrollListener, ZallLoadingListener, MerchAdapter.OnMerchItemClickListener {
    /**
     * Both come from URL parameters in afterViews; activityId falls back to "0" when the parameter
     * is missing or empty. A non-empty topicName becomes the title and stops bindActivityInfo from
     * replacing it with the server name.
     */
    private String topicName = "", activityId = "0";
    /**
     * pageIndex is the last page asked for and goes back to 1 on any category, sort or pull-down
     * change. categoryId 0 is sent until a category is tapped. selectedCategoryPosition starts at
     * Integer.MAX_VALUE so the first tap on any category counts as a change. activityStatus is
     * copied from the activity info and decides the time header and what a product tap does.
     */
    private int pageIndex = 1, pageSize = 10, categoryId = 0, selectedCategoryPosition = Integer.MAX_VALUE, activityStatus;
    /**
     * Sort key sent with each list request; it is one of the three constants below and is set by
     * onClick, updateSortIcons and onPullDownToRefresh.
     */
    private String sortMode = DEFAULT_SORT;
    private static String DEFAULT_SORT = "def", SORT_PRICE_ASC = "p_asc", SORT_PRICE_DESC = "p_desc";
    /**
     * noMoreData stops nextPage once a reply has null rows. priceSortToggled flips on each price
     * tap: true sorts ascending, false descending. categorySelected tells bindActivityInfo to mark
     * the chosen category again after the adapters get new data.
     */
    private boolean noMoreData, priceSortToggled, categorySelected = false;
    /**
     * headerCategoryView is the sort and category bar inside the list; floatCategoryLayout, below,
     * is its copy in the activity layout, shown over the list when the header scrolls away.
     * emptyView becomes the list end view when a fresh load has no rows.
     */
    private View headerView, headerCategoryView, headerCategoryOpenView, emptyView;
    private ImageView activityImage, expandIcon, headerPriceIcon, floatPriceIcon;
    private TextView groupCountText, popularityText, timeStateText, yearText, monthText, dayText, hourText, descText, comprehensiveText, headerPriceText
            , floatComprehensiveText, floatPriceText, tagCountText;
    private LinearLayout timeLayout, headerSortLayout, floatCategoryLayout, tagLayout, tagFullLayout;
    private com.handmark.pulltorefresh.library.zall.ZallPullToRefreshListView merchListView;// 列表数据
    private ListView listView;
    private RecyclerView headerCategoryRecycler, floatCategoryRecycler;
    private RelativeLayout headerPriceLayout, floatPriceLayout;
    /**
     * Line count measured after the description is laid out; above 2 the text is collapsed, and a
     * tap expands it to this count.
     */
    private int descLineCount;
    private ConfereceTimeDownView countDownView;
    private ArrayList<ConferenceMerch.RowsBean> merchList;
    private SearchHistoryFlowLayout tagFlowLayout;
    private DisplayImageOptions bannerOptions, pictureOptions;
    private CategoryAdapter categoryAdapter, floatCategoryAdapter;
    private MerchAdapter merchAdapter;
    /**
     * True after the last list request succeeded and false after one failed; nextPage only moves
     * to a new page index while it is true, so a failed page is asked for again.
     */
    private boolean dataLoaded;
    /**
     * Counter for fresh list loads. Each fresh load bumps it, and every request captures the value
     * at send time; a success is bound only if the value is unchanged. Example: a category tap
     * sends with 3, then a price tap sends with 4; the reply tagged 3 arrives and is dropped, and
     * the reply tagged 4 is shown. Page loads do not bump it, so they stay valid until the next
     * fresh load.
     */
    private int merchRequestSeq;
    /**
     * Created on the first activity info that has categories; each bar's scroll listener uses the
     * other bar's manager to move it.
     */
    private LinearLayoutManager headerCategoryLayoutManager, floatCategoryLayoutManager;
    private String channelId;

    @Override
    public int getViewId() {
        return R.layout.activity_conference_hall;
    }

    @Override
    public void afterViews() {
        // Parameters are read first because the title, both requests and the analytics event use
        // them.
        HashMap<String, String> urlParam = getUrlParam();
        if (urlParam.containsKey("activityId")) {
            String id = urlParam.get("activityId");
            activityId = id == null || TextUtils.isEmpty(id) ? "0" : id;
        }

        if (urlParam.containsKey("topicName")) {
            topicName = urlParam.get("topicName");
        }

        if (urlParam.containsKey("channelId")) {
            channelId = urlParam.get("channelId");
        }

        // With no topicName parameter, the title is set later from the activity info name.
        if (topicName != null && !TextUtils.isEmpty(topicName)) {
            titleBar.init(topicName, true);
        }
        // The banner header, category header, expanded category view and empty view are inflated
        // without a parent; only the first two are attached, as list headers, further down.
        headerView = View.inflate(this, R.layout.head_view_conferefce_hall, null);
        headerCategoryView = View.inflate(this, R.layout.head_view_category, null);
        floatCategoryLayout = (LinearLayout) this.findViewById(R.id.ll_float_category_and_sort);
        floatCategoryLayout.setVisibility(View.GONE);
        headerCategoryOpenView = View.inflate(this, R.layout.head_view_category_open, null);
        emptyView = View.inflate(this, R.layout.head_view_empty, null);
        bannerOptions = ImageLoaderHelper.getOptions(R.drawable.banner_loading_300);
        pictureOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        activityImage = (ImageView) headerView.findViewById(R.id.iv_ad);
        groupCountText = (TextView) headerView.findViewById(R.id.tv_group_count);
        popularityText = (TextView) headerView.findViewById(R.id.tv_popularity);
        timeStateText = (TextView) headerView.findViewById(R.id.tv_time_state);
        countDownView = (ConfereceTimeDownView) headerView.findViewById(R.id.tv_time);
        descText = (TextView) headerView.findViewById(R.id.tv_expand);
        expandIcon = (ImageView) headerView.findViewById(R.id.iv_expand);
        timeLayout = (LinearLayout) headerView.findViewById(R.id.ll_times);
        yearText = (TextView) timeLayout.findViewById(R.id.tv_year);
        monthText = (TextView) timeLayout.findViewById(R.id.tv_mon);
        dayText = (TextView) timeLayout.findViewById(R.id.tv_day);
        hourText = (TextView) timeLayout.findViewById(R.id.tv_hour);
        headerCategoryRecycler = (RecyclerView) headerCategoryView.findViewById(R.id.rv_category);
        comprehensiveText = (TextView) headerCategoryView.findViewById(R.id.tv_comprehensive);
        // Both sort bars start with the default sort highlighted, matching sortMode.
        comprehensiveText.setSelected(true);
        sortMode = DEFAULT_SORT;
        headerCategoryRecycler.setVisibility(View.GONE);
        headerPriceLayout = (RelativeLayout) headerCategoryView.findViewById(R.id.rl_price);
        headerPriceText = (TextView) headerCategoryView.findViewById(R.id.tv_price);
        headerPriceIcon = (ImageView) headerCategoryView.findViewById(R.id.iv_price);
        // keep the floating category bar scrolled in step with the header one
        headerCategoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                floatCategoryLayoutManager.offsetChildrenHorizontal(-dx);
                floatCategoryAdapter.notifyDataSetChanged();
            }
        });

        floatCategoryRecycler = (RecyclerView) floatCategoryLayout.findViewById(R.id.rv_category);
        floatComprehensiveText = (TextView) floatCategoryLayout.findViewById(R.id.tv_comprehensive);
        floatComprehensiveText.setSelected(true);
        sortMode = DEFAULT_SORT;
        floatCategoryRecycler.setVisibility(View.GONE);
        floatPriceLayout = (RelativeLayout) floatCategoryLayout.findViewById(R.id.rl_price);
        floatPriceText = (TextView) floatCategoryLayout.findViewById(R.id.tv_price);
        floatPriceIcon = (ImageView) floatCategoryLayout.findViewById(R.id.iv_price);
        // keep the header category bar scrolled in step with the floating one
        floatCategoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                headerCategoryLayoutManager.offsetChildrenHorizontal(-dx);
                categoryAdapter.notifyDataSetChanged();
            }
        });

        // The list stays hidden until bindMerchList handles the first reply.
        merchListView = (com.handmark.pulltorefresh.library.zall.ZallPullToRefreshListView) findViewById(R.id.lv_mearch);
        merchListView.setVisibility(View.GONE);
        listView = merchListView.getRefreshableView();
        // Headers are added before setAdapter and marked non-selectable; onScroll compares the
        // first visible position against 2 to decide when the floating bar appears.
        listView.addHeaderView(headerView, null, false);
        listView.addHeaderView(headerCategoryView, null, false);
        merchAdapter = new MerchAdapter(this, merchList);
        merchListView.setAdapter(merchAdapter);
        // Listeners are bound before the first requests go out, so loading, paging and product
        // taps are wired when replies arrive.
        bindListeners();
        // The activity info and the first product page are requested independently; either may
        // return first.
        loadActivityInfo(activityId);
        loadMerchList(activityId, pageIndex, pageSize, categoryId, sortMode, true);
        // The analytics label is "channelId_activityId" when a channel id was passed, else just
        // activityId.
        AnalyticsHelper.onEventKeyClick("viewGroupPurchase", this, null, ((channelId == null || TextUtils.isEmpty(channelId)) ? activityId : channelId + "_" + activityId), null, null);
    }

    /**
     * The header and floating bars come from layouts with the same view ids, so this one onClick
     * handler serves both.
     */
    private void bindListeners() {
        expandIcon.setOnClickListener(this);
        descText.setOnClickListener(this);
        comprehensiveText.setOnClickListener(this);
        floatComprehensiveText.setOnClickListener(this);
        headerPriceLayout.setOnClickListener(this);
        floatPriceLayout.setOnClickListener(this);
        listView.setOnScrollListener(this);
        merchListView.setLoadingListener(this);
        merchListView.setCount(1);
        if (merchAdapter != null) {
            merchAdapter.setOnItemClickLitener(this);
        }
    }

    //活动信息
    private void loadActivityInfo(String id) {
        // A null body is ignored. On error the base handling runs first, then the pull-down
        // refresh is closed and the list is put into its error state.
        GroupSalePresenter api = new GroupSalePresenter(new DataCallback<ConfetenceInfo>(new ConfetenceInfo(), this) {
            @Override
            public void onSuccess(ConfetenceInfo o, int id) {
                if (o != null) {
                    bindActivityInfo(o);
                    merchListView.refreshDataFinish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                merchListView.onRefreshComplete();
                merchListView.loadingError();
                merchListView.refreshDataFinish();
            }
        });
        api.getGroupSaleActivityInfo(id);
    }

    /**
     * useLoading true means a fresh load that replaces the list and bumps merchRequestSeq; false
     * means a page load that appends. The parameters shadow the fields of the same names, so the
     * caller decides which page, category and sort are sent.
     */
    private void loadMerchList(String id, int pageIndex, int pageSize, int categoryId, String sortMode, final boolean useLoading) {
        if (useLoading)
            merchRequestSeq++;
        final int requestSeq = merchRequestSeq;
        GroupSalePresenter api = new GroupSalePresenter(new DataCallback<ConferenceMerch>(new ConferenceMerch(), this) {
            @Override
            public void onBefore(Request request, int id) {
                // The base before and after hooks run only for fresh loads and only while
                // isUIUseable is true; page loads skip them.
                if (isUIUseable()) {
                    if (useLoading)
                        super.onBefore(request, id);
                }
            }

            @Override
            public void onSuccess(ConferenceMerch o, int id) {
                // Replies from a superseded fresh load are dropped here; see merchRequestSeq.
                if (o != null && requestSeq == merchRequestSeq) {
                    bindMerchList(o, useLoading);
                    merchListView.refreshDataFinish();
                    dataLoaded = true;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Any failure clears dataLoaded, so the next nextPage call repeats the same page
                // index.
                super.onError(call, e, id);
                merchListView.onRefreshComplete();
                merchListView.loadingError();
                merchListView.refreshDataFinish();
                dataLoaded = false;
            }

            @Override
            public void onAfter(int id) {
                if (isUIUseable()) {
                    if (useLoading)
                        super.onAfter(id);
                }
            }
        });
        api.getGroupSalePmInfoList(id, pageIndex, pageSize, categoryId, sortMode);

    }

    private void bindActivityInfo(ConfetenceInfo info) {
        // Stored first because onItemClick reads it for product taps.
        activityStatus = info.getStatus();
        // The server name fills the title only when no topicName parameter was given.
        if (topicName == null || TextUtils.isEmpty(topicName)) {
            topicName = info.getName();
            titleBar.init(topicName, true);
        }

        String image = info.getImage();
        if (image != null) {
            ImageLoader.getInstance().displayImage(StringUtils2.getImgURL(image), activityImage, bannerOptions);
        }

        int proNum = info.getProNum();
        // The label is built from three spans of size 14: plain text, the product count in an
        // accent colour, and a suffix.
        SpannableBuilder builder = new SpannableBuilder();
        builder.addText(14, Color.parseColor("#FFFFFF"), "上新商品 ");
        builder.addText(14, Color.parseColor("#FF6600"), String.valueOf(proNum));
        builder.addText(14, Color.parseColor("#FFFFFF"), " 件");
        groupCountText.setText(builder.toSpannableString());

        int num = info.getAccessCount();
        popularityText.setText("人气: " + String.valueOf(num));

        long systemTime = info.getSystemTime();
        long startTime = info.getTopicStartTime();
        long endTime = info.getTopicEndTime();

        // Remaining time is end minus the server's time, not the device clock. Example: end
        // 5,000,000 ms and server time 2,000,000 ms give a 3,000,000 ms countdown.
        long leftTime = endTime - systemTime;
        // Status 1 shows the start time as year, month, day and hour fields; status 2 runs the
        // countdown; status 3 shows the ended text with the countdown stopped. Other values leave
        // the time header unchanged.
        if (activityStatus == 1) {
            timeStateText.setText("开团时间");
            // The start time is formatted as "yyyy-MM-dd-HH" and split on "-" into four parts, and
            // the year is cut to its last two digits. If a step fails, the exception is caught;
            // fields reached before it keep their values, and the rest stay null and show as empty
            // text.
            String[] times = DateUtils.covertDateToString(startTime, "yyyy-MM-dd-HH").split("-");
            String year = null, month = null, day = null, hour = null;
            try {
                year = times[0];
                month = times[1];
                day = times[2];
                hour = times[3];
                year = year.substring(year.length() - 2, year.length());
            } catch (Exception e) {
                e.printStackTrace();
            }

            yearText.setText(year);
            monthText.setText(month);
            dayText.setText(day);
            hourText.setText(hour);
            timeLayout.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.GONE);

        } else if (activityStatus == 2) {
            timeStateText.setText("距离结束仅剩");
            countDownView.start(leftTime);
            timeLayout.setVisibility(View.GONE);
            countDownView.setVisibility(View.VISIBLE);
            // When the countdown reaches zero while the page is open, the state text switches to
            // the ended text and the countdown stops.
            countDownView.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
                @Override
                public void onEnd() {
                    timeStateText.setText("活动已结束");
                    countDownView.stop();
                }
            });
        } else if (activityStatus == 3) {
            timeStateText.setText("活动已结束");
            countDownView.stop();
            timeLayout.setVisibility(View.GONE);
            countDownView.setVisibility(View.VISIBLE);
        }

        String desc = info.getDesc();
        // The description is only re-applied when it does not equal the text already shown.
        if (desc != null && (descText.getText() == null || !descText.getText().equals(desc))) {
            descText.setText(desc);
            // The line count is read 500 ms later so the TextView has been laid out first. More
            // than 2 lines collapses the text to 2 with an ending ellipsis and shows the expand
            // icon; otherwise the icon is INVISIBLE and keeps its space. The product adapter is
            // then notified.
            descText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    descLineCount = descText.getLineCount();
                    if (descLineCount > 2) {
                        descText.setLines(2);
                        descText.setEllipsize(TextUtils.TruncateAt.END);
                        expandIcon.setVisibility(View.VISIBLE);
                    } else {
                        expandIcon.setVisibility(View.INVISIBLE);
                    }
                    if (merchAdapter != null)
                        merchAdapter.notifyDataSetChanged();
                }
            }, 500);
        }

        final ArrayList<ConfetenceInfo.CateInfosBean> cateInfos = info.getCateInfos();
        // Categories feed both bars. The adapters are created on the first info reply and updated
        // with notifUi on later ones, such as after a pull-down refresh, and the click listeners
        // are set again each time.
        if (cateInfos != null && cateInfos.size() > 0) {
            if (headerCategoryLayoutManager == null) {
                headerCategoryLayoutManager = new LinearLayoutManager(ConferenceHallActivity.this);
            }
            if (floatCategoryLayoutManager == null) {
                floatCategoryLayoutManager = new LinearLayoutManager(ConferenceHallActivity.this);
            }
            headerCategoryRecycler.setHasFixedSize(true);
            floatCategoryRecycler.setHasFixedSize(true);
            headerCategoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            floatCategoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            headerCategoryRecycler.setLayoutManager(headerCategoryLayoutManager);
            floatCategoryRecycler.setLayoutManager(floatCategoryLayoutManager);
            if (categoryAdapter == null) {
                categoryAdapter = new CategoryAdapter(cateInfos);
                headerCategoryRecycler.setAdapter(categoryAdapter);
            } else {
                categoryAdapter.notifUi(cateInfos);
            }
            if (floatCategoryAdapter == null) {
                floatCategoryAdapter = new CategoryAdapter(cateInfos);
                floatCategoryRecycler.setAdapter(floatCategoryAdapter);
            } else {
                floatCategoryAdapter.notifUi(cateInfos);
            }

            floatCategoryLayoutManager.offsetChildrenHorizontal(0);
            floatCategoryAdapter.notifyDataSetChanged();
            // After new data reaches the adapters, the previously chosen position is marked again
            // in both bars.
            if (categorySelected) {
                if (categoryAdapter != null)
                    categoryAdapter.setTheSelectdItem(selectedCategoryPosition, true);
                if (floatCategoryAdapter != null)
                    floatCategoryAdapter.setTheSelectdItem(selectedCategoryPosition, true);
            }
            // The header and floating listeners do the same work: mark the position in both
            // adapters, reset to page 1, remember the position and category id, and start a fresh
            // load with the current sort. A tap on the already selected position does nothing.
            categoryAdapter.setOnItemClickLitener(new CategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onItemClick(ConfetenceInfo.CateInfosBean bean, int position) {
                    if (selectedCategoryPosition != position) {
                        if (categoryAdapter != null)
                            categoryAdapter.setTheSelectdItem(position, true);
                        if (floatCategoryAdapter != null)
                            floatCategoryAdapter.setTheSelectdItem(position, true);
                        pageIndex = 1;
                        categorySelected = true;
                        selectedCategoryPosition = position;
                        categoryId = bean.getId();
                        loadMerchList(activityId, pageIndex, pageSize, categoryId, sortMode, true);
                    }
                }
            });
            floatCategoryAdapter.setOnItemClickLitener(new CategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onItemClick(ConfetenceInfo.CateInfosBean bean, int position) {
                    if (selectedCategoryPosition != position) {
                        if (categoryAdapter != null)
                            categoryAdapter.setTheSelectdItem(position, true);
                        if (floatCategoryAdapter != null)
                            floatCategoryAdapter.setTheSelectdItem(position, true);
                        pageIndex = 1;
                        categorySelected = true;
                        selectedCategoryPosition = position;
                        categoryId = bean.getId();
                        loadMerchList(activityId, pageIndex, pageSize, categoryId, sortMode, true);
                    }
                }
            });
            headerCategoryRecycler.setVisibility(View.VISIBLE);
            floatCategoryRecycler.setVisibility(View.VISIBLE);
        } else {
            headerCategoryRecycler.setVisibility(View.GONE);
            floatCategoryRecycler.setVisibility(View.GONE);
        }

    }

    /**
     * Fresh loads replace merchList with the reply; page loads append to it. Only null rows end
     * paging. For a fresh load, the adapter gets the one-row list from buildEmptyList and
     * emptyView becomes the end view. For a page load, the current rows stay and the end state is
     * shown without a view.
     */
    private void bindMerchList(ConferenceMerch conferenceMerch, boolean useLoading) {
        // The pull-down spinner is closed whichever branch runs.
        merchListView.onRefreshComplete();
        if (useLoading) {
            merchList = conferenceMerch.getRows();
            if (merchList != null) {
                noMoreData = false;
                merchListView.setLoadingEndView(null);
                merchListView.loadingToEnd(false);
                merchListView.setVisibility(View.VISIBLE);
                merchAdapter.notifUi(merchList);
            } else {
                noMoreData = true;
                merchList = buildEmptyList();
                merchListView.setLoadingEndView(emptyView);
                merchListView.loadingToEnd(true);
                merchListView.setVisibility(View.VISIBLE);
                merchAdapter.notifUi(merchList);
            }
        } else {
            if (conferenceMerch.getRows() != null) {
                noMoreData = false;
                merchListView.setLoadingEndView(null);
                merchListView.loadingToEnd(false);
                merchListView.setVisibility(View.VISIBLE);
                merchList.addAll(conferenceMerch.getRows());
                merchAdapter.notifUi(merchList);
            } else {
                noMoreData = true;
                merchListView.setLoadingEndView(null);
                merchListView.loadingToEnd(true);
                merchListView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds one styled TextView per non-null category to tagFlowLayout, all sharing one margin
     * params object with 10 px margins. An item whose lookup throws is skipped.
     */
    private void addCategoryTags(ArrayList<ConfetenceInfo.CateInfosBean> categoryList) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        for (int i = 0; i < categoryList.size(); i++) {
            ConfetenceInfo.CateInfosBean bean = null;
            try {
                bean = categoryList.get(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean != null) {
                String categoryName = bean.getName();
                TextView textView = new TextView(this);
                textView.setText(categoryName);
                textView.setPadding(20, 14, 20, 14);
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(R.drawable.selector_recy_category);
                textView.setLayoutParams(layoutParams);
                tagFlowLayout.addView(textView);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed, after the base class teardown.
        countDownView.stop();
    }

    @Override
    public void onClick(View v) {
        // Header and floating controls share ids, so each branch updates both copies together.
        int vId = v.getId();
        if (vId == R.id.tv_comprehensive) {
            // The default sort reloads only if it is not highlighted in both bars. It also resets
            // the price icons, colours and priceSortToggled, so the next price tap starts at
            // ascending.
            if (!comprehensiveText.isSelected() || !floatComprehensiveText.isSelected()) {
                sortMode = DEFAULT_SORT;
                comprehensiveText.setSelected(true);
                floatComprehensiveText.setSelected(true);
                headerPriceIcon.setImageResource(R.drawable.paixuzhishinone);
                floatPriceIcon.setImageResource(R.drawable.paixuzhishinone);
                headerPriceText.setTextColor(Color.parseColor("#666666"));
                floatPriceText.setTextColor(Color.parseColor("#666666"));
                pageIndex = 1;
                priceSortToggled = false;
                loadMerchList(activityId, pageIndex, pageSize, categoryId, sortMode, true);
            }
        } else if (vId == R.id.rl_price) {
            // Each price tap flips priceSortToggled and reloads page 1. Starting from the default,
            // the first tap sorts ascending, the next descending, then ascending again.
            priceSortToggled = !priceSortToggled;
            updateSortIcons(priceSortToggled);
            comprehensiveText.setSelected(false);
            floatComprehensiveText.setSelected(false);
            headerPriceText.setTextColor(Color.parseColor("#FF5C0C"));
            floatPriceText.setTextColor(Color.parseColor("#FF5C0C"));
            pageIndex = 1;
            loadMerchList(activityId, pageIndex, pageSize, categoryId, sortMode, true);
        } else if (vId == R.id.tv_expand || vId == R.id.iv_expand) {
            // Expanding sets the full measured line count and hides the icon; nothing here
            // collapses the text again.
            if (descLineCount > 2) {
                descText.setLines(descLineCount);
                expandIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sets sortMode as well as the icons, so onClick calls it before starting the reload.
     */
    private void updateSortIcons(boolean priceAsc) {
        if (priceAsc) {
            sortMode = SORT_PRICE_ASC;
            headerPriceIcon.setImageResource(R.drawable.paixuzhishiup);
            floatPriceIcon.setImageResource(R.drawable.paixuzhishiup);
        } else {
            sortMode = SORT_PRICE_DESC;
            headerPriceIcon.setImageResource(R.drawable.paixuzhishibottom);
            floatPriceIcon.setImageResource(R.drawable.paixuzhishibottom);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll events are forwarded to the pull-to-refresh view because bindListeners made this
        // activity the list's scroll listener.
        this.merchListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // The floating sort and category bar shows once the first visible position is 2 or more,
        // and hides again above that.
        if (firstVisibleItem >= 2)
            floatCategoryLayout.setVisibility(View.VISIBLE);
        else
            floatCategoryLayout.setVisibility(View.GONE);
    }

    @Override
    public void nextPage() {
        // Example: with pages up to 2 loaded and dataLoaded true, pageIndex becomes 3 and page 3
        // is requested. If that fails, dataLoaded is false and the next call asks for page 3 again
        // without advancing.
        if (!noMoreData) {
            int pIndex = pageIndex;
            if (dataLoaded)
                pIndex = ++pageIndex;
            loadMerchList(activityId, pIndex, pageSize, categoryId, sortMode, false);
        }
    }

    @Override
    public boolean footLoadingAnimation(View view) {
        return false;
    }

    @Override
    public void onPullDownToRefresh() {
        // Pull-to-refresh restarts at page 1 with the default sort and keeps the selected
        // category. The sort highlight in the headers goes back to the default sort with it.
        pageIndex = 1;
        sortMode = DEFAULT_SORT;
        priceSortToggled = false;
        comprehensiveText.setSelected(true);
        floatComprehensiveText.setSelected(true);
        headerPriceIcon.setImageResource(R.drawable.paixuzhishinone);
        floatPriceIcon.setImageResource(R.drawable.paixuzhishinone);
        headerPriceText.setTextColor(Color.parseColor("#666666"));
        floatPriceText.setTextColor(Color.parseColor("#666666"));
        // Clears the list's end state before reloading so paging can resume.
        merchListView.loadingToEnd(false);
        // Both the activity info and page 1 are reloaded; categorySelected stays set, so
        // bindActivityInfo marks the chosen category again.
        loadActivityInfo(activityId);
        loadMerchList(activityId, pageIndex, pageSize, categoryId, sortMode, true);
    }

    @Override
    public void onItemClick(View view, ConferenceMerch.RowsBean rowsBean, int position) {
        // Only status 2 opens the product detail, passing the product id as "merchId"; statuses 1
        // and 3 show a toast, and other values do nothing.
        if (activityStatus == 1) {
            ToastUtils.toastShow(ConferenceHallActivity.this, "活动尚未开始", R.drawable.tip_info_xhdip);
        } else if (activityStatus == 2) {
            String pmId = String.valueOf(rowsBean.getPmId());
            startClass(getString(R.string.MerchDetailActivity), MapUtils.getHashObj(new String[]{"merchId", pmId}));
            // The analytics label is "activityId_pmId", or "channelId_activityId_pmId" when a
            // channel id was passed.
            AnalyticsHelper.onEventKeyClick("viewGroupPurchase", ConferenceHallActivity.this, null, null, (channelId == null || TextUtils.isEmpty(channelId)) ? (activityId + "_" + pmId) : (channelId + "_" + activityId + "_" + pmId), null);
        } else if (activityStatus == 3) {
            ToastUtils.toastShow(ConferenceHallActivity.this, "活动已结束,请期待下期", R.drawable.tip_fail);
        }
    }

    /**
     * A fresh load with null rows gives the adapter this one-row list instead of null; the row has
     * count 1 and the empty flag set.
     */
    private ArrayList<ConferenceMerch.RowsBean> buildEmptyList() {
        ConferenceMerch.RowsBean emptyBean = new ConferenceMerch.RowsBean();
        emptyBean.setCount(1);
        emptyBean.setEmpty(true);
        ArrayList<ConferenceMerch.RowsBean> emptyList = new ArrayList<>();
        emptyList.add(emptyBean);
        return emptyList;
    }
}
