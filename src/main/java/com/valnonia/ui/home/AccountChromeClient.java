/*
 * Lets a web page's alerts and titles reach the native screen. Alerts show as a non-cancelable
 * dialog, and each received title replaces the activity's title text.
 */
package com.valnonia.ui.home;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valnonia.ui.common.AbstractFragmentActivity;

/**
 * Shows the page's alerts in a dialog and the page title as the screen title.
 */
public class AccountChromeClient extends WebChromeClient {

    private final AbstractFragmentActivity activity;

    public AccountChromeClient(AbstractFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The dialog has no handlers, so the alert is confirmed at once or the page stays blocked.
        new AlertDialog.Builder(view.getContext()).setMessage(message).setPositiveButton("确定", null)
                .setCancelable(false).create().show();
        result.confirm();
        // Returning true tells the WebView the alert was handled, so it shows no dialog of its
        // own.
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Runs before the title update, which then replaces the screen title on every page load.
        super.onReceivedTitle(view, title);
        activity.setTitleText(title);
    }
}
