/*
 * Builds a row of equally wide text tabs from an array of titles and keeps one of them highlighted
 * by colour and underline. Clicking a tab first restyles the row through setCurrentTab and then
 * gives the onTabClick listener the tab's index.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.actionbar.click.onTabClick;

/**
 * Row of equal text tabs; the current one is orange with an underline.
 */
public class LinearTabView extends LinearLayout {
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFFF7F00;
    private onTabClick onTabClickListener;
    /**
     * Index of the highlighted tab; it is kept across setTabs so a rebuilt row keeps its
     * selection, and an index outside the tabs highlights none.
     */
    private int currentTab;

    public LinearTabView(Context context) {
        this(context, null);
    }

    public LinearTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabClickListener(onTabClick listener) {
        this.onTabClickListener = listener;
    }

    public void setTabs(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClick(index);
                    }
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Reapplies the stored selection to the newly created tabs, which start unstyled.
        setCurrentTab(currentTab);
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Every child is cast to TextView, as setTabs creates them; only the underline bit is
            // toggled, so other paint flags stay as they are.
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setPaintFlags(i == position ? tab.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG
                    : tab.getPaintFlags() & ~android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
