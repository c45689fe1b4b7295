/*
 * Builds its children from a BaseNavigatorAdapter and passes pager events on to them. Titles go in
 * a LinearLayout over a FrameLayout that holds the indicator, and in scroll mode both sit inside a
 * HorizontalScrollView. init tears down and rebuilds the whole tree on every adapter change,
 * attach or notifyDataSetChanged. onPageSelected then styles the titles, and onLayout replays
 * onPageScrolled once the titles have bounds. setAdjustMode and setNeedSetTitleWidth only take
 * effect on the next rebuild, so set them before setAdapter.
 */
package com.valnonia.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.valnonia.magicindicator.buildins.commonnavigator.base.BaseNavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.base.PagerIndicator;
import com.valnonia.magicindicator.buildins.commonnavigator.base.PagerTitleView;
import com.valnonia.magicindicator.navigator.IndicatorNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator behind them. In adjust mode the titles share the width and
 * nothing scrolls; otherwise the row scrolls so that the current title stays in the middle.
 */
public class CommonNavigator extends FrameLayout implements IndicatorNavigator {
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private PagerIndicator indicator;
    private BaseNavigatorAdapter adapter;
    /**
     * Read only by init, so changing it has no effect until the next rebuild.
     */
    private boolean adjustMode;
    /** In adjust mode, whether the titles get equal widths (true) or keep their own. */
    private boolean needSetTitleWidth = true;
    private final List<View> titleViews = new ArrayList<View>();
    /**
     * Last selected position, kept across rebuilds and reset to 0 by init when the new title count
     * is too small.
     */
    private int currentIndex;
    /** Set when the rows are rebuilt, so the next layout places the indicator and the scroll. */
    private boolean positionPending;

    /**
     * Registered on the current adapter only. Any data change rebuilds every title and the
     * indicator instead of updating them in place.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(BaseNavigatorAdapter adapter) {
        // Setting the same adapter again returns without a rebuild, so call notifyDataSetChanged
        // to refresh it.
        if (this.adapter == adapter) {
            return;
        }
        // Unregistering the old adapter stops its later changes from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        init();
    }

    public BaseNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setNeedSetTitleWidth(boolean needSetTitleWidth) {
        this.needSetTitleWidth = needSetTitleWidth;
    }

    private void init() {
        removeAllViews();
        // Emptying titleViews keeps its indices in step with the new titles only.
        titleViews.clear();
        positionPending = true;
        FrameLayout content = new FrameLayout(getContext());
        indicatorContainer = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        // The indicator container is added first, so it is drawn beneath the titles.
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches a row narrower than the navigator to the full width, while a
            // wider row keeps its own width and scrolls.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = null;
        // Without an adapter, the empty containers stay and indicator is null, so every pager
        // callback works on an empty title list.
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each title must be both a View and a PagerTitleView, or the later casts throw
            // ClassCastException.
            View title = (View) adapter.getTitleView(getContext(), i);
            // A weight of 1 with zero width splits the row evenly; for example, four titles on a
            // 400px row get 100px each. Otherwise each title keeps its own width.
            LinearLayout.LayoutParams lp = adjustMode && needSetTitleWidth
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
            titleViews.add(title);
        }
        indicator = adapter.getIndicator(getContext());
        // An indicator that is not a View is kept and still receives pager callbacks, but it is
        // neither shown nor given the title positions.
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            indicator.onPositionDataProvide(titleViews);
        }
        // Example: after a rebuild from five titles to three with index 4 selected, the selection
        // falls back to 0. With zero titles it stays 0, and onPageSelected styles nothing.
        if (currentIndex >= count) {
            currentIndex = 0;
        }
        onPageSelected(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Titles only have their bounds now, so place the indicator and the scroll on them.
        if ((changed || positionPending) && !titleViews.isEmpty()) {
            // Cleared first so that later layouts without a size change leave the scroll position
            // alone.
            positionPending = false;
            onPageScrolled(currentIndex, 0, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator receives every call, even one whose position lies outside the title list.
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titleViews.size();
        if (position < 0 || position >= count) {
            return;
        }
        ((PagerTitleView) titleViews.get(position)).onLeave(position, count, positionOffset, true);
        View current = titleViews.get(position);
        View next = current;
        // At offset 0 the next view is the current one, so the scroll below centres on the current
        // title alone.
        if (positionOffset > 0 && position + 1 < count) {
            next = titleViews.get(position + 1);
            ((PagerTitleView) next).onEnter(position + 1, count, positionOffset, true);
        }
        if (scrollView != null) {
            float currentCenter = current.getLeft() + current.getWidth() / 2f;
            float nextCenter = next.getLeft() + next.getWidth() / 2f;
            // The centre moves linearly between the two titles. A current title at left 0, width
            // 100 has centre 50; a next title at left 100, width 120 has centre 160; offset 0.5
            // gives 105, and on a 200px navigator that scrolls to 5. HorizontalScrollView clamps
            // the value into its scroll range, so titles near either end stop at the edge.
            float center = currentCenter + (nextCenter - currentCenter) * positionOffset;
            scrollView.scrollTo((int) (center - getWidth() / 2f), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        int count = titleViews.size();
        // Every title is told its state, so exactly one is selected when position is in range and
        // none when it is not.
        for (int i = 0; i < count; i++) {
            PagerTitleView title = (PagerTitleView) titleViews.get(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Attaching always rebuilds, even when setAdapter has already built the same titles.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }
}
