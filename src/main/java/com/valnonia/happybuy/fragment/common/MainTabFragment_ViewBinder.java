/*
 * ButterKnife entry point for MainTabFragment. bind returns an unbinder whose constructor performs
 * all view lookups and click wiring.
 */
package com.valnonia.happybuy.fragment.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTabFragment_ViewBinder implements ViewBinder<MainTabFragment> {
  @Override public Unbinder bind(Finder finder, MainTabFragment target, Object source) {
    return new MainTabFragmentUnbinder<>(target, finder, source);
  }
}
