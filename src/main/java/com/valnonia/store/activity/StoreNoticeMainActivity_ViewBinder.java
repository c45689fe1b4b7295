/*
 * Butter Knife binder factory: binding a StoreNoticeMainActivity returns a new
 * StoreNoticeMainActivityBinder built from the target, finder and source as the Unbinder.
 */
package com.valnonia.store.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreNoticeMainActivity_ViewBinder implements ViewBinder<StoreNoticeMainActivity> {
  @Override
  public Unbinder bind(Finder finder, StoreNoticeMainActivity target, Object source) {
    return new StoreNoticeMainActivityBinder<>(target, finder, source);
  }
}
