/*
 * Pages a fixed list of views in a ViewPager and, as its page-change listener, animates a
 * cover-flow scale by padding: the page being left gains padding and the incoming one loses it.
 * The padding sizes are static so CoverFlowViewPager can pre-pad its wrapper frames with the same
 * values, and page selections are forwarded to the registered PageSelectListener.
 */
package com.valnonia.curtain.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.core.utils.StringUtils2;

import java.util.List;

/**
 * ViewPager容器适配器
 */

public class CoverFlowAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private List<View> pageViews;
    private PageSelectListener pageSelectListener;
    /**
     * Set in pixels from 16 dp and 28 dp by every constructor call; zero until the first adapter
     * is built.
     */
    public static int sidePadding = 0;
    public static int topPadding = 0;
    private Context context;

    public CoverFlowAdapter(List<View> pageViews, Context context) {
        this.pageViews = pageViews;
        this.context = context;
        sidePadding = DisplayUtils.dip2px(this.context, 16);
        topPadding = DisplayUtils.dip2px(this.context, 28);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, so pages are
        // instantiated again after the list is refilled.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        try {
            if (StringUtils2.ListNotNull(pageViews))
                container.removeView(pageViews.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (StringUtils2.ListNotNull(pageViews)) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 随滑动偏移增加当前页的 padding 以达到缩放效果，下一页做相反的处理
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (StringUtils2.ListNotNull(pageViews) && pageViews.size() > 0 && position < pageViews.size()) {
            // E.g. at density 2 (side 32, top 56) and offset 0.5, both pages get padding 16
            // left/right and 28 top/bottom; at offset 0 the current page is unpadded and the next
            // fully padded.
            int p1 = (int) (topPadding * positionOffset);
            int p2 = (int) (sidePadding * positionOffset);
            pageViews.get(position).setPadding(p2, p1, p2, p1);

            // The last page has no neighbour to update.
            if (position < pageViews.size() - 1) {
                int p3 = (int) (sidePadding * (1 - positionOffset));
                int p4 = (int) (topPadding * (1 - positionOffset));
                pageViews.get(position + 1).setPadding(p3, p4, p3, p4);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageSelectListener != null)
            pageSelectListener.select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setOnPageSelectListener(CoverFlowViewPager coverFlowViewPager) {
        this.pageSelectListener = coverFlowViewPager;
    }

}
