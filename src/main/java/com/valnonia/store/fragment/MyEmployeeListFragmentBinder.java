/*
 * Binds a MyEmployeeListFragment's searchMyEmpoleeEditor field to its EditText when constructed.
 * unbind nulls that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.valnonia.store.fragment;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valnonia.store.StoreResources;

public class MyEmployeeListFragmentBinder<T extends MyEmployeeListFragment> implements Unbinder {
  protected T target;

  public MyEmployeeListFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.searchMyEmpoleeEditor = finder.findRequiredViewAsType(source, StoreResources.IdRes2.search_my_empolee, "field 'searchMyEmpoleeEditor'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchMyEmpoleeEditor = null;

    this.target = null;
  }
}
