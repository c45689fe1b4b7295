/*
 * Shows a product-group web page whose address arrives through getUrlParam under the key url. The
 * two home screens fill that key when they start this activity. onCreate sets up the WebView, then
 * loadGroupUrl keeps the address in the url field and loads it. The field is later reused when an
 * event of type 4001 reloads the base page before opening a new address. The bridge handles the
 * same calls as the home screens, but it hands productList addresses to
 * WebPageHelper.differentWebAndNative instead of stacking another copy of this screen. The left
 * button and back key step through WebView history. The right icon closes the screen at once.
 */
package com.valnonia.ui.home.market;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.api.UrlConfig;
import com.valnonia.core.utils.UserHolder;
import io.fabric.sdk.android.Fabric;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.home.AccountChromeClient;
import com.valnonia.web.WebPageHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * 用于展示组货商品的Web页面
 */
public class GroupGoodsActivity extends AbstractFragmentActivity {
    private WebView webView;
    /**
     * Holds the starting address so the 4001 event handler can restore the base page. It stays
     * null until loadGroupUrl runs.
     */
    private String url = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.group_product_layout);
        setTitleWithRightIcon(getString(R.string.stall_main_title), R.drawable.close_webview);
        initWebView();
        loadGroupUrl();
    }

    /**
     * 加载组货商品页面
     */
    private void loadGroupUrl() {
        // getUrlParam is inherited; a missing url entry is passed to loadUrl unchanged.
        url = getUrlParam().get("url");
        WebPageHelper.loadUrl(this, webView, url);
    }

    @Override
    public void onLeftButtonClick() {
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            super.onLeftButtonClick();
            // finish is called after the inherited handling, so the screen closes even if that
            // handling does not close it.
            finish();
        }
    }

    @Override
    public void onRightBtnClick() {
        // Closes directly, ignoring any WebView history.
        finish();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        webView = (WebView)findViewById(R.id.mwebview);

        webView.getSettings().setJavaScriptEnabled(true);//启用JS脚本
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //自动JS打开窗口

        webView.getSettings().setDomStorageEnabled(true); //DOM Storage
        webView.getSettings().setGeolocationEnabled(true); //启用地理定位
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setVerticalScrollBarEnabled(false);//垂直不显示
        webView.setHorizontalScrollBarEnabled(false);//水平不显示

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);// 滚动条覆盖在内容上
        webView.addJavascriptInterface(new GroupGoodsJsBridge(),"up_java");
        webView.setWebChromeClient(new AccountChromeClient(this));
        webView.setWebViewClient(new GroupGoodsWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, back steps the page back and the method returns false without calling the
        // inherited handler. Without history, and for other keys, the inherited handler runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回WebView的上一页面
            }else{
                return super.onKeyDown(keyCode, event );
            }
        } else {
            return super.onKeyDown(keyCode, event );
        }
        return  false;
    }

    /**
     * Appends userId when a user with a non-null id is signed in, and always appends hideTitle=1.
     * Example: "/g?id=7" with user 42 gives "/g?id=7&userId=42&hideTitle=1"; "/g" signed out gives
     * "/g?hideTitle=1". indexOf returns 0 for a leading "?", which fails the > 0 test, so such a
     * url gets a second "?".
     */
    private void loadWithHideTitle(WebView webView, String url) {
        String resultUrl = "";
        if(UserHolder.currentUser!=null&&UserHolder.currentUser.getUserId()!=null){
            if (url.indexOf("?") > 0) {
                resultUrl =  url+"&userId="+UserHolder.currentUser.getUserId()+"&hideTitle=1";//生成供WEB跳转的 URL
            }else{
                resultUrl =  url+"?userId="+UserHolder.currentUser.getUserId()+"&hideTitle=1";//生成供WEB跳转的 URL
            }
        }else{
            if (url.indexOf("?") > 0) {
                resultUrl =  url+"&hideTitle=1";//生成供WEB跳转的 URL
            }else{
                resultUrl =  url+"?hideTitle=1";//生成供WEB跳转的 URL
            }
        }
        webView.loadUrl(resultUrl);
    }

    @Override
    public void onEventMainThread(EventBusObject object) {
        super.onEventMainThread(object);
        // Only type 4001 is handled here, and its payload must be a String. Every event still goes
        // to the inherited handler first.
        if(object.getType() == 4001){
            String url = (String)object.getObject();
            if(url!=null&&!TextUtils.isEmpty(url)){
                // Both branches reload the starting address first. The history branch steps back
                // once before doing so. The other branch clears history, so the new page is loaded
                // over a fresh base page.
                if (webView.canGoBack()) {
                    webView.goBack();
                    WebPageHelper.loadUrl(this, webView, this.url);
                }else{
                    webView.clearHistory();
                    WebPageHelper.loadUrl(this, webView, this.url);
                }
                // Runs after the base reload, so the event's address is the last one requested.
                WebPageHelper.loadUrl(this, webView, url);
            }
        }
    }

    /**
     * Page script calls it as up_java.Android_SendData. It is set up like the home screens'
     * bridges, except for productList.
     */
    class GroupGoodsJsBridge {

        @JavascriptInterface
        public void Android_SendData(String w1,
                                     String str1, //模块数据，多个数据
                                     String str2, //跳转的类型：productList（商品列表） productDetail（商品详情页）
                                     String str3,
                                     String str4, //blank 时不拼接H5地址前缀
                                     String str5 // 数据接口类型：仅处理 HTTP
        ) {
            System.out.println("str1=" +str1+"   str2="+str2+"  str3="+str3+" str4="+str4+" str5="+str5);
            // A null str5 is not caught. Parse failures, an empty array and a null str4 are caught
            // further down.
            if(str5.equals("HTTP")){
                Gson gson = new Gson();
                try {
                    ArrayList<Map<String,String>> resultList = gson.fromJson(str1, new TypeToken<ArrayList<Map<String,String>>>() {}.getType());
                    String url = resultList.get(0).get("url");
                    if(!str4.equals("blank")){
                        url = UrlConfig.H5_BASE_URL+url;
                    }
                    if(UserHolder.currentUser!=null){
                        url = url+"&userId="+UserHolder.currentUser.getUserId();
                    }
                    if(str2.equals("productList")){   //跳转商品列表
                        // differentWebAndNative receives the finished address, including any
                        // prefix and userId, and this screen stays open underneath.
                        WebPageHelper.differentWebAndNative(GroupGoodsActivity.this, url);
                    }else if(str2.equals("productDetail")){   //跳转商品详情
                        // productDetail passes the address to startClass under the key url. Other
                        // str2 values open nothing.
                        GroupGoodsActivity.this.startClass(R.string.MerchDetailActivity, GroupGoodsActivity.this.getHashObj(new String[]{"url", url}));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
