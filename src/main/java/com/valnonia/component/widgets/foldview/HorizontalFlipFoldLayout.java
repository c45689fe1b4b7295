/*
 * FrameLayout that reports its laid-out height. After the normal child layout, onLayout passes
 * bottom minus top to the listener on every layout pass, whether or not the size changed. Nothing
 * is reported while no listener is set.
 */
package com.valnonia.component.widgets.foldview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Panel that tells its FloadHightListener its height each time it is laid out, so the host can
 * size the space it unfolds into.
 */
public class HorizontalFlipFoldLayout extends FrameLayout {

    public interface FloadHightListener {
        void showHight(float hight);
    }

    private FloadHightListener listener;

    public HorizontalFlipFoldLayout(Context context) {
        super(context);
    }

    public HorizontalFlipFoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(FloadHightListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (listener != null) {
            // Example: top 100 and bottom 460 report 360, in pixels as given to onLayout.
            listener.showHight(bottom - top);
        }
    }
}
