/*
 * ButterKnife binder factory for BottomView: each bind call returns a new ViewBinding that looks
 * up the four BottomView fields from the given source.
 */
package com.valnonia.merchdetail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchBottomLayout$BottomView_ViewBinder implements ViewBinder<MerchBottomLayout.BottomView> {
  @Override
  public Unbinder bind(Finder finder, MerchBottomLayout.BottomView target, Object source) {
    return new MerchBottomLayout$BottomView_ViewBinding<>(target, finder, source);
  }
}
