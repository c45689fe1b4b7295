/*
 * ButterKnife binds MerchDiscountTipsDialog's annotated views and click handlers by creating a
 * MerchDiscountTipsDialogBinding for the given target, finder and source.
 */
package com.valnonia.merchdetail.merchdetail.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchDiscountTipsDialog_ViewBinder implements ViewBinder<MerchDiscountTipsDialog> {
  @Override
  public Unbinder bind(Finder finder, MerchDiscountTipsDialog target, Object source) {
    return new MerchDiscountTipsDialogBinding<>(target, finder, source);
  }
}
