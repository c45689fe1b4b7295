/*
 * Wires PaySuccessActivity's views. The constructor fills four text fields and the two button
 * fields, and attaches debouncing click listeners that forward to target.onClick. unbind reverses
 * this by clearing every field and listener. It may be called only once, because the cleared
 * target makes a second call throw.
 */
package com.valnonia.happybuy.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valnonia.happybuy.AppResources;

public class PaySuccessActivityUnbinder<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners after the target's own fields are nulled.
   */
  private View toMainView;
  private View toDetailView;

  public PaySuccessActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.money = finder.findRequiredViewAsType(source, AppResources.ResId.money, "field 'money'", TextView.class);
    target.payStatus = finder.findRequiredViewAsType(source, AppResources.ResId.pay_status, "field 'payStatus'", TextView.class);
    target.payTips = finder.findRequiredViewAsType(source, AppResources.ResId.pay_tips, "field 'payTips'", TextView.class);
    target.payMsg = finder.findRequiredViewAsType(source, AppResources.ResId.pay_msg, "field 'payMsg'", TextView.class);
    View view;
    // Each button view is looked up once and reused for both the field cast and the listener, so
    // the field and the listener refer to the same view.
    view = finder.findRequiredView(source, AppResources.ResId.to_main, "field 'toMain' and method 'onClick'");
    target.toMain = finder.castView(view, AppResources.ResId.to_main, "field 'toMain'", TextView.class);
    toMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, AppResources.ResId.to_detail, "field 'toDetail' and method 'onClick'");
    target.toDetail = finder.castView(view, AppResources.ResId.to_detail, "field 'toDetail'", TextView.class);
    toDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.money = null;
    target.payStatus = null;
    target.payTips = null;
    target.payMsg = null;
    target.toMain = null;
    target.toDetail = null;

    // Removing the listeners drops their reference to target, which the anonymous classes capture
    // through the final constructor parameter.
    toMainView.setOnClickListener(null);
    toMainView = null;
    toDetailView.setOnClickListener(null);
    toDetailView = null;

    this.target = null;
  }
}
