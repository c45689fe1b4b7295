/*
 * Callback contract a web view host implements for page start, page finish, load errors, received
 * titles and two app-level actions.
 */
package com.valnonia.component.web;

import com.tencent.smtt.sdk.WebView;

public interface WebViewCallback {
    void onPageStarted(String url);

    void onPageFinished(String url, String title);

    void onReceivedError(WebView webView, int errorCode, String title, String s);

    void onReceivedTitle(String title);

    void onActivityFinish(int flag);

    void goToReceipt(boolean show);
}
