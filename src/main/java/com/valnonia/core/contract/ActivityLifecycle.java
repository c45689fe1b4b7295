/*
 * Lets a presenter reach the page's Context and FragmentActivity, and show toasts and dialogs,
 * without depending on the concrete page class.
 */
package com.valnonia.core.contract;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * A page as its presenter sees it: its activity and the feedback it shows.
 */
public interface ActivityLifecycle {

    Context getContext();

    FragmentActivity getActivity();

    void beforeOnCreate();

    void toast(String msg, int type);

    void showDialog(String msg, boolean cancelable);

    void closeDialog();
}
