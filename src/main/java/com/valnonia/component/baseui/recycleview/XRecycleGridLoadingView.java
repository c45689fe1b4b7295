/*
 * Full-size loading placeholder for an XRecyclerView foot slot, showing an inflated loading layout
 * centered in the list. Of the FootView methods, only shown and hide act, by toggling visibility;
 * the state and text callbacks are empty.
 */
package com.valnonia.component.baseui.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valnonia.component.ComponentResources;

import symelin.FootView;

public class XRecycleGridLoadingView extends RelativeLayout implements FootView{
  public XRecycleGridLoadingView(Context context) {
    super(context);
    initView();
  }

  public XRecycleGridLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView(){
    // Filling the list area in both directions centers the loading layout within the whole list
    // rather than in a row-high footer.
    this.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    View view = View.inflate(getContext(), ComponentResources.Layout.xrecycle_loading_view, null);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    this.addView(view, params);
  }

  @Override
  public void setState(int state) {

  }

  @Override
  public void loadingHit(String s) {

  }

  @Override
  public void moMoreLoading(String s) {

  }

  @Override
  public void loadingFinish(String s) {

  }

  @Override
  public void shown() {
    this.setVisibility(View.VISIBLE);
  }

  @Override
  public void hide() {
    // GONE rather than INVISIBLE, so the hidden view takes no space.
    this.setVisibility(GONE);
  }

  @Override
  public View getFootView() {
    return this;
  }
}
