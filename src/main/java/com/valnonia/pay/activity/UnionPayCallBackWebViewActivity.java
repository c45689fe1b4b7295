/*
 * When the web view starts loading either the http or https end-of-payment URL, the activity sets
 * the PAY_SUCCESS result and finishes; the URL is still passed on to the parent afterward.
 */
package com.valnonia.pay.activity;

import android.text.TextUtils;

import com.valnonia.component.baseui.WebViewActivity;
import com.valnonia.component.web.WebViewCallback;
import com.valnonia.core.enums.ActivityResultCode;

/**
 * 银联支付回调页面
 */
public class UnionPayCallBackWebViewActivity extends WebViewActivity implements WebViewCallback {

    @Override
    public void onPageStarted(String url) {
        if (TextUtils.equals(url, "http://www.mall.example/home?unionPayEnd") ||
                TextUtils.equals(url, "https://www.mall.example/home?unionPayEnd")) {
            setResult(ActivityResultCode.PAY_SUCCESS.intValue());
            finish();
        }
        super.onPageStarted(url);
    }
}
