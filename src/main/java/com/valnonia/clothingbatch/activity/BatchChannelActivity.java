/*
 * Shows one channel page: a top banner, the channel name as the title, an icon grid and three
 * lists of ongoing, warm-up and finished activities. afterViews reads channelId from the launch
 * parameters, sets up the views and asks for page 1, and onResume asks for page 1 again with a
 * freshly read token. loadData sends the request, and its success callback stores total and hands
 * the response to setData. A full load rebuilds every section, while a load-more appends only to
 * the finished list. Pulling down resets page to 1, and pulling up moves to the next page until
 * the finished list holds total items.
 */
package com.valnonia.clothingbatch.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.clothingbatch.R;
import com.valnonia.clothingbatch.adapter.IconGridAdapter;
import com.valnonia.clothingbatch.adapter.WarmUpAdapter;
import com.valnonia.clothingbatch.adapter.OverTimeAdapter;
import com.valnonia.clothingbatch.adapter.GoingActivityAdapter;
import com.valnonia.cms.clothingbatch.api.ChannelRequest;
import com.valnonia.cms.clothingbatch.bean.HomeData;
import com.valnonia.cms.clothingbatch.bean.HomeGrid;
import com.valnonia.cms.clothingbatch.bean.NextWarm;
import com.valnonia.cms.clothingbatch.bean.OverTime;
import com.valnonia.cms.clothingbatch.bean.TodayHomeCourt;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.imageloader.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

/**
 * Keeps the paging state (page, total and the growing finished list) in fields shared by loadData,
 * setData, the refresh listener and onResume.
 */
public class BatchChannelActivity extends ValnoNiaActivity {
    private ValnoNiaActivity activity;
    private PullToRefreshScrollView refreshScrollView;
    private ImageView topImage;
    private ImageView todayImage;
    private ImageView nextImage;
    private ImageView overTimeImage;
    private MyGridView iconGrid;
    private LinearLayout iconLayout;
    private MyListView todayListView;
    private MyListView nextListView;
    private MyListView overTimeListView;
    private IconGridAdapter iconAdapter;
    private GoingActivityAdapter goingAdapter;
    private WarmUpAdapter warmUpAdapter;
    private OverTimeAdapter overTimeAdapter;
    private HomeGrid channelInfo;
    private ArrayList<HomeGrid.IconsBean> icons;
    private ArrayList<TodayHomeCourt> goingActivities;
    private ArrayList<NextWarm> warmUpActivities;
    /**
     * Finished activities collected so far; a full load replaces it, each load-more appends to it,
     * and its size is compared with total to decide whether more pages exist.
     */
    private ArrayList<OverTime> overActivities;
    private String channelId;///频道专场id
    /**
     * Count reported by the last successful response; 0 makes pull-up end at once without a
     * request.
     */
    private int total;
    /**
     * Next page to request; it starts at 1, is reset to 1 by pull-down and onResume, and is
     * incremented by pull-up before the request is sent.
     */
    private int page = 1;
    private int pageSize = 10;
    private DisplayImageOptions bannerOptions;
    private String token;

    @Override
    public int getViewId() {
        return R.layout.activity_batch_channel;
    }

    @Override
    public void afterViews() {
        HashMap<String, Object> params = getParamsMap();
        // Without a channelId key the field stays null; the first load below still runs with it,
        // but onResume skips reloading.
        if (params.containsKey("channelId")) {
            channelId = (String) params.get("channelId");
        }
        // Kept as a ValnoNiaActivity so setData can reach titleBar and the ongoing-list adapter
        // can receive it.
        activity = (ValnoNiaActivity) getActivity();
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.mscrollview);
        final ScrollView scrollView = refreshScrollView.getRefreshableView();
        topImage = (ImageView) findViewById(R.id.iv_top);
        todayImage = (ImageView) findViewById(R.id.iv_today);
        nextImage = (ImageView) findViewById(R.id.iv_next);
        overTimeImage = (ImageView) findViewById(R.id.iv_overtime);
        iconGrid= (MyGridView) findViewById(R.id.my_grid);
        // The grid and lists sit inside the pull-to-refresh scroll view and are made non-focusable
        // so they do not take focus from it.
        iconGrid.setFocusable(false);
        iconLayout= (LinearLayout) findViewById(R.id.layout_model_grid);
        // This one pixel value from 15 dp is the white divider height shared by all three lists.
        int px = StringUtils2.dp2px(15, this);
        todayListView = (MyListView) findViewById(R.id.mlv_today);
        todayListView.setFocusable(false);
        todayListView.setDivider(new ColorDrawable(Color.WHITE));
        todayListView.setDividerHeight(px);
        todayListView.setSelector(android.R.color.transparent);
        nextListView = (MyListView) findViewById(R.id.mlv_next);
        nextListView.setFocusable(false);
        nextListView.setDivider(new ColorDrawable(Color.WHITE));
        nextListView.setDividerHeight(px);
        nextListView.setSelector(android.R.color.transparent);
        overTimeListView = (MyListView) findViewById(R.id.mlv_overtime);
        overTimeListView.setFocusable(false);
        overTimeListView.setDivider(new ColorDrawable(Color.WHITE));
        overTimeListView.setDividerHeight(px);
        overTimeListView.setSelector(android.R.color.transparent);
        //获取token
        token = AppPreferences.getToken(this);
        //加载频道专场数据
        loadData(channelId, page, pageSize, token, false);
        bannerOptions = ImageLoaderHelper.getOptions(R.drawable.ads_horizontal);
        myOnClick();
        // Mode.BOTH turns on both pull-down and pull-up; PullRefreshListener tells them apart with
        // getCurrentMode.
        refreshScrollView.setOnRefreshListener(new PullRefreshListener());
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // Records a view event carrying the channel id.
        AnalyticsHelper.onEventKeyClick("viewGroupPurchase", activity, channelId, null, null, null);
    }


    /**
     * 请求数据
     *
     * @param channelId  专场id
     * @param page       页数
     * @param pageSize   每页多少个
     * @param token      token
     * @param isLoadMore 是否是加载更多
     */
    private void loadData(String channelId, int page, int pageSize, String token, final Boolean isLoadMore) {
        // The callback overrides onBefore and onAfter only to skip the base handling once the
        // screen is no longer usable.
        ChannelRequest channelApi = new ChannelRequest(new DataCallback<HomeData>(new HomeData(), this) {
            @Override
            public void onBefore(Request request, int id) {
                if (isUIUseable()) {
                    super.onBefore(request, id);
                }
            }

            @Override
            public void onAfter(int id) {
                if (isUIUseable()) {
                    super.onAfter(id);
                }
            }

            @Override
            public void onSuccess(HomeData data, int page) {
                // Only non-null data updates total, ends the refresh animation and fills the
                // views.
                if (data != null) {
                    total = data.getTotal();
                    refreshScrollView.onRefreshComplete();
                    setData(data, isLoadMore);
                }
            }
        });
        // Sends the page passed in as a parameter, not the field, so callers decide the page
        // before calling.
        channelApi.getChannelData(channelId, page, pageSize, token);
    }

    /**
     * 设置数据
     */
    public void setData(HomeData data, boolean isLoadMore) {
        // A full load replaces the banner, title, grid and all three lists from this response.
        if (!isLoadMore) {
            channelInfo = data.getChannelInfo();
            String image = channelInfo.getImage();
            if (image != null) {
                // The banner load is wrapped so a failure there still lets the title and lists be
                // filled.
                try {
                    ImageLoader.getInstance().displayImage(StringUtils2.getImgURL(image), topImage, bannerOptions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String name = channelInfo.getName();
            activity.titleBar.init(name, true);
            icons = channelInfo.getIcons();
            // The grid block is shown only when there is at least one icon; otherwise the whole
            // layout is hidden.
            if (icons != null&&icons.size()>0) {
                // Each adapter is created once and attached to its view; later loads pass new data
                // through changeDataUi.
                if (iconAdapter == null) {
                    iconAdapter = new IconGridAdapter(this, icons);
                    iconGrid.setAdapter(iconAdapter);
                } else {
                    iconAdapter.changeDataUi(icons);
                }
                iconLayout.setVisibility(View.VISIBLE);
            }else {
                iconLayout.setVisibility(View.GONE);
            }

            goingActivities = data.getGoingActivityList();
            if (goingActivities != null&&goingActivities.size()>0) {
                todayImage.setVisibility(View.VISIBLE);
                if (goingAdapter == null) {
                    goingAdapter = new GoingActivityAdapter(goingActivities, activity, channelId);
                    todayListView.setAdapter(goingAdapter);
                } else {
                    goingAdapter.changeDataUi(goingActivities);
                }
            } else {
                // An empty or missing list hides the section header and feeds the adapter an empty
                // list, so rows from an earlier load disappear.
                todayImage.setVisibility(View.GONE);
                if (goingAdapter != null) {
                    goingAdapter.changeDataUi(new ArrayList<TodayHomeCourt>());
                }
            }
            warmUpActivities = data.getWarmUpActivityList();
            if (warmUpActivities != null&&warmUpActivities.size()>0) {
                nextImage.setVisibility(View.VISIBLE);
                if (warmUpAdapter == null) {
                    warmUpAdapter = new WarmUpAdapter(warmUpActivities, this);
                    nextListView.setAdapter(warmUpAdapter);
                } else {
                    warmUpAdapter.changeDataUi(warmUpActivities);
                }
            } else {
                nextImage.setVisibility(View.GONE);
                if (warmUpAdapter != null) {
                    warmUpAdapter.changeDataUi(new ArrayList<NextWarm>());
                }
            }

            // This assignment replaces the finished list, so a full load also throws away any
            // pages appended earlier.
            overActivities = data.getOverActivityList();
            if (overActivities != null&&overActivities.size()>0) {
                overTimeImage.setVisibility(View.VISIBLE);
                if (overTimeAdapter == null) {
                    overTimeAdapter = new OverTimeAdapter(overActivities, this);
                    overTimeListView.setAdapter(overTimeAdapter);
                } else {
                    overTimeAdapter.changeDataUi(overActivities);
                }
            } else {
                overTimeImage.setVisibility(View.GONE);
                if (overTimeAdapter != null) {
                    overTimeAdapter.changeDataUi(new ArrayList<OverTime>());
                }
            }
        } else {
            //加载更多时只追加已结束专场
            if (overActivities == null) {
                // On load-more the new rows are appended to the list built so far, which keeps its
                // size comparable with total.
                overActivities = new ArrayList<>();
            }
            if (overTimeAdapter == null) {
                overTimeAdapter = new OverTimeAdapter(data.getOverActivityList(), this);
            }
            // Example with pageSize 10: after page 1 the list holds 10 and after page 2 it holds
            // 20; the adapter always gets the whole list.
            overActivities.addAll(data.getOverActivityList());
            overTimeAdapter.changeDataUi(overActivities);
        }
    }

    /**
     * item点击
     */
    public void myOnClick() {
        // Tapping an icon opens its link through startClass; if getItem throws, item stays null
        // and the tap does nothing.
        iconGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeGrid.IconsBean item = null;
                try {
                    item = iconAdapter.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (item != null) {
                    String link = item.getLink();
                    startClass(link, null);
                }
            }
        });
        // Tapping a warm-up item opens ConferenceHallActivity with that item's id and name plus
        // the current channelId.
        nextListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NextWarm item = null;
                try {
                    item = warmUpAdapter.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String activityId = item.getId();
                String topicName = item.getName();
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("activityId", activityId);
                map.put("topicName", topicName);
                map.put("channelId", channelId);
                startClass(R.string.ConferenceHallActivity, map);
            }
        });
        // Tapping a finished item opens the same screen with the same three parameters as a
        // warm-up item.
        overTimeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OverTime item = null;
                try {
                    item = overTimeAdapter.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String activityId = item.getId();
                String topicName = item.getName();
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("activityId", activityId);
                map.put("topicName", topicName);
                map.put("channelId", channelId);
                startClass(R.string.ConferenceHallActivity, map);
            }
        });

    }

    /**
     * 刷新加载
     */
    private class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

        @Override
        public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // PULL_FROM_END is the pull-up gesture, which loads more finished activities; any
            // other mode is treated as a pull-down refresh.
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                // With total 0 there is no count to page against, so the gesture just ends.
                if (total != 0) {
                    int size = overActivities == null ? 0 : overActivities.size();
                    // Example with total 25 and pageSize 10: size 10 requests page 2, size 20
                    // requests page 3, and size 25 shows the no-more toast.
                    if (size >= total) {
                        ToastUtils.toastShow(BatchChannelActivity.this, "没有更多内容了");
                        refreshScrollView.onRefreshComplete();
                    } else {
                        page += 1;
                        loadData(channelId, page, pageSize, token, true);
                    }
                } else {
                    refreshScrollView.onRefreshComplete();
                }
            } else {
                // Pull-down restarts paging, so the next pull-up asks for page 2 again.
                page = 1;
                loadData(channelId, page, pageSize, token, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read again so a login or logout made on another screen is used by this
        // reload.
        token = AppPreferences.getToken(this);
        // Reloads from page 1 on each resume, replacing whatever pages were loaded before leaving
        // the screen.
        if (channelId != null) {
            page = 1;
            loadData(channelId, page, pageSize, token, false);
        }

    }
}
