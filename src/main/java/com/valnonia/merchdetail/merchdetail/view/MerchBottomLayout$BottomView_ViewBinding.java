/*
 * Binds the bottom page's two tip labels and its WebView onto a BottomView by resource id. The
 * lookups require each view to exist with the stated type. unbind nulls those fields and drops the
 * target, so the views are no longer referenced.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tencent.smtt.sdk.WebView;
import com.valnonia.R;

public class MerchBottomLayout$BottomView_ViewBinding<T extends MerchBottomLayout.BottomView>
  implements Unbinder
{
  protected T target;

  public MerchBottomLayout$BottomView_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.bottomScollTips = finder.findRequiredViewAsType(source, R.id.bottom_scoll_tips, "field 'bottomScollTips'", TextView.class);
    target.topScollTips = finder.findRequiredViewAsType(source, R.id.top_scoll_tips, "field 'topScollTips'", TextView.class);
    target.mtopnewsWeb = finder.findRequiredViewAsType(source, R.id.mtopnews_Web, "field 'mtopnewsWeb'", WebView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.bottomScollTips = null;
    target.topScollTips = null;
    target.mtopnewsWeb = null;
    this.target = null;
  }
}
