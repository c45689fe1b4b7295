/*
 * Lists cloud exhibitions ten per page in two tabs chosen by listType, inside a pull-to-refresh
 * scroll view, under a banner loaded from a fixed group code. Requests carry codes 1128 and 1129,
 * and their replies return through handleMessage. The 1128 reply feeds the banner; each 1129 reply
 * replaces currentPage and totalSize, updates both tab counts and appends its records. Tab clicks,
 * pull gestures and the reply handler all share currentPage, listType, totalSize and records, and
 * requestPage checks them to stop paging past the end. Tapping a row opens the exhibition page
 * with that row's id.
 */
package com.valnonia.ui.home.zallyun;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.component.banner.BannerPageAdapter;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.AdsData;
import com.valnonia.core.bean.zallyun.YunInfoList;
import com.valnonia.core.bean.zallyun.YunRecord;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;

/**
 * 展会信息页面
 */
public class ExhibitionInfoActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ScrollView>, BannerPageAdapter.OnBannerClickListener<AdItem> {

    private LinearLayout llActivity;
    private TextView tvActivity;
    private View viewActivity;
    private TextView iconActivity;
    private LinearLayout llNoActivity;
    private TextView tvNoActivity;
    private TextView iconNoActivity;
    private View viewNoActivity;
    /**
     * 列表
     */
    private MyListView listView;
    private PullToRefreshScrollView refreshLayout;

    /**
     * Group code sent with the 1128 banner request.
     */
    private String carouselGroupCode = "APP_YZH_CAROUSEL";
    private int currentPage = 1;//请求参数 第几页
    private int listType = 0;//请求参数,默认请求0，进行中的 1，往期的

    /**
     * Updated from each 1129 reply; requestPage compares it with the page number to decide whether
     * more pages exist.
     */
    private int totalSize = 0;//返回数据记录总量
    private ConvenientBanner banner;
    private ArrayList<AdItem> ads = null;
    /**
     * Backing list of the adapter, accumulated across pages. It is cleared on tab switch and
     * pull-from-start, and appended on each reply.
     */
    private ArrayList<YunRecord> records = new ArrayList<>();
    private CommonAdapter<YunRecord> recordAdapter;
    private LinearLayout llNoMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exhibition_infos_layout);
        initTitleBarWithTitle(getResString(R.string.yun_exhibition));
        bindViews();
        initListeners();
        loadAds();
        // Shows the loading dialog and requests page 1 of list type 0.
        requestPage(true);
    }

    @Override
    public void onBannerClick(AdItem bannerAd, int position) {
        if (bannerAd != null) {
            startClass(bannerAd.getLinkUrl(), null);
        }
    }

    private void loadAds() {
        showDialog();
        ApiClient.getInstance(this).getAdYunZhanHuiByGroupCode(1128, carouselGroupCode, handler);

    }

    private void bindViews() {
        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.yun_pull_listview);
        banner = (ConvenientBanner) findViewById(R.id.yun_banner);
        llActivity = (LinearLayout) findViewById(R.id.ll_activity);
        tvActivity = (TextView) findViewById(R.id.tv_activity);
        viewActivity = findViewById(R.id.view_activity);
        iconActivity = (TextView) findViewById(R.id.icon_activity);

        llNoActivity = (LinearLayout) findViewById(R.id.ll_noacttivity);
        tvNoActivity = (TextView) findViewById(R.id.tv_noactivity);
        iconNoActivity = (TextView) findViewById(R.id.icon_noactivity);
        viewNoActivity = findViewById(R.id.view_noactivity);

        listView = (MyListView) findViewById(R.id.yun_listView);
        llNoMore = (LinearLayout) findViewById(R.id.ll_nonemore);
    }

    private void initListeners() {
        llActivity.setOnClickListener(this);
        llNoActivity.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);

        listView.setDivider(null);
        listView.setDividerHeight(0);
        recordAdapter = new CommonAdapter<YunRecord>(this, records, R.layout.activity_yuninfo_item) {
            @Override
            public void convert(ViewHolder h, YunRecord t) {
                // Each row shows only the record's picture.
                String imgUrl = t.getPicUrl();
                h.setImageWithUrl(R.id.yun_info_iv, imgUrl);
            }
        };
        listView.setAdapter(recordAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click clears the list before the view id is matched.
        records.clear();
        recordAdapter.changeDataUi(records);
        switch (v.getId()) {
            case R.id.ll_activity:
                // The page resets to 0, not 1. requestPage lets it through because the end check
                // only applies above page 1, and the reply's page number then replaces it.
                currentPage = 0;
                viewActivity.setVisibility(View.VISIBLE);
                viewNoActivity.setVisibility(View.INVISIBLE);
                listType = 0;
                requestPage(true);
                break;
            case R.id.ll_noacttivity:
                currentPage = 0;
                viewActivity.setVisibility(View.INVISIBLE);
                viewNoActivity.setVisibility(View.VISIBLE);
                listType = 1;
                requestPage(true);
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull from start reloads page 1 from scratch; pull from end asks for the next page, whose
        // records are appended when the reply arrives.
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            currentPage = 1;
            records.clear();
            recordAdapter.changeDataUi(records);
        } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            currentPage++;
        }
        // false skips the loading dialog for pull gestures.
        requestPage(false);
    }

    private void requestPage(boolean isContains) {
        // Ends the pull animation at once, before the request is sent.
        refreshLayout.onRefreshComplete();
        if (isContains)
            showDialog();
        // With totalSize 23, page 3 gives 20 >= 23, which is false, so it loads; page 4 gives 30
        // >= 23, so a toast is shown instead. Before any reply totalSize is 0, so any page above 1
        // is refused.
        if (currentPage > 1 && (currentPage - 1) * 10 >= totalSize) {
            refreshLayout.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
            closeDialog();
        } else {
            loadYunInfoPage();
        }
    }

    private void loadYunInfoPage() {
        // Both tabs use code 1129, so replies for either land in handleYunInfo.
        ApiClient.getInstance(this).getYunInfo(1129, listType, currentPage, 10, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        closeDialog();
        switch (msg.what) {
            case 1128:
                ApiResponse apiAdData = (ApiResponse) msg.obj;
                handleAds(apiAdData);
                break;
            case 1129:
                ApiResponse apiYunMyGroup = (ApiResponse) msg.obj;
                handleYunInfo(apiYunMyGroup);
                break;
        }
    }

    private void handleYunInfo(ApiResponse apiYunMyGroup) {
        if (apiYunMyGroup != null && 1 == apiYunMyGroup.getStatus()) {
            YunInfoList infoList = (YunInfoList) apiYunMyGroup.getData();
            if (infoList != null) {
                // The server's page number replaces the local one, so the next pull-from-end
                // counts on from it.
                currentPage = infoList.getCurrentPage();
                totalSize = infoList.getTotalSize();
                showCounts(infoList.getHistoryExSize(), infoList.getOngoingExSize());
                ArrayList<YunRecord> mRecords = new ArrayList<>();
                mRecords = infoList.getRecord();
                // A missing or empty record list hides the whole list and shows llNoMore.
                if (mRecords == null || mRecords.size() == 0) {
                    listView.setVisibility(View.GONE);
                    llNoMore.setVisibility(View.VISIBLE);
                } else {
                    llNoMore.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    records.addAll(mRecords);
                    recordAdapter.changeDataUi(records);
                }
            }
        }
        // Posted so it runs after the list update; it scrolls back to the top after every reply,
        // whether or not it succeeded.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.getRefreshableView().smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * 显示数量
     */
    private void showCounts(int historyCount, int ongoingCount) {
        // The ongoing count goes on the first tab's badge and the past count on the second; note
        // the parameter order is history, then ongoing.
        iconActivity.setText(ongoingCount + "");
        iconNoActivity.setText(historyCount + "");
    }

    private void handleAds(ApiResponse apiAdData) {
        if (apiAdData != null && 1 == apiAdData.getStatus()) {
            AdsData mAdsData = (AdsData) apiAdData.getData();
            if (mAdsData != null) {
                ads = mAdsData.getAds();
                // A null ad list leaves the banner as it was; an empty list hides it in
                // showBanner.
                if (ads != null)
                    showBanner(ads);
            }
        }
    }

    private void showBanner(final ArrayList<AdItem> adItems) {
        if (adItems == null || adItems.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        // Passing this routes page taps to onBannerClick.
        banner.setPages(adItems, this,0);
        banner.startScroll();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (banner != null) {
            // Banner auto-scrolling stops while the page is paused.
            banner.stopScroll();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes records directly. The record id is sent as the "activeId" parameter,
        // which ExhibitionActivity.readUrlParams reads.
        YunRecord yunRecod = records.get(position);
        startClass(getResources().getString(R.string.ExhibitionActivity), getHashObj(new String[]{"activeId", yunRecod.getId() + ""}));
    }

}
