/*
 * Fills a ViewHolder's img, layout, name and price fields from source when constructed, and clears
 * them on unbind. The required lookups throw if an id is missing or has the wrong type, and target
 * is kept only so that unbind can null the fields.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valnonia.merchdetail.R;

public class MerchRecommendItemView$ViewHolder_ViewBinding<T extends MerchRecommendItemView.ViewHolder> implements Unbinder {
  protected T target;

  public MerchRecommendItemView$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.layout = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.layout = null;
    target.name = null;
    target.price = null;

    this.target = null;
  }
}
