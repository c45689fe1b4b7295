/*
 * ButterKnife entry point for CashierActivity's annotated views: bind only hands the target,
 * finder and source to a new CashierActivityUnbinder and returns it.
 */
package com.valnonia.happybuy.pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashierActivity_ViewBinder implements ViewBinder<CashierActivity> {

  @Override
  public Unbinder bind(final Finder finder, CashierActivity target, Object source) {
    return new CashierActivityUnbinder<>(target, finder, source);
  }
}
