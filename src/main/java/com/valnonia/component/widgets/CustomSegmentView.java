/*
 * Adapts LinearTabView's tab click callback to a segment listener, passing the tab position
 * straight through as the index.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Segmented control (a LinearTabView) that reports the tapped segment's index.
 */
public class CustomSegmentView extends LinearTabView {

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    public CustomSegmentView(Context context) {
        super(context);
    }

    public CustomSegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSegmentControlClickListener(final OnSegmentControlClickListener listener) {
        setOnTabClickListener(new onLinearTabViewClick() {
            @Override
            public void onTabClick(int position) {
                // Called without a null check, so the listener given to the setter must not be
                // null.
                listener.onSegmentControlClick(position);
            }
        });
    }
}
