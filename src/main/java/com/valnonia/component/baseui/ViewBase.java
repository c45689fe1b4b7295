/*
 * Lets a custom view act as a BaseActivity, so code inside it can navigate, open dialogs and toast
 * as a screen would. Construction inflates the layout and calls afterViews at once. Every
 * interface method then looks the screen up through getCtrl on each call, so register can be
 * called or changed at any time after construction, and later calls follow the new screen.
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valnonia.core.ui.BaseActivity;

import java.util.HashMap;

/**
 * Compound view: inflates getViewId into itself on construction and hands the view to
 * afterViews. The screen it acts for is the registered one, else its context; the BaseActivity
 * calls go to that screen and do nothing (or give a fallback) without one.
 */
public abstract class ViewBase extends LinearLayout implements BaseActivity {
    /**
     * Stays null until register is called; getCtrl falls back to the context while it is null.
     */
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

    /**
     * Runs inside the LinearLayout constructor, so afterViews in a subclass sees its own fields
     * before their initializers have run, and register can't have been called yet; getCtrl then
     * has only the context to go on.
     */
    private void initView() {
        setOrientation(VERTICAL);
        // With attachToRoot true, inflate returns the root, so view is this ViewBase either way; a
        // getViewId of 0 simply skips inflating.
        View view = getViewId() != 0 ? LayoutInflater.from(getContext()).inflate(getViewId(), this, true) : this;
        afterViews(view);
    }

    public abstract int getViewId();

    public abstract void afterViews(View view);

    /**
     * Passing null clears the registration and returns getCtrl to the context fallback.
     */
    public void register(BaseActivity ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * A registered controller always wins over the context; with neither, the result is null and
     * each forwarding method below becomes a no-op or returns its fallback.
     */
    public BaseActivity getCtrl() {
        if (ctrl == null && getContext() instanceof BaseActivity) {
            return (BaseActivity) getContext();
        }
        return ctrl;
    }

    @Override
    public FragmentActivity getActivity() {
        // Null when no screen can be found, so callers must check before using the activity.
        return getCtrl() != null ? getCtrl().getActivity() : null;
    }

    @Override
    public void beforeOnCreate() {
        if (getCtrl() != null) getCtrl().beforeOnCreate();
    }

    @Override
    public void goToDefActivity() {
        if (getCtrl() != null) getCtrl().goToDefActivity();
    }

    @Override
    public void goToMainActivity(int index) {
        if (getCtrl() != null) getCtrl().goToMainActivity(index);
    }

    @Override
    public void goToMainActivity(int index, HashMap<String, String> params) {
        if (getCtrl() != null) getCtrl().goToMainActivity(index, params);
    }

    @Override
    public void goToLoginActivity() {
        if (getCtrl() != null) getCtrl().goToLoginActivity();
    }

    @Override
    public void startClass(String className, HashMap params) {
        if (getCtrl() != null) getCtrl().startClass(className, params);
    }

    @Override
    public void startClass(String className, HashMap params, boolean needLogin, Bundle bundle, int... flags) {
        // The varargs flags are passed on as the same array.
        if (getCtrl() != null) getCtrl().startClass(className, params, needLogin, bundle, flags);
    }

    @Override
    public void startClassWithFlag(String className, HashMap params, int... flags) {
        if (getCtrl() != null) getCtrl().startClassWithFlag(className, params, flags);
    }

    @Override
    public void startClassForResult(String className, HashMap params, int requestCode) {
        if (getCtrl() != null) getCtrl().startClassForResult(className, params, requestCode);
    }

    @Override
    public void startClassForResult(String className, HashMap params, int requestCode, boolean needLogin, Bundle bundle, int... flags) {
        if (getCtrl() != null) getCtrl().startClassForResult(className, params, requestCode, needLogin, bundle, flags);
    }

    @Override
    public HashMap<String, String> getUrlParam() {
        // Without a screen both parameter getters give null rather than an empty map or bundle.
        return getCtrl() != null ? getCtrl().getUrlParam() : null;
    }

    @Override
    public Bundle getBundleParams() {
        return getCtrl() != null ? getCtrl().getBundleParams() : null;
    }

    @Override
    public void setResult(int requestCode, Bundle bundle) {
        if (getCtrl() != null) getCtrl().setResult(requestCode, bundle);
    }

    @Override
    public String getThisHost() {
        // The four host getters fall back to an empty string, not null, when there is no screen.
        return getCtrl() != null ? getCtrl().getThisHost() : "";
    }

    @Override
    public String getThisHostUrl() {
        return getCtrl() != null ? getCtrl().getThisHostUrl() : "";
    }

    @Override
    public String getLastHost() {
        return getCtrl() != null ? getCtrl().getLastHost() : "";
    }

    @Override
    public String getLastHostUrl() {
        return getCtrl() != null ? getCtrl().getLastHostUrl() : "";
    }

    @Override
    public boolean checkLogin() {
        // Short-circuits to false without a screen, so such a view is treated as not logged in.
        return getCtrl() != null && getCtrl().checkLogin();
    }

    @Override
    public boolean checkLogin(String className, HashMap params) {
        return getCtrl() != null && getCtrl().checkLogin(className, params);
    }

    @Override
    public void showCommonDialog(String title, String content, String confirmText, String cancelText, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        // Dialogs and toasts asked for before any screen is found are dropped without error.
        if (getCtrl() != null) getCtrl().showCommonDialog(title, content, confirmText, cancelText, confirmListener, cancelListener);
    }

    @Override
    public void closeCommonDialog() {
        if (getCtrl() != null) getCtrl().closeCommonDialog();
    }

    @Override
    public void showDialog(String msg, boolean cancelable) {
        if (getCtrl() != null) getCtrl().showDialog(msg, cancelable);
    }

    @Override
    public void closeDialog() {
        if (getCtrl() != null) getCtrl().closeDialog();
    }

    @Override
    public void toastSuccess(String msg) {
        if (getCtrl() != null) getCtrl().toastSuccess(msg);
    }

    @Override
    public void toastError(String msg) {
        if (getCtrl() != null) getCtrl().toastError(msg);
    }

    @Override
    public void toastInfo(String msg) {
        if (getCtrl() != null) getCtrl().toastInfo(msg);
    }

    @Override
    public void toastWarning(String msg) {
        if (getCtrl() != null) getCtrl().toastWarning(msg);
    }

    @Override
    public void toast(String msg, int type) {
        if (getCtrl() != null) getCtrl().toast(msg, type);
    }
}
