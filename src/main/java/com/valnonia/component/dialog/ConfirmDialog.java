/*
 * Reuses one dialog for many prompts: initView looks up the four views from getLayoutId, and each
 * show call rebinds all of them, so the texts, visibility and button listeners from an earlier
 * call are replaced.
 */
package com.valnonia.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;

/**
 * Title, message and up to two buttons. A button whose text is empty is hidden; a button without
 * a listener just dismisses, one with a listener leaves dismissing to that listener.
 */
public class ConfirmDialog extends BaseDialog {
    /**
     * Null until initView runs, so the setters below that touch these views need it to have run
     * first.
     */
    protected TextView titleView;
    protected TextView messageView;
    protected TextView negativeButton;
    protected TextView positiveButton;

    public ConfirmDialog(BaseActivity activity) {
        super(activity);
    }

    public ConfirmDialog(BaseActivity activity, int theme) {
        super(activity, theme);
    }

    public ConfirmDialog(BaseActivity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
    }

    public ConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Subclasses can swap the layout, but it must keep the four ids that initView looks up.
     */
    protected int getLayoutId() {
        return ComponentResources.Layout.dialog_confirm;
    }

    @Override
    public void initView() {
        setView(getLayoutId());
        titleView = (TextView) findViewById(ComponentResources.Id.confirm_title);
        messageView = (TextView) findViewById(ComponentResources.Id.confirm_msg);
        negativeButton = (TextView) findViewById(ComponentResources.Id.confirm_negative);
        positiveButton = (TextView) findViewById(ComponentResources.Id.confirm_positive);
    }

    public void show(String title, String msg, String negative, String positive) {
        // Without listeners, both visible buttons only dismiss.
        show(title, msg, negative, positive, null, null);
    }

    public void show(String title, String msg, String negative, String positive, View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        super.show();
        // The title follows the same rule as the buttons: it is hidden when StringNotNull fails.
        titleView.setVisibility(StringUtils2.StringNotNull(title) ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        // The message is always shown, even when msg is empty.
        messageView.setText(msg);
        bindButton(negativeButton, negative, negativeListener);
        bindButton(positiveButton, positive, positiveListener);
    }

    private void bindButton(TextView button, String text, final View.OnClickListener listener) {
        button.setVisibility(StringUtils2.StringNotNull(text) ? View.VISIBLE : View.GONE);
        button.setText(text);
        // Each call replaces the previous listener, so a dismissing default never lingers beside a
        // caller's listener.
        button.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TextView getMsgTextView() {
        return messageView;
    }

    /**
     * These setters wrap the Dialog ones and return this for chaining.
     */
    public ConfirmDialog mSetCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public ConfirmDialog mSetCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Lasts across later show calls, since show never resets the line limit.
     */
    public ConfirmDialog setMsgMaxLines(int lines) {
        messageView.setMaxLines(lines);
        return this;
    }

    public ConfirmDialog setTitleBackgroundGrayColor() {
        titleView.setBackgroundColor(0xFFF5F5F5);
        return this;
    }
}
