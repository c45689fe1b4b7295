/*
 * This is Butter Knife's binder for MerchBottomLayout.BottomView; it hands the work to
 * BottomViewUnbinder, whose constructor binds the views and whose unbind undoes them.
 */
package com.valnonia.happybuy.merch;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class MerchBottomLayout$BottomView_ViewBinder implements butterknife.internal.ViewBinder<MerchBottomLayout.BottomView> {
  @Override
  public Unbinder bind(Finder finder, MerchBottomLayout.BottomView target, Object source) {
    return new BottomViewUnbinder<>(target, finder, source);
  }
}
