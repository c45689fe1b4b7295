// Stand-in for the private banner module (com.banner): makes the image view of one banner page,
// loaded with universal-image-loader, and reports clicks.
package com.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BannerImageHolderView {

    public interface OnBannerClickListener {
        void onBannerClick(IBanner banner);
    }

    private final OnBannerClickListener listener;
    private final int defaultImageRes;

    /** defaultImageRes 0: no placeholder image. */
    public BannerImageHolderView(OnBannerClickListener listener, int defaultImageRes) {
        this.listener = listener;
        this.defaultImageRes = defaultImageRes;
    }

    public View createView(Context context, final IBanner banner) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
        if (defaultImageRes != 0) {
            options.showImageOnLoading(defaultImageRes).showImageOnFail(defaultImageRes).showImageForEmptyUri(defaultImageRes);
        }
        loader.displayImage(banner.getImageUrl(), image, options.build());
        if (listener != null) {
            image.setOnClickListener(v -> listener.onBannerClick(banner));
        }
        return image;
    }
}
