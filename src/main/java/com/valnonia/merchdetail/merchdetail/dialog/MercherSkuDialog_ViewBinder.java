/*
 * ButterKnife binds MercherSkuDialog's annotated views and click handler by creating a
 * MercherSkuDialogBinding for the given target, finder and source.
 */
package com.valnonia.merchdetail.merchdetail.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MercherSkuDialog_ViewBinder implements ViewBinder<MercherSkuDialog> {
  @Override
  public Unbinder bind(Finder finder, MercherSkuDialog target, Object source) {
    return new MercherSkuDialogBinding<>(target, finder, source);
  }
}
