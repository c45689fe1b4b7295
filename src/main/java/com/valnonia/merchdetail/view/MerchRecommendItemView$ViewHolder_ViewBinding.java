/*
 * Looks up the four views a ViewHolder needs from the given source and writes them into the
 * holder's fields. unbind() later sets those fields back to null and drops the holder reference.
 */
package com.valnonia.merchdetail.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valnonia.merchdetail.R;

public class MerchRecommendItemView$ViewHolder_ViewBinding<T extends MerchRecommendItemView.ViewHolder> implements Unbinder {
  protected T target;

  public MerchRecommendItemView$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These lookups are "required", so each one fails with an error naming the field if its id is
    // absent from the source.
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.layout = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.layout = null;
    target.name = null;
    target.price = null;

    this.target = null;
  }
}
