/*
 * This is Butter Knife's binder for MerchDetailActivity; it returns a MerchDetailBinder built from
 * the target, finder and source.
 */
package com.valnonia.happybuy.merch;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class MerchDetailActivity_ViewBinder implements butterknife.internal.ViewBinder<MerchDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MerchDetailActivity target, Object source) {
    return new MerchDetailBinder<>(target, finder, source);
  }
}
