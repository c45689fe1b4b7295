/*
 * Lets ButterKnife bind a MerchRecommendItemView.ViewHolder: each bind call returns a new
 * ViewBinding that fills the holder's fields from the given source.
 */
package com.valnonia.merchdetail.merchdetail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchRecommendItemView$ViewHolder_ViewBinder implements ViewBinder<MerchRecommendItemView.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MerchRecommendItemView.ViewHolder target, Object source) {
    return new MerchRecommendItemView$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
