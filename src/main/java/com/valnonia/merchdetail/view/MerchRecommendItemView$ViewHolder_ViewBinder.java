/*
 * Binds the fields of a MerchRecommendItemView.ViewHolder by creating a ViewBinding object, which
 * is also returned as the Unbinder that later clears them.
 */
package com.valnonia.merchdetail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchRecommendItemView$ViewHolder_ViewBinder implements ViewBinder<MerchRecommendItemView.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MerchRecommendItemView.ViewHolder target, Object source) {
    return new MerchRecommendItemView$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
