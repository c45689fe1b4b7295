/*
 * Feeds a ViewPager with zoomable PhotoView pages for a list of images, reporting an effectively
 * endless page count and mapping each page onto the list by remainder, so paging wraps around.
 * Pages are removed on destroy, and getItemPosition returns POSITION_NONE, so a
 * notifyDataSetChanged after setData rebuilds every page.
 */
package com.valnonia.store.quickrelease.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.core.bean.store.quickRelease.ImageItem;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerAdapter extends PagerAdapter {

    private List<ImageItem> images = new ArrayList<>();
    private Activity activity;

    public ImagePagerAdapter(Activity activity,List<ImageItem> images) {
        this.activity = activity;
        this.images = images;
    }

    public void setData(List<ImageItem> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);

        if (StringUtils2.ListNotNull(images)) {
            // With 3 images, page 7 shows image 7 % 3 = 1.
            int pos = position % images.size();

            ImageItem imageItem = images.get(pos);
            if (imageItem != null) {
                ImageLoader.displayImage(imageItem.getPath(), photoView);
            }
            // When StringUtils2.ListNotNull rejects the list, the PhotoView is returned without
            // being added to the container.
            container.addView(photoView);
        }
        return photoView;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
