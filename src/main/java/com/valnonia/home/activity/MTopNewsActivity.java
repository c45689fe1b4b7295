/*
 * Shows one headline news item. It reads newsId from the page's URL parameters, asks
 * NewsMarketRequest for that item, and fills the title and date views from the reply. The Base64
 * body is decoded, wrapped in a small HTML page whose CSS pads the body and stretches images to
 * full width, and loaded into the WebView. The title bar's back action steps back through the
 * WebView history first and finishes the activity only when there is no history left.
 */
package com.valnonia.home.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.titel.CustomActionBar;
import com.valnonia.core.api3.NewsMarketRequest;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.bill.NewsBean;
import com.valnonia.core.bean.bill.NewsData;
import com.valnonia.core.utils.Base64Utils;
import com.valnonia.home.HomeResources;

import java.util.HashMap;

/**
 * 头条新闻的页面
 */
public class MTopNewsActivity extends ValnoNiaActivity {
    private TextView titleView;
    private TextView timeView;
    private WebView webView;
    private String newsId;
    /**
     * 新闻的样式
     */
    private static final String CSS_STYLE = "<style>body{margin:20px; }img{width: 100%}</style>";
    /**
     * HTML_HEAD_PREFIX followed by HTML_HEAD_SUFFIX gives a head with an empty title and
     * CSS_STYLE, then the opening body tag, so decoded content lands directly in the body.
     */
    private static final String HTML_HEAD_PREFIX = "<html><head><title>";
    private static final String HTML_HEAD_SUFFIX = "</title>" + CSS_STYLE + "</head><body>";
    private static final String HTML_BODY_PREFIX = "<html><body>";
    private static final String HTML_BODY_SUFFIX = "</body></html>";
    private static final String ENCODING = "UTF-8";
    private static final String MIME_TYPE = "text/html";


    @Override
    public int getViewId() {
        return HomeResources.LayoutIds.nvtop_news_layout;
    }

    @Override
    public void afterViews() {
        titleBar.init("星河头条",true);
        titleBar.setOnBackLisenter(new CustomActionBar.OnBackLisenter() {
            @Override
            public void back() {
                if(webView.canGoBack()){
                    webView.goBack();
                }else {
                    finish();
                }

            }
        });
        // The back listener reads webView only when pressed, by which time initViews has assigned
        // it.
        initViews();
    }

    private void initViews(){
        webView = (WebView) findViewById(HomeResources.ViewIds.mtopnewsWeb);
        titleView = (TextView) findViewById(HomeResources.ViewIds.topNews_Titel);
        timeView = (TextView) findViewById(HomeResources.ViewIds.new_time);
        // configWebView sets NARROW_COLUMNS; the SINGLE_COLUMN set just after it replaces that
        // because it runs later.
        configWebView();
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        // With no newsId parameter, newsId stays null and the request is still sent with it.
        HashMap<String, String> urlParam = getUrlParam();
        if(urlParam != null && urlParam.containsKey("newsId")){
            newsId = urlParam.get("newsId");
        }
        loadNews();
    }
    private void loadNews(){
        showDialog();
        NewsMarketRequest newsMarketRequest = new NewsMarketRequest(new DataCallback<NewsBean>(new NewsBean(),this) {
            @Override
            public void onSuccess(NewsBean result, int totalPage) {
                // A null result or news object leaves the page untouched; a null title or content
                // skips only that view.
                if (result != null){
                    NewsData news = result.getNews();
                    if (news != null){
                        String newsTitle = news.getTitle();
                        String newsContent = news.getContent();
                        String newsTime = news.getNewsDate();
                        if (newsTitle != null){
                            titleView.setText(newsTitle);
                        }
                        if (timeView != null){
                            // The time is shown behind its label even when newsTime is null, in
                            // which case the text ends in "null".
                            timeView.setText("发布时间："+newsTime);
                        }
                        if (newsContent != null){
                            showNewsContent(newsContent);

                        }
                    }
                }
            }
        });
        newsMarketRequest.getNewsDec(newsId);
    }

    private void showNewsContent(String newsContent) {
        // Example: content whose Base64 decodes to <p>Hi</p> yields
        // <html><head><title></title><style>…</style></head><body><p>Hi</p></body></html>.
        String summary = HTML_HEAD_PREFIX + HTML_HEAD_SUFFIX + Base64Utils.decryptBASE64(newsContent)
                + HTML_BODY_SUFFIX;
         // A null base URL loads the page as in-memory UTF-8 text/html data, so relative links in
         // the content have no base to resolve against.
         webView.loadDataWithBaseURL(null, summary, MIME_TYPE, ENCODING, null);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void configWebView() {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                // Returning true stops the WebView from loading any link clicked inside the
                // article.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
            }
        });
    }

}
