/*
 * A modal loading dialog that can show an optional text message. Every constructor calls initView,
 * which inflates the loading layout directly into the window's decor view and hides the message
 * line. show(String) then shows or hides that line before displaying the dialog. configureWindow,
 * which centres the window and sizes it to its content, is not called by any constructor here, so
 * a caller or subclass has to invoke it.
 */
package com.valnonia.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valnonia.core.AppResources;
import com.valnonia.core.utils.StringUtils2;

public class LoadingDialog extends Dialog {
    TextView messageView;

    public LoadingDialog(Context context) {
        this(context, AppResources.style.notitleDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initView();

    }
    protected LoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    protected void configureWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public View setView(@LayoutRes int layoutResID) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // A non-null root with no attach flag means the layout is attached to the decor view, and
        // the decor view itself is returned, not the inflated layout. findViewById on the result
        // still reaches the layout's children.
        return layoutInflater.inflate(layoutResID, (ViewGroup)getWindow().getDecorView());
    }

    void initView() {
        View v = setView(AppResources.layout.dialog_loading);
        // Sets FLAG_ALT_FOCUSABLE_IM so that this dialog window does not take over the soft
        // keyboard.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        messageView = (TextView) v.findViewById(AppResources.id.msg);

        // Hidden by default, so a dialog shown with the inherited show() displays only the loading
        // layout until show(String) is given a message.
        messageView.setVisibility(View.GONE);
    }

    /**
     * The message is shown only when StringUtils2.StringNotNull accepts it. Otherwise it is
     * hidden, so text from an earlier call does not carry over.
     */
    public void show(String message) {
        if (messageView != null) {
            if (StringUtils2.StringNotNull(message)) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }
        super.show();
    }
}
