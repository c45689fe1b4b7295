/*
 * Binds a MercherSkuDialog's views. The constructor looks up the horizontal SKU list, the price
 * view, the SKU list, the tips text, the buy button, the cancel view and an image by id, and
 * writes them into the dialog's fields. Only the cancel view gets a click listener, which forwards
 * to the dialog's onClick. unbind clears every bound field and that listener, and it may be called
 * only once.
 */
package com.valnonia.merchdetail.merchdetail.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valnonia.component.widgets.HorizontalListView;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.merchdetail.view.MerchBuyViewNew;
import com.valnonia.merchdetail.merchdetail.view.MerchSkuPriceView;

public class MercherSkuDialogBinding<T extends MercherSkuDialog> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can remove the click listener after tvCancel is cleared.
   */
  private View cancelView;

  public MercherSkuDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.hlvSku = finder.findRequiredViewAsType(source, R.id.hlv_sku, "field 'hlvSku'", HorizontalListView.class);
    target.skuPrice = finder.findRequiredViewAsType(source, R.id.sku_price, "field 'skuPrice'", MerchSkuPriceView.class);
    target.lvSku = finder.findRequiredViewAsType(source, R.id.lv_sku, "field 'lvSku'", ListView.class);
    target.tips = finder.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.merchBuyView = finder.findRequiredViewAsType(source, R.id.merch_buy_button, "field 'merchBuyView'", MerchBuyViewNew.class);
    View view;
    // The cancel view is cast to ImageView, so the layout must declare tv_cancel as an ImageView
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
    cancelView = view;
    // The debouncing listener ignores a repeat click until the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img is bound after the cancel listener and needs no listener of its own.
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of at the null cancelView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hlvSku = null;
    target.skuPrice = null;
    target.lvSku = null;
    target.tips = null;
    target.merchBuyView = null;
    target.tvCancel = null;
    target.img = null;

    // Clearing the listener drops its captured target, so no reference to the dialog outlives
    // unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
