/*
 * Footer for the XRecyclerView lists. It inflates its layout into itself, and setState sets the
 * spinner visibility and picks one of three texts. The texts can be replaced through the FootView
 * setters; a new text shows on the next setState.
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;

import symelin.FootView;

/**
 * Load-more footer of the lists: a spinner with a text while loading (state 0), the text alone
 * once loading is done (1) or when there is nothing more (2).
 */
public class CommonRecycleFootLoadingView extends LinearLayout implements FootView {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private ProgressBar progressBar;
    private TextView textView;
    private View footLine;
    /**
     * Starts as loading; initView sets this state before any caller can.
     */
    private int state = STATE_LOADING;
    private String loadingText = "正在加载...";
    private String noMoreText = "没有更多了";
    private String finishText = "加载完成";

    public CommonRecycleFootLoadingView(Context context) {
        super(context);
        initView();
    }

    public CommonRecycleFootLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // RecyclerView.LayoutParams make the footer fill the list's width when it is added as a
        // row.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(getContext(), ComponentResources.Layout.common_recycle_foot_loading_view, this);
        progressBar = (ProgressBar) findViewById(ComponentResources.Id.foot_loading_progress);
        textView = (TextView) findViewById(ComponentResources.Id.foot_loading_text);
        footLine = findViewById(ComponentResources.Id.foot_loading_line);
        // Runs after the views are found, because setState needs progressBar and textView.
        setState(STATE_LOADING);
    }

    public void hideFootLine() {
        footLine.setVisibility(GONE);
    }

    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
        progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        // Any state other than 0 or 2 shows finishText. For example, setState(1) hides the spinner
        // and shows finishText.
        textView.setText(state == STATE_LOADING ? loadingText : (state == STATE_NOMORE ? noMoreText : finishText));
        // Every state change makes the footer visible again, undoing hide.
        setVisibility(VISIBLE);
    }

    @Override
    public void loadingHit(String s) {
        // Only stored; the shown text changes on the next setState.
        loadingText = s;
    }

    @Override
    public void moMoreLoading(String s) {
        noMoreText = s;
    }

    public void setNoMoreText(String s) {
        // Same as moMoreLoading.
        moMoreLoading(s);
    }

    @Override
    public void loadingFinish(String s) {
        finishText = s;
    }

    @Override
    public void shown() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public View getFootView() {
        return this;
    }
}
