// Stand-in for the private swipe-menu list module (com.swipemenulistview): with scrolling turned off
// it takes the height of all its rows, for a list inside a ScrollView.
package com.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;

public class MySwipeMenuListView extends SwipeMenuListView {
    private boolean needScroll = true;

    public MySwipeMenuListView(Context context) {
        super(context);
    }

    public MySwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!needScroll) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
