/*
 * Wires the notice list screen's add button to the activity's onClick through a debouncing
 * listener, and binds no fields. unbind detaches that listener and drops the references, and it
 * throws if called a second time.
 */
package com.valnonia.store.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valnonia.store.StoreResources;

public class StoreNoticeMainActivityBinder<T extends StoreNoticeMainActivity> implements Unbinder {
  protected T target;

  private View clickView;

  public StoreNoticeMainActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;
    // Only the click is bound here, so the view is held just to detach its listener later.
    clickView = finder.findRequiredView(source, StoreResources.IdRes2.store_notice_add_btn, "method 'onClick'");
    clickView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
