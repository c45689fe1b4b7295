/*
 * Shows a two-tab sale screen with an ad banner on top, a horizontal RecyclerView strip of tab
 * titles, a ViewPager of CheapActivityFragment pages and a countdown area. afterViews wires the
 * views, then requests the banner ads and builds the tabs. setupTabs links the strip and the
 * pager, so a click on the strip moves the pager and a page change marks the matching title as
 * checked. Each PromotionEvent stores the server time, end time and visibility flag for one tab,
 * restarts the countdown if that tab is showing, and restarts a one-second Timer that advances the
 * stored time. When a countdown ends, ads and tabs are reloaded two seconds later.
 */
package com.valnonia.merchdetail.giantcheap;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.GainCheapTimeDownView;
import com.valnonia.component.widgets.TimeDownView;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api3.MerchandiseRequest;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.AdsData;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.bean.VeryCheapTitle;
import com.valnonia.core.model.PromotionEvent;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 常规巨便宜活动
 */
public class ReConstantVeryCheapActivity extends ValnoNiaActivity{

    private  ConvenientBanner banner;//广告图
    private RecyclerView indicatorList;
    private LinearLayoutManager layoutManager;
    private IndicatorAdapter indicatorAdapter;
    public ViewPager viewPager;
    public ArrayList<String> imageUrls;
    private CheapPagerAdapter pagerAdapter;
    private float indicatorHeight, itemWidth;
    /**
     * Index of the page the ViewPager has selected. It chooses which tab's end time and visibility
     * flag are used, and it starts at 0 to match the first title being checked.
     */
    private int currentPage = 0;
    public ArrayList<VeryCheapTitle> titles = new ArrayList<>();
    /**
     * The same list object is handed to pagerAdapter. setupTabs fills it once with one fragment
     * per title and reuses those fragments on later calls.
     */
    public ArrayList<CheapActivityFragment> fragments = new ArrayList<>();
    /**
     * Tab index carried by the last PromotionEvent; only the values 0 and 1 change any stored time
     * state.
     */
    private int currentTab = 0;
    private RelativeLayout timeLayout;
    private TextView statusText;
    private TextView statusHintText;
    private GainCheapTimeDownView countDownView;
    /**
     * End times for tab 0 and tab 1 as sent in PromotionEvent. A value of 0 means none has been
     * received yet, and no countdown starts while either the end time or currentTime is 0.
     */
    private long firstEndTime;
    private long secondEndTime;
    /**
     * Server time from the latest event of either tab, advanced by 1000 each second by the timer
     * task. The remaining time shown is the end time minus this value.
     */
    private long currentTime;
    /**
     * Per-tab flags from PromotionEvent: 0 hides the time area for that tab, and any other value
     * shows it.
     */
    private int firstTabTimeVisible = 0;
    private int secondTabTimeVisible = 0;
    /**
     * Recreated after every stopTimer, because a cancelled Timer rejects new tasks. startTimer
     * builds a new one when this is null.
     */
    Timer timer = new Timer();

    @Override
    public int getViewId() {
        return R.layout.activity_rescstant_very_cheap;
    }

    /**
     * Order matters here: the pager adapter must wrap the fragments list before loadTitles runs,
     * since setupTabs fills that list and then calls pagerAdapter.notifyUI. The countdown views
     * must also be found before any PromotionEvent uses them.
     */
    @Override
    public void afterViews() {
        //初始化标题栏
        titleBar.init("巨便宜", true);
        banner = (ConvenientBanner) findViewById(R.id.banner);
        LinearLayout id_stickynavlayout_indicator = (LinearLayout) findViewById(R.id.id_stickynavlayout_indicator);
        indicatorList = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        indicatorList.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        indicatorList.setLayoutManager(layoutManager);
        // 45 dp converted to pixels; the strip's height is fixed to this value and each row fills
        // it.
        indicatorHeight = DensityUtils.dip2px(this, 45);
        indicatorList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)indicatorHeight));
        viewPager = (ViewPager)findViewById(R.id.id_stickynavlayout_viewpager);
        pagerAdapter = new CheapPagerAdapter(getSupportFragmentManager(),fragments);
        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

        timeLayout = (RelativeLayout) findViewById(R.id.rl_time);
        statusText = (TextView) findViewById(R.id.tv_status);
        statusHintText = (TextView) findViewById(R.id.tv_time_end_status);
        countDownView = (GainCheapTimeDownView) findViewById(R.id.td_time_left);

        //加载活动广告
        loadVeryCheapAds();
        //Tabs
        loadTitles();
    }

    /**
     * 获取活动广告
     */
    private void loadVeryCheapAds(){
        // No progress dialog is shown. A null response or an error leaves the banner as it was,
        // because only a non-null success reaches showAds.
        new MerchandiseRequest(new DataCallback<AdsData>(new AdsData(), this) {
            @Override
            public void onSuccess(AdsData response, int what) {
                if (response != null) {
                    showAds(response);
                }
            }

            @Override
            public void onError(String errorMsg, String errorNO) {
                super.onError(errorMsg, errorNO);
            }
        }.setNeedDialog(false)).getVeryCheapImg();
    }

    /**
     * 展示轮播图
     * @param adsData
     */
    private void showAds(AdsData adsData){
        ArrayList<AdItem> ads = null;
        ArrayList<AnyItem> results = new ArrayList<>();
        try {
            ads = adsData.getAds();
        }catch (Exception e){
            e.printStackTrace();
        }
        // An exception from getAds leaves ads null, so it falls into this branch too; the banner
        // then shows one placeholder picture instead of nothing.
        if (!StringUtils2.ListNotNull(ads)){
            ads = new ArrayList<>();
            ads.add(new AdItem(StringUtils2.getImgURL("default_pic")));
        }
        try {
            results =  convertAds(ads);
        }catch (Exception e){
            e.printStackTrace();
        }
        // results stays empty if conversion throws, and in that case the banner is neither filled
        // nor started.
        if(StringUtils2.ListNotNull(results)){
            banner.setPages(results, null,0);
            banner.startScroll();
        }
    }

    /**
     * 加载Tabs
     */
    private void loadTitles(){
        // Clearing first stops repeated calls from piling up titles. After this method the list
        // holds two entries, id 0 checked and id 1 unchecked, and those ids become each fragment's
        // act_id.
        if (StringUtils2.ListNotNull(titles)){
            titles.clear();
        }
        //正在抢购
        VeryCheapTitle item1 = new VeryCheapTitle();
        item1.setId(0);
        item1.setIscheck(true);
        item1.setName("正在疯抢中");

        titles.add(item1);
        //即将开始
        VeryCheapTitle item2 = new VeryCheapTitle();
        item2.setId(1);
        item2.setIscheck(false);
        item2.setName("即将开始");

        titles.add(item2);
        setupTabs();
    }

    private void setupTabs(){
        if (StringUtils2.ListNotNull(titles)){
            // Splits the screen width evenly among the titles; for example, 1080 px over 2 titles
            // gives 540 px per row. The adapter is rebuilt on every call, so its click listener
            // must be set again below.
            itemWidth = ClientInfo.getScreenWidth() / titles.size() ;
            indicatorAdapter = new IndicatorAdapter(titles, itemWidth,this);
            indicatorList.setAdapter(indicatorAdapter);

        }
        // This setter keeps a single listener, so calling setupTabs again replaces the old one
        // instead of stacking a second.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorAdapter != null && StringUtils2.ListNotNull(titles)){
                    currentPage = position;

                    //对应时间段的status文本显示
                    if (currentPage == 0){
                        statusText.setText("已开抢");
                        statusHintText.setText("距离活动结束仅剩");
                        // Restarts the countdown from the stored values. For example, if
                        // firstEndTime is 1,000,000 and currentTime has reached 945,000, the view
                        // starts at 55,000.
                        if (firstEndTime != 0 && currentTime != 0) {
                            countDownView.stop();
                            countDownView.start(firstEndTime - currentTime);
                        }
                    }else if (currentPage == 1){
                        statusText.setText("即将开抢");
                        statusHintText.setText("距离开始");
                        if (secondEndTime != 0 && currentTime != 0) {
                            countDownView.stop();
                            countDownView.start(secondEndTime - currentTime);
                        }
                    }

                    //时间显示隐藏处理
                    updateTimeVisibility();

                    // Only the selected title stays checked; onBindViewHolder reads this flag to
                    // choose each row's background.
                    try {
                        for (int i = 0 ; i < titles.size() ; i ++){
                            titles.get(i).setIscheck(false);
                        }
                        titles.get(position).setIscheck(true);
                        indicatorAdapter.notifyUI(titles);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (indicatorAdapter != null) {
            // Marks the clicked title at once, then moves the pager with animation. If the page
            // actually changes, onPageSelected repeats the marking and also updates the countdown
            // and the time area.
            indicatorAdapter.setOnItemClickLitener(new IndicatorAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(View view, int position) {
                    try{

                        if (indicatorAdapter != null && StringUtils2.ListNotNull(titles)){
                            for (int i = 0 ; i < titles.size() ; i ++){
                                titles.get(i).setIscheck(false);
                            }
                            titles.get(position).setIscheck(true);
                            indicatorAdapter.notifyUI(titles);
                        }
                        viewPager.setCurrentItem(position, true);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

        // On a later call the existing fragments are kept: each gets its title id again and
        // reloads its list. The min guards against either list being shorter. On the first call,
        // one fragment is created per title, with that title's id under act_id.
        if (StringUtils2.ListNotNull(fragments)){
            int s = Math.min(fragments.size(),titles.size());
            for (int i = 0 ; i < s ; i ++){
                CheapActivityFragment fragment = fragments.get(i);
                if (fragment != null){
                    fragment.setCurrentTab(titles.get(i).getId());
                    fragment.loadListData(false);
                }
            }
        }else {
            for (int i = 0 ; i < titles.size() ; i ++){
                CheapActivityFragment fragment = new CheapActivityFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("act_id", titles.get(i).getId());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        pagerAdapter.notifyUI(fragments);
    }



    /**
     * 额外提供方法，用以根据Ads来转换成AnyItem
     * @param ads
     * @return
     */
    private ArrayList<AnyItem> convertAds(ArrayList<AdItem> ads){
        // Copies the image URL, link URL and title of each ad, in order; a null or empty list
        // gives an empty result.
        ArrayList<AnyItem> results = new ArrayList<>();
        if (null != ads && ads.size() != 0) {
            for (int i = 0; i < ads.size(); i++) {
                AdItem ad = ads.get(i);
                AnyItem item = new AnyItem(ad.getImageUrl());
                item.setLinkUrl(ad.getLinkUrl());
                item.setTitle(ad.getTitle());
                results.add(item);
            }
        }

        return results;
    }


    /**
     * Draws one fixed-width row per title. The activity passes its own titles list, so checked
     * flags changed there appear once notifyUI rebinds the rows.
     */
    static class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>{

        private ArrayList<VeryCheapTitle> titles;
        private final float itemWidth;
        private IndicatorAdapter.OnItemClickListener2 listener;
        private final Context context;

        public interface OnItemClickListener2{
            void onItemClick(View view, int position);
        }

        public void setOnItemClickLitener(IndicatorAdapter.OnItemClickListener2 listener){
            this.listener = listener;
        }

        public IndicatorAdapter(ArrayList<VeryCheapTitle> titles, float itemWidth,ValnoNiaActivity context){
            this.titles = titles;
            this.itemWidth = itemWidth;
            this.context = context;
        }

        /**
         * Swaps in the given list and rebinds every row, which redraws icons, text and
         * backgrounds.
         */
        public  void notifyUI(ArrayList<VeryCheapTitle> titles){
            this.titles = titles;
            notifyDataSetChanged();
        }

        @Override
        public IndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mViewRoot = View.inflate(context, R.layout.item_indicate, null);
            // Width comes from itemWidth and height fills the strip, so the rows together span the
            // screen width.
            mViewRoot.setLayoutParams(new LinearLayout.LayoutParams((int) itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            IndicatorViewHolder mCategory = new IndicatorViewHolder(mViewRoot);
            mCategory.titleText = (TextView) mViewRoot.findViewById(R.id.tv_name);
            mCategory.container = (LinearLayout) mViewRoot.findViewById(R.id.ll_contanier);
            return mCategory;
        }

        @Override
        public void onBindViewHolder(final IndicatorViewHolder holder, final int position) {

            VeryCheapTitle item = null;
            // A position outside titles leaves item null, and the row is left unbound.
            try{
                item = titles.get(position);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(null != item ){
                if(StringUtils2.StringNotNull(item.getName())){
                    holder.titleText.setText(item.getName());
                    /**已开抢*/
                    if(0==position){
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_activity_ing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.titleText.setCompoundDrawables(drawable,null,null,null);
                        holder.titleText.setCompoundDrawablePadding(DensityUtils.dip2px(context,10));
                    }/**即将开抢*/else if (1==position){
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_activity_will);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.titleText.setCompoundDrawables(drawable,null,null,null);
                        holder.titleText.setCompoundDrawablePadding(DensityUtils.dip2px(context,10));
                    }

                    // The checked flag picks the selected colour; icon and background are only
                    // applied when the name is non-empty.
                    if(item.ischeck()){
                        holder.container.setBackgroundColor(context.getResources().getColor(R.color.text_selected));
                    }else {
                        holder.container.setBackgroundColor(context.getResources().getColor(R.color.color_store_text1));
                    }
                }

                // The listener is read at bind time, so rows bound before setOnItemClickLitener
                // have no click handler until they are bound again. The position passed on is the
                // one captured when the row was bound.
                if (listener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(holder.itemView, position);
                        }
                    });
                }
            }

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return titles == null ? 0 : titles.size();
        }

        class IndicatorViewHolder extends RecyclerView.ViewHolder{
            TextView titleText;
            LinearLayout container;
            public IndicatorViewHolder(View itemView) {
                super(itemView);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownView != null) {
            countDownView.stop();
            countDownView = null;
        }

        stopTimer();
        if (banner != null)
            banner.stopTurning();
    }


    /**
     * Each event covers one tab: it refreshes the shared currentTime and that tab's end time and
     * flag. The countdown restarts only when that tab is the page being shown. Events with another
     * tab value still reset the listener, the visibility and the timer.
     */
    public void onEventMainThread(PromotionEvent event) {
        // Stopping first leaves only one tick task advancing currentTime; startTimer at the end
        // begins a fresh one.
        stopTimer();
        currentTab = event.tab;
        if (currentTab == 0) {
            currentTime = event.currentTime;
            firstEndTime = event.endTime;
            firstTabTimeVisible = event.timeVisible;
            if (currentPage == 0 && firstEndTime != 0 && currentTime != 0) {
                countDownView.stop();
                countDownView.start(firstEndTime - currentTime);
             
            }
        } else if (currentTab == 1) {
            currentTime = event.currentTime;
            secondEndTime = event.endTime;
            secondTabTimeVisible = event.timeVisible;
            if (currentPage == 1 && secondEndTime != 0 && currentTime != 0) {
                countDownView.stop();
                countDownView.start(secondEndTime - currentTime);

            }
        } 
        
        // Set again on every event. When the countdown ends, a 2000 ms delay is posted on the
        // view, after which the ads reload and setupTabs runs, which reloads every fragment's
        // list.
        countDownView.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
            @Override
            public void onEnd() {
                if (countDownView != null){
                    countDownView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadVeryCheapAds();
                            setupTabs();
                        }
                    },2000);
                }
            }
        });
        updateTimeVisibility();
        startTimer();
    }

    /**
     * Schedules a task on the Timer's own thread with no initial delay, then every 1000 ms. So
     * currentTime gains 1000 right away, for example 940,000 becomes 941,000, and then 1000 more
     * each second.
     */
    public void startTimer(){
        if (timer == null){
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                currentTime = currentTime + 1000;
            }
        },0,1000);
    }

    /**
     * Cancels the scheduled task and drops the timer, so the next startTimer builds a new one. A
     * call when timer is already null does nothing.
     */
    public void stopTimer(){
        if (timer != null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Shows or hides the time area for the current page only; any other page index leaves its
     * visibility unchanged.
     */
    private void updateTimeVisibility(){
        if (currentPage == 0){
            if (firstTabTimeVisible == 0) {
                timeLayout.setVisibility(View.GONE);
            } else {
                timeLayout.setVisibility(View.VISIBLE);
            }
        }else if (currentPage == 1){
            if (secondTabTimeVisible == 0) {
                timeLayout.setVisibility(View.GONE);
            } else {
                timeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
