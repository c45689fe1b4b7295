/*
 * ScrollView that forwards every change of scroll position to one optional listener, passing
 * itself along with the new and old offsets.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling to a ScrollViewListener.
 */
public class MySellerScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(MySellerScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public MySellerScrollView(Context context) {
        super(context);
    }

    public MySellerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The platform handling runs first; then the listener gets x and y as the new offsets and
        // oldx and oldy as the previous ones, and a null listener is skipped.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
