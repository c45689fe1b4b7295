/*
 * Routes page opens through a string key, checks login, reads the parameters and host extras a
 * page was opened with, and runs its loading dialog and toasts. Every start method ends in
 * startClass or startClassForResult, which gate on login; buildIntent then turns the key and
 * params into an ACTION_VIEW link limited to this app, and launch starts it. The loadingDialog
 * field is shared state, made lazily by showDialog and dropped by beforeOnCreate, so
 * beforeOnCreate should run before a new activity shows a dialog.
 */
package com.valnonia.core.presenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.valnonia.R;
import com.valnonia.core.AppResources;
import com.valnonia.core.contract.ActivityLifecycle;
import com.valnonia.core.dialog.LoadingDialog;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * The string router of a page, and its loading dialog and toasts. A route key is a route host
 * (the value of a route-name string) or a whole link "valnonia://host?a=b"; the page is opened as
 * "valnonia://host?body=<url-encoded json of params>", the link ZallApplication.getUrlIntent makes
 * and getUrlParam reads (built here, so core does not depend on the app module).
 * Extras: "nextHost" is the key the page was opened with, "thisHost"/"thisHostUrl" name the
 * opening page. A route opens as it is; the forms that take needLogin = true first send a signed-out
 * user to the login route, which goes on to the page after login.
 */
public class PagePresenter {

    /**
     * Public so the main page can read which tab or action it was sent to; goToMainActivity puts
     * it both in the body json and as an int extra.
     */
    public static final String EXTRA_FROM_STATUS = "fromStatus";
    /**
     * getThisHost falls back to this extra when the intent has no link host.
     */
    static final String EXTRA_NEXT_HOST = "nextHost";
    /**
     * buildIntent fills this and the next key with the opener's host and link, so the new page's
     * getLastHost and getLastHostUrl can read them.
     */
    static final String EXTRA_THIS_HOST = "thisHost";
    static final String EXTRA_THIS_HOST_URL = "thisHostUrl";

    /**
     * The screen or fragment this presenter serves; getContext and launch both go through it.
     */
    private final ActivityLifecycle page;
    /**
     * Made on the first showDialog and reused after that; beforeOnCreate drops it, so a new
     * activity instance does not keep one built for an earlier one.
     */
    private LoadingDialog loadingDialog;

    public PagePresenter(ActivityLifecycle page) {
        this.page = page;
    }

    public FragmentActivity getContext() {
        return page.getActivity();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public void beforeOnCreate() {
        // Clears the dialog so the next showDialog builds one on the current activity instead of
        // reusing a stale one.
        loadingDialog = null;
    }

    public boolean isLogined() {
        // Logged in means only that a non-empty token is stored; the token itself is not checked
        // here.
        return !TextUtils.isEmpty(AppPreferences.getToken(getContext()));
    }

    /** True when logged in; otherwise opens the login page, which goes on to className after login. */
    public boolean checkLogin(String className, HashMap params) {
        if (isLogined()) {
            return true;
        }
        // Copies params, so adding callback never changes the caller's map; null becomes an empty
        // map.
        HashMap loginParams = params != null ? new HashMap(params) : new HashMap();
        if (!TextUtils.isEmpty(className)) {
            // callback names the route to open after login; with no className the login page gets
            // no callback.
            loginParams.put("callback", className);
        }
        // needLogin is false here, so opening the login route cannot loop back into checkLogin.
        startClass(getString(R.string.UserLoginActivity), loginParams, false, null);
        return false;
    }

    public boolean checkLogin() {
        return checkLogin(null, null);
    }

    public void goToLoginActivity() {
        startClass(getString(R.string.UserLoginActivity), null, false, null);
    }

    public void goToMainActivity(int state) {
        goToMainActivity(state, null);
    }

    /** Opens the main page on top of the stack; it picks its tab (or action) from fromStatus. */
    public void goToMainActivity(int state, HashMap<String, String> params) {
        // Copies params so the caller's map is not changed by the added fromStatus.
        HashMap<String, String> map = params != null ? new HashMap<String, String>(params) : new HashMap<String, String>();
        map.put(EXTRA_FROM_STATUS, String.valueOf(state));
        // CLEAR_TOP with SINGLE_TOP brings an existing main page forward and closes the pages
        // above it instead of stacking a new one.
        Intent intent = buildIntent(getString(R.string.MainActivity), map, null,
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (intent != null) {
            // Also put as an int extra, besides the string copy in the body, so the page can read
            // it either way.
            intent.putExtra(EXTRA_FROM_STATUS, state);
            // -1 starts the page without waiting for a result.
            launch(intent, -1);
        }
    }

    /** The first page of the stack: the main page's default tab. */
    public void goToDefActivity() {
        goToMainActivity(0);
    }

    public void startClass(String className, HashMap params) {
        startClass(className, params, false, null);
    }

    public void startClass(String className, HashMap params, int... flags) {
        startClass(className, params, false, null, flags);
    }

    public void startClass(String className, HashMap params, boolean needLogin, int... flags) {
        startClass(className, params, needLogin, null, flags);
    }

    public void startClass(String className, HashMap params, boolean needLogin, Bundle bundle, int... flags) {
        // Stops on an empty key, and when login is needed but missing; the login route itself is
        // never gated, so it cannot redirect to itself. In the missing case checkLogin has already
        // opened the login page with className as callback.
        if (TextUtils.isEmpty(className) || (needLogin && !isLoginRoute(className) && !checkLogin(className, params))) {
            return;
        }
        Intent intent = buildIntent(className, params, bundle, flags);
        // buildIntent returns null when the key holds no host, for example a key made of spaces
        // only or of the scheme head alone.
        if (intent != null) {
            launch(intent, -1);
        }
    }

    public void startClassForResult(String className, HashMap params, int requestCode) {
        startClassForResult(className, params, requestCode, false, null);
    }

    public void startClassForResult(String className, HashMap params, int requestCode, boolean needLogin, Bundle bundle, int... flags) {
        // Same gate as startClass; the request code later comes back to onActivityResult of the
        // fragment or activity that launch starts it from.
        if (TextUtils.isEmpty(className) || (needLogin && !isLoginRoute(className) && !checkLogin(className, params))) {
            return;
        }
        Intent intent = buildIntent(className, params, bundle, flags);
        if (intent != null) {
            // launch treats a requestCode below 0 as a plain start, so a negative code here
            // expects no result.
            launch(intent, requestCode);
        }
    }

    /** The parameters this page was opened with (the body json, else the link's query). */
    public HashMap<String, String> getParams() {
        // Always returns a map, empty when there is no activity, intent, link or parameters.
        HashMap<String, String> params = new HashMap<String, String>();
        FragmentActivity activity = getContext();
        if (activity == null || activity.getIntent() == null) {
            return params;
        }
        Uri uri = activity.getIntent().getData();
        // Opaque URIs such as mailto:x have no query, and getQueryParameter throws on them, so
        // they are skipped.
        if (uri == null || !uri.isHierarchical()) {
            return params;
        }
        // getQueryParameter decodes the value, undoing the URLEncoder step in buildIntent.
        String body = uri.getQueryParameter("body");
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject json = new JSONObject(body);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString turns each json value into text, so numbers arrive as strings:
                    // {"id":5} gives id -> "5".
                    params.put(key, json.getString(key));
                }
            } catch (JSONException e) {
                // A malformed body leaves only the keys read before the failure, and the link's
                // plain query is not used in its place.
                e.printStackTrace();
            }
        } else {
            for (String key : uri.getQueryParameterNames()) {
                params.put(key, uri.getQueryParameter(key));
            }
        }
        return params;
    }

    public Bundle getBundleParams() {
        FragmentActivity activity = getContext();
        // Returns the extras, including nextHost, thisHost and thisHostUrl set by buildIntent;
        // null when there is no activity, intent or extras.
        return activity != null && activity.getIntent() != null ? activity.getIntent().getExtras() : null;
    }

    public Bundle getResultBundleParams(Intent data) {
        return data != null ? data.getExtras() : null;
    }

    public void setResult(int resultCode, Bundle bundle) {
        Intent data = new Intent();
        if (bundle != null) {
            data.putExtras(bundle);
        }
        // The bundle's extras travel on a new Intent; the opener receives them only if it started
        // this page for a result.
        getContext().setResult(resultCode, data);
    }

    /** This page's route host (the host of the link it was opened with), else the key it was opened with. */
    public String getThisHost() {
        Intent intent = getContext().getIntent();
        if (intent == null) {
            return "";
        }
        // The link host comes first; for a page opened through buildIntent it is the host part of
        // the key, and nextHost is used only when the intent carries no link.
        String host = intent.getData() != null ? intent.getData().getHost() : null;
        if (TextUtils.isEmpty(host)) {
            host = intent.getStringExtra(EXTRA_NEXT_HOST);
        }
        // Never null; empty when neither source has a value.
        return host != null ? host : "";
    }

    public String getThisHostUrl() {
        Intent intent = getContext().getIntent();
        // The full link, including the encoded body query.
        String url = intent != null ? intent.getDataString() : null;
        return url != null ? url : "";
    }

    public String getLastHost() {
        // The host of the page that opened this one, as recorded by buildIntent; empty when it was
        // opened some other way.
        return getExtra(EXTRA_THIS_HOST);
    }

    public String getLastHostUrl() {
        return getExtra(EXTRA_THIS_HOST_URL);
    }

    public void showDialog(String msg, boolean cancelable) {
        FragmentActivity activity = getContext();
        // A finishing activity's window is going away, so no dialog is shown on it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // Built once after beforeOnCreate and reused by later calls with new messages.
            loadingDialog = new LoadingDialog(activity);
        }
        // Cancelable is set again on every call, since the dialog is shared between calls.
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show(msg);
    }

    public void closeDialog() {
        // Does nothing when no dialog was made or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** A type above 0 is the icon shown beside the text. */
    public void toast(String msg, int type) {
        // A type of 0 or below shows a plain toast with no icon.
        if (type > 0) {
            ToastUtils.toastShow(getContext(), msg, type);
        } else {
            ToastUtils.toastShow(getContext(), msg);
        }
    }

    public void toastSuccess(String msg) {
        toast(msg, AppResources.ResId.tip_success_xhdip);
    }

    public void toastError(String msg) {
        toast(msg, AppResources.ResId.tip_fail_xhdip);
    }

    public void toastInfo(String msg) {
        toast(msg, AppResources.ResId.tip_info_xhdip);
    }

    public void toastWarning(String msg) {
        // Warnings use the same info icon as toastInfo.
        toast(msg, AppResources.ResId.tip_info_xhdip);
    }

    private String getExtra(String key) {
        Intent intent = getContext().getIntent();
        String value = intent != null ? intent.getStringExtra(key) : null;
        // Never null; missing extras come back as an empty string.
        return value != null ? value : "";
    }

    private boolean isLoginRoute(String className) {
        // Compares the whole key with the login route name, so a full link to the login host is
        // not matched.
        return className.equals(getString(R.string.UserLoginActivity));
    }

    /** Turns a key or link into the route intent; null when it names no route. */
    private Intent buildIntent(String className, HashMap params, Bundle bundle, int... flags) {
        // Surrounding spaces are dropped; the trimmed key is what nextHost records.
        String key = className.trim();
        // A copy, so link query values and the caller's params merge without changing the caller's
        // map.
        HashMap map = params != null ? new HashMap(params) : new HashMap();
        // The scheme plus its separator, the prefix that marks a key as a whole link.
        String head = getString(R.string.scheme) + getString(R.string.scheme_separator);
        String host = key;
        if (key.startsWith(head)) {
            int query = key.indexOf("?");
            host = query > 0 ? key.substring(head.length(), query) : key.substring(head.length());
            Uri uri = Uri.parse(key);
            Set<String> names = uri.getQueryParameterNames();
            for (String name : names) {
                // Link query values overwrite params of the same name: params {id:1} with link
                // ?id=7 give id 7.
                map.put(name, uri.getQueryParameter(name));
            }
        }
        if (TextUtils.isEmpty(host)) {
            // An empty host means the key was only the head, so there is no route to open.
            return null;
        }
        // The rebuilt link drops the original query, whose values now live in map.
        String url = head + host;
        if (!map.isEmpty()) {
            try {
                // All params travel as one url-encoded json body: {id:"7"} becomes
                // ?body=%7B%22id%22%3A%227%22%7D.
                url += "?body=" + URLEncoder.encode(new JSONObject(map).toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a standard charset on every Java platform, so this branch is not
                // reached in practice.
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Restricting the intent to this package means only this app's pages answer the link.
        intent.setPackage(getContext().getPackageName());
        if (flags != null) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Records the opener for the new page's getLastHost and getLastHostUrl; put after the
        // bundle, these override any same-named keys in it.
        intent.putExtra(EXTRA_THIS_HOST, getThisHost());
        intent.putExtra(EXTRA_THIS_HOST_URL, getThisHostUrl());
        // The raw trimmed key, which may be a whole link rather than a host.
        intent.putExtra(EXTRA_NEXT_HOST, key);
        return intent;
    }

    private void launch(Intent intent, int requestCode) {
        try {
            // Below 0 starts plainly with no result expected; otherwise a fragment page starts
            // through the fragment so its own onActivityResult receives the reply, and other pages
            // use their activity.
            if (requestCode < 0) {
                getContext().startActivity(intent);
            } else if (page instanceof Fragment) {
                ((Fragment) page).startActivityForResult(intent, requestCode);
            } else {
                getContext().startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // A key with no matching page ends in an error toast rather than a crash.
            toastError(getString(R.string.core_route_not_found));
        }
    }
}
