/*
 * Lets ButterKnife bind MyEmployeeListFragment's annotated fields by passing the target, finder
 * and source to MyEmployeeListFragmentBinder.
 */
package com.valnonia.store.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyEmployeeListFragment_ViewBinder implements ViewBinder<MyEmployeeListFragment> {
  @Override
  public Unbinder bind(Finder finder, MyEmployeeListFragment target, Object source) {
    return new MyEmployeeListFragmentBinder<>(target, finder, source);
  }
}
