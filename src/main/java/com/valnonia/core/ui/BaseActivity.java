/*
 * Declares what an implementing screen offers to presenters and callbacks. It inherits the dialog
 * calls of CommonDialogView and the lifecycle calls of ActivityLifecycle, and exposes its host
 * FragmentActivity. It adds navigation by class name with parameter maps, login checks, and access
 * to the parameters it was opened with.
 */
package com.valnonia.core.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.valnonia.core.contract.ActivityLifecycle;

import java.util.HashMap;

/**
 * What a screen (activity, fragment, or an adapter acting for one) offers to presenters and
 * callbacks: the route helpers and the dialogs of CommonDialogView.
 */
public interface BaseActivity extends CommonDialogView, ActivityLifecycle {

    FragmentActivity getActivity();

    void beforeOnCreate();

    void goToDefActivity();

    void goToMainActivity(int index);

    void goToMainActivity(int index, HashMap<String, String> params);

    void goToLoginActivity();

    void startClass(String className, HashMap params);

    /**
     * The fullest start overload. The shorter startClass, startClassWithFlag and
     * startClassForResult forms each take a subset of its arguments: class name, raw HashMap
     * params, needLogin, Bundle and trailing int flags.
     */
    void startClass(String className, HashMap params, boolean needLogin, Bundle bundle, int... flags);

    void startClassWithFlag(String className, HashMap params, int... flags);

    void startClassForResult(String className, HashMap params, int requestCode);

    void startClassForResult(String className, HashMap params, int requestCode, boolean needLogin, Bundle bundle, int... flags);

    HashMap<String, String> getUrlParam();

    Bundle getBundleParams();

    void setResult(int requestCode, Bundle bundle);

    String getThisHost();

    String getThisHostUrl();

    String getLastHost();

    String getLastHostUrl();

    boolean checkLogin();

    boolean checkLogin(String className, HashMap params);
}
