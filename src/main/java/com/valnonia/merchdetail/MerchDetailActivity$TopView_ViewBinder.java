/*
 * Butter Knife view binder for the activity's TopView holder: bind returns a new TopViewUnbinder
 * built from the target view holder, finder and source.
 */
package com.valnonia.merchdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchDetailActivity$TopView_ViewBinder implements ViewBinder<MerchDetailActivity.TopView> {
  @Override
  public Unbinder bind(Finder finder, MerchDetailActivity.TopView target, Object source) {
    return new TopViewUnbinder<>(target, finder, source);
  }
}
