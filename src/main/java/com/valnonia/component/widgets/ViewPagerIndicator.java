/*
 * Tab strip linked to a ViewPager. setTabItemTitles adds one centred title per entry, and tapping
 * a title selects that page. setViewPager registers a listener that moves the underline while
 * pages scroll and recolours the titles when a page is selected. The underline is one tab wide,
 * with tabNum dividing the width, and is drawn after the children in dispatchDraw.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Tab titles over a ViewPager with a line under the current one; a tap on a title shows its page.
 */
public class ViewPagerIndicator extends LinearLayout {
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_HIGHLIGHT = 0xFFFF7F00;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Divides the width into underline widths; setTabNum keeps it at least 1, so drawing never
     * divides by zero.
     */
    private int tabNum = 1;
    private ViewPager viewPager;
    /**
     * Page index and scroll fraction from the last onPageScrolled; together they place the
     * underline.
     */
    private int current;
    private float offset;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(COLOR_HIGHLIGHT);
    }

    public void setTabNum(int tabNum) {
        this.tabNum = Math.max(tabNum, 1);
    }

    /** Resets the tab row before titles are set. */
    public void initView() {
        removeAllViews();
    }

    public void setTabItemTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(COLOR_NORMAL);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f / tabNum * tabNum));
        }
        // Titles are created in the normal colour, so the current page's title is recoloured here.
        highLightTextView(current);
    }

    public void setViewPager(ViewPager viewPager, int position) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                current = position;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highLightTextView(position);
            }
        });
        // current is also set directly, so the underline starts under position even before any
        // scroll callback.
        viewPager.setCurrentItem(position);
        current = position;
    }

    public void highLightTextView(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_HIGHLIGHT : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // E.g. width 900 and tabNum 3 make each tab 300px; current 1 with offset 0.5 draws the
        // line from 450 to 750 in the bottom 4 pixels.
        float width = getWidth() / (float) tabNum;
        float left = (current + offset) * width;
        canvas.drawRect(left, getHeight() - 4, left + width, getHeight(), linePaint);
    }
}
