/*
 * Shows a two-tab, paged list of promotions (ongoing and upcoming) under an ad banner, with a
 * countdown to the current promotion's end or start time. onCreate builds the views, then asks for
 * the banner ads and the first page. Each request's reply comes back through handleMessage under
 * its request code: 1111 for ads, 1090 for the ongoing list and 1091 for the upcoming list.
 * handlePromotionResponse merges pages into the shared promotions list and hands it to the
 * adapter. Tab switches and pull-from-start restart at page 1, while pull-from-end asks for the
 * next page. The timer callback opens one dialog per load, gated by comingDialogShown.
 */
package com.valnonia.ui.home.giantcheap;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.component.widgets.TimerView;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.AdsData;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.moduleBean.cms.home.Promotion;
import com.valnonia.core.bean.PromotionData;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;

/**
 * <p>描述：获取巨划算列表</p>
 */
public class GiantCheapActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, TimerView.TimeCallBack {

    //状态：0进行中 1即将开始 2已结束
    private static final int STATE_ONGOING = 0;
    private static final int STATE_COMING = 1;
    private static final int STATE_ENDED = 2;

    /**
     * 左边TAB的index
     */
    public static final int TAB_LEFT = 0;
    /**
     * 右边TAB的index
     */
    public static final int TAB_RIGHT = 1;

    /**
     * Page number of the last reply, taken from the server in handlePromotionResponse and set back
     * to 1 by resetPaging; a pull from the end requests currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * Chooses which request is sent (1090 or 1091), which replies are accepted, whether the timer
     * counts to end or start time, the tab texts and the adapter's mode.
     */
    private int currentTab = TAB_LEFT;

    private PullToRefreshScrollView refreshView;

    private RadioGroup tabGroup;
    private RadioButton leftTabButton;
    private LinearLayout leftArrow;
    private LinearLayout rightArrow;
    private ConvenientBanner bannerView;
    /**
     * Banner pages built from the latest ad reply; replaced on every successful reply.
     */
    ArrayList<AnyItem> adItems = null;

    /**倒计时View*/
    private TimerView countdownTimer;
    /**状态提示语*/
    private TextView statusTip;
    private TextView timeTip;
    private MyListView promotionList;

    private GiantCheapAdapter promotionAdapter;
    /**
     * Null until the first successful list reply; a page-1 reply swaps in the server's list
     * object, later pages are appended to it.
     */
    private ArrayList<Promotion> promotions;
    /**
     * Total item count from the latest page-1 reply. It starts at 0, so the paging check in
     * loadPage lets page 1 through (0 > 0 is false).
     */
    private int totalCount;

    /**暂无商品，跳转主页*/
    private LinearLayout gotoMainLayout;
    private TextView gotoMainButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giant_cheap_layout);
        initTitleBarWithTitle("");
        setActionBarTitleBg(R.drawable.bg_giant_cheap);
        initViews();
        loadAds();
        // currentPage is 1 here, so this is the first page, shown with a loading dialog.
        loadPage(true, currentPage);
    }

    private void initViews() {
        refreshView = (PullToRefreshScrollView) findViewById(R.id.pull_listview);
        refreshView.setOnRefreshListener(new RefreshListener());
        bannerView = (ConvenientBanner) findViewById(R.id.banner);
        tabGroup = (RadioGroup) findViewById(R.id.main_tab_RadioGroup);
        leftTabButton = (RadioButton) findViewById(R.id.radio_left);
        leftArrow = (LinearLayout) findViewById(R.id.layout_left_arrow);
        rightArrow = (LinearLayout) findViewById(R.id.layout_r_arrow);
        countdownTimer = (TimerView) findViewById(R.id.tv_time_left);
        promotionList = (MyListView) findViewById(R.id.listview);
        promotionList.setOnItemClickListener(this);
        statusTip = (TextView) findViewById(R.id.text_cheap_tip);
        timeTip = (TextView) findViewById(R.id.text_cheap_time_tip);
        gotoMainLayout = (LinearLayout) findViewById(R.id.mgoto_main);
        gotoMainButton = (TextView) findViewById(R.id.mgoto_mainbtn);

        countdownTimer.setTimeCallBack(this);
        // promotions is still null at this point; the adapter only gets real data later through
        // changeDataUi.
        promotionAdapter = new GiantCheapAdapter(GiantCheapActivity.this, promotions, currentTab);
        promotionList.setAdapter(promotionAdapter);

        // With no items yet, only pull-from-start is enabled.
        updateRefreshMode();
        updateTabUi();

        tabGroup.setOnCheckedChangeListener(this);
        gotoMainButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Promotion merchData = null;
        // A null list or an out-of-range position is caught here, leaving merchData null so no
        // screen is opened; the analytics event below still fires.
        try {
            merchData = promotions.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsHelper.onEventUserClick(this, "JPY", null, "goods");
        String merchId = (merchData != null) ? (merchData.getMerchId()) : null;
        // Both tab branches open the detail screen with the same extras, and only when a merch id
        // was found.
        if (currentTab == 0) {
            if (merchId != null)
                startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId", merchId, "topicId", merchData.getTopicId(),"fromjpy","true"}));
        } else if (currentTab == 1 && (merchId != null))
            startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId", merchId, "topicId", merchData.getTopicId(),"fromjpy","true"}));

    }

    private void updateTabUi() {

        if (currentTab == TAB_LEFT) {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.INVISIBLE);
            statusTip.setText(R.string.cheap_activity_ing);
            timeTip.setText(R.string.cheap_activity_left_time);
        } else {
            leftArrow.setVisibility(View.INVISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
            statusTip.setText(R.string.cheap_coming);
            timeTip.setText(R.string.cheap_coming_left_time);
        }
    }

    private void updateRefreshMode() {
        // Pull-from-end, which loads the next page, is enabled only once at least one item is
        // shown.
        if (promotions != null && promotions.size() > 0) {
            refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * totalCount is left as it is; the next page-1 reply overwrites it.
     */
    private void resetPaging() {
        if (promotions != null)
            promotions.clear();
        currentPage = 1;
    }

    private void loadPage(boolean isShowDialog, int pageNo) {
        boolean isLeftTab = (currentTab == TAB_LEFT);
        // Pages hold 10 items, matching the "10" sent by loadOngoing and loadComing. With
        // totalCount 25, page 3 gives 20 > 25, which is false, so it loads; page 4 gives 30 > 25,
        // so the toast shows instead.
        if ((pageNo - 1) * 10 > totalCount) {
            // No request is sent on this path, so the pull indicator has to be released here.
            refreshView.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
        } else {
            if (isShowDialog)
                showDialog();
            if (isLeftTab)
                loadOngoing(pageNo + "");
            else
                loadComing(pageNo + "");
        }
    }

    private void loadAds() {
        // Group code 13; the reply arrives in handleMessage as what 1111.
        loadAdvertise(13, 1111);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1111:
                handleAdsResponse(msg);
                break;
            case 1090:
                handlePromotionResponse(msg);
                break;
            case 1091:
                // Only an upcoming-list reply re-arms the countdown dialog. The ongoing reply
                // (1090) leaves the flag as it is.
                comingDialogShown = false;
                handlePromotionResponse(msg);
                break;
            default:
                break;
        }
    }

    private void handleAdsResponse(Message msg) {
        ApiResponse apiResp = (ApiResponse) msg.obj;
        // Only status 1 is handled; any other status leaves the banner unchanged.
        if (apiResp.getStatus() == 1) {
            AdsData adsData = (AdsData) apiResp.getData();
            ArrayList<AdItem> advertList = new ArrayList<>();
            if (adsData != null) {
                advertList = adsData.getAds();
            }
            //如果没有广告数据，默认banner
            if (advertList == null || advertList.size() == 0) {
                advertList = new ArrayList<>();
                String defUrl = StringUtils2.getImgURL("default_pic");
                advertList.add(new AdItem(defUrl));
            }
            adItems = convertAds(advertList);
            if (!adItems.isEmpty()) {
                bannerView.setPages(adItems, null, 0);
                bannerView.startScroll();
            }
        }
    }

    /**
     * Copies image URL, link and title from each ad into a banner item; a null or empty list
     * yields an empty list.
     */
    private ArrayList<AnyItem> convertAds(ArrayList<AdItem> list) {
        ArrayList<AnyItem> adsTmp = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                AdItem item = list.get(i);
                AnyItem ai = new AnyItem(item.getImageUrl());
                ai.setLinkUrl(item.getLinkUrl());
                ai.setTitle(item.getTitle());
                adsTmp.add(ai);
            }
        }
        return adsTmp;
    }

    private void handlePromotionResponse(Message msg) {
        // Drops replies that belong to the other tab. For example, if the user switches to the
        // right tab before a 1090 reply arrives, (true) != (false) returns early. The dialog and
        // refresh indicator are then left to the matching reply.
        if ((msg.what == 1090) != (currentTab == TAB_LEFT))
            return;
        closeDialog();
        refreshView.onRefreshComplete();
        ApiResponse apiResp = (ApiResponse) msg.obj;
        if (apiResp.getStatus() == 1) {
            PromotionData promotionData = (PromotionData) apiResp.getData();
            if (promotionData != null) {
                // countdown holds the server's current time. The remaining time is end minus
                // current on the ongoing tab and start minus current on the upcoming tab; a zero
                // value skips the timer update.
                long countdown = 0, endTime = 0, startTime = 0;
                endTime = promotionData.getEndTime();
                startTime = promotionData.getStartTime();
                countdown = promotionData.getCurrentTime();
                if (currentTab == 0) {
                    if (endTime != 0 && countdown != 0)
                        countdownTimer.formatTime(endTime - countdown);
                } else {
                    if (startTime != 0 && countdown != 0) {
                        countdownTimer.formatTime(startTime - countdown);
                    }
                }
                ArrayList<Promotion> tmpPromotions = promotionData
                        .getPromotionItems();
                if (promotions == null)
                    promotions = new ArrayList<Promotion>();
                // The page number comes from the reply, so the next pull-from-end asks for the
                // page after the one actually returned.
                currentPage = promotionData.getCurrentPage();
                // Page 1 replaces the list, or clears it when empty, and refreshes totalCount. A
                // later page that comes back empty leaves the list untouched.
                if (currentPage == 1) {
                    if (tmpPromotions != null && tmpPromotions.size() > 0)
                        promotions = tmpPromotions;
                    else
                        promotions.clear();
                    totalCount = promotionData.getTotalSize();
                } else {
                    if (tmpPromotions != null && tmpPromotions.size() > 0)
                        promotions.addAll(tmpPromotions);
                }
            } else {
                // A successful reply without data stops the countdown and keeps the current list.
                countdownTimer.stopRun();
            }
            updateRefreshMode();
            // The go-to-main panel is shown only when the list is null or empty.
            if (promotions != null && promotions.size() > 0) {
                gotoMainLayout.setVisibility(View.GONE);
            } else {
                gotoMainLayout.setVisibility(View.VISIBLE);
            }
            promotionAdapter.changeDataUi(promotions, currentTab);
        }
    }


    @Override
    protected void onRequestFailed(int requestWhat) {
        super.onRequestFailed(requestWhat);
        // Releases the pull indicator and redraws the existing list; items already loaded are
        // kept.
        if (requestWhat == 1090 || requestWhat == 1091) {
            refreshView.onRefreshComplete();
            updateRefreshMode();
            countdownTimer.stopRun();
            promotionAdapter.changeDataUi(promotions, currentTab);
        }
    }

    @Override
    protected void onRequestError(int requestWhat) {
        super.onRequestError(requestWhat);
        // Unlike onRequestFailed, this also shows the go-to-main panel, even if items are already
        // listed.
        if (requestWhat == 1090 || requestWhat == 1091) {
            refreshView.onRefreshComplete();
            updateRefreshMode();
            promotionAdapter.changeDataUi(promotions, currentTab);
            countdownTimer.stopRun();
            gotoMainLayout.setVisibility(View.VISIBLE);
            gotoMainButton.setOnClickListener(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogUtil.i("onCheckedChanged checkedId = " + checkedId);
        // Only the two known tab ids change currentTab; any other id reloads the current tab.
        switch (checkedId) {
            case R.id.radio_left://进行中巨划算
                currentTab = TAB_LEFT;
                break;
            case R.id.radio_right://即将开始的巨划算
                currentTab = TAB_RIGHT;
                break;
            default:
                break;
        }
        // After a reset, loadPage is called with page 1, whose check (0 > totalCount) can't fail,
        // so a stale totalCount from the other tab does not block the request.
        resetPaging();
        updateTabUi();
        gotoMainLayout.setVisibility(View.GONE);
        loadPage(true, currentPage);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped and its reference dropped as the activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.stopRun();
            countdownTimer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Banner auto-scroll runs only while the activity is in the foreground; onResume restarts
        // it.
        bannerView.stopScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerView.startScroll();
    }

    /**
     * Shared by both tabs' dialogs. It is set when a dialog opens and cleared only by a 1091
     * reply.
     */
    boolean comingDialogShown = false;

    @Override
    public void timeCallBack(long countdown) {
        // On the upcoming tab the dialog opens once countdown is 5 or less. Confirming checks the
        // left tab, which fires onCheckedChanged and loads the ongoing list.
        if (currentTab == TAB_RIGHT) {
            if (!comingDialogShown && countdown <= 5) {
                comingDialogShown = true;
                DialogUtils.showCheapComingDialog(this, new DialogUtils.CallBack() {
                    @Override
                    public void sure(boolean which, String inputTxt) {
                        if (which) {
                            leftTabButton.setChecked(true);
                        }
                    }
                });
            }
        } else {
            // On the ongoing tab the dialog opens once countdown reaches 0. Confirming reloads the
            // ads and page 1 of the same tab.
            if (!comingDialogShown && countdown <= 0) {
                comingDialogShown = true;
                DialogUtils.showCheapComingDialog1(this, new DialogUtils.CallBack() {
                    @Override
                    public void sure(boolean which, String inputTxt) {
                        if (which) {
                            resetPaging();
                            loadAds();
                            loadPage(true, currentPage);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mgoto_mainbtn:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    /**
     * A pull from the end requests currentPage + 1 without a dialog. A pull from the start clears
     * the list and reloads the ads and page 1, also without a dialog.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

        @Override
        public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

            int pageNo = 1;
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                pageNo = currentPage + 1;
            } else {
                resetPaging();
                loadAds();
            }
            LogUtil.i("onRefresh page = " + pageNo);
            loadPage(false, pageNo);
        }
    }

    /**
     * 加载进行中的巨划算page
     *
     * @param page
     */
    private void loadOngoing(String page) {
        // Page size "10", and "0" selects the ongoing list; the reply comes back as what 1090.
        ApiClient.getInstance(GiantCheapActivity.this).getGaintCheapOnGoing(page, "10", "0", handler, 1090);
    }

    /**
     * 加载即将开始的巨划算page
     *
     * @param page
     */
    private void loadComing(String page) {
        // Same endpoint with "1" for the upcoming list; the reply comes back as what 1091.
        ApiClient.getInstance(GiantCheapActivity.this).getGaintCheapOnGoing(page, "10", "1", handler, 1091);
    }

    /**
     * 获取banner
     *
     * @param groupCode
     */
    private void loadAdvertise(int groupCode, int request) {
        // The request code goes first and the group code second, the reverse of this method's
        // parameter order.
        ApiClient.getInstance(GiantCheapActivity.this).getAdvertiseListByGroupCode(request, groupCode, handler);
    }
}
