/*
 * Shows the merchandise of one topic activity as a paged list, under a header with the topic image
 * and a countdown. afterViews reads the activity id from the arguments, runs the base list setup,
 * hides the status view and then adds the header. loadListData calls getData, which fetches a page
 * of ten rows from the CMS API only when a token exists. showTopic then loads the image, picks the
 * countdown text and duration from the response status, passes the status to the adapter and hands
 * the rows to the list.
 */
package com.valnonia.cms.cms.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.cms.activity.TopicActivity;
import com.valnonia.cms.cms.adapter.TopicAdapter;
import com.valnonia.cms.cms.weight.VeryCheapCountDownView;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.widgets.TimeDownView;
import com.valnonia.core.bean.TopicMerch;
import com.valnonia.core.cms.CmsApiImpl;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.model.EmptyBeanAd;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import symelin.ItemSelectListener;

public class TopicFragment extends LinearPagedListFragment {

    public int actId;
    private TopicActivity activity;
    private ImageView topImage;
    private TextView endTimeText;
    private VeryCheapCountDownView countDownView;
    private long countDownTime;

    private TopicAdapter topicAdapter;
    /**
     * Opens the merchandise detail screen and passes the row's pmInfoId as a string under
     * "merchId".
     */
    private ItemSelectListener<TopicMerch.RowsBean> merchClickListener = new ItemSelectListener<TopicMerch.RowsBean>() {
        @Override
        public void onRecycleItemClick(TopicMerch.RowsBean data, int pos) {
            if (data != null) {
                startClass(getString(AppResources.string.MerchDetailActivity),
                        MapUtils.getHashObj(new String[]{"merchId", String.valueOf(data.getPmInfoId())}));
            }
        }
    };

    public static TopicFragment newInstance(int actId) {
        Bundle bundle = new Bundle();
        bundle.putInt("act_id", actId);
        TopicFragment f = new TopicFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // A typed reference is kept so showTopic can pass the topic status to the adapter.
        topicAdapter = new TopicAdapter(getContext(), merchClickListener);
        return topicAdapter;
    }

    @Override
    protected void afterViews() {
        // The host must be a TopicActivity, or this cast throws; the activity is also the context
        // used to inflate the header.
        activity = (TopicActivity) getActivity();
        Bundle bundle = new Bundle(getArguments());
        // actId is read before super.afterViews, so it is set before any loading the base setup
        // may start.
        actId = bundle.getInt("act_id");

        super.afterViews();
        adapter.setShowStatusView(false);
        initHeader();
    }

    private void initHeader() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and
        // wraps its height.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(-1, -2);
        View view = View.inflate(activity, AppResources.layout.veru_cheap_count_down, null);
        topImage = (ImageView) view.findViewById(AppResources.id.iv_top);
        endTimeText = (TextView) view.findViewById(AppResources.id.tv_end_time);
        countDownView = (VeryCheapCountDownView) view.findViewById(AppResources.id.very_cheap_countdownview);
        view.setLayoutParams(layoutParams);
        recycleView.addHeaderView(view);
    }

    /**
     * With an empty token no request is made, so nothing loads and this method never stops the
     * list indicators. The page number is zero-based and shifted by one when sent.
     */
    public void getData(boolean isShowDia, int page, int pageSize, long actId) {
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            DataCallback<TopicMerch> callback = new DataCallback<TopicMerch>(new TopicMerch(), this) {
                @Override
                public void onSuccess(TopicMerch response, int id) {
                    ((InitDataAdapter) adapter).initData(true);
                    showTopic(response);
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);

                    recycleView.refreshComplete();
                    recycleView.loadMoreComplete();
                }

                @Override
                public void onError(String message, String details) {
                    super.onError(message, details);
                    ((InitDataAdapter) adapter).initData(true);
                    showNoNetwork();
                }
            };
            // The request runs without a progress dialog, whatever value isShowDia has.
            callback.setNeedDialog(false);
            new CmsApiImpl(callback).getTopicMerchList(String.valueOf(actId), page + 1, pageSize, token);
        }
    }

    /**
     * Status 0 means the activity has not started: the text reads "time left until the activity
     * starts" and the count is start time minus the server's current time. Status 1 means it is
     * running and counts down to the end time, and status 2 shows "activity has ended" and stops
     * the count. Any other status leaves the text and countdown as they were. For example, start
     * 1,000,000 and current 940,000 give a countdown of 60,000.
     */
    private void showTopic(TopicMerch response) {
        ArrayList<TopicMerch.RowsBean> list = null;
        int status = 0;

        if (response != null) {
            // An image load failure is caught, so the countdown and rows are still shown.
            try {
                ImageLoader.displayImage(StringUtils2.getImgURL(response.getTopicImagePath()), topImage, AppResources.drawable.ads_horizontal);
            } catch (Exception e) {
                e.printStackTrace();
            }

            status = response.getStatus();
            if (status == 0) {
                endTimeText.setText("距离活动开始还剩");
                countDownTime = response.getTopicStartTime() - response.getCurrentTime();
                // A zero difference skips the countdown. Otherwise the running count is stopped
                // before the new one starts, so a refresh does not leave an earlier count going.
                // When the count ends, an EmptyBeanAd is posted on the default EventBus after a
                // 2000 ms delay, for whatever subscribes to it.
                if (countDownTime != 0 && countDownView != null) {
                    countDownView.stop();
                    countDownView.start(countDownTime);
                    countDownView.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
                        @Override
                        public void onEnd() {
                            if (countDownView != null) {
                                countDownView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new EmptyBeanAd());
                                    }
                                }, 2000);
                            }
                        }
                    });
                }
            } else if (status == 1) {
                endTimeText.setText("距离活动结束还剩");
                countDownTime = response.getTopicEndTime() - response.getCurrentTime();
                // Same restart and end-of-count handling as the not-started case, but counting to
                // the end time.
                if (countDownTime != 0 && countDownView != null) {
                    countDownView.stop();
                    countDownView.start(countDownTime);
                    countDownView.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
                        @Override
                        public void onEnd() {
                            if (countDownView != null) {
                                countDownView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new EmptyBeanAd());
                                    }
                                }, 2000);
                            }
                        }
                    });
                }
            } else if (status == 2) {
                endTimeText.setText("活动已结束");
                countDownView.stop();
            }

            // A failure while reading the rows leaves list null, so the header still updates and
            // setListData receives null.
            try{
                list = response.getRows();
            } catch (Exception e){
                e.printStackTrace();
            }
            // The adapter gets the status even when no rows were read; a null response skips this
            // and passes a null list.
            topicAdapter.setTopStatus(status);
        }
        setListData(list);
    }

    @Override
    protected void loadListData(boolean isShowDialog) {
        // Always requests ten rows for the current pageIndex; the dialog flag is not forwarded to
        // the request.
        super.loadListData(isShowDialog);
        getData(false, pageIndex, 10, actId);
    }
}
