/*
 * Each bind call creates a PaySuccessActivityUnbinder, which performs the view lookups and serves
 * as the handle to undo them.
 */
package com.valnonia.happybuy.pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity_ViewBinder implements ViewBinder<PaySuccessActivity> {
  @Override 
  public Unbinder bind(Finder finder, PaySuccessActivity target, Object source) {
    return new PaySuccessActivityUnbinder<>(target, finder, source);
  }
}
