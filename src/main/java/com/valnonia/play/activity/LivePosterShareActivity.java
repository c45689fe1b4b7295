/*
 * Builds a live-stream poster and lets the user save it or share it. afterViews reads the live
 * details from the intent and binds the views, then asks the live API for two image URLs. Each URL
 * is loaded into a bitmap that fills either the poster image or the mini-program image, and also
 * refreshes the title, shop name and start time. Clicks save the poster view under the live id,
 * share it to WeChat, or close the screen. Every one of these paths reads details, so it must be
 * set in afterViews before anything else uses it.
 */
package com.valnonia.play.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.socialize.UMShareAPI;
import com.valnonia.component.baseui.BasePosterActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.play.AppResources;
import com.valnonia.play.bean.LiveDetailsBean;
import com.valnonia.play.bean.ShareImageUrlBean;

/**
 * Function:直播海报分享
 */

public class LivePosterShareActivity extends BasePosterActivity implements View.OnClickListener {
    /**
     * TYPE_FACE and TYPE_SHARE tell loadPicture which view and which bitmap field a loaded image
     * belongs to.
     */
    private static final int TYPE_FACE = 1;
    private static final int TYPE_SHARE = 2;

    private LiveDetailsBean details;

    private ImageView posterImage;
    private ImageView miniProgramImage;
    private TextView startTimeView;

    private TextView titleView;
    private TextView shopNameView;

    private View posterView;

    /**
     * The loaded bitmaps are kept in fields so that openAppSettings can put them back into the
     * views.
     */
    private Bitmap posterBitmap;
    private Bitmap miniProgramBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getViewId() {
        return AppResources.Layout.dialog_live_poster;
    }

    @Override
    public void afterViews() {
        // Callers must pass the live details under the "live_details" key, because the texts, the
        // API request and the save action all read details.
        details = getIntent().getParcelableExtra("live_details");
        posterImage = findViewById(AppResources.Id.iv_poster);
        miniProgramImage = findViewById(AppResources.Id.iv_mini_program);
        startTimeView = findViewById(AppResources.Id.tv_start_time);

        findViewById(AppResources.Id.iv_close).setOnClickListener(this);
        findViewById(AppResources.Id.rl_cancel).setOnClickListener(this);
        posterView = findViewById(AppResources.Id.ll_poster);
        posterView.setOnClickListener(this);

        titleView = findViewById(AppResources.Id.tv_live_title);
        shopNameView = findViewById(AppResources.Id.tv_shop_name);
        findViewById(AppResources.Id.btn_save_photo).setOnClickListener(this);
        findViewById(AppResources.Id.btn_share_wx).setOnClickListener(this);

        // Loading starts only after every view is found, because the load callbacks write into
        // those views.
        getPicture();
    }

    private void loadPicture(final int type, String url) {
        ImageLoader.displayWithListener(url, posterImage, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                // type decides where the bitmap goes: 1 fills the poster, 2 fills the mini-program
                // image, and any other value stores nothing.
                if (type == TYPE_FACE) {
                    posterBitmap = resource;
                    posterImage.setImageBitmap(posterBitmap);
                } else if (type == TYPE_SHARE) {
                    miniProgramBitmap = resource;
                    miniProgramImage.setImageBitmap(miniProgramBitmap);
                }

                // The texts are set on each image load, so they appear with whichever image
                // arrives first and are written again when the second image arrives.
                titleView.setText(details.getTitle());
                shopNameView.setText(details.getShopName());
                // The start time is formatted as month, day, hour and minute, and "开播" is appended
                // to it.
                startTimeView.setText(DateUtils.covertDateToString(details.getPrepareStartTime(), "MM月dd日 HH:mm") + "开播");
            }
        });
    }

    /**
     * Puts the stored bitmaps and the texts back into the views, then closes the loading dialog. A
     * bitmap that has not loaded yet is still null.
     */
    private void openAppSettings() {

        posterImage.setImageBitmap(posterBitmap);
        miniProgramImage.setImageBitmap(miniProgramBitmap);
        titleView.setText(details.getTitle());
        shopNameView.setText(details.getShopName());
        startTimeView.setText(DateUtils.covertDateToString(details.getPrepareStartTime(), "MM月dd日 HH:mm") + "开播");

        closeDialog();
    }

    @Override
    public void onClick(View view) {
        // Save and share both act on posterView, so the image they produce is the laid-out poster
        // with its texts. Close and cancel both finish the activity.
        if (AppResources.Id.btn_save_photo == view.getId()) {
            savePosterWithPermission(details.getLiveId(), posterView);
        } else if (AppResources.Id.btn_share_wx == view.getId()) {
            sharePosterToWeixin(posterView);
        } else if (AppResources.Id.iv_close == view.getId() || AppResources.Id.rl_cancel == view.getId()) {
            finish();
        }
    }

    public void getPicture() {
        showDialog("加载中");
        // Only success is handled here. Both images are requested one after the other, and neither
        // load waits for the other.
        DataCallback<ShareImageUrlBean> callback = new DataCallback<ShareImageUrlBean>(new ShareImageUrlBean(), this) {
            @Override
            public void onSuccess(ShareImageUrlBean shareImageUrlBean, int code) {
                loadPicture(TYPE_FACE, shareImageUrlBean.getFaceImg());
                loadPicture(TYPE_SHARE, shareImageUrlBean.getShareImage());
            }
        };
        // The request for the share images is keyed by the live id from details.
        ApiManager.getInstance().getLiveApi(callback)
                .valnoniaGetShareImage(this, details.getLiveId());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom transition is set after super.onBackPressed, so it is the animation used
        // while the activity closes.
        overridePendingTransition(AppResources.Anim.poster_enter, AppResources.Anim.poster_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when the activity is destroyed.
        UMShareAPI.get(this).release();
    }
}
