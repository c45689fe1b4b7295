/*
 * Shows one channel page as a paged grid list. The channel id comes from the URL parameters. Each
 * resume or pull-to-refresh reloads page 1 through ChannelPresenter, and each load-more appends
 * the next page of past activities. loadData advances the shared page counter before every
 * request. setData either rebuilds every adapter section (header image, title, icons, ongoing,
 * warm-up and past lists, and their click listeners) or only appends past items. The listeners
 * below turn taps into screen launches, while reminder taps go through remindWarm and update the
 * tapped item in place.
 */
package com.valnonia.cms.clothingbatch.activity;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.clothingbatch.adapter.BatchHomeAdapter;
import com.valnonia.cms.clothingbatch.bean.HomeData;
import com.valnonia.cms.clothingbatch.bean.HomeGrid;
import com.valnonia.cms.clothingbatch.bean.NextWarm;
import com.valnonia.cms.clothingbatch.bean.OverTime;
import com.valnonia.cms.clothingbatch.bean.TodayHomeCourt;
import com.valnonia.cms.clothingbatch.presenter.ChannelPresenter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.XRecyclerView;

/**
 * 描述：频道
 */

public class BatchChannelActivity extends ValnoNiaActivity implements XRecyclerView.LoadingListener {
    private BatchHomeAdapter adapter;
    private XRecyclerView recyclerView;
    private String channelId;
    /**
     * Last page number requested; 0 means none yet, so the next loadData asks for page 1.
     */
    private int page = 0;
    /**
     * Used both as the request size and as the threshold for deciding whether more past items may
     * follow.
     */
    private int pageSize = 10;
    private ValnoNiaActivity activity;

    @Override
    public int getViewId() {
        return AppResources.layout.activity_batch_channel;
    }

    @Override
    public void afterViews() {
        // channelId stays null when the parameter is absent, and onResume then never loads
        // anything.
        HashMap<String, String> map = getUrlParam();
        if (map.containsKey("channelId")) {
            channelId = map.get("channelId");
        }
        activity = (ValnoNiaActivity) getActivity();
        recyclerView = (XRecyclerView) findViewById(AppResources.id.recycle_view);
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(this);
        footView.hideFootLine();
        recyclerView.setFootView(footView);
        // The footer starts hidden; loadData and its success callback decide when it appears.
        recyclerView.hideFootView();
        // Four spans: a grid row holds four icons, every other row takes the whole width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Converts the adapter's per-row item count into spans: a value of 4 gives 1 span
                // (four items per row), and a value of 1 gives all 4 spans. The lookup only runs
                // at layout time, by which point adapter has been assigned below.
                return 4 / adapter.getGridSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new BatchHomeAdapter(getContext());
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);
        // Logs the channel view event with channelId as its key value.
        AnalyticsHelper.onEventKeyClick("viewGroupPurchase", activity, channelId, null, null, null);
    }

    /**
     * isTrue true means load-more, which appends the next page; false means a fresh load that
     * rebuilds every section.
     */
    private void loadData(final Boolean isTrue) {
        if (isTrue) {
            recyclerView.hideFootView();
        } else {
            recyclerView.showFootView();
        }
        // getChannelData receives ++page, so after a reset to 0 the request is for page 1, and
        // each later load-more asks for 2, 3 and so on.
        new ChannelPresenter(new DataCallback<HomeData>(new HomeData(), this) {
            @Override
            public void onSuccess(HomeData data, int requestCode) {
                if (data != null) {
                    BatchChannelActivity.this.setData(data, isTrue);
                }
                // The footer is shown whenever the list has any rows once the data is applied.
                if (adapter.getItemCount() > 0) {
                    recyclerView.showFootView();
                } else {
                    recyclerView.hideFootView();
                }
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                // Both completions are called whichever gesture started the load, so the spinner
                // stops after success or failure alike.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
            }
        }).getChannelData(channelId, ++page, pageSize,getToken());

    }

    public void setData(HomeData data, boolean isTrue) {
        if (!isTrue) {
            // Clears the views currently laid out so the rebuilt sections are drawn from scratch.
            recyclerView.getLayoutManager().removeAllViews();
            HomeGrid grid = data.getChannelInfo();
            String imageUrl = null;
            if (grid != null) {
                imageUrl = grid.getImage();
            }
            adapter.setChannelId(channelId);
            adapter.setTopImageUrl(imageUrl);
            if (grid != null) {
                String title = grid.getName();
                activity.titleBar.init(title, true);
            }
            if (grid != null) {
                adapter.setOnChancelClick(iconClickListener);
                adapter.setChannelList(grid.getIcons());
            }

            adapter.setTodayList(data.getGoingActivityList());
            adapter.setOnTodayMerchantClick(merchantClickListener);
            adapter.setEnterToday(courtClickListener);
            adapter.setHotList(data.getWarmUpActivityList());
            adapter.setHotClick(warmClickListener);
            adapter.setHotRemindClick(warmRemindListener);
            ArrayList<OverTime> list = data.getOverActivityList();
            adapter.setOverList(list);
            adapter.setOnOverItemClick(overClickListener);
            // A full page means more may follow. With pageSize 10, a list of 10 past items leaves
            // load-more on, while 7 items or a null list turn it off.
            if(list!=null&&list.size()>=pageSize) {
                recyclerView.setNoMore(false);
            }else{
                recyclerView.setNoMore(true);
            }

        } else {
            ArrayList<OverTime> list = data.getOverActivityList();
            if(list!=null&&list.size()>=pageSize){
                recyclerView.setNoMore(false);
            }else{
                recyclerView.setNoMore(true);
            }
            // Appends only the past-activity list; the other sections keep what the last full load
            // set.
            adapter.addOverItemAll(data.getOverActivityList());
        }
    }


    /**
     * 频道图标点击
     */
    private ItemSelectListener<HomeGrid.IconsBean> iconClickListener = new ItemSelectListener<HomeGrid.IconsBean>() {
        @Override
        public void itemSelect(HomeGrid.IconsBean iconsBean) {
            String link = iconsBean.getLink();
            // The icon's link is passed to startClass with no extra parameters.
            startClass(link, null);
        }
    };


    /**
     * 进入商品页
     */
    private ItemSelectListener<TodayHomeCourt.PmInfosBean> merchantClickListener = new ItemSelectListener<TodayHomeCourt.PmInfosBean>() {
        @Override
        public void itemSelect(TodayHomeCourt.PmInfosBean pmInfosBean) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("merchId", pmInfosBean.getPmId());
            startClass(AppResources.string.MerchDetailActivity, map);
            // The analytics key joins channel and product id with an underscore; channel "12" and
            // product "88" give "12_88".
            AnalyticsHelper.onEventKeyClick("viewGroupPurchase", BatchChannelActivity.this.getContext(), null, null, null, channelId+"_"+pmInfosBean.getPmId());
        }
    };

    /**
     * 进入团购会场
     */
    private ItemSelectListener<TodayHomeCourt> courtClickListener = new ItemSelectListener<TodayHomeCourt>() {
        @Override
        public void itemSelect(TodayHomeCourt todayHomeCourt) {
            String activityId = todayHomeCourt.getId();
            String title = todayHomeCourt.getName();
            HashMap<String, Object> map = new HashMap<>();
            map.put("activityId", activityId);
            map.put("topicName", title);
            map.put("channelId", channelId);
            // Court, warm-up and past-activity taps all open ConferenceHallActivity with the same
            // three parameters: activityId, topicName and channelId.
            startClass(AppResources.string.ConferenceHallActivity, map);
        }
    };

    /**
     * 热卖提醒
     */
    private ItemSelectListener<NextWarm> warmRemindListener = new ItemSelectListener<NextWarm>() {
        @Override
        public void itemSelect(NextWarm nextWarm) {
            //提醒
            String token = AppPreferences.getToken(BatchChannelActivity.this);
            // Without a stored token the user is sent to login, and no reminder request is made.
            if (TextUtils.isEmpty(token)) {
                goToLoginActivity();
            } else {
                String activityId = nextWarm.getId();
                // A reminder is only requested for items that carry an id.
                if (activityId != null) {
                    remindWarm(activityId, token, nextWarm);
                }
            }
        }
    };

    /**
     * 热卖点击
     */
    private ItemSelectListener<NextWarm> warmClickListener = new ItemSelectListener<NextWarm>() {
        @Override
        public void itemSelect(NextWarm nextWarm) {
            String activityId = nextWarm.getId();
            String title = nextWarm.getName();
            HashMap<String, Object> map = new HashMap<>();
            map.put("activityId", activityId);
            map.put("topicName", title);
            map.put("channelId", channelId);
            startClass(AppResources.string.ConferenceHallActivity, map);
        }
    };

    /*
    *往期
    * */
    private ItemSelectListener<OverTime> overClickListener = new ItemSelectListener<OverTime>() {
        @Override
        public void itemSelect(OverTime overTime) {
            String activityId = overTime.getId();
            String title = overTime.getName();
            HashMap<String, Object> map = new HashMap<>();
            map.put("activityId", activityId);
            map.put("topicName", title);
            map.put("channelId", channelId);
            startClass(AppResources.string.ConferenceHallActivity, map);
        }
    };

    @Override
    public void onRefresh() {
        // Resetting before loading makes loadData request page 1. setNoMore(true) keeps load-more
        // off until the first page's size turns it back on.
        page = 0;
        recyclerView.setNoMore(true);
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first one, which is why afterViews starts
        // no request itself.
        if (channelId != null) {
            page = 0;
            loadData(false);
        }
    }

    /**
     * 某个热卖点击提醒
     */
    private void remindWarm(String activityId, String token, final NextWarm nextWarm) {
        new ChannelPresenter(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int requestCode) {
                toast(getString(AppResources.string.activity_set_success_clothing_batch), AppResources.Drawable2.tip_success_xhdip
                );
                // Marks the item as reminded locally and redraws the list, so the change shows
                // without refetching the channel.
                nextWarm.setIsRemind(1);
                adapter.notifyDataSetChanged();
            }
        }).getRemindInfo(activityId, token);
    }
}
