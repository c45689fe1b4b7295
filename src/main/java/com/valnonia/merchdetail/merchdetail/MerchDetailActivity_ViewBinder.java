/*
 * Binds MerchDetailActivity by returning a new MerchDetailActivityBinding built from the target,
 * finder and source, which serves as the Unbinder.
 */
package com.valnonia.merchdetail.merchdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchDetailActivity_ViewBinder implements ViewBinder<MerchDetailActivity> {
  @Override public Unbinder bind(Finder finder, MerchDetailActivity target, Object source) {
    return new MerchDetailActivityBinding<>(target, finder, source);
  }
}
