/*
 * Empty-state footer for multi-column lists: a full-width row, as high as its content, with
 * centered text. The text is set through setTvEmpty or through the TextView that getTvEmpty
 * returns. Of the FootView methods, only shown and hide act, switching between VISIBLE and GONE.
 */
package com.valnonia.component.baseui.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;

import symelin.FootView;

/**
 * 多列列表空状态
 */

public class XRecyclerViewGridViewEmptyFootView extends LinearLayout implements FootView {

    private TextView tvEmpty;

    public XRecyclerViewGridViewEmptyFootView(Context context) {
        super(context);
        initView();
    }

    public XRecyclerViewGridViewEmptyFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        this.setGravity(Gravity.CENTER);
        // Full width but wrap-content height, so it sits as one row instead of filling the list.
        this.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Inflating with this as root attaches the layout to this view and returns this, so the
        // lookup searches this view's own children.
        View view = View.inflate(getContext(), ComponentResources.Layout.foot_view_xrecyclerview_grid_view_empty, this);
        tvEmpty = (TextView) view.findViewById(ComponentResources.Id.tv_empty);

    }

    public TextView getTvEmpty() {
        return tvEmpty;
    }

    public void setTvEmpty(String content) {
        tvEmpty.setText(content);
    }

    @Override
    public void setState(int state) {

    }

    @Override
    public void loadingHit(String text) {

    }

    @Override
    public void moMoreLoading(String text) {

    }

    @Override
    public void loadingFinish(String text) {

    }

    @Override
    public void shown() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        // GONE rather than INVISIBLE, so a hidden footer takes no space in the list.
        this.setVisibility(GONE);
    }

    @Override
    public View getFootView() {
        return this;
    }
}
