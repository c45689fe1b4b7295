/*
 * Shows a share poster built from URL parameters: a face image, a QR image and an exhibition name,
 * all laid out inside posterLayout. Both images load through loadImage, whose callback routes each
 * bitmap by a type constant. The buttons save posterLayout as a picture, share it to WeChat
 * through BasePosterActivity, or close the screen. Leaving by back plays the poster exit
 * animation, and onDestroy releases the share SDK instance.
 */
package com.valnonia.cms.clothingbatch.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.socialize.UMShareAPI;
import com.valnonia.cms.AppResources;
import com.valnonia.component.baseui.BasePosterActivity;
import com.valnonia.core.utils.ImageLoader;

import java.util.HashMap;

/**
 * 描述：海报
 */

public class ExhibitionPosterShareActivity extends BasePosterActivity implements View.OnClickListener {

    private ImageView posterImage;

    private ImageView qrImage;

    /**
     * The type constants tell loadImage's callback which ImageView receives the loaded bitmap.
     */
    private static final int TYPE_FACE = 1;

    private static final int TYPE_QR = 2;
    private String faceUrl;
    private String exhibitionName;
    private String qrUrl;
    /**
     * The whole poster container; it is what gets saved or shared, so everything drawn inside it
     * ends up in the image.
     */
    private View posterLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getViewId() {
        return AppResources.layout.dialog_exhibition_poster;
    }

    @Override
    public void afterViews() {
        HashMap<String, String> map = getUrlParam();
        // A null map leaves all three fields null, and those nulls go on to the loaders and the
        // text view.
        if (map != null) {
            faceUrl = map.get("faceUrl");
            exhibitionName = map.get("exhibitionName");
            qrUrl = map.get("qrUrl");
        }

        posterImage = (ImageView) findViewById(AppResources.id.iv_poster);
        qrImage = (ImageView) findViewById(AppResources.id.iv_qr);
        TextView exhibitionNameTv = (TextView) findViewById(AppResources.id.tv_exhibition_name);

        findViewById(AppResources.id.iv_close).setOnClickListener(this);
        posterLayout = findViewById(AppResources.id.ll_poster);
        posterLayout.setOnClickListener(this);
        findViewById(AppResources.id.btn_save_photo).setOnClickListener(this);
        findViewById(AppResources.id.btn_share_wx).setOnClickListener(this);

        loadImage(TYPE_FACE, faceUrl);
        loadImage(TYPE_QR, qrUrl);
        exhibitionNameTv.setText(exhibitionName);
    }

    private void loadImage(final int type, String url) {
        // posterImage is passed as the target view for both calls, but the callback places the
        // bitmap: TYPE_FACE goes to posterImage and TYPE_QR to qrImage.
        ImageLoader.displayWithListener(url, posterImage, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (type == TYPE_FACE) {
                    posterImage.setImageBitmap(resource);
                } else if (type == TYPE_QR) {
                    qrImage.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (AppResources.id.btn_save_photo == v.getId()) {
            // "exhibition" is handed to the save helper together with the container to capture.
            savePosterWithPermission("exhibition", posterLayout);
        } else if (AppResources.id.btn_share_wx == v.getId()) {
            sharePosterToWeixin(posterLayout);
        } else if (AppResources.id.iv_close == v.getId()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, replacing the transition of the finish that the back press started.
        overridePendingTransition(AppResources.anim.poster_enter, AppResources.anim.poster_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK resources held for this activity.
        UMShareAPI.get(this).release();
    }
}
