/*
 * Shows the signed-in user's auction page in a WebView and lets that page open native screens.
 * loadAuctionPage runs initWebView first, so the bridge and clients exist before the address is
 * loaded. The page address takes its user id from AppPreferences. The bridge's appended id comes
 * from UserHolder.currentUser instead, so the two can differ. Page script calls Android_SendData
 * through up_java, and the back key walks WebView history before closing the screen.
 */
package com.valnonia.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.core.api.UrlConfig;
import com.valnonia.core.utils.UserHolder;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.home.market.GroupGoodsActivity;
import com.valnonia.web.WebPageHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * 我的竞拍页面
 */
public class MyAuctionActivity extends AbstractFragmentActivity {

    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_myauction_layout);
        setTitleText(getString(R.string.my_bidding));
        // The title bar's left button is not overridden here, so it uses the inherited handling
        // even when the page has history.
        loadAuctionPage();
    }

    /**
     * 加载拍卖页面
     */
    private void loadAuctionPage() {
        // This must run before the load; otherwise webView would still be null when handed to
        // loadUrl.
        initWebView();
        // The id is appended as "?userId=" and is read each time the screen is created.
        String url = "http://m.mall.example/auction/myAuction?userId="+AppPreferences.getUserId(this);
        WebPageHelper.loadUrl(this, webView, url);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        webView = (WebView)findViewById(R.id.mauction_web);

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
        webView.addJavascriptInterface(new MyAuctionJsBridge(),"up_java");
        webView.setWebChromeClient(new AccountChromeClient(this));
        webView.setWebViewClient(new AccountWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history is consumed after one step back. Otherwise, and for all other keys,
        // the inherited handler decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event );
    }

    class MyAuctionJsBridge {

        @JavascriptInterface
        public void Android_SendData(String w1,
                                     String str1, //模块数据，多个数据
                                     String str2, //跳转的类型：productList（商品列表） productDetail（商品详情页）
                                     String str3,
                                     String str4, //blank 时不拼接H5地址前缀
                                     String str5 // 数据接口类型：仅处理 HTTP
        ) {
            System.out.println("str1=" +str1+"   str2="+str2+"  str3="+str3+" str4="+str4+" str5="+str5);
            // A null str5 throws before the try below. Only HTTP leads on to parsing.
            if(str5.equals("HTTP")){
                Gson gson = new Gson();
                try {
                    // A failed parse, an empty array or a null str4 is caught, printed, and opens
                    // nothing.
                    ArrayList<Map<String,String>> resultList = gson.fromJson(str1, new TypeToken<ArrayList<Map<String,String>>>() {}.getType());
                    String url = resultList.get(0).get("url");
                    // Only the exact value blank skips the H5_BASE_URL prefix, so the first
                    // entry's url is then used as a complete address.
                    if(!str4.equals("blank")){
                        url = UrlConfig.H5_BASE_URL+url;
                    }
                    if(UserHolder.currentUser!=null){
                        url = url+"&userId="+UserHolder.currentUser.getUserId();
                    }
                    // productList opens a new GroupGoodsActivity on top of this one and passes the
                    // address in the url extra. productDetail goes through startClass keyed by
                    // url. Other types do nothing.
                    if(str2.equals("productList")){   //跳转商品列表
                        Intent intent = new Intent(MyAuctionActivity.this.getApplicationContext(),GroupGoodsActivity.class);
                        intent.putExtra("url",url);
                        MyAuctionActivity.this.startActivity(intent);
                    }else if(str2.equals("productDetail")){   //跳转商品详情
                        MyAuctionActivity.this.startClass(R.string.MerchDetailActivity, MyAuctionActivity.this.getHashObj(new String[]{"url", url}));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
