/*
 * Fills the four view fields of a MerchBottomLayout.BottomView from a view source and clears them
 * again. The constructor looks up each view by id through the Finder, which requires the view to
 * exist with the stated type. unbind sets those fields and its own target to null, so a second
 * call throws IllegalStateException.
 */
package com.valnonia.happybuy.merch;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valnonia.R;
import com.valnonia.magicindicator.MagicIndicator;

public class BottomViewUnbinder<T extends MerchBottomLayout.BottomView> implements Unbinder {
  protected T target;

  public BottomViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail, and the quoted text names the field
    // in that error.
    target.bottomScollTips = finder.findRequiredViewAsType(source, R.id.bottom_scoll_tips, "field 'bottomScollTips'", TextView.class);
    target.topScollTips = finder.findRequiredViewAsType(source, R.id.top_scoll_tips, "field 'topScollTips'", TextView.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_Indicator_merch_bottom_hb, "field 'magicIndicator'", MagicIndicator.class);
    target.webDetailPager = finder.findRequiredViewAsType(source, R.id.web_detail_pager, "field 'webDetailPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomScollTips = null;
    target.topScollTips = null;
    target.magicIndicator = null;
    target.webDetailPager = null;

    // target is cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
