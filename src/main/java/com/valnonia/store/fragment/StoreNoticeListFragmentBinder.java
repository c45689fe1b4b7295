/*
 * Binds a StoreNoticeListFragment's notice title, content, time, main layout and two buttons to
 * their views when constructed. Both buttons route clicks to the fragment's onClick. unbind nulls
 * every bound field, removes both click listeners and drops the target, and calling it twice
 * throws IllegalStateException.
 */
package com.valnonia.store.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valnonia.store.StoreResources;

public class StoreNoticeListFragmentBinder<T extends StoreNoticeListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still reach the views whose listeners it
   * must remove.
   */
  private View displayBtnView;

  private View editBtnView;

  public StoreNoticeListFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.storeNoticeNewTitle = finder.findRequiredViewAsType(source, StoreResources.IdRes2.store_notice_new_title, "field 'storeNoticeNewTitle'", TextView.class);
    target.storeNoticeNewContext = finder.findRequiredViewAsType(source, StoreResources.IdRes2.store_notice_new_context, "field 'storeNoticeNewContext'", TextView.class);
    target.storeNoticeNewTime = finder.findRequiredViewAsType(source, StoreResources.IdRes2.store_notice_new_time, "field 'storeNoticeNewTime'", TextView.class);
    View displayBtn;
    // The view is found once and then cast, so the field and the click listener share the same
    // view instance.
    displayBtn = finder.findRequiredView(source, StoreResources.IdRes2.store_notice_display_btn, "field 'storeNoticeDisplayBtn' and method 'onClick'");
    target.storeNoticeDisplayBtn = finder.castView(displayBtn, StoreResources.IdRes2.store_notice_display_btn, "field 'storeNoticeDisplayBtn'", TextView.class);
    displayBtnView = displayBtn;
    // Butterknife's DebouncingOnClickListener drops clicks that arrive too soon after a previous
    // one, so a fast double tap reaches onClick once.
    displayBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View editBtn;
    editBtn = finder.findRequiredView(source, StoreResources.IdRes2.store_notice_edit_btn, "field 'storeNoticeEditBtn' and method 'onClick'");
    target.storeNoticeEditBtn = finder.castView(editBtn, StoreResources.IdRes2.store_notice_edit_btn, "field 'storeNoticeEditBtn'", TextView.class);
    editBtnView = editBtn;
    editBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storeNoticeMainLayout = finder.findRequiredViewAsType(source, StoreResources.IdRes2.store_notice_main_layout, "field 'storeNoticeMainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storeNoticeNewTitle = null;
    target.storeNoticeNewContext = null;
    target.storeNoticeNewTime = null;
    target.storeNoticeDisplayBtn = null;
    target.storeNoticeEditBtn = null;
    target.storeNoticeMainLayout = null;

    // Removing the listeners stops the views from holding references to the fragment after
    // unbinding.
    displayBtnView.setOnClickListener(null);
    displayBtnView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;

    this.target = null;
  }
}
