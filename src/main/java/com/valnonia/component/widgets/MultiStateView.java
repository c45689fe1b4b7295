/*
 * Switches a frame between its inflated content child and two lazily created EmptyView overlays,
 * one for errors and one for the empty case. The custom view setters create or reuse an overlay,
 * fill it through init, then reapply the stored state so the new overlay is shown or hidden to
 * match. setViewState makes only the view for the given state visible.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame around a content view (its child in the layout) that shows one state at a time: 0 the
 * content, 1 the error view, 2 the empty view.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;

    private View contentView;
    private EmptyView errorView;
    private EmptyView emptyView;
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first inflated child is treated as content; views added later, such as the
            // overlays, are not.
            contentView = getChildAt(0);
        }
    }

    public void setCustomErrorView(int imageRes, String text, View.OnClickListener retryListener) {
        // Uses a fixed default label for the retry button.
        setCustomErrorView(imageRes, text, "重新加载", retryListener);
    }

    public void setCustomErrorView(int imageRes, String text, String buttonText, View.OnClickListener retryListener) {
        errorView = state(errorView);
        errorView.init(text, imageRes, buttonText, retryListener);
        setViewState(viewState);
    }

    public void setCustomEmptyView(int imageRes, String text) {
        emptyView = state(emptyView);
        // The empty overlay gets no button text and no click listener.
        emptyView.init(text, imageRes, null, null);
        setViewState(viewState);
    }

    /**
     * Returns the given overlay, or, while it is still null, creates one that fills the frame and
     * adds it above the content.
     */
    private EmptyView state(EmptyView view) {
        if (view == null) {
            view = new EmptyView(getContext());
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    /** Shows or hides the content without changing the state. */
    public void setIsshowContentView(boolean show) {
        if (contentView != null) {
            contentView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * A value outside the three constants hides every view, and visibility set through
     * setIsshowContentView is overridden here.
     */
    public void setViewState(int state) {
        viewState = state;
        if (contentView != null) {
            contentView.setVisibility(state == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(state == VIEW_STATE_ERROR ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(state == VIEW_STATE_EMPTY ? VISIBLE : GONE);
        }
    }
}
