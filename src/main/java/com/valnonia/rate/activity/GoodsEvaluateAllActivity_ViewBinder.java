/*
 * ButterKnife ViewBinder for GoodsEvaluateAllActivity: bind wraps the target, finder and source in
 * a GoodsEvaluateAllActivityUnbinder and returns it.
 */
package com.valnonia.rate.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsEvaluateAllActivity_ViewBinder implements ViewBinder<GoodsEvaluateAllActivity> {
  @Override public Unbinder bind(Finder finder, GoodsEvaluateAllActivity target, Object source) {
    return new GoodsEvaluateAllActivityUnbinder<>(target, finder, source);
  }
}
