/*
 * Flow layout that hooks a click handler onto every TextView child as it is added; the handler
 * sends the child's text, as it is at tap time, to one listener.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.widgets.tagflowlayout.FlowLayout;

/**
 * Flow of search words: children are placed left to right and wrap to new lines; a tap on a
 * TextView child reports its text.
 */
public class SearchHistoryFlowLayout extends FlowLayout {

    public interface OnTextViewClickListener {
        void onGetText(String text);
    }

    private OnTextViewClickListener onTextViewClickListener;

    public SearchHistoryFlowLayout(Context context) {
        super(context);
    }

    public SearchHistoryFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextViewClickListener(OnTextViewClickListener listener) {
        this.onTextViewClickListener = listener;
    }

    /**
     * ViewGroup routes its addView overloads through this one, so children added from XML or from
     * code are all hooked. The handler replaces any click listener the child had before it was
     * added. The layout's listener is read at click time, so it may be set after the children are
     * added; with none set, a tap does nothing.
     */
    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof TextView) {
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTextViewClickListener != null) {
                        onTextViewClickListener.onGetText(((TextView) v).getText().toString());
                    }
                }
            });
        }
    }
}
