/*
 * Hosts a web page inside the fragment and connects it to native navigation, analytics and
 * listeners. afterViews binds the progress bar and empty view and subscribes to scroll changes,
 * and addJavascriptInterfaces exposes three bridge objects to page script. The chrome client, web
 * view client and download listener built here send alerts, progress, titles, file choosers, link
 * clicks, page starts and load errors back into this fragment. Link handling ends in
 * shouldOverrideUrlLoading returning true, so this code handles every navigation. onPageStarted
 * records the current URL, and that URL later decides whether a page may read the login token.
 */
package com.valnonia.component.baseui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.valnonia.component.R;
import com.valnonia.component.widgets.EmptyView;
import com.valnonia.component.widgets.ScrollWebView;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.MapUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 封装的webview
 */
public class ValnoniaWebViewFragment extends BaseWebViewFragment implements ScrollWebView.OnScrollChangeListener {
    private static final String TAG = "ValnoniaWebViewFragment";

    @Override
    public int getViewId() {
        return R.layout.fragment_valnonia_web_view;
    }

    private ProgressBar progressBar;

    private EmptyView emptyView;

    @Override
    protected void afterViews() {
        super.afterViews();
        // The clients created below read progressBar and emptyView without null checks, so they
        // rely on this having run first.
        emptyView = (EmptyView) findViewById(R.id.empty);
        progressBar = (ProgressBar) findViewById(R.id.mProgressBar);
        mWebView.setOnScrollChangeListener(this);
    }


    @Override
    protected void addJavascriptInterfaces() {
        super.addJavascriptInterfaces();
        // The second argument is the global name page script uses; for example,
        // window.windowInterface.closeWindow() reaches WindowJsInterface.
        mWebView.addJavascriptInterface(new AndroidJsInterface(), "up_java");
        mWebView.addJavascriptInterface(new WindowJsInterface(), "windowInterface");
        mWebView.addJavascriptInterface(new CmsJsInterface(), "CMSInterface");
    }

    @Override
    protected WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                // The title is a fixed escaped string, and the OK button has no listener, so
                // pressing it only dismisses the dialog.
                builder.setTitle("\u5bf9\u8bdd\u6846").setMessage(message).setPositiveButton(R.string.ok, null);
                // 屏蔽keycode等于84之类的按键
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
                        // Returning true consumes every key, so the dialog can only be dismissed
                        // through its OK button.
                        return true;
                    }
                });
                // 禁止响应按back键的事件
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                // The dialog is shown only while the context is a FragmentActivity that is not
                // finishing; otherwise the alert is dropped but still confirmed below.
                if (view.getContext() instanceof FragmentActivity && !((FragmentActivity) view.getContext()).isFinishing()) {
                    dialog.show();
                }
                result.confirm();// 因为没有绑定事件，需要强行confirm
                // true tells the web view the alert was handled here, so it shows no default
                // dialog of its own.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any other value, for example 40, shows the bar and sets
                // its progress to 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // isNetworkAvailable comes from the parent class. The page stays visible only when
                // the network is up and the title differs from one fixed escaped string. In every
                // other case the listener gets an empty title and the empty view replaces the web
                // view.
                if (isNetworkAvailable(getContext())) {

                    if (title != null && title.equals("\u627e\u4e0d\u5230\u7f51\u9875")) {
                        if (ValnoniaWebViewFragment.this.mWebListener != null) {
                            ValnoniaWebViewFragment.this.mWebListener.onReceivedTitle("");
                        }
                        mWebView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        if (ValnoniaWebViewFragment.this.mWebListener != null) {
                            ValnoniaWebViewFragment.this.mWebListener.onReceivedTitle(title);
                        }
                        mWebView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    if (ValnoniaWebViewFragment.this.mWebListener != null) {
                        ValnoniaWebViewFragment.this.mWebListener.onReceivedTitle("");
                    }
                    mWebView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // Both openFileChooser forms keep the single-Uri callback; acceptType and capture
                // are ignored, and only images are offered.
                fileCallback = uploadMsg;
                openImageChooser();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileCallback = uploadMsg;
                openImageChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Array form of the chooser; returning true means the callback is answered later,
                // in onActivityResult.
                fileCallbackArray = filePathCallback;
                openImageChooser();
                return true;
            }
        };
    }

    /**
     * Request code that onActivityResult matches to recognise the chooser's result.
     */
    private final static int FILECHOOSER_RESULTCODE = 0;

    /**
     * Set by the chooser entry points and cleared once answered, so a later result is never
     * delivered to an old callback.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbackArray;


    private void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "test"), FILECHOOSER_RESULTCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On RESULT_OK only request code FILECHOOSER_RESULTCODE is handled; other codes leave any
        // pending callbacks as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FILECHOOSER_RESULTCODE:
                    if (null != fileCallback) {
                        // A null intent yields a null Uri, so the page still gets an answer.
                        Uri result = intent == null ? null : intent.getData();
                        fileCallback.onReceiveValue(result);
                        fileCallback = null;
                    }
                    if (null != fileCallbackArray) {
                        Uri result = intent == null ? null : intent.getData();
                        // The array callback gets a one-element array even when the Uri is null.
                        fileCallbackArray.onReceiveValue(new Uri[]{result});
                        fileCallbackArray = null;
                    }

                    break;
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel both callbacks receive null whatever the request code, which ends the
            // page's pending file request.
            if (null != fileCallback) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (null != fileCallbackArray) {
                fileCallbackArray.onReceiveValue(null);
                fileCallbackArray = null;
            }
        }
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isSkipPageLoading = false;
                LogUtil.d(TAG, "url=" + url);
                Intent intent = null;
                if (null == url) {
                    // Returning false for a null URL leaves loading to the web view itself.
                    return false;
                }

                // 当 URL 是以下协议时，由手机本身处理
                if (url.startsWith("tel:") || url.startsWith("sms:")
                        || url.startsWith("smsto:") || url.startsWith("mms:")
                        || url.startsWith("mmsto:")) {
                    // tel: opens the dialer with the number filled in; the sms, smsto, mms and
                    // mmsto schemes all go to ACTION_SENDTO.
                    intent = new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                    isSkipPageLoading = true;
                } else if (url.startsWith("mailto:")) {
                    intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                    isSkipPageLoading = true;
                } else {
                    LogUtil.d("HtmlUrl  shouldOverrideUrlLoading", "" + url);
                    // Everything else goes to the fragment's shouldOverrideUrlLoading, which
                    // always returns true, so the web view never loads these URLs on its own.
                    isSkipPageLoading = ValnoniaWebViewFragment.this.shouldOverrideUrlLoading(view, url);
                }


                return isSkipPageLoading;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                LogUtil.d(TAG, "HtmlUrl  onPageStarted" + url);
                // Stored for isCurrentPageOnAppHost, which reads it during bridge calls.
                currentPageUrl = url;
                // Reaching either of two fixed return URLs posts tag 4008 with no data on the
                // default EventBus.
                if (TextUtils.equals(url, "http://www.shop.example/home?unionPayEnd") || TextUtils.equals(url, "https://www.shop.example/home?unionPayEnd")) {
                    PostValue(null, 4008);
                }
                if (ValnoniaWebViewFragment.this.mWebListener != null) {
                    ValnoniaWebViewFragment.this.mWebListener.onPageStarted(url);
                }
                // Puts the new URL under the key url into the map from getUrlParam, then stores
                // the host plus those params as the thisUrl extra of the intent.
                HashMap hashMap = getUrlParam();
                if (hashMap != null) {
                    hashMap.put("url", url);
                }
                Intent intent = getIntent();
                if (intent != null) {
                    intent.putExtra(getString(R.string.thisUrl), MapUtils.addParams(new StringBuffer(getThisHost()), hashMap).toString());
                }
                // The first page start only clears the flag; each later start reports leaving and
                // entering getThisHost to ValnoNiaTracker, so only navigations after the initial
                // load are tracked here.
                if (pageFirstLoad) {
                    pageFirstLoad = false;
                } else {
                    ValnoNiaTracker.onPageLeave(getThisHost());
                    ValnoNiaTracker.onPageEnter(getThisHost(), "", getThisHostUrl(), getLastHostUrl());
                }
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Hides the bar even if onProgressChanged never reached 100.
                progressBar.setVisibility(View.GONE);
                LogUtil.d(TAG, "HtmlUrl onPageFinished" + url + "getThisHost=" + getThisHost());
                String title = webView.getTitle();
                if (ValnoniaWebViewFragment.this.mWebListener != null) {
                    ValnoniaWebViewFragment.this.mWebListener.onPageFinished(url, title);
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                // Ignored once the fragment is detached, since getString and the views need a live
                // host.
                if (null != getActivity() && isAdded()) {
                    if (ValnoniaWebViewFragment.this.mWebListener != null) {
                        ValnoniaWebViewFragment.this.mWebListener.onReceivedError(view, errorCode, description, failingUrl);
                    }
                    mWebView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    // The retry button reloads failingUrl, the address that failed, not the page
                    // that was shown before it.
                    emptyView.init(getString(R.string.show_error), R.drawable.detail_request_error, getString(R.string.reloading), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mWebView != null) {
                                mWebView.loadUrl(failingUrl);
                            }
                        }
                    });
                }
            }
        };
    }


    @Override
    protected DownloadListener createDownloadListener() {
        return new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads go to whatever app handles ACTION_VIEW for the URL; the web view
                // itself downloads nothing.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        };
    }

    /**
     * true until the first onPageStarted, which uses it to skip leave and enter tracking for the
     * initial load.
     */
    boolean pageFirstLoad = true;

    /**
     * volatile because web view callbacks write it and JavaScript bridge methods read it, and the
     * two can run on different threads.
     */
    private volatile String currentPageUrl;

    private boolean isCurrentPageOnAppHost() {
        // Read once into a local so the null check and the parse see the same value.
        String url = currentPageUrl;
        if (url == null || getActivity() == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // True only for a non-empty host that MapUtils.hasThisHost accepts for this activity. A
        // null URL, a detached fragment or a URL without a host, such as about:blank, gives false.
        return !TextUtils.isEmpty(host) && MapUtils.hasThisHost(getActivity(), host);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String js_url = "valnonia://";
        if (url.startsWith(js_url)) {
            if (url.startsWith(js_url + "webview?url=")) {
                view.loadUrl(url.substring((js_url + "webview?url=").length()));
            } else {
                startClass(url, null);
            }
        } else if (url.startsWith("zallgofunc://back")) {
            getActivity().finish();
        } else {
            // Any other URL is loaded explicitly, which is why this method can return true in
            // every case.
            view.loadUrl(url);
        }
        return true;
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    private void onUnionPaySuccess() {
        // Injects script so that every element named closeme calls windowInterface.closeWindow
        // when clicked. It then posts tag 3106 with data SuccessKJZF and logs a pay analytics
        // event.
        mWebView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByName(\"closeme\"); " + "for(var i=0;i<objs.length;i++)  " + "{" + "    objs[i].onclick=function()  " + "    {  " + "        window.windowInterface.closeWindow();" + "      }  " + "}" + "})()");
        PostValue("SuccessKJZF", 3106);
        AnalyticsHelper.onEventBuyClick("pay", getContext(), "unionPay", null);
    }

    /**
     * Receives share-title and CMS-flag reports from page script; while it is null, those calls
     * are ignored.
     */
    private ShareTitleListener shareTitleListener;

    /**
     * Exposed to page script as CMSInterface.
     */
    class CmsJsInterface {

        @JavascriptInterface
        public void startLoginJs() {
            goToLoginActivity();
        }

        @JavascriptInterface
        public void goToReceipt() {
            // Starts the activity named by the BillActivity string resource, then calls the
            // listener's goToReceipt with true.
            startClass(R.string.BillActivity, null);
            if (ValnoniaWebViewFragment.this.mWebListener != null) {
                ValnoniaWebViewFragment.this.mWebListener.goToReceipt(true);
            }
        }

        @JavascriptInterface
        public boolean isLoginJs() {
            return AppPreferences.isLogin(getContext());
        }

        @JavascriptInterface
        public void closeThisPage() {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        @JavascriptInterface
        public boolean containsHost(String host) {
            return getActivity() != null ? MapUtils.hasThisHost(getActivity(), host) : false;
        }

        @JavascriptInterface
        public String getTokenJs() {
            // Gives the login token only while the current page passes isCurrentPageOnAppHost;
            // pages on other hosts, and a fragment with no activity, get an empty string.
            return isCurrentPageOnAppHost() ? getToken() : "";
        }

        @JavascriptInterface
        public boolean isFromApp() {
            // Always true, so page script can tell it is running inside the app.
            return true;
        }

        @JavascriptInterface
        public String getSessionId() {
            return ValnoNiaTracker.getSessionId();
        }

        /**
         * 获取分享的title
         */
        @JavascriptInterface
        public void getCmsShareTitle(String string) {
            if (shareTitleListener != null) {
                shareTitleListener.onShareTitle(string);
            }
        }

        /**
         * 获取是否是cms_page
         */
        @JavascriptInterface
        public void isCms(int isCms) {
            if (shareTitleListener != null) {
                shareTitleListener.onIsCms(isCms);
            }
        }
    }

    /**
     * Exposed as windowInterface; closeWindow passes 200 to the listener's onActivityFinish and
     * does nothing when no listener is set.
     */
    class WindowJsInterface {
        @JavascriptInterface
        public void closeWindow() {
            if (ValnoniaWebViewFragment.this.mWebListener != null) {
                ValnoniaWebViewFragment.this.mWebListener.onActivityFinish(200);
            }
        }
    }

    class AndroidJsInterface {
        @JavascriptInterface
        public void Android_SendData(String Data) {
        }
    }

    public void PostValue(Object data, int tag) {
        // Wraps data and tag in one EventBusObject and posts it on the default EventBus; the 4008
        // and 3106 posts above both use this method.
        EventBusObject busObject = new EventBusObject(data, tag);
        EventBus.getDefault().post(busObject);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Forwards ScrollWebView scroll callbacks to the listener set by setWebViewScrollListener;
        // without one, they are dropped.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface ShareTitleListener {
        void onShareTitle(String title);

        void onIsCms(int isCms);
    }

    /**
     * 设置分享标题监听
     */
    public void setOnShareTitleListener(ShareTitleListener listener) {
        shareTitleListener = listener;
    }

    private WebViewScrollListener scrollListener;

    public interface WebViewScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setWebViewScrollListener(WebViewScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ScrollWebView getWebView() {
        // Returns the web view field this fragment drives, not a new view.
        return mWebView;
    }
}
