/*
 * Routes every link a page follows through WebPageHelper with the hosting activity, instead of
 * letting the WebView load it by itself.
 */
package com.valnonia.ui.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.web.WebPageHelper;

/**
 * Links go through WebPageHelper: valnonia:// links open their screen, others load here.
 */
class AccountWebViewClient extends WebViewClient {

    private final AbstractFragmentActivity activity;

    AccountWebViewClient(AbstractFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            // A null url falls back to the WebView's own handling; any other url is claimed by
            // returning true.
            return false;
        }
        WebPageHelper.loadUrl(activity, view, url);
        return true;
    }
}
