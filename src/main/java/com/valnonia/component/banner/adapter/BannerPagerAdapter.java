/*
 * Keeps pages taken off screen in a pool and hands one back to getView as convertView when a new
 * page is needed, so swiping reuses old page views rather than building a new one each time.
 */
package com.valnonia.component.banner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter built like a list adapter: getView makes or refills a page, and pages taken off
 * screen are kept for reuse.
 */
public abstract class BannerPagerAdapter extends PagerAdapter {
    /**
     * Pool of detached pages; a view in it has no parent, since destroyItem removes it from the
     * container first.
     */
    private final List<View> recycled = new ArrayList<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The most recently pooled page is taken. It may have shown any position, so getView must
        // refill all of it.
        View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Pooled only after removeView, so the view can be added to a container again later.
        recycled.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == object;
    }
}
