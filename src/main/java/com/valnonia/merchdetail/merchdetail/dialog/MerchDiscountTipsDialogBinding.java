/*
 * Binds a MerchDiscountTipsDialog's views. The constructor uses the Finder to look up four text
 * views and two clickable views by id, stores them in the dialog's fields, and sends clicks on
 * both clickable views to the dialog's onClick. unbind reverses this by clearing the fields and
 * listeners. It can run only once per binding.
 */
package com.valnonia.merchdetail.merchdetail.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valnonia.merchdetail.R;

public class MerchDiscountTipsDialogBinding<T extends MerchDiscountTipsDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the view and detach its listener after target.tvCancel has been
   * nulled.
   */
  private View cancelView;

  private View okView;

  public MerchDiscountTipsDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tips = finder.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    View view;
    // A single lookup serves both the field and the click listener, so the listener lands on the
    // exact view stored in tvCancel.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops a second click until the first has been handled, so
    // a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing the already-nulled cancelView and
    // okView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.price = null;
    target.time = null;
    target.tips = null;
    target.tvCancel = null;
    target.tvOk = null;

    // Detaching the listeners drops their references to target, so the dialog can be collected
    // once the binding is released.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
