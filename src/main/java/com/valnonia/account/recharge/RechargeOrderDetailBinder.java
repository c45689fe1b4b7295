/*
 * Connects RechargeOrderDetailActivity's view fields to views found by id in source, and routes
 * clicks on the addStore and buyNow views to target.onClick through debouncing listeners. Each
 * required lookup fails if its view is missing, and the message names the field. unbind reverses
 * all of this: it nulls every bound field, detaches both click listeners and drops the target, so
 * a second unbind throws IllegalStateException.
 */
package com.valnonia.account.recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valnonia.account.R;

public class RechargeOrderDetailBinder<T extends RechargeOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners set on these views.
   */
  private View cancelView;

  private View buyNowView;

  public RechargeOrderDetailBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.sendMoney = finder.findRequiredViewAsType(source, R.id.send_money, "field 'sendMoney'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tips = finder.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.timeView = finder.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", RelativeLayout.class);
    target.msg = finder.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    cancelView = finder.findRequiredView(source, R.color.mtitel_hidseler_color, "field 'addStore' and method 'onClick'");
    target.addStore = finder.castView(cancelView, R.color.mtitel_hidseler_color, "field 'addStore'", TextView.class);
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    buyNowView = finder.findRequiredView(source, R.color.material_grey_300, "field 'buyNow' and method 'onClick'");
    target.buyNow = finder.castView(buyNowView, R.color.material_grey_300, "field 'buyNow'", TextView.class);
    buyNowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bottomView = finder.findRequiredViewAsType(source, R.color.dark_white, "field 'bottomView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a repeated call fails here rather than
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.money = null;
    target.sendMoney = null;
    target.status = null;
    target.tips = null;
    target.timeView = null;
    target.msg = null;
    target.addStore = null;
    target.buyNow = null;
    target.bottomView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;

    this.target = null;
  }
}
