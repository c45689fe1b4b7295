/*
 * Supplies one ImageView page per item to a ViewPager. The item list is copied at construction.
 * Each page is created on demand in instantiateItem, loaded from the item's image URL and added to
 * the container, then removed again in destroyItem. The page view itself is the key object, which
 * is why isViewFromObject compares by identity.
 */
package com.valnonia.component.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnonia.core.ui.LinkImageProvider;
import com.valnonia.core.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages: one image per item (placeholder defaultImage while loading); a tap reports the
 * item and its index.
 */
public class BannerPageAdapter<T extends LinkImageProvider> extends PagerAdapter {

    public interface OnBannerClickListener<T extends LinkImageProvider> {
        void onBannerClick(T item, int position);
    }

    public interface ImageViewCreator {
        ImageView onCreateImageView();
    }

    private final Context context;
    /**
     * A private copy, so later changes to the caller's list do not change the pages; a null list
     * gives zero pages.
     */
    private final List<T> items = new ArrayList<>();
    private final OnBannerClickListener<T> listener;
    private final int defaultImage;
    private final ImageViewCreator creator;

    public BannerPageAdapter(Context context, List<T> items, OnBannerClickListener<T> listener, int defaultImage, ImageViewCreator creator) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
        this.listener = listener;
        this.defaultImage = defaultImage;
        this.creator = creator;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A creator supplies a fully set-up view; only the default ImageView gets CENTER_CROP.
        ImageView imageView = creator != null ? creator.onCreateImageView() : new ImageView(context);
        if (creator == null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        final T item = items.get(position);
        // A null item still gets a page and a click listener, but no image is loaded.
        if (item != null) {
            // 0 means no placeholder resource.
            if (defaultImage != 0) {
                ImageLoader.displayImage(item.getImageUrl(), imageView, defaultImage);
            } else {
                ImageLoader.displayImage(item.getImageUrl(), imageView);
            }
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the pager index, which equals the index in items.
                    listener.onBannerClick(item, position);
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned.
        container.removeView((View) object);
    }
}
