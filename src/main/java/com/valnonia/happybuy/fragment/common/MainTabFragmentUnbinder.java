/*
 * Wires MainTabFragment's tab views for ButterKnife. The constructor finds each tab and badge view
 * in source, stores it in the fragment's field, and gives each tab a debouncing click listener
 * that forwards to the fragment's onClick. It keeps its own references to the four tab views so
 * that unbind can detach their listeners after the fragment's fields are nulled. unbind may run
 * only once, because target is cleared by the first call.
 */
package com.valnonia.happybuy.fragment.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.valnonia.happybuy.R;

public class MainTabFragmentUnbinder<T extends MainTabFragment> implements Unbinder {
  /**
   * Non-null while the bindings are active. unbind sets it to null.
   */
  protected T target;

  private View tab4View;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  public MainTabFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the layout lacks the view. castView then
    // checks that the view is a RelativeLayout.
    view = finder.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onClick'");
    target.tab4 = finder.castView(view, R.id.tab4, "field 'tab4'", RelativeLayout.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'", RelativeLayout.class);
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The badge views get only a field assignment and no listener, so no separate reference is
    // kept for them.
    target.tab2Dot = finder.findRequiredViewAsType(source, R.id.tab2_dot, "field 'tab2Dot'", TextView.class);
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClick'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'", RelativeLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab3Dot = finder.findRequiredViewAsType(source, R.id.tab3_dot, "field 'tab3Dot'", TextView.class);
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClick'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'", RelativeLayout.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields is what makes the fragment's null checks on tab2Dot and tab3Dot skip
    // events after unbind.
    target.tab4 = null;
    target.tab1 = null;
    target.tab2Dot = null;
    target.tab2 = null;
    target.tab3Dot = null;
    target.tab3 = null;

    // Listeners are detached through the saved references, because the fragment's own fields are
    // already null at this point.
    tab4View.setOnClickListener(null);
    tab4View = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;

    this.target = null;
  }
}
