/*
 * Shows a web page in a WebView and links it to native screens. onCreate sets the layout,
 * configures the WebView (JavaScript, the "up_java" bridge, native alert dialogs, page titles and
 * link routing), then loads the start URL from the launch parameters. Page links go through
 * shouldOverrideUrlLoading, which can open the login screen, hand the URL to WebViewTools, send
 * off-site pages to the system browser or load them in place. The back key and left button step
 * back through page history before leaving. A 4001 event reloads the start page and then opens the
 * URL that the event carries.
 */
package com.valnonia.market;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.utils.UserHelper;
import com.valnonia.utils.WebViewTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupGoodsActivity extends AbstractFragmentActivity {

    private WebView mwebview;// 内嵌网页界面
    /**
     * Start URL, kept so onEventMainThread can load the base page again.
     */
    private String thisUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.group_product_layout);
        initActionBar(getString(R.string.stall_main_title));
        configWebView();
        initview();
    }

    private void initview(){
        // The start page is the "url" entry of the launch parameters.
        thisUrl = getUrlParam().get("url");
        WebViewTools.loadUrl(this,mwebview,thisUrl);
    }

    @Override
    public void onLeftButtonClick() {
        // Acts like the back key: it walks page history first and leaves the screen through the
        // base class only when no history is left.
        if(mwebview.canGoBack()) {
            mwebview.goBack();
        }else {
            super.onLeftButtonClick();
        }
    }

    @SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
    private void configWebView() {
        mwebview = (WebView) findViewById(R.id.mwebview);
        mwebview.getSettings().setJavaScriptEnabled(true);
        mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mwebview.getSettings().setDomStorageEnabled(true);
        mwebview.getSettings().setGeolocationEnabled(true);
        mwebview.getSettings().setSupportZoom(true);
        mwebview.getSettings().setUseWideViewPort(true);
        mwebview.setVerticalScrollBarEnabled(false);
        mwebview.setHorizontalScrollBarEnabled(false);
        mwebview.getSettings().setLoadWithOverviewMode(true);
        mwebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mwebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Pages reach Android_SendData through the JavaScript name "up_java".
        mwebview.addJavascriptInterface(new JavaScriptObject(), "up_java");
        mwebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // Page alerts are shown as a native dialog, with the message from the script.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        view.getContext());
                builder.setTitle("对话框").setMessage(message)
                        .setPositiveButton("确定", null);
                // 不需要绑定按键事件
                // 屏蔽keycode等于84之类的按键
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        Log.v("onJsAlert", "keyCode==" + keyCode + "event="
                                + event);
                        // Returning true consumes every key, so keys pressed while the dialog is
                        // open are logged and ignored.
                        return true;
                    }
                });
                // 禁止响应按back键的事件
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                result.confirm();// 因为没有绑定事件，需要强行confirm
                // 否则页面会变黑显示不了内容。
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("ANDROID_LAB", "TITLE=" + title);
                // Each title the page reports replaces the activity title.
                GroupGoodsActivity.this.setTitle(title);
            }
        });
        mwebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean returnValue = false;
                if (url != null) {
                    if(url.startsWith("valnonia://login")){
                        startClass(R.string.UserLoginActivity,getHashObj(new String[]{"callback",url.startsWith("valnonia://login?callback=") ? url.substring(("valnonia://login?callback=").length()) : ""}));
                        returnValue = true;
                    }else if (WebViewTools.loadUrl(GroupGoodsActivity.this, url)) {
                        returnValue = true;
                    }else if (url.startsWith("http") && !WebViewTools.isOwnHost(url)) {
                        // 站外网页交给系统浏览器打开，不在带up_java接口的页面里加载
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        returnValue = true;
                    }else {
                        // Any non-null URL ends with true, so WebView never loads it on its own.
                        // Only a null URL returns false.
                        WebViewTools.loadUrl(GroupGoodsActivity.this, view, url);
                        returnValue = true;
                    }
                }
                return returnValue;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                System.out.println("onPageFinished...");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = false;
        // When history exists, the back key goes back one page and returns false without calling
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mwebview.canGoBack()) {
                mwebview.goBack();
                returnValue = false;
            } else {
                returnValue = super.onKeyDown(keyCode, event);
            }
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    private void loadUrl(WebView webview,String url){
        if(UserHelper.user!=null && UserHelper.user.getUserId()!=null){
            if(url.indexOf("?")>0) {
                url+= "&userId=" + UserHelper.user.getUserId() + "&hideTitle=1";
            }else {
                url+= "?userId=" + UserHelper.user.getUserId() + "&hideTitle=1";
            }
        } else {
            if(url.indexOf("?")>0) {
                url+="&hideTitle=1";
            }else {
                url += "?hideTitle=1";
            }
        }
        webview.loadUrl(url);
    }

    // 暴露js接口供H5调用，通过注解引用
    class JavaScriptObject {
        @JavascriptInterface
        public void Android_SendData(String str0, String str1, String str2,
                                     String str3, String str4, String str5) {
            System.out.println("str1=" + str1 + "   str2=" + str2 + "  str3="
                    + str3 + " str4=" + str4 + " str5=" + str5);
            // Acts only when str5 is "HTTP". str1 must be a JSON array of string maps, and the
            // first map's "url" is used. Bad JSON or an empty array throws inside the try and is
            // only printed.
            if (str5.equals("HTTP")) {
                try {
                    Gson gson = new Gson();
                    List<Map<String, String>> list = gson.fromJson(str1,
                            new TypeToken<ArrayList<Map<String, String>>>() {
                            }.getType());
                    String url = list.get(0).get("url");
                    // Any str4 other than "blank" marks a relative path, so UserHelper.HOST is put
                    // in front. For example, "/p?id=7" becomes HOST + "/p?id=7".
                    if (!str4.equals("blank")) {
                        url = UserHelper.HOST + url;
                    }
                    if (UserHelper.user != null) {
                        // userId is always added with "&", so the URL is expected to carry a query
                        // already.
                        url += "&userId=" + UserHelper.user.getUserId();
                    }
                    // str2 picks the target. "productList" goes to
                    // WebViewTools.differentWebAndNative and "productDetail" opens
                    // MerchDetailActivity with the URL. Any other value does nothing.
                    if (str2.equals("productList")) {
                        WebViewTools.differentWebAndNative(
                                GroupGoodsActivity.this, url);
                    }else if(str2.equals("productDetail")){
                        startClass(R.string.MerchDetailActivity,getHashObj(new String[]{"url",url}));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onEventMainThread(EventBusObject event) {
        super.onEventMainThread(event);
        // Only type 4001 is handled here, and its object must be a non-empty URL string.
        if(event.getType()==4001){
            String loadurl = (String) event.getObject();
            if(loadurl!=null && !TextUtils.isEmpty(loadurl)){
                // Both branches load the start page again: the first after stepping back one page,
                // the second after clearing history.
                if(mwebview.canGoBack()){
                    mwebview.goBack();
                    WebViewTools.loadUrl(this,mwebview,thisUrl);
                }else{
                    mwebview.clearHistory();
                    WebViewTools.loadUrl(this,mwebview,thisUrl);
                }
                // The event URL is loaded last, after the start page.
                WebViewTools.loadUrl(this,mwebview,loadurl);
            }
        }
    }
}
