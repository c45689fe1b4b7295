/*
 * Drives a live-show or playback screen: it fills header views, decides from a LiveDetailsBean
 * which views and player mode to show, and keeps the screen current by polling. getLiveDetails
 * loads full details and hands them to the registered LiveDetailsCallback, while getLiveTaskData
 * polls every 3 seconds for viewer count and status and re-requests details when the polled status
 * differs from the cached liveStatus. The countdown before a show runs as chained CountdownTask
 * posts on the same Handler, advancing the cached server time by one second per tick. onDestroy
 * sets the destroyed flag and clears that Handler, which ends both loops.
 */
package com.valnonia.play.presenter;

import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.ui.CommonDialogView;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.glide.CircleBorderTransform;
import com.valnonia.play.PlayInfo;
import com.valnonia.play.PlayerConfig;
import com.valnonia.play.R;
import com.valnonia.play.SuperPlayerView;
import com.valnonia.play.bean.LiveDetailsBean;
import com.valnonia.play.bean.LiveTaskBean;
import com.valnonia.play.bean.VideoUrlBean;
import com.valnonia.play.callback.LiveDetailsCallback;
import com.valnonia.play.widget.DividerItemDecoration;
import com.valnonia.play.like.TCHeartLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

public class LivePresenter {

    /**
     * Receives loaded details and errors; must be set through setCallBack before a status-6 bean
     * reaches setLiveStatus, which calls it without a null check.
     */
    private LiveDetailsCallback callback;
    /**
     * Bound to the Looper of the thread that constructs the presenter; it carries the 3-second
     * polls and the countdown ticks, so removeCallbacksAndMessages(null) stops both.
     */
    private Handler handler = new Handler();

    // Set by onDestroy so late polling responses do not schedule further polls.
    private boolean destroyed = false;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference across playback lists.
     */
    private ArrayList<VideoUrlBean> videoList = new ArrayList<>();
    private RecyclerView recyclerView;
    private CommonRecycleViewAdapter<VideoUrlBean> adapter;
    /**
     * Row currently drawn in full white and its adapter position; the click handler dims this row
     * before highlighting the new one, so the two must stay in step.
     */
    VideoUrlBean selectedVideo = null;
    int selectedIndex = 0;
    /**
     * Supplies the Context for resources, image transforms and layout managers, and is passed to
     * every DataCallback.
     */
    private CommonDialogView host;

    // 直播或者回放的状态码
    private int liveStatus;

    // 系统时间
    private long systemTime;

    public LivePresenter(CommonDialogView iView) {
        this.host = iView;
    }

    public void setCallBack(LiveDetailsCallback liveBean){
        this.callback = liveBean;
    }

    /**
     * 设置店铺名称
     * @param tvStoreName 店铺名称TextView
     */
    public void setStoreName(TextView tvStoreName, ImageView logoImage, String name, String logoUrl) {

        // The logo is loaded as a bordered circle only when the URL passes StringNotNull;
        // otherwise the ImageView is hidden.
        if(StringUtils2.StringNotNull(logoUrl)){
            ImageLoader.displayCicleImage(logoUrl, logoImage,
                    R.drawable.zu_default,new CircleBorderTransform(host.getContext()));
        }else {
            logoImage.setVisibility(View.GONE);
        }

        tvStoreName.setText(name);
    }

    /**
     * 设置总人气数
     * @param tvTotalCounts 总人气数TextView
     * @param totalCount 总人数
     */
    public void setTotalCounts(TextView tvTotalCounts, long totalCount) {
        // The label is drawn in grey and the formatted count in white, both at size 12, inside one
        // spannable string.
        String totalView = StringUtils2.formatWan(totalCount);
        SpannableBuilder builder = new SpannableBuilder();
        builder.addText(12, ContextCompat.getColor(host.getContext(), R.color.gray_d7d7d7), "人气");
        builder.addText(12, ContextCompat.getColor(host.getContext(), R.color.white), " " + totalView);
        tvTotalCounts.setText(builder.toSpannableString());
    }

    /**
     * 设置点赞事件
     * @param layHeart 动画实现层
     * @param ivLike 点赞按钮
     */
    public void setHeart(final TCHeartLayout layHeart, ImageView ivLike) {
        // Each tap on the like button adds one heart animation to the layout; nothing is sent to
        // the server here.
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layHeart.addFavor();
            }
        });
    }

    /**
     * 设置房间ID
     * @param tvRoomId 房间文本View
     * @param roomId 房间ID
     */
    public void setTvRoomId(TextView tvRoomId, String roomId) {
        // The room ID is shown after a fixed Chinese label.
        tvRoomId.setText("房间ID：" + roomId);
    }

    public void setBackground(ImageView bgImage, String coverPicUrl) {
        ImageLoader.displayImage(coverPicUrl,bgImage);
    }

    public void setLiveStatus(LiveDetailsBean data, LinearLayout layLoading,
                              SpinKitView skvLoading, final RecyclerView rvMediaList,
                              TextView tvLinearMsg,
                              final SuperPlayerView superPlayerView,
                              ImageView bg, View falseLinearView,
                              View trueLinearView, View linearYes) {

        // Server status is remapped before the switch: status 4 with isVod 1 becomes 11 when the
        // media list is non-empty and 13 otherwise, and status 4 with isVod 0 becomes 12. For
        // example liveStatus 4, isVod 1 and two media URLs give 11, which shows the playback list.
        // Other values pass through unchanged, and a status with no case below, including 4 with
        // any other isVod, leaves every view as it was.
        int status = data.getLiveStatus();

        //回放状态下
        if (data.getLiveStatus() == 4 && data.getIsVod() == 1) {
            status = StringUtils2.ListNotNull(data.getMediaUrlList()) ? 11 : 13;
        }

        //回放状态下 没有执行过后台：生成的回放
        if (data.getLiveStatus() == 4 && data.getIsVod() == 0) {
            status = 12;
        }

        switch (status) {
            case 1: // 未开始
                falseLinearView.setVisibility(View.VISIBLE);
                trueLinearView.setVisibility(View.GONE);
                layLoading.setVisibility(View.GONE);
                superPlayerView.enableController(false);
                skvLoading.setVisibility(View.GONE);
                bg.setVisibility(View.VISIBLE);
                break;
            case 3: // 主播离开
                falseLinearView.setVisibility(View.GONE);
                trueLinearView.setVisibility(View.GONE);
                layLoading.setVisibility(View.VISIBLE);
                superPlayerView.enableController(false);
                tvLinearMsg.setText(R.string.anchor_leave);
                skvLoading.setVisibility(View.GONE);
                bg.setVisibility(View.VISIBLE);
                break;
            case 5: // 显示禁播原因
                falseLinearView.setVisibility(View.GONE);
                layLoading.setVisibility(View.VISIBLE);
                trueLinearView.setVisibility(View.GONE);
                superPlayerView.enableController(false);
                tvLinearMsg.setText(data.getForbidReason());
                skvLoading.setVisibility(View.GONE);
                bg.setVisibility(View.VISIBLE);
                superPlayerView.resetPlayer();
                break;
            case 6: // 直播取消
                falseLinearView.setVisibility(View.GONE);
                trueLinearView.setVisibility(View.GONE);
                layLoading.setVisibility(View.GONE);
                superPlayerView.enableController(false);
                skvLoading.setVisibility(View.GONE);
                bg.setVisibility(View.VISIBLE);

                // Cancellation is reported with the fixed code 11001 after the views are reset.
                callback.onLiveException("11001");
                break;
            case 2: // 直播中
                falseLinearView.setVisibility(View.GONE);
                trueLinearView.setVisibility(View.VISIBLE);
                layLoading.setVisibility(View.GONE);
                bg.setVisibility(View.GONE);
                skvLoading.setVisibility(View.GONE);

                // A live show plays the single playUrl; no list is built in this branch.
                PlayInfo info = new PlayInfo();
                info.videoId = data.getPlayUrl();

                superPlayerView.enableController(true);
                // Live playback keeps the bottom controller visible, whereas playback of
                // recordings hides it.
                superPlayerView.hideBottomController(false);
                playLiving(superPlayerView, info);
                break;
            case 12: // 回放生成中
                falseLinearView.setVisibility(View.GONE);
                trueLinearView.setVisibility(View.GONE);
                linearYes.setVisibility(View.VISIBLE);
                layLoading.setVisibility(View.VISIBLE);
                superPlayerView.enableController(false);
                tvLinearMsg.setText(R.string.generate_playback_url);
                skvLoading.setVisibility(View.VISIBLE);
                bg.setVisibility(View.VISIBLE);
                superPlayerView.resetPlayer();
                break;
            case 11: // 有回放列表
                falseLinearView.setVisibility(View.GONE);
                trueLinearView.setVisibility(View.VISIBLE);
                linearYes.setVisibility(View.GONE);
                layLoading.setVisibility(View.GONE);
                bg.setVisibility(View.GONE);
                skvLoading.setVisibility(View.GONE);

                PlayInfo info1 = new PlayInfo();
                ArrayList<VideoUrlBean> list = data.getMediaUrlList();
                // The first entry starts playing at once; the list is non-empty here because
                // status 11 is chosen only when ListNotNull passed.
                VideoUrlBean m = list.get(0);
                info1.videoId = m.getMediaUrl();
                info1.coverUrl = m.getMediaName();

                superPlayerView.enableController(true);
                superPlayerView.hideBottomController(true);

                setPlaybackList(rvMediaList,superPlayerView,list);
                playMedia(superPlayerView,m);
                break;
            case 13: // 没有可播放的回放
                falseLinearView.setVisibility(View.GONE);
                trueLinearView.setVisibility(View.GONE);
                linearYes.setVisibility(View.VISIBLE);
                superPlayerView.enableController(false);
                layLoading.setVisibility(View.VISIBLE);
                tvLinearMsg.setText(R.string.not_player);
                skvLoading.setVisibility(View.GONE);
                bg.setVisibility(View.VISIBLE);

                 // Clears every queued poll and countdown tick on the shared handler once no
                 // playback is available.
                 handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    //播放直播
    public void playLiving(SuperPlayerView superPlayerView ,PlayInfo info) {
        // Live streams call hide() before playing, whereas playMedia calls show(); both first turn
        // off physicalPortraitPlayModeEnabled on the shared PlayerConfig.
        PlayerConfig.getInstance().physicalPortraitPlayModeEnabled = false;
        superPlayerView.hide();
        superPlayerView.playWithModel(info);
    }

    //播放回放
    private void playMedia(SuperPlayerView superPlayerView, VideoUrlBean m) {
        PlayInfo info = new PlayInfo();
        info.coverUrl = m.getMediaName();
        info.videoId = m.getMediaUrl();
        // Marking the item white is what draws its row highlighted when the adapter rebinds it.
        m.setTextColor(Color.WHITE);
        PlayerConfig.getInstance().physicalPortraitPlayModeEnabled = false;
        superPlayerView.show();
        superPlayerView.playWithModel(info);
    }

    //播放回放列表
    public void setPlaybackList(final RecyclerView rvMediaList, final SuperPlayerView superPlayerView, @NonNull ArrayList<VideoUrlBean> list) {
        // Runs only for a non-empty list; its first item is marked white and becomes the
        // selection, but the RecyclerView is filled only when there are at least two items.
        if(StringUtils2.ListNotNull(list)){
            VideoUrlBean m = list.get(0);
            m.setTextColor(Color.WHITE);
            if (list.size() > 1) {
                videoList.clear();
                videoList.addAll(list);
                // Adapter, click listener, layout manager and divider are attached once, on the
                // first call with more than one item; later calls only refresh videoList, so the
                // RecyclerView passed then is not used.
                if (recyclerView == null) {
                    recyclerView = rvMediaList;
                    adapter = new CommonRecycleViewAdapter<VideoUrlBean>(host.getContext(), R.layout.item_video, videoList) {
                        @Override
                        public void convert(ViewHolderHelper viewHolderHelper, VideoUrlBean vIdeoUrlBean, int position) {
                            TextView tvFileName = viewHolderHelper.getView(R.id.tv_file_name);
                            // Each row takes its colour from the bean, so highlighting is done by
                            // changing the bean and rebinding the row.
                            tvFileName.setTextColor(vIdeoUrlBean.getTextColor());
                            tvFileName.setText(vIdeoUrlBean.getMediaName());
                        }
                    };

                    adapter.setOnItemClickListener(new OnItemClickListener<VideoUrlBean>() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, VideoUrlBean o, int position) {
                            if (selectedVideo != null) {
                                // The previous row is set to white with alpha 0x80, and
                                // notifyItemChanged rebinds it so convert repaints it dimmed.
                                selectedVideo.setTextColor(0x80FFFFFF);
                                adapter.notifyItemChanged(selectedIndex);
                            }
                            playMedia(superPlayerView,o);
                            // playMedia has already set the clicked item to white, so rebinding
                            // its position draws it highlighted; recording the position lets the
                            // next click dim the right row.
                            adapter.notifyItemChanged(position);
                            selectedVideo = o;
                            selectedIndex = position;
                        }
                    });
                    recyclerView.setLayoutManager(new LinearLayoutManager(host.getContext()));
                    recyclerView.setAdapter(adapter);
                    recyclerView.addItemDecoration(new DividerItemDecoration(host.getContext(), 1,
                            ContextCompat.getColor(host.getContext(), R.color.transparency_mask), 0.5f, 10, 0));
                    // Height capping happens only when the first list shown has ten or more items;
                    // later lists go through notifyDataSetChanged and are not re-measured.
                    limitListHeight(recyclerView, list.size());
                } else {
                    adapter.notifyDataSetChanged();
                }

            }
            selectedVideo = m;
            selectedIndex = 0;
        }

    }

    // 列表达到 10 项时，将高度限制为 10 项的高度
    private void limitListHeight(final RecyclerView recyclerView, int size) {
        // The measurement is posted so it runs after the RecyclerView has laid out its first
        // child; before layout getChildAt(0) has no child to return.
        if (size >= 10) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    View item = recyclerView.getLayoutManager().getChildAt(0);
                    // measure(0, 0) passes an unspecified spec on both axes, so the row reports
                    // its natural height; with a 48 px row the list becomes 480 px tall and
                    // scrolls the remaining rows.
                    item.measure(0, 0);
                    int height = item.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.height = height * 10;
                    recyclerView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * 处理 Player 的 resume
     * @param superPlayerView 播放器
     */
    public void onPlayerResume(SuperPlayerView superPlayerView) {
        // Resumes only when getPlayState() returns 1, and then switches play mode 3 back to mode
        // 1.
        if (superPlayerView.getPlayState() == 1) {
            superPlayerView.onResume();
            if (superPlayerView.getPlayMode() == 3) {
                superPlayerView.requestPlayMode(1);
            }
        }
    }

    /**
     * 处理 Player 的 pause
     * @param superPlayerView 播放器
     */
    public void onPlayerPause(SuperPlayerView superPlayerView) {
        // onPause is skipped while the player is in play mode 3.
        if (superPlayerView.getPlayMode() != 3) {
            superPlayerView.onPause();
        }

    }

    /**
     * 获取直播信息
     * @param liveId 直播ID或回放ID
     */
    public void getLiveDetails(String liveId) {

        // Successful details update the cached liveStatus and systemTime before being forwarded,
        // so the poll loop and countdown compare against the newest server values; a null result
        // is dropped without notifying the callback.
        DataCallback<LiveDetailsBean> callback = new DataCallback<LiveDetailsBean>(new LiveDetailsBean(), host) {

            @Override
            public void onSuccess(LiveDetailsBean data, int id) {
                if (data != null) {
                    liveStatus = data.getLiveStatus();
                    systemTime = data.getSystemTime();
                    if (LivePresenter.this.callback != null) {
                        LivePresenter.this.callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(String message, String code) {
                // The base handler runs first, then the error code is forwarded through
                // onLiveException.
                super.onError(message, code);
                if (LivePresenter.this.callback != null) {
                    LivePresenter.this.callback.onLiveException(code);
                }
            }
        };
        // This request asks for a dialog, unlike the silent polling request below.
        callback.setNeedDialog(true);
        ApiManager.getInstance().getLiveApi(callback).getLiveDetails(host.getContext(), liveId);
    }

    /**
     * 获取直播、回放信息，并让 views 更新数据
     * 循环需求同样
     * @param id 直播 id
     * @param tvTotalCounts 用于显示总人数
     */
    public void getLiveTaskData(final String id, final TextView tvTotalCounts) {

        // Each response, success or error, queues the next poll 3000 ms later, so polling
        // continues until destroyed is set or the host has no Context.
        DataCallback<LiveTaskBean> callback = new DataCallback<LiveTaskBean>(new LiveTaskBean(), host) {

            @Override
            public void onSuccess(LiveTaskBean data, int requestId) {
                if (!destroyed && host != null && host.getContext() != null) {
                    // On a status change details are re-fetched and the cache updated at once, so
                    // a repeat of the same status does not fetch again; e.g. cached 1 and polled 2
                    // trigger one getLiveDetails call, and a following poll of 2 does not.
                    if (liveStatus != data.getStatus()) {
                        getLiveDetails(id);
                        liveStatus = data.getStatus();
                    }
                    setTotalCounts(tvTotalCounts, data.getViewNum());

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getLiveTaskData(id, tvTotalCounts);
                        }
                    }, 3000);
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {

                if (!destroyed && host != null && host.getContext() != null) {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getLiveTaskData(id, tvTotalCounts);
                        }
                    }, 3000);
                }
            }
        };

        // Polling shows neither toast nor dialog, whatever the outcome.
        callback.setNeedToast(false);
        callback.setNeedDialog(false);
        ApiManager.getInstance().getLiveApi(callback).valnoniaGetRedisData(host.getContext(), id);
    }

    /**
    * 开始直播倒计时任务
    */
    public void startCountdown(LiveDetailsBean bean, TextView textTitle,
                               TextView textTime, long millis) {
        // The first tick runs after millis; each later tick is queued by updateCountdown.
        handler.postDelayed(new CountdownTask(bean, textTitle, textTime), millis);
    }

    private void updateCountdown(TextView textTitle, TextView textTime, LiveDetailsBean data, long trueSystemTime) {
        if (host.getContext() != null) {
            // Remaining time is measured against the cached systemTime, not the device clock, so
            // the countdown follows the server time from getLiveDetails as advanced by
            // CountdownTask.
            long time = data.getPrepareStartTime() - systemTime;
            CountdownTask task = new CountdownTask(data, textTitle, textTime);
            // With an hour or more left, trueSystemTime is shown as MM/dd at size 36 and HH:mm at
            // size 20, and another tick is queued one second later.
            if (time >= 3600000) {
                Date date = new Date(trueSystemTime);
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                String dateText = sdf.format(date);
                String timeText = sdf2.format(date);
                SpannableBuilder builder = new SpannableBuilder();
                builder.addText(36, ContextCompat.getColor(host.getContext(), R.color.white), dateText);
                builder.addText(20, ContextCompat.getColor(host.getContext(), R.color.white), " " + timeText);
                textTime.setText(builder.toSpannableString());
                handler.postDelayed(task, 1000);
            } else {
                // Under an hour, remaining milliseconds are formatted as mm:ss and a tick is
                // queued; at zero or below the display is set from Date(0) and no tick is queued,
                // which ends the countdown.
                if (time > 0) {
                    Date date = new Date(time);
                    SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                    String str = sdf.format(date);
                    textTime.setText(str);
                    handler.postDelayed(task, 1000);
                } else {
                    Date date = new Date(0);
                    SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                    String str = sdf.format(date);
                    textTime.setText(str);
                }
            }
        }
    }

    //==================================================================================================================

    //销毁
    public void onDestroy(SuperPlayerView player) {
         // The flag is set first so that network responses arriving later skip rescheduling polls.
         destroyed = true;
         if (player != null) {

             player.release();
             // In play mode 3 the player is released but not reset.
             if (player.getPlayMode() != 3) {
                 player.resetPlayer();
             }
         }
         // Drops queued polls and countdown ticks; with destroyed set, neither loop restarts.
         handler.removeCallbacksAndMessages(null);
    }

    /**
     * One countdown tick. It reads and advances the presenter's systemTime, so all ticks share one
     * clock, and passes prepareStartTime as the time to display when more than an hour remains and
     * the current systemTime otherwise.
     */
    private class CountdownTask implements Runnable {

        private LiveDetailsBean liveDetails;
        private TextView statusView;
        private TextView remainTimeView;

        public CountdownTask(LiveDetailsBean liveDetails, TextView statusView,
                             TextView remainTimeView) {
            this.liveDetails = liveDetails;
            this.statusView = statusView;
            this.remainTimeView = remainTimeView;
        }

        @Override
        public void run() {
            // Drops any still-queued post of this same instance, since updateCountdown queues a
            // fresh CountdownTask for the next second.
            handler.removeCallbacks(this);
            long prepareStartTime = liveDetails.getPrepareStartTime();
            long time = prepareStartTime - systemTime;
            // A negative systemTime is set to 0 before the tick advances it.
            if (systemTime <= 0) {
                systemTime = 0;
            }
            // Example: a start 5400000 ms (90 minutes) after systemTime exceeds 3600000, so the
            // title reads 直播时间 and the start shows as a date; at 1800000 ms the title becomes
            // 直播倒计时 with a minute countdown.
            if (time > 3600000) {
                statusView.setText("直播时间");
                updateCountdown(statusView, remainTimeView, liveDetails, prepareStartTime);
            } else {
                statusView.setText("直播倒计时");
                updateCountdown(statusView, remainTimeView, liveDetails, systemTime);
            }
            // Adding 1000 per tick keeps systemTime in step with the one-second tick interval, so
            // remaining time falls by one second each tick.
            systemTime += 1000;
        }
    }

}
