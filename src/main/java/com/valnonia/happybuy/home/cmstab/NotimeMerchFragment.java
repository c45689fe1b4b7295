/*
 * Shows the goods of one marketing activity, chosen by actId, as a paged list under a header with
 * a top image, a status caption and a countdown. loadListData asks the network API for page
 * pageIndex + 1 with ten rows. On success the rows go to setListData, and the response also drives
 * updateTopView, which sets the caption and countdown from the activity status and passes that
 * status to NotimeMerchAdapter. When a countdown runs out, the list goes back to its first page
 * and reloads two seconds later, and an EmptyBean is posted on EventBus. Tapping a row opens the
 * goods detail screen.
 */
package com.valnonia.happybuy.home.cmstab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.bean.happy.NotimeMerch;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.TimeDownView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.EmptyBean;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.R;
import com.valnonia.happybuy.home.merch.NotimeMerchAdapter;
import com.valnonia.happybuylibs.c.BaseHappyBuyActivity;
import com.valnonia.happybuylibs.widget.CountDownView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import symelin.ItemSelectListener;

public class NotimeMerchFragment extends BaseHappyBuyActivity implements ItemSelectListener<NotimeMerch.RowsBean> {

    private ImageView topImage;
    private CountDownView countDownView;
    private TextView timeTipView;
    /**
     * This is the server's start or end time minus its system time, both from the same response.
     * It is recomputed on each successful load with status 1 or 2.
     */
    private long remainTime;


    /**
     * Stores actId in the arguments under "act_id", which is the key loadExtraBundle reads back on
     * a fresh start.
     */
    public static NotimeMerchFragment newInstance(int actId) {
        Bundle bundle = new Bundle();
        bundle.putInt("act_id", actId);
        NotimeMerchFragment fragment = new NotimeMerchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int actId;//营销活动id

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle extrasBundle;
        // A fresh instance takes actId from its arguments, and a recreated one reads a nested
        // bundle under ActivityExtraKey.BUNDLE from the saved state. If neither bundle exists,
        // actId keeps its default of 0.
        if (null == savedInstanceState) {
            extrasBundle = getArguments();
        } else {
            extrasBundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (null != extrasBundle) {
            actId = extrasBundle.getInt("act_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putInt("act_id", actId);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter gets this class as its row listener, so taps arrive in onRecycleItemClick.
        return new NotimeMerchAdapter(getContext(), this, retryClickListener);
    }


    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("暂无商品");
        // Builds the header once; updateTopView later writes into the three views it stores in
        // fields.
        addCountDownHeader();
    }


    private void addCountDownHeader() {
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        // The header is inflated with recycleView only for layout parameters and is not attached
        // (false), because addHeaderView attaches it.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.holder_count_down_hb, recycleView, false);
        topImage = (ImageView) headerView.findViewById(R.id.iv_top);
        topImage.setVisibility(View.VISIBLE);
        timeTipView = (TextView) headerView.findViewById(R.id.tv_end_time);
        countDownView = (CountDownView) headerView.findViewById(R.id.countdownview);
        countDownView.setVisibility(View.VISIBLE);
        headerView.setLayoutParams(params);
        recycleView.addHeaderView(headerView);
    }

    @Override
    public void loadListData(boolean show) {
        String token = getToken();
        DataCallback<NotimeMerch> callback = new DataCallback<NotimeMerch>(new NotimeMerch(), this) {

            @Override
            public void onSuccess(NotimeMerch response, int id) {
                ((InitDataAdapter) adapter).initData(true);
                // data stays null for a null response, and setListData then receives null.
                // initData(true) runs first in every outcome, so the adapter counts as loaded even
                // after an error.
                ArrayList<NotimeMerch.RowsBean> data = null;
                if (response != null) {
                    data = response.getRows();
                    // The header is refreshed from every successful response, so a reload after a
                    // countdown shows whatever status the server now returns.
                    updateTopView(response);
                }
                setListData(data);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Both indicators are stopped because the request may have come from either
                // pull-to-refresh or load-more.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            // A server error and a failed connection both end in the no-network state.
            @Override
            public void onError(String message, String code) {
                super.onError(message, code);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        // show decides whether a loading dialog appears; the countdown-end reloads pass true.
        callback.setNeedDialog(show);
        // pageIndex 0, the value set when the list is reset, requests page 1 with ten rows.
        ApiManager.getInstance().getIHappyBuyNetApi(callback).getNotimeMerch(token, actId, pageIndex + 1, 10);

    }

    private void updateTopView(NotimeMerch response) {
        try {
            // A failure while loading the image is caught and printed, so the caption, countdown
            // and adapter status below still update.
            ImageLoader.displayImage(StringUtils2.getImgURL(response.getImgPath()), topImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //离开始时间
        int topicStatus = response.getTopStatus();
        if (topicStatus == 1) {
            timeTipView.setText("距离活动开始还剩");
            // Both times come from the same response, so the device clock plays no part. Example:
            // a start time of 5000 and a system time of 2000 give 3000.
            remainTime = response.getTopicStartTime() - response.getSystemTime();

            // A difference of exactly zero starts no timer. The running timer is stopped before
            // the new start, so a reload restarts it from the new value.
            if (remainTime != 0 && countDownView != null) {

                countDownView.stop();
                countDownView.start(remainTime);
                // The end listener is replaced on every load, so only the latest one fires.
                countDownView.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
                    @Override
                    public void onEnd() {

                        if (countDownView != null) {
                            // After a 2000 ms delay the list goes back to page index 0 with
                            // listEnd cleared and reloads with a dialog, then an EmptyBean goes
                            // out to EventBus subscribers.
                            countDownView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pageIndex = 0;
                                    listEnd = false;
                                    loadListData(true);
                                    EventBus.getDefault().post(new EmptyBean());

                                }
                            }, 2000);
                        }

                    }
                });
            }


        } else if (topicStatus == 2) {//到结束剩余时间

            timeTipView.setText("距离活动结束还剩");
            // This follows the same steps as status 1 but measures against the end time; here the
            // EmptyBean is posted before the reload rather than after it.
            remainTime = response.getTopicEndTime() - response.getSystemTime();
            if (remainTime != 0 && countDownView != null) {

                countDownView.stop();
                countDownView.start(remainTime);
                countDownView.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
                    @Override
                    public void onEnd() {

                        if (countDownView != null) {
                            countDownView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //结束了
                                    EventBus.getDefault().post(new EmptyBean());
                                    pageIndex = 0;
                                    listEnd = false;
                                    loadListData(true);

                                }
                            }, 2000);
                        }

                    }
                });
            }
        } else if (topicStatus == 3) {//活动已结束
            timeTipView.setText("活动已结束");
            // With status 3 the timer is stopped and no new one is started.
            countDownView.stop();

        }
        ((NotimeMerchAdapter) adapter).setTopStatus(topicStatus);// 1-活动未开始, 2-活动开始, 3-活动已结束

    }

    @Override
    public void onRecycleItemClick(NotimeMerch.RowsBean rowsBean, int position) {
        // merchId always carries the row's pmId. tp_ti carries the topic id only for an
        // exclusive-price row and is an empty string otherwise.
        startClass(getString(R.string.HappyBuyMerchDetailActivity), MapUtils.getHashObj(new String[]{"merchId", "" + rowsBean.getPmId(), "tp_ti", rowsBean.isExclusivePrice() ? String.valueOf(rowsBean.getTopicId()) : ""}));
    }
}
