package com.valnonia.ui.home.market;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnonia.R;
import com.valnonia.web.WebPageHelper;

/**
 * valnonia://login opens the login page with the callback; other links go through WebPageHelper:
 * valnonia:// links open their screen, others load here.
 */
class GroupGoodsWebViewClient extends WebViewClient {

    private final GroupGoodsActivity activity;

    GroupGoodsWebViewClient(GroupGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("valnonia://login")) {
            activity.startClass(R.string.UserLoginActivity, activity.getHashObj(new String[]{"callback",
                    url.startsWith("valnonia://login?callback=") ? url.substring("valnonia://login?callback=".length()) : ""}));
        } else {
            WebPageHelper.loadUrl(activity, view, url);
        }
        return true;
    }
}
