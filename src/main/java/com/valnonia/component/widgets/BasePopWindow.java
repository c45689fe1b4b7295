/*
 * Subclasses only override the hooks; a fully set up popup exists as soon as the constructor
 * returns, so callers just show it. initPop may be overridden to change size, focus or dismissal.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup built from getLayoutResId: the constructor inflates popView, then runs initPop (window
 * settings), initView and initData.
 */
public abstract class BasePopWindow extends PopupWindow {
    protected Context mContext;
    protected View popView;

    public BasePopWindow(Context context) {
        super(context);
        this.mContext = context;
        // Inflated without a parent, so the root's own layout width and height are ignored; the
        // window size comes from initPop.
        popView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        setContentView(popView);
        // These hooks run inside this constructor, before the subclass's field initializers and
        // constructor body, so they can use only mContext and popView, and a field they set is
        // reset afterwards if the subclass declares it with an initializer.
        initPop();
        initView();
        initData();
    }

    /** The activity the popup was made for, as the screen controller DataCallback needs. */
    public com.valnonia.core.ui.BaseActivity getCtrl() {
        // Null when the popup was built from a context that is not a BaseActivity, such as the
        // application context.
        return mContext instanceof com.valnonia.core.ui.BaseActivity ? (com.valnonia.core.ui.BaseActivity) mContext : null;
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initData();

    /** Focusable, closed by a tap outside, wrapping its content. */
    protected void initPop() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
