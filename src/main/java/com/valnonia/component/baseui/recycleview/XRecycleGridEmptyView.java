/*
 * Full-size empty-state view for an XRecyclerView foot slot: a centered image, a text and an
 * optional button, inflated into a layout that fills the list. Callers fill it through the
 * setters. The FootView state and text callbacks do nothing, so only shown and hide change what is
 * seen.
 */
package com.valnonia.component.baseui.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;

import symelin.FootView;

public class XRecycleGridEmptyView extends RelativeLayout implements FootView {
  private TextView emptyText;
  private ImageView emptyImage;
  private TextView emptyButton;

  public XRecycleGridEmptyView(Context context) {
    super(context);
    initView();
  }

  public XRecycleGridEmptyView(Context context,  AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    // MATCH_PARENT in both directions, as RecyclerView.LayoutParams, lets the view fill the list
    // area when used as its footer.
    this.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    View view = View.inflate(getContext(), ComponentResources.Layout.xrecycle_view_empty_view, null);
    emptyText = view.findViewById(ComponentResources.Id.empty_text);
    emptyImage = view.findViewById(ComponentResources.Id.empty_image);
    emptyButton = view.findViewById(ComponentResources.Id.empty_button);
    // The button stays hidden until setEmptyButtonText gets non-empty text.
    emptyButton.setVisibility(GONE);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    this.addView(view, params);
  }

  public void setEmptyImageResource(int resource){
    emptyImage.setImageResource(resource);
  }

  public void setEmptyText(String text){
    emptyText.setText(text);
  }

  public void setEmptyButtonText(String text){
    // Null or empty text leaves the button as it was, neither hiding it nor clearing its text.
    if(!TextUtils.isEmpty(text)){
      emptyButton.setText(text);
      emptyButton.setVisibility(VISIBLE);
    }
  }

  /**
   * Setting a listener does not show the button; setEmptyButtonText must also be called.
   */
  public void setEmptyButtonClick(OnClickListener onClickListener){
    emptyButton.setClickable(true);
    emptyButton.setOnClickListener(onClickListener);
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
    this.setVisibility(VISIBLE);
  }

  @Override
  public void hide() {
    this.setVisibility(GONE);
  }

  @Override
  public View getFootView() {
    return this;
  }
}
