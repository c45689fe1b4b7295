/*
 * Implements ButterKnife's ViewBinder for StoreNoticeAddActivity by passing target, finder and
 * source to a new StoreNoticeAddActivityBinder, which it returns as the Unbinder.
 */
package com.valnonia.store.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreNoticeAddActivity_ViewBinder implements ViewBinder<StoreNoticeAddActivity> {
  @Override public Unbinder bind(Finder finder, StoreNoticeAddActivity target,
      Object source) {
    return new StoreNoticeAddActivityBinder<>(target, finder, source);
  }
}
