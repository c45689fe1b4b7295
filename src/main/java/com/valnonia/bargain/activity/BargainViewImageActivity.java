/*
 * Shows one image full screen in a zoomable PhotoView and closes when it is tapped. The URL comes
 * from the IMAGE_URL parameter; if it is missing or empty, nothing is loaded.
 */
package com.valnonia.bargain.activity;

import android.text.TextUtils;
import android.view.View;

import com.valnonia.bargain.BargainResources;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.ImageLoader;

import java.util.HashMap;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BargainViewImageActivity extends ValnoNiaActivity implements PhotoViewAttacher.OnPhotoTapListener {

    /*************************控件*******************************/
    private PhotoView photoView;

    /*************************逻辑*******************************/
    private String imageUrl;

    @Override
    public int getViewId() {
        return BargainResources.LayoutIds.bargain_fragment_view_image;
    }

    @Override
    public void afterViews() {
        HashMap<String,String> urlParam = getUrlParam();
        if (urlParam != null && urlParam.containsKey(ActivityExtraKey.IMAGE_URL.toString())) {
            imageUrl = urlParam.get(ActivityExtraKey.IMAGE_URL.toString());
        }

        // Without a URL the view is never looked up and gets no tap listener.
        if (!TextUtils.isEmpty(imageUrl)) {
            photoView = (PhotoView) findViewById(BargainResources.ViewIds.image_view);
            ImageLoader.displayImage(imageUrl, photoView);

            //单击的地方，就关闭
            photoView.setOnPhotoTapListener(this);
        }
    }


    /**
     * Any tap on the photo finishes the activity, wherever x and y fall.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }

}
