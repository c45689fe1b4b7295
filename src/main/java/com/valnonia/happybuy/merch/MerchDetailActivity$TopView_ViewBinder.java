/*
 * Hooks TopView into ButterKnife binding: bind passes the target, finder and source to a new
 * TopViewUnbinder and returns it as the Unbinder.
 */
package com.valnonia.happybuy.merch;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchDetailActivity$TopView_ViewBinder implements ViewBinder<MerchDetailActivity.TopView> {
  @Override
  public Unbinder bind(Finder finder, MerchDetailActivity.TopView target, Object source) {
    return new TopViewUnbinder<>(target, finder, source);
  }
}
