/*
 * Sets up the ScrollWebView in a fixed order: settings, then the clients from the create methods,
 * then the JavaScript interfaces, and only then the content. Everything is therefore in place
 * before the first page starts. Subclasses change the behaviour by overriding the create methods
 * and addJavascriptInterfaces.
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.valnonia.component.ComponentResources;
import com.valnonia.component.web.WebViewCallback;
import com.valnonia.component.widgets.ScrollWebView;
import com.valnonia.core.enums.ActivityExtraKey;

/**
 * Fragment around a ScrollWebView: afterViews sets the web view up with the clients the
 * subclass creates and loads the WEB_VIEW_URL or WEB_VIEW_HTML_PAGE argument. Page events go to
 * the attached WebViewCallback.
 */
public abstract class BaseWebViewFragment extends BaseUiFragment {
    protected ScrollWebView mWebView;
    protected WebViewCallback mWebListener;

    public void setWebAttach(WebViewCallback webListener) {
        this.mWebListener = webListener;
    }

    @Override
    protected void afterViews() {
        mWebView = (ScrollWebView) findViewById(ComponentResources.Id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The clients are set before any load, so the first page's events reach them.
        mWebView.setWebViewClient(createWebViewClient());
        mWebView.setWebChromeClient(createWebChromeClient());
        DownloadListener downloadListener = createDownloadListener();
        // When the listener is null, none is set.
        if (downloadListener != null) {
            mWebView.setDownloadListener(downloadListener);
        }
        addJavascriptInterfaces();
        Bundle arguments = getArguments();
        if (arguments != null) {
            String html = arguments.getString(ActivityExtraKey.WEB_VIEW_HTML_PAGE.toString());
            // HTML wins over a URL when both are given. With neither, nothing is loaded.
            if (html != null) {
                // Loaded with a null base URL and a null history URL, as UTF-8 HTML.
                mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            } else {
                String url = arguments.getString(ActivityExtraKey.WEB_VIEW_URL.toString());
                if (url != null) {
                    mWebView.loadUrl(url);
                }
            }
        }
    }

    protected void addJavascriptInterfaces() {
    }

    protected WebChromeClient createWebChromeClient() {
        return new WebChromeClient();
    }

    protected WebViewClient createWebViewClient() {
        return new WebViewClient();
    }

    protected DownloadListener createDownloadListener() {
        return null;
    }

    public Intent getIntent() {
        // Null while the fragment is not attached to an activity.
        return getActivity() != null ? getActivity().getIntent() : null;
    }

    public boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager is treated as no network.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // True only when there is an active network and it reports connected.
        return info != null && info.isConnected();
    }
}
