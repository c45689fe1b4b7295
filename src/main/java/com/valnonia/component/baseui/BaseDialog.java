/*
 * Every constructor ends in init, so the content view is built and the window width, height and
 * gravity are applied as the dialog is created. Subclasses change the size or position by
 * overriding the three getters, which default to wrap content and centred.
 */
package com.valnonia.component.baseui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.ui.BaseActivity;

/**
 * Dialog of a screen: the constructor runs init, which builds the views (initView) and sizes
 * the window from getWindowManagerWidth, getDialogHeight and getGravity.
 */
public abstract class BaseDialog extends Dialog {
    /**
     * Stays null when the Context constructor is used.
     */
    private BaseActivity ctrl;

    public BaseDialog(BaseActivity ctrl) {
        this(ctrl, ComponentResources.Style.Dialog);
    }

    public BaseDialog(BaseActivity ctrl, int themeResId) {
        // The dialog takes its context from the given BaseActivity.
        super(ctrl.getContext(), themeResId);
        this.ctrl = ctrl;
        init();
    }

    protected BaseDialog(BaseActivity ctrl, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(ctrl.getContext(), cancelable, cancelListener);
        this.ctrl = ctrl;
        init();
    }

    /** For a screen that is no BaseActivity; getCtrl() is then null. */
    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public abstract void initView();

    /**
     * initView runs from the constructor, so a subclass's own field initializers have not yet run
     * when it is called.
     */
    protected void init() {
        initView();
        Window window = getWindow();
        // When getWindow gives null, no size or gravity is set.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getWindowManagerWidth();
            lp.height = getDialogHeight();
            lp.gravity = getGravity();
            window.setAttributes(lp);
        }
    }

    public void setView(int layoutId) {
        setContentView(layoutId);
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public BaseActivity getCtrl() {
        return ctrl;
    }

    protected int getWindowManagerWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }
}
