/*
 * Shows one live room. superViews reads the liveId argument and binds the views, and afterViews
 * styles the title bar, registers a LivePresenter callback and then requests the details. On
 * success, showLiveDetails spreads the bean across the views, mostly through presenter helpers. On
 * a live error, a toast appears for two known codes and the activity finishes two seconds later.
 * Player lifecycle events are forwarded to the presenter from onResume, onPause and onDestroy.
 */
package com.valnonia.play.live;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.play.AppResources;
import com.valnonia.play.SuperPlayerView;
import com.valnonia.play.activity.LivePosterShareActivity;
import com.valnonia.play.bean.LiveDetailsBean;
import com.valnonia.play.callback.LiveDetailsCallback;
import com.valnonia.play.like.TCHeartLayout;
import com.valnonia.play.presenter.LivePresenter;

public class LiveRoomFragment extends BaseUiFragment {

    private SuperPlayerView playerView;
    private TextView storeNameView;
    private ImageView headerImageView;
    private TextView popularityView;
    private TextView roomIdView;
    private TextView countdownHintView;
    private TextView countdownView;
    private TextView noticeView;
    private ImageView starImageView;
    private ImageView backgroundImageView;
    private LinearLayout starLayout;
    private FrameLayout playerContainer;
    private TCHeartLayout heartLayout;
    private RecyclerView videoList;
    private ValnoNiaTitle titleBar;
    private LinearLayout notStartLayout;
    private SpinKitView spinKitView;
    private TextView hintView;
    private LinearLayout playbackGenerateLayout;

    /**
     * Set from the fragment arguments in superViews and sent once to getLiveDetails in afterViews.
     */
    private String liveId;

    /**
     * Created together with the fragment, before any view exists. Its callback is attached later,
     * in afterViews.
     */
    private LivePresenter presenter = new LivePresenter(this);
    /**
     * A Handler built with no Looper argument binds to the looper of the thread that constructs
     * the fragment. It runs the delayed finish after a live error.
     */
    private Handler handler = new Handler();

    @Override
    public int getViewId() {
        return AppResources.Layout.fragment_player;
    }

    @Override
    public void superViews() {
        // getArguments() is null unless a Bundle was set when the fragment was created, so callers
        // must supply one. If the Bundle lacks the liveId key, liveId ends up null.
        liveId = getArguments().getString("liveId");
        titleBar = (ValnoNiaTitle) findViewById(AppResources.Id.valnonia_title);
        playerView = (SuperPlayerView) findViewById(AppResources.Id.super_player_view);
        playerView.enableController(false);//关闭控制悬浮层
        storeNameView = (TextView) findViewById(AppResources.Id.tv_store_name);
        headerImageView = (ImageView) findViewById(AppResources.Id.iv_header);
        popularityView = (TextView) findViewById(AppResources.Id.tv_popularity);
        roomIdView = (TextView) findViewById(AppResources.Id.tv_room_id);
        countdownHintView = (TextView) findViewById(AppResources.Id.tv_countdown_hint);
        countdownView = (TextView) findViewById(AppResources.Id.tv_countdown);
        noticeView = (TextView) findViewById(AppResources.Id.tv_notice);
        starImageView = (ImageView) findViewById(AppResources.Id.iv_star);
        backgroundImageView = (ImageView) findViewById(AppResources.Id.iv_bg);
        heartLayout = (TCHeartLayout) findViewById(AppResources.Id.heart_layout);
        starLayout = (LinearLayout) findViewById(AppResources.Id.ll_star);
        videoList = (RecyclerView) findViewById(AppResources.Id.video_list);
        playbackGenerateLayout = (LinearLayout) findViewById(AppResources.Id.ll_playback_generate);
        notStartLayout = (LinearLayout) findViewById(AppResources.Id.ll_notstart);
        playerContainer = (FrameLayout) findViewById(AppResources.Id.fl_player);
        spinKitView = (SpinKitView) findViewById(AppResources.Id.spin_kit);
        hintView = (TextView) findViewById(AppResources.Id.tv_hint);
    }

    @Override
    protected void afterViews() {
        setupTitleBar();
        // The callback is set before getLiveDetails is called below, so it is already registered
        // when the response comes back.
        presenter.setCallBack(new LiveDetailsCallback() {
            @Override
            public void onSuccess(final LiveDetailsBean bean) {
                // A response can arrive after the fragment is detached, when getContext() is null.
                // In that case the views are left untouched.
                if (getContext() != null) {
                    showLiveDetails(bean);
                }
            }

            @Override
            public void onLiveException(String code) {
                // Only codes 91012 and 11001 get a message. Any other code, including null, shows
                // nothing but still closes the screen.
                if ("91012".equals(code)) {
                    toastError("直播计划已过期");
                } else if ("11001".equals(code)) {
                    toastError("直播计划不存在");
                }
                // Finishing waits 2000 ms after the toast call. getActivity() is checked again
                // because the fragment may have been detached in the meantime.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }, 2000);
            }
        });
        presenter.getLiveDetails(liveId);
    }

    private void setupTitleBar() {
        titleBar.setTitelColor(Color.WHITE);
        titleBar.setBackgroundResource(AppResources.Drawable.shape_live_title);
        titleBar.hidLine(true);
        titleBar.setBackImg(AppResources.Mipmap.icon_back);
        TextView titleText = titleBar.getTitleText();
        // A marquee only scrolls while the TextView is focusable and selected. A repeat limit of
        // -1 makes it scroll indefinitely.
        titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleText.setFocusableInTouchMode(true);
        titleText.setMarqueeRepeatLimit(-1);
        titleText.setFocusable(true);
        titleText.setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same playerView is handed over in each lifecycle hook, so the presenter acts on the
        // player in step with the fragment's lifecycle.
        presenter.onPlayerResume(playerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPlayerPause(playerView);
    }

    /**
     * 展示直播间的内容（已有数据）
     */
    private void showLiveDetails(final LiveDetailsBean bean) {
        // A null bean leaves the screen unchanged, apart from the styling already applied by
        // setupTitleBar.
        if (bean != null) {
            titleBar.init(bean.getTitle(), true, AppResources.Mipmap.icon_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), LivePosterShareActivity.class);
                    // The whole bean travels as a Parcelable extra, so it passes through
                    // LiveDetailsBean.writeToParcel and its Parcel constructor.
                    intent.putExtra("live_details", bean);
                    // From Lollipop on, the share screen opens with the poster_enter and
                    // poster_exit animations. Older versions use a plain startActivity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityCompat.startActivity(getContext(), intent, ActivityOptions.makeCustomAnimation(getActivity(), AppResources.Anim.poster_enter, AppResources.Anim.poster_exit).toBundle());
                    } else {
                        startActivity(intent);
                    }
                }
            });
            presenter.startCountdown(bean, countdownHintView, countdownView, 0);
            presenter.setTvRoomId(roomIdView, bean.getRoomNum());
            presenter.setBackground(backgroundImageView, bean.getBackgroundImg());
            // Popularity is first shown as 0. getLiveTaskData, called last, is given the same
            // popularityView.
            presenter.setTotalCounts(popularityView, 0);
            presenter.setHeart(heartLayout, starImageView);
            presenter.setStoreName(storeNameView, headerImageView, bean.getStallsName(), bean.getStoreLogo());
            // setLiveStatus is handed the bean together with the player and the playback,
            // not-started and hint views.
            presenter.setLiveStatus(bean, playbackGenerateLayout, spinKitView, videoList, hintView, playerView, backgroundImageView, notStartLayout, playerContainer, starLayout);
            noticeView.setText(bean.getNotice());
            presenter.getLiveTaskData(bean.getLiveId(), popularityView);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy(playerView);
    }
}
