/*
 * Binds a PagePresenter to a BaseActivity, passing it up as the page and keeping it for
 * subclasses.
 */
package com.valnonia.core.presenter;

import com.valnonia.core.ui.BaseActivity;

/**
 * Base of the presenters of the 4.0 screens: the router of PagePresenter bound to its screen.
 */
public class BasePresenter extends PagePresenter {

    private final BaseActivity ctrl;

    public BasePresenter(BaseActivity ctrl) {
        super(ctrl);
        this.ctrl = ctrl;
    }

    public BaseActivity getCtrl() {
        return ctrl;
    }

    /**
     * Returns the same activity as getCtrl.
     */
    public BaseActivity getiBaseView() {
        return ctrl;
    }
}
