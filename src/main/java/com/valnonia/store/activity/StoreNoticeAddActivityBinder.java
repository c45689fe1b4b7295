/*
 * Binds the notice-adding screen's views to its activity fields and sends the save button's clicks
 * to the activity's onClick. The constructor looks up each required view in the source and writes
 * it into the target. It keeps the save button's view so that unbind can detach its listener
 * later. unbind clears the same fields and that listener, and it can run only once per binder.
 */
package com.valnonia.store.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valnonia.component.widgets.ContainsEmojiEditText;
import com.valnonia.store.StoreResources;

public class StoreNoticeAddActivityBinder<T extends StoreNoticeAddActivity> implements Unbinder {
    protected T target;

    private View clickView;

    public StoreNoticeAddActivityBinder(final T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup fails if the id is absent, and the quoted text names the field in
        // that failure message.
        target.storeNoticeTitle = finder.findRequiredViewAsType(source, StoreResources.IdRes2.store_notice_add_title, "field 'storeNoticeTitle'", EditText.class);
        target.storeNoticeContext = finder.findRequiredViewAsType(source, StoreResources.IdRes2.store_notice_add_content, "field 'storeNoticeContext'", ContainsEmojiEditText.class);
        target.noticeContextHint = finder.findRequiredViewAsType(source, StoreResources.IdRes2.txt_hit, "field 'noticeContextHint'", LinearLayout.class);
        target.noticeContextCount = finder.findRequiredViewAsType(source, StoreResources.IdRes2.tv_count, "field 'noticeContextCount'", TextView.class);
        // The save button is fetched once as a plain view and kept for the listener, then cast to
        // Button for the field.
        clickView = finder.findRequiredView(source, StoreResources.IdRes2.store_notice_save_btn, "field 'storeNoticeSaveBtn' and method 'onClick'");
        target.storeNoticeSaveBtn = finder.castView(clickView, StoreResources.IdRes2.store_notice_save_btn, "field 'storeNoticeSaveBtn'", Button.class);
        // The debouncing listener filters rapid repeat clicks before it forwards them to the
        // target.
        clickView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.sv = finder.findRequiredViewAsType(source, StoreResources.IdRes2.sv, "field 'sv'", ScrollView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so the bindings are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.storeNoticeTitle = null;
        target.storeNoticeContext = null;
        target.noticeContextHint = null;
        target.noticeContextCount = null;
        target.storeNoticeSaveBtn = null;

        target.sv = null;
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
