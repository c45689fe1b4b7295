/*
 * Fills the four public view fields of a BottomView from a source and clears them again on unbind.
 * The two calls must come in order, because a second unbind throws.
 */
package com.valnonia.merchdetail.view;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valnonia.component.widgets.ViewPagerIndicator;
import com.valnonia.merchdetail.R;

public class MerchBottomLayout$BottomView_ViewBinding<T extends MerchBottomLayout.BottomView> implements Unbinder {
  protected T target;

  public MerchBottomLayout$BottomView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails with the quoted field name if the id is absent or
    // has another type.
    target.bottomScollTips = finder.findRequiredViewAsType(source, R.id.bottom_scoll_tips, "field 'bottomScollTips'", TextView.class);
    target.topScollTips = finder.findRequiredViewAsType(source, R.id.top_scoll_tips, "field 'topScollTips'", TextView.class);
    target.webDetailIndicator = finder.findRequiredViewAsType(source, R.id.web_detail_indicator, "field 'webDetailIndicator'", ViewPagerIndicator.class);
    target.webDetailPager = finder.findRequiredViewAsType(source, R.id.web_detail_pager, "field 'webDetailPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; after the first unbind the target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomScollTips = null;
    target.topScollTips = null;
    target.webDetailIndicator = null;
    target.webDetailPager = null;

    // Dropping the target reference lets the BottomView be collected and marks this binding as
    // spent.
    this.target = null;
  }
}
