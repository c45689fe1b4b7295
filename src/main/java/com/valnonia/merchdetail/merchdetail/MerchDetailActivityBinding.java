/*
 * Wires views found in source into twelve fields of a MerchDetailActivity and sends clicks from
 * six of them to the activity's onClick. The constructor looks up each view through the given
 * Finder and stores it on the target. For each clickable view it also keeps its own reference, so
 * the listener can be removed later. unbind undoes this once: it nulls all twelve target fields,
 * detaches the six listeners and drops the target, so a second call fails.
 */
package com.valnonia.merchdetail.merchdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valnonia.component.widgets.McoyScrollView.McoySnapPageLayout;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.merchdetail.view.MerchBuyViewNew;

public class MerchDetailActivityBinding<T extends MerchDetailActivity> implements Unbinder {
  /**
   * The object whose view fields are filled in. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These six private references hold the same View objects as the target's clickable fields. They
   * are kept here so unbind can still remove the listeners after it has set the target's fields to
   * null.
   */
  private View bargainingView;

  private View collectView;

  /**
   * This holds the view found under R.id.receipt. It is a different view from target.receiptView,
   * which comes from R.id.receipt_view and gets no listener.
   */
  private View receiptClickView;

  private View backTitleBarView;

  private View homeTitleBarView;

  private View toTopView;

  /**
   * Every lookup is required. If an id is missing from source, or the view found is not an
   * instance of the requested class, the Finder throws, and the description string names the field
   * in the message. Lookups run one after another, so a failure partway leaves the earlier target
   * fields already assigned.
   */
  public MerchDetailActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Clickable views are fetched as a plain View first. That one object is then cast into the
    // target field, kept privately and given a listener.
    view = finder.findRequiredView(source, R.id.bargaining, "field 'bargaining' and method 'onClick'");
    target.bargaining = finder.castView(view, R.id.bargaining, "field 'bargaining'", TextView.class);
    bargainingView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // fast double tap on bargaining reaches target.onClick once. All six listeners forward the
    // tapped view to the same onClick, so v is the only way the handler can tell the controls
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onClick'");
    target.collect = finder.castView(view, R.id.collect, "field 'collect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dot = finder.findRequiredViewAsType(source, R.id.dot, "field 'dot'", TextView.class);
    view = finder.findRequiredView(source, R.id.receipt, "field 'receipt' and method 'onClick'");
    target.receipt = finder.castView(view, R.id.receipt, "field 'receipt'", TextView.class);
    receiptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.merchBuyView = finder.findRequiredViewAsType(source, R.id.merch_buy_button, "field 'merchBuyView'", MerchBuyViewNew.class);
    target.bottomNomal = finder.findRequiredViewAsType(source, R.id.bottom_nomal, "field 'bottomNomal'", LinearLayout.class);
    // This view is bound without a cast or a listener, so any View found under that id is
    // accepted.
    target.receiptView = finder.findRequiredView(source, R.id.receipt_view, "field 'receiptView'");
    view = finder.findRequiredView(source, R.id.back_title_bar, "field 'backTitleBar' and method 'onClick'");
    target.backTitleBar = finder.castView(view, R.id.back_title_bar, "field 'backTitleBar'", ImageView.class);
    backTitleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_title_bar, "field 'homeTitleBar' and method 'onClick'");
    target.homeTitleBar = finder.castView(view, R.id.home_title_bar, "field 'homeTitleBar'", ImageView.class);
    homeTitleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.to_top, "field 'toTop' and method 'onClick'");
    target.toTop = finder.castView(view, R.id.to_top, "field 'toTop'", ImageView.class);
    toTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mcoySnapPageLayout = finder.findRequiredViewAsType(source, R.id.mcoySnapPageLayout, "field 'mcoySnapPageLayout'", McoySnapPageLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomLayout = null;
    target.bargaining = null;
    target.collect = null;
    target.dot = null;
    target.receipt = null;
    target.merchBuyView = null;
    target.bottomNomal = null;
    target.receiptView = null;
    target.backTitleBar = null;
    target.homeTitleBar = null;
    target.toTop = null;
    target.mcoySnapPageLayout = null;

    // Removing each listener releases the anonymous object that captured target, so these views
    // stop referring to the activity through it. The stored views are non-null here because the
    // constructor completed.
    bargainingView.setOnClickListener(null);
    bargainingView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    receiptClickView.setOnClickListener(null);
    receiptClickView = null;
    backTitleBarView.setOnClickListener(null);
    backTitleBarView = null;
    homeTitleBarView.setOnClickListener(null);
    homeTitleBarView = null;
    toTopView.setOnClickListener(null);
    toTopView = null;

    // Cleared last, so the guard at the top now treats this binding as spent.
    this.target = null;
  }
}
