/*
 * Wraps a ViewPager that is narrower than the screen in a full-width layout to show a cover-flow
 * carousel. Each supplied view is boxed in a FrameLayout pre-padded with CoverFlowAdapter's static
 * paddings and appended to pageViews. The adapter reads that same list object, so filling it and
 * calling notifyDataSetChanged updates the pager. Page selections travel from the ViewPager to the
 * adapter, then to this class, then to the outer PageSelectListener.
 */
package com.valnonia.curtain.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.valnonia.curtain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager容器 主要封装了动画  以及一些布局属性的设置
 */

public class CoverFlowViewPager extends RelativeLayout implements PageSelectListener {
    private ViewPager viewPager;
    /**
     * Shared by reference with the adapter; it is cleared and refilled in place rather than
     * replaced.
     */
    private List<View> pageViews = new ArrayList<View>();
    private CoverFlowAdapter adapter;
    private PageSelectListener pageSelectListener;

    public CoverFlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.widget_cover_flow, this);
        viewPager = (ViewPager) findViewById(R.id.vp_conver_flow);
        int page_padding = DisplayUtils.dip2px(getContext(), 60);
        int width = DisplayUtils.getDisplayWidth(getContext());
        int height = DisplayUtils.dip2px(getContext(), 315);
        // Pager width is the screen width minus 60 dp, e.g. 1080 px at density 3 gives 900 px, and
        // a height of 315 dp gives 945 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width - page_padding, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewPager.setLayoutParams(params);
        setupPager();
    }

    private void setupPager() {
        adapter = new CoverFlowAdapter(pageViews, getContext());
        adapter.setOnPageSelectListener(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(adapter);
        viewPager.setOffscreenPageLimit(3);
        // Touches on the surrounding layout are passed to the pager, so swipes outside its
        // narrower bounds still turn pages.
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
    }

    /**
     * 添加view
     *
     * @param pageViews（界面list）
     */
    public void setViewList(List<View> pageViews) {
        if (pageViews != null) {
            if (null != this.pageViews)
                this.pageViews.clear();

            // Old frames are removed from the pager before the list is rebuilt; the adapter adds
            // them back in instantiateItem.
            viewPager.removeAllViews();
            for (View v : pageViews) {
                FrameLayout fl = new FrameLayout(getContext());
                // Starting at full padding matches the shrunk state that onPageScrolled gives a
                // page that is not current.
                fl.setPadding(CoverFlowAdapter.sidePadding, CoverFlowAdapter.topPadding, CoverFlowAdapter.sidePadding, CoverFlowAdapter.topPadding);
                fl.addView(v);
                this.pageViews.add(fl);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 重新设置新的view
     *
     * @param pageViews（界面list）
     */
    public void setNewViewList(List<View> pageViews) {
        if (pageViews != null) {
            if (null != this.pageViews)
                this.pageViews.clear();
            viewPager.removeAllViews();
            // The earlier adapter stays registered as the page-change listener and holds the same
            // pageViews list, so scroll padding and select forwarding keep running through it.
            adapter = new CoverFlowAdapter(this.pageViews, getContext());
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(3);

            this.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return viewPager.dispatchTouchEvent(event);
                }
            });
            for (View v : pageViews) {
                FrameLayout fl = new FrameLayout(getContext());
                fl.setPadding(CoverFlowAdapter.sidePadding, CoverFlowAdapter.topPadding, CoverFlowAdapter.sidePadding, CoverFlowAdapter.topPadding);
                fl.addView(v);
                this.pageViews.add(fl);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 页面切换事件回调
     * @param pageSelectListener
     */
    public void setOnPageSelectListener(PageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    @Override
    public void select(int position) {
        if (pageSelectListener != null) {
            pageSelectListener.select(position);
        }
    }
}
