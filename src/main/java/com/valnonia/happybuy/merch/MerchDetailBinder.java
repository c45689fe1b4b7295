/*
 * Binds views from a layout into fields of a MerchDetailActivity, sends clicks on four of them to
 * the activity's onClick, and later undoes all of it in unbind. The constructor looks up each
 * required view through the Finder and stores the typed view in the target. For each clickable
 * view it also keeps the untyped view itself, so unbind can still remove the listener after the
 * target's fields are nulled. unbind is meant to run once; a second call throws because the first
 * one clears target.
 */
package com.valnonia.happybuy.merch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valnonia.component.widgets.CircleImageView;
import com.valnonia.component.widgets.McoyScrollView.McoySnapPageLayout;
import com.valnonia.component.widgets.merchView.ChangeTextChooseNumView;
import com.valnonia.happybuy.R;

public class MerchDetailBinder<T extends MerchDetailActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null at the end of unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * These are the binder's own references to the clickable views, kept apart from the target's
     * fields so their listeners can be cleared in unbind.
     */
    private View receiptView;
    private View backTitleBarView;
    private View homeTitleBarView;
    private View toTopView;

    public MerchDetailBinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.dot = finder.findRequiredViewAsType(source, R.id.dot, "field 'dot'", TextView.class);
        // The untyped view is kept for the listener and the cast copy goes into the target field;
        // the description string names both the field and the method so a lookup failure can say
        // which binding broke.
        View receiptView = finder.findRequiredView(source, R.id.receipt_view, "field 'receiptView' and method 'onClick'");
        target.receiptView = finder.castView(receiptView, R.id.receipt_view, "field 'receiptView'", RelativeLayout.class);
        this.receiptView = receiptView;
        // The debouncing listener filters clicks that repeat in quick succession; all four
        // clickable views call the same target.onClick, which receives the clicked view.
        receiptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.buy = finder.findRequiredViewAsType(source, R.id.buy, "field 'buy'", ChangeTextChooseNumView.class);
        target.mcoySnapPageLayout = finder.findRequiredViewAsType(source, R.id.mcoySnapPageLayout, "field 'mcoySnapPageLayout'", McoySnapPageLayout.class);
        View backTitleBar = finder.findRequiredView(source, R.id.back_title_bar, "field 'backTitleBar' and method 'onClick'");
        target.backTitleBar = finder.castView(backTitleBar, R.id.back_title_bar, "field 'backTitleBar'", ImageView.class);
        this.backTitleBarView = backTitleBar;
        backTitleBar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View homeTitleBar = finder.findRequiredView(source, R.id.home_title_bar, "field 'homeTitleBar' and method 'onClick'");
        target.homeTitleBar = finder.castView(homeTitleBar, R.id.home_title_bar, "field 'homeTitleBar'", ImageView.class);
        this.homeTitleBarView = homeTitleBar;
        homeTitleBar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View toTop = finder.findRequiredView(source, R.id.to_top, "field 'toTop' and method 'onClick'");
        target.toTop = finder.castView(toTop, R.id.to_top, "field 'toTop'", ImageView.class);
        this.toTopView = toTop;
        toTop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dotImg = finder.findRequiredViewAsType(source, R.id.dot_img, "field 'dotImg'", CircleImageView.class);
        target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled as the last step of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.dot = null;
        target.receiptView = null;
        target.buy = null;
        target.mcoySnapPageLayout = null;
        target.backTitleBar = null;
        target.homeTitleBar = null;
        target.toTop = null;
        target.dotImg = null;
        target.rl = null;

        // Listeners are removed through the binder's references because the target's fields were
        // already nulled above.
        receiptView.setOnClickListener(null);
        receiptView = null;
        backTitleBarView.setOnClickListener(null);
        backTitleBarView = null;
        homeTitleBarView.setOnClickListener(null);
        homeTitleBarView = null;
        toTopView.setOnClickListener(null);
        toTopView = null;

        // Clearing target last marks this binder as spent.
        this.target = null;
    }
}
