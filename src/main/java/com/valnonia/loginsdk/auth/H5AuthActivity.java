/*
 * Runs web-based authorization inside a WebView. It reads the app id from the launching intent,
 * loads the authorization page with that id and watches navigation for the OAuth callback scheme.
 * When the callback arrives, the code query parameter is extracted and AuthUtils.authResult sends
 * success or failure to the caller's entry activity and finishes this screen. Pressing back at the
 * first history entry reports a cancel the same way. The layout is built in code as a vertical
 * container with a thin progress bar above the WebView.
 */
package com.valnonia.loginsdk.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;

import com.valnonia.loginsdk.a.AuthConstants;
import com.valnonia.loginsdk.b.BaseResp;
import com.valnonia.loginsdk.c.AuthUtils;
import com.valnonia.loginsdk.c.LogUtils;

/**
 * h5授权页面
 */

public class H5AuthActivity extends Activity {

    /**
     * Created in initView and set to null in onDestroy; the other methods that use it assume it is
     * non-null.
     */
    private WebView webView;

    /**
     * Shown and updated while a page loads, and hidden once progress reaches 95.
     */
    private ProgressBar progressBar;

    /**
     * Root vertical layout; the progress bar is added to it first so that it sits above the
     * WebView.
     */
    private LinearLayout container;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initWebViewSetting, which dereferences the WebView created
        // here. initData runs last so the clients are installed before the first page load.
        initView();
        initWebViewSetting();
        initData();
    }

    /**
     * 初始化显示
     */
    public void initView() {
        // Window features have to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        container = new LinearLayout(this);
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(this.parseColor("#f6f6f8"));
        setContentView(container, layoutParams);

        // 进度条
        initProgressBar();

        // 加载页面
        initWebView();
    }

    /**
     * 初始化进度条
     */
    private void initProgressBar() {
        // The horizontal style gives a determinate bar. A max of 100 matches WebView progress
        // values, and starting at 1 shows a sliver before the first progress callback.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setBackgroundColor(Color.WHITE);
        progressBar.setMax(100);
        progressBar.setProgress(1);
        // A failure while building the gradient is only logged, and the bar keeps the style's
        // default drawable.
        try {
            final int[] colors = {
                    this.parseColor("#FFA54F"),
                    this.parseColor("#FFA500"),
                    this.parseColor("#FF8C00")};
            final GradientDrawable gdGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            // Wrapping the gradient in a horizontal ClipDrawable makes the bar reveal only the
            // filled fraction of the gradient as progress rises.
            final ClipDrawable cpCmbBilling = new ClipDrawable(gdGradient, 3, ClipDrawable.HORIZONTAL);
            progressBar.setProgressDrawable(cpCmbBilling);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // The bar height is 5 dp converted to pixels, for example 15 px at density 3.0.
        final LayoutParams lpProgressBar = new LayoutParams(LayoutParams.MATCH_PARENT, dip2px(this, 5));
        container.addView(progressBar, lpProgressBar);
    }

    /**
     * Falls back to gray instead of throwing on a malformed color string, so a bad literal cannot
     * break the layout.
     */
    private int parseColor(final String color) {
        int returnColor;
        try {
            returnColor = Color.parseColor(color);
        } catch (final Exception e) {
            e.printStackTrace();
            returnColor = Color.GRAY;
        }
        return returnColor;
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        webView = new WebView(this);
        final LayoutParams lpWeb = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added after the progress bar with MATCH_PARENT height, so it fills the rest of the
        // container.
        container.addView(webView, lpWeb);
    }

    /**
     * 初始化webView的一些设置项
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebViewSetting() {
        final WebSettings settings = webView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        // JavaScript, DOM storage and script-opened windows are enabled for the authorization
        // page, while file access is turned off.
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 over the WebView's current value.
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
        settings.setAllowFileAccess(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);

        webView.setVerticalScrollbarOverlay(true);

        // 设置WebChromeClient类
        webView.setWebChromeClient(new H5ChromeClient());

        // 设置WebViewClient类
        webView.setWebViewClient(new H5WebViewClient());
    }

    /**
     * 初始化数据，加载网页
     */
    public void initData() {
        // getBundleValue returns an empty string when there are no extras and null when the key is
        // absent; isEmpty treats both as missing.
        final String appId = AuthUtils.getBundleValue(this, AuthConstants.APP_ID_KEY);
        if (TextUtils.isEmpty(appId)) {
            // Without an app id the screen closes without sending any result to the caller.
            finish();
        } else {
            // 加载页面
            final StringBuilder urlBuilder = new StringBuilder();
            // The query is appended after the trailing ? of AUTH_PAGE_URL. For app id 42 the URL
            // ends with app_id=42&redirect_uri=redirect_uri&response_type=app.
            urlBuilder.append(AuthConstants.AUTH_PAGE_URL)
                    .append("app_id").append("=").append(appId).append("&")
                    .append("redirect_uri").append("=").append("redirect_uri").append("&")
                    .append("response_type").append("=").append("app");
            webView.loadUrl(urlBuilder.toString());
        }

    }

    /**
     * Hides both scrollbars and sets the inside-overlay scrollbar style.
     */
    public void setScrollBarStyle() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // 解决webView右侧滚动条空白消除
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, so it counts as a cancel only at the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Reports ERR_CANCELLED with an empty code. authResult also finishes this activity, so
            // super.onBackPressed is not needed to close it.
            AuthUtils.authResult(this, "", BaseResp.ERR_CANCELLED, "授权取消");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the field to null marks the WebView as released, and this check then skips the
        // cleanup if it has already run.
        if (webView != null) {
            // Child views are removed before destroy, and any Throwable from destroy is swallowed
            // so the teardown finishes.
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (final Throwable ex) {
            }
            webView = null;
        }
    }

    /**
     * 判断网页跳转地址中是否是授权的的统一回调scheme
     * scheme : valnonia://oauth2/authorize?code=xxx
     */
    private boolean isAuthRedirect(final String schemeUrl) {
        // Checks the URL by prefix against OAUTH_SCHEME_URL; a null or empty URL is never treated
        // as the callback.
        return TextUtils.isEmpty(schemeUrl) ? false : schemeUrl.startsWith(AuthConstants.OAUTH_SCHEME_URL);
    }

    /**
     * scheme: "valnonia://oauth2/authorize?code=xxx"
     * 授权成功回调，授权成功后返回给外部应用
     */
    private void handleAuthRedirect(final String schemeUrl) {
        // For a callback URL ending in ?code=abc this yields abc. A missing or empty code becomes
        // ERR_FAILED with an empty code.
        final String codeParamValue = AuthUtils.getUrlParamValue(schemeUrl, AuthConstants.CODE_PARAM_KEY);
        if (!TextUtils.isEmpty(codeParamValue)) {
            AuthUtils.authResult(this, codeParamValue, BaseResp.ERR_SUCCESS, "授权成功");
        } else {
            AuthUtils.authResult(this, "", BaseResp.ERR_FAILED, "授权失败");
        }
    }

    /**
     * 适配分辨率，dip转px
     */
    public static int dip2px(final Context context, final float dipValue) {
        // Adds 0.5 before truncating to round to the nearest pixel: 5 dp at density 1.5 gives 7.5
        // + 0.5 = 8 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Logs page titles, drives the progress bar and replaces JavaScript alerts with a native
     * dialog.
     */
    private class H5ChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(final WebView view, final String title) {
            super.onReceivedTitle(view, title);
            LogUtils.d("title==" + title);
        }

        /**
         * Progress of 95 or more counts as done and hides the bar. Any lower value shows it again,
         * so a later page load brings the bar back.
         */
        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            // 加载完成后，progressBar消失
            if (newProgress >= 95) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
            // Builds a native dialog for the page's alert message; the positive button has no
            // listener, so it only dismisses the dialog.
            final AlertDialog.Builder builder = new AlertDialog.Builder(H5AuthActivity.this);
            builder.setTitle("对话框").setMessage(message).setPositiveButton("确定", null);
            //屏蔽所有按键事件
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                // Consumes every key, including back, so only the button closes the dialog.
                @Override
                public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                    android.util.Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
                    return true;
                }
            });

            //禁止响应按back键的事件
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            // The dialog is not shown on a finishing activity, but the alert is still confirmed
            // below.
            if (!H5AuthActivity.this.isFinishing()) {
                dialog.show();
            }
            result.confirm();// 直接confirm，不等待对话框按钮
            // Returning true tells the WebView the alert was handled, so it shows no default
            // dialog.
            return true;
        }
    }

    /**
     * Routes navigation: callback URLs end the flow, other URLs stay in this WebView, and SSL
     * errors cancel the load.
     */
    private class H5WebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // 如果url是统一授权回调scheme地址
            LogUtils.d("url=" + url);
            // Every non-empty URL is consumed by returning true, so it is never opened outside
            // this WebView. An empty URL returns false and is left to the WebView's default
            // handling.
            boolean overridden = false;
            if (!TextUtils.isEmpty(url)) {
                if (isAuthRedirect(url)) {
                    // 处理授权回调逻辑
                    handleAuthRedirect(url);
                } else {
                    // Non-callback URLs load in the same WebView, which keeps the user on the
                    // authorization screen and builds the back history used by onBackPressed.
                    view.loadUrl(url);
                }
                overridden = true;
            }
            return overridden;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            // Any certificate error cancels the request, so the page does not load over a
            // connection whose certificate check failed.
            handler.cancel();
        }

        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }
}
