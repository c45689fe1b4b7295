// Stand-in for the private banner module (com.banner): a ViewPager of banner images that turns
// the page by itself while scrolling is started.
package com.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner extends FrameLayout {
    private static final long TURN_INTERVAL_MS = 4000;

    private final ViewPager pager;
    private final List<IBanner> pages = new ArrayList<>();
    private BannerImageHolderView holder;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
                postDelayed(this, TURN_INTERVAL_MS);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = holder.createView(container.getContext(), pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    /** Replaces the pages; listener may be null, defaultImageRes 0 means no placeholder. */
    public ConvenientBanner setPages(List<? extends IBanner> items, BannerImageHolderView.OnBannerClickListener listener, int defaultImageRes) {
        holder = new BannerImageHolderView(listener, defaultImageRes);
        pages.clear();
        if (items != null) {
            pages.addAll(items);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        return this;
    }

    public void startScroll() {
        stopScroll();
        postDelayed(turnPage, TURN_INTERVAL_MS);
    }

    public void stopScroll() {
        removeCallbacks(turnPage);
    }
}
