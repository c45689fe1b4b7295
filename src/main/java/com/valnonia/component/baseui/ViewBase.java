package com.valnonia.component.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valnonia.core.ui.BaseActivity;

/**
 * Compound view: inflates getViewId into itself on construction and hands the view to
 * afterViews. The screen it acts for is the registered one, else its context.
 */
public abstract class ViewBase extends LinearLayout {
    private BaseActivity ctrl;

    public ViewBase(Context context) {
        super(context);
        initView();
    }

    public ViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        View view = getViewId() != 0 ? LayoutInflater.from(getContext()).inflate(getViewId(), this, true) : this;
        afterViews(view);
    }

    public abstract int getViewId();

    public abstract void afterViews(View view);

    public void register(BaseActivity ctrl) {
        this.ctrl = ctrl;
    }

    public BaseActivity getCtrl() {
        if (ctrl == null && getContext() instanceof BaseActivity) {
            return (BaseActivity) getContext();
        }
        return ctrl;
    }
}
