/*
 * ButterKnife binder for MerchDetailActivity.TopView: bind passes the target, finder and source to
 * a new MerchDetailTopViewBinding and returns that binding as the Unbinder.
 */
package com.valnonia.merchdetail.merchdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchDetailActivity$TopView_ViewBinder implements ViewBinder<MerchDetailActivity.TopView> {
  @Override
  public Unbinder bind(Finder finder, MerchDetailActivity.TopView target, Object source) {
    return new MerchDetailTopViewBinding<>(target, finder, source);
  }
}
