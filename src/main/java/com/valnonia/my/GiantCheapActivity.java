/*
 * Lists promotions in two tabs, ongoing (left, tab 0) and upcoming (right, tab 1), under an
 * advertisement banner and a countdown. Each list request goes through ValnoniaServiceFactory with
 * a page size of 10 and a reply token (1090 for ongoing, 1091 for upcoming), the banner uses token
 * 1111, and all replies arrive in handleMessage. onGetCheapActivityEvent merges pages into
 * mCheapActivityList, sets the countdown from server times and decides the pull mode and the
 * empty-state panel. TimerView calls back into timeCallBack, which prompts once when the upcoming
 * sale is about to start or the ongoing one has ended. A tab change, a pull-down and a confirmed
 * prompt each restart loading at page 1.
 */
package com.valnonia.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.banner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.entity.AnyItem;
import com.valnonia.core.moduleBean.cms.home.Promotion;
import com.valnonia.core.bean.PromotionData;
import com.valnonia.my.adapter.CheapActivityAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.AdItem;
import com.valnonia.newv.bean.AdsData;
import com.valnonia.newv.main.Main;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DialogUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.weights.TimerView;

import java.util.ArrayList;

public class GiantCheapActivity extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener, TimerView.TimeCallBack, View.OnClickListener{
    public static final int TAB_LEFT = 0;
    public static final int TAB_RIGHT = 1;

    private ConvenientBanner mConvenientBanner;
    private RadioGroup mRadioGroup;
    private RadioButton mRadioLeftBtn;
    private LinearLayout mArrowLeftLayout, mArrowRightLayout;
    private TimerView mTimerView;
    private PullToRefreshScrollView mScrollView;
    private MyListView mListView;
    private TextView mTextCheapTip, mTextCheapTimeTip;
    private TextView mgomainbtn;
    private LinearLayout mgomainrl;
    private CheapActivityAdapter mAdapter;
    /**
     * Last page number the server reported as current; pull-up asks for this number plus one.
     */
    private int mPageIndex = 1;
    private ArrayList<Promotion> mCheapActivityList;
    /**
     * Total item count from the latest page-1 reply; until one arrives it stays 0, which limits
     * paging to page 1.
     */
    private int totalSize;
    private int mCurTab = 0;// 0 左边， 1 右边

    /**
     * Banner items built from the most recent advertisement reply.
     */
    ArrayList<AnyItem> items = null;
    /**
     * Makes timeCallBack show each countdown prompt only once; only a 1091 reply clears it.
     */
    boolean hasShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giant_cheap_layout);
        initActionBar("");
        setActionBarTitleBg(R.drawable.bg_giant_cheap);

        initView();

        // The banner and the first page are requested together, and the blocking dialog is shown
        // only for the list.
        getCheapCarouserImage();
        getCheapList(true, mPageIndex);
    }

    private void initView() {
        mScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_listview);
        mScrollView.setOnRefreshListener(new MListViewOnRefreshListener());

        mConvenientBanner = (ConvenientBanner) findViewById(R.id.banner);
        mRadioGroup = (RadioGroup) findViewById(R.id.main_tab_RadioGroup);
        mRadioLeftBtn = (RadioButton) findViewById(R.id.radio_left);
        mArrowLeftLayout = (LinearLayout) findViewById(R.id.layout_left_arrow);
        mArrowRightLayout = (LinearLayout) findViewById(R.id.layout_r_arrow);
        mTimerView = (TimerView) findViewById(R.id.tv_time_left);
        mListView = (MyListView) findViewById(R.id.listview);
        mTextCheapTip = (TextView) findViewById(R.id.text_cheap_tip);
        mTextCheapTimeTip = (TextView) findViewById(R.id.text_cheap_time_tip);
        mgomainrl = (LinearLayout) findViewById(R.id.mgoto_main);
        mgomainbtn = (TextView) findViewById(R.id.mgoto_mainbtn);

        mTimerView.setTimeCallBack(this);
        // The adapter starts with the still-null list and tab 0.
        mAdapter = new CheapActivityAdapter(this, mCheapActivityList, mCurTab);
        mListView.setAdapter(mAdapter);

        // With no data loaded yet, this allows only pull-from-start.
        setPulllistEvent();
        setRadioIndexStatus();
        mRadioGroup.setOnCheckedChangeListener(this);
        mgomainbtn.setOnClickListener(this);
    }

    /**
     * Tab 0 shows the left arrow and the ongoing texts; any other tab value shows the right arrow
     * and the coming-soon texts.
     */
    private void setRadioIndexStatus() {
        if (mCurTab == GiantCheapActivity.TAB_LEFT) {
            mArrowLeftLayout.setVisibility(View.VISIBLE);
            mArrowRightLayout.setVisibility(View.INVISIBLE);
            mTextCheapTip.setText(R.string.cheap_activity_ing);
            mTextCheapTimeTip.setText(R.string.cheap_activity_left_time);
        } else {
            mArrowLeftLayout.setVisibility(View.INVISIBLE);
            mArrowRightLayout.setVisibility(View.VISIBLE);
            mTextCheapTip.setText(R.string.cheap_coming);
            mTextCheapTimeTip.setText(R.string.cheap_coming_left_time);
        }
    }

    private class MListViewOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
        @Override
        public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // Pull-up asks for the page after the last one received but leaves mPageIndex alone,
            // since the reply sets it; pull-down clears the list, resets to page 1 and reloads the
            // banner as well.
            int page = 1;
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                page = mPageIndex + 1;
            } else {
                initPageData();
                getCheapCarouserImage();
            }
            LogUtil.i("onRefresh page = " + page);
            getCheapList(false, page);
        }
    }

    private void setPulllistEvent() {
        // Pull-up (BOTH) is offered only when at least one promotion is loaded; a null or empty
        // list allows only pull-down.
        if (mCheapActivityList != null && mCheapActivityList.size() > 0 ) {
            mScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    private void initPageData() {
        if (null != mCheapActivityList) {
            mCheapActivityList.clear();
        }
        mPageIndex = 1;
    }

    private void getCheapList(boolean isShowDialog, int page) {
        // Refuses a page once the items before it exceed the total: with totalSize 25, page 3
        // checks 20 > 25 and is requested, while page 4 checks 30 > 25 and shows the no-more-data
        // toast. Page 1 always passes, and while totalSize is still 0, page 2 is refused.
        if ((page-1)*10 > totalSize) {
            mScrollView.onRefreshComplete();
            ToastUtils.toastShow(this,getString(R.string.toast_no_more_data));
        } else {
            if (isShowDialog) {
                showDialog();
            }
            // The tab picks the endpoint, and the page number is sent as a string.
            if(mCurTab == GiantCheapActivity.TAB_LEFT){
                getGaintCheapOnDoing(""+page);
            }else{
                getGaintCheapOnComing(""+page);
            }
        }
    }

    private void getCheapCarouserImage() {
        // Passes 13 as the group code for the advertisement request and 1111 as the reply token
        // that handleMessage routes to onGetCheapImageEvent.
        getHeadLoopImages(13, 1111);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1090:
                onGetCheapActivityEvent(msg);
                break;

            case 1091:
                // A fresh upcoming-list reply re-arms the countdown prompt before the reply is
                // processed.
                hasShowDialog = false;
                onGetCheapActivityEvent(msg);
                break;

            case 1111:
                onGetCheapImageEvent(msg);
                break;

        }
    }

    private void onGetCheapImageEvent(Message msg) {
        Result result = (Result) msg.obj;
        // A reply whose status isn't 1 is ignored, and the banner keeps its current pages.
        if (result.getStatus() == 1) {
            AdsData adsData = (AdsData) result.getData();
            ArrayList<AdItem> adItems = new ArrayList();
            if(adsData != null){
                adItems = adsData.getAds();
            }

            // When the reply holds no ads (null data, null list or an empty one), one default
            // image from CommonUtils fills the banner, so the conversion below always has at least
            // one item.
            if(adItems == null || adItems.size() == 0){
                adItems = new ArrayList();
                adItems.add(new AdItem(CommonUtils.getImgURL("default_pic")));
            }
            items = loopImageItemConverst(adItems);
            if (!items.isEmpty()) {
                mConvenientBanner.setPages(items, null,0);
                mConvenientBanner.startScroll();
            }
        }
    }

    /**
     * Copies each ad's image URL, link URL and title into a banner item, keeping their order; null
     * or empty input gives an empty list.
     */
    private ArrayList<AnyItem> loopImageItemConverst(ArrayList<AdItem> adItems) {
        ArrayList<AnyItem> anyItems = new ArrayList<>();
        if(adItems == null || adItems.size() == 0){
            return anyItems;
        }
        for (int index = 0; index < adItems.size(); index++) {
            AdItem adItem = adItems.get(index);

            AnyItem item = new AnyItem(adItem.getImageUrl());
            item.setLinkUrl(adItem.getLinkUrl());
            item.setTitle(adItem.getTitle());
            anyItems.add(item);
        }
        return anyItems;
    }

    private void onGetCheapActivityEvent(Message msg) {
        // Drops a reply that doesn't match the tab now shown. For example, a 1090 (ongoing) reply
        // arriving after a switch to the right tab gives true != false and returns, so old rows
        // never overwrite the new tab's list.
        if ((msg.what == 1090) != (mCurTab == GiantCheapActivity.TAB_LEFT))
            return;
        closeDialog();
        mScrollView.onRefreshComplete();
        Result result = (Result) msg.obj;

        if (result.getStatus() == 1) {
            PromotionData data = (PromotionData) result.getData();
            if (data != null) {
                if(mCurTab == GiantCheapActivity.TAB_LEFT){
                    // The ongoing tab counts down to the end time and the upcoming tab to the
                    // start time, both measured from the server's current time in the reply.
                    mTimerView.formatTime(data.getEndTime() - data.getCurrentTime());
                }else{
                    mTimerView.formatTime(data.getStartTime() - data.getCurrentTime());
                }
                ArrayList<Promotion> cards = data.getPromotionItems();

                // Takes the page number from the server: page 1 replaces the list and refreshes
                // totalSize, and later pages append only when they bring items.
                mPageIndex = data.getCurrentPage();
                if (mPageIndex == 1) {
                    mCheapActivityList = cards;
                    totalSize = data.getTotalSize();
                } else {
                    if (cards != null && cards.size() > 0) {
                        if (mCheapActivityList == null) {
                            mCheapActivityList = new ArrayList<Promotion>();
                        }
                        mCheapActivityList.addAll(cards);
                    }
                }
            } else {
                // Without data the countdown stops, but the pull mode, empty-state panel and
                // adapter below are still refreshed.
                mTimerView.stopRun();
            }
            setPulllistEvent();

            // The panel with the go-to-main button is shown only when nothing is loaded.
            if (mCheapActivityList != null && mCheapActivityList.size() > 0) {
                mgomainrl.setVisibility(View.GONE);
            } else {
                mgomainrl.setVisibility(View.VISIBLE);
            }

            mAdapter.changeDataUi(mCheapActivityList, mCurTab);
        }

    }

    @Override
    protected void onDataFail(int token) {
        super.onDataFail(token);
        // For the list tokens this ends the pull indicator, recomputes the pull mode, stops the
        // countdown and redraws the rows already held; the banner token gets no handling here.
        if(token == 1090 || token == 1091){
            mScrollView.onRefreshComplete();
            setPulllistEvent();
            mTimerView.stopRun();
            mAdapter.changeDataUi(mCheapActivityList, mCurTab);
        }
    }

    @Override
    protected void onDataError(int token) {
        super.onDataError(token);
        if(token == 1090 || token == 1091){
            mScrollView.onRefreshComplete();
            setPulllistEvent();
            mAdapter.changeDataUi(mCheapActivityList, mCurTab);
            mTimerView.stopRun();
            // An error also shows the go-to-main panel and re-registers its click listener.
            mgomainrl.setVisibility(View.VISIBLE);
            mgomainbtn.setOnClickListener(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogUtil.i("onCheckedChanged checkedId = " + checkedId);

        // An unknown id keeps the current tab, but the list is still cleared and reloaded below.
        switch (checkedId) {
            case R.id.radio_left:
                mCurTab = GiantCheapActivity.TAB_LEFT;
                break;
            case R.id.radio_right:
                mCurTab = GiantCheapActivity.TAB_RIGHT;
                break;
        }

        // Clears the list and resets to page 1; totalSize stays from the previous tab, but page 1
        // always passes the check in getCheapList.
        initPageData();

        setRadioIndexStatus();

        // The empty-state panel stays hidden until the new tab's reply decides whether to show it.
        mgomainrl.setVisibility(View.GONE);
        getCheapList(true, mPageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops the reference when the activity is destroyed.
        if (null != mTimerView) {
            mTimerView.stopRun();
            mTimerView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //清除定时任务
        mConvenientBanner.stopScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始定时任务
        mConvenientBanner.startScroll();
    }

    @Override
    public void timeCallBack(long leftTime) {
        // On the upcoming tab the prompt appears once when leftTime drops to 5 or below;
        // confirming checks the left button, which fires onCheckedChanged and loads the ongoing
        // list.
        if(mCurTab == GiantCheapActivity.TAB_RIGHT){
            if(!hasShowDialog && leftTime <= 5 ){
                hasShowDialog = true;
                DialogUtils.showCheapComingDialog(GiantCheapActivity.this, new DialogUtils.CallBack() {
                    @Override
                    public void sure(boolean result, String content) {
                        if(result){
                            mRadioLeftBtn.setChecked(true);
                        }
                    }
                });
            }
        }else {
           // On the ongoing tab the prompt appears once the time reaches 0; confirming reloads the
           // banner and page 1. Only a 1091 reply clears hasShowDialog, so on this tab the prompt
           // doesn't return until upcoming data has loaded.
           if(!hasShowDialog && leftTime <= 0 ){
               hasShowDialog = true;
               DialogUtils.showCheapComingDialog1(GiantCheapActivity.this, new DialogUtils.CallBack() {
                   @Override
                   public void sure(boolean result, String content) {
                       if (result) {
                           initPageData();
                           getCheapCarouserImage();
                           getCheapList(true, mPageIndex);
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
                // The empty-state button opens the Main activity.
                Intent in=new Intent(this,Main.class);
                startActivity(in);
                break;
        }

    }

    /**
     * 检索正在进行中促销活动列表
     */
    private void getGaintCheapOnDoing(String page) {
        // Page size "10", type "0" and token 1090 request the ongoing promotions, and the reply is
        // delivered through handler to handleMessage.
        ValnoniaServiceFactory.getInstance(this).getGaintCheapOnGoing(page, "10", "0", handler, 1090);
    }

    /**
     * 检索未来促销活动列表
     */
    private void getGaintCheapOnComing(String page) {
        // The same service call with type "1" and token 1091 requests the upcoming promotions.
        ValnoniaServiceFactory.getInstance(this).getGaintCheapOnGoing(page, "10", "1", handler, 1091);
    }

    private void getHeadLoopImages(int pos, int token){
        // The service method takes the token first and the group code second, the reverse of this
        // method's parameters.
        ValnoniaServiceFactory.getInstance(this).getAdvertiseListByGroupCode(token, pos, handler);
    }

}
