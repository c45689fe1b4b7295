/*
 * Shows a one-message dialog built from a layout resource. initView binds the message text, a
 * close icon and an OK button, and show(...) then fills them and wires their clicks. Each
 * control's visibility follows StringUtils2.StringNotNull on its label string, and a missing
 * listener falls back to one that only dismisses. The m-prefixed setters and setMsgMaxLines return
 * the dialog so calls can be chained.
 */
package com.valnonia.component.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;

public class MessageDialog extends BaseDialog implements View.OnClickListener {
    protected TextView messageView;
    protected ImageView closeIcon;
    protected TextView okButton;

    public MessageDialog(BaseActivity activity) {
        super(activity);
    }

    public MessageDialog(BaseActivity activity, int theme) {
        super(activity, theme);
    }

    public MessageDialog(BaseActivity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
    }

    /**
     * Subclasses can override this to use another layout; initView inflates whatever it returns,
     * so that layout must still contain the msg, ic_close and tv_ok ids.
     */
    protected int getLayoutId() {
        return ComponentResources.Layout.dialog_yun_market_cms;
    }

    @Override
    public void initView() {
        setView(getLayoutId());
        this.messageView = ((TextView) findViewById(ComponentResources.Id.msg));
        this.closeIcon = ((ImageView) findViewById(ComponentResources.Id.ic_close));
        this.okButton = ((TextView) findViewById(ComponentResources.Id.tv_ok));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void show(String title, String msg, String negative, String positive) {
        show(title, msg, negative, positive, null, null);
    }

    /**
     * super.show() runs first and the bound fields are read afterwards, so initView must already
     * have run. String.valueOf makes a null msg or positive appear as the text "null". The
     * negative string only decides whether the close icon is visible; its text is not displayed.
     */
    public void show(String title, String msg, String negative, String positive, View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        super.show();
        messageView.setText(String.valueOf(msg));
        closeIcon.setVisibility(StringUtils2.StringNotNull(negative) ? View.VISIBLE : View.GONE);
        okButton.setVisibility(StringUtils2.StringNotNull(positive) ? View.VISIBLE : View.GONE);
        okButton.setText(String.valueOf(positive));
        closeIcon.setOnClickListener((negativeListener == null) ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }: negativeListener);
        okButton.setOnClickListener(positiveListener == null ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } : positiveListener);
    }

    /**
     * Shows the dialog without touching its views, so they keep the layout's text or whatever an
     * earlier show(...) call set.
     */
    @Deprecated
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View view) {
    }

    public TextView getMsgTextView() {
        return messageView;
    }

    public MessageDialog mSetCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public MessageDialog mSetCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MessageDialog setMsgMaxLines(int lines){
        messageView.setMaxLines(lines);
        return this;
    }
}
