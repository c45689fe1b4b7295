/*
 * Shows one headline news item: initViews reads a newsId from the URL parameters, loadNews shows a
 * progress dialog and asks ApiClient for the item, passing this activity's handler. handleMessage
 * then closes the dialog and, for message 1118, fills the title and time views and renders the
 * Base64-encoded body in a WebView. The WebView is configured before any content arrives and
 * blocks link navigation. The back button therefore steps back through WebView history if it has
 * any, and otherwise closes the screen.
 */
package com.valnonia.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.bill.NewsBean;
import com.valnonia.core.bean.bill.NewsData;
import com.valnonia.core.utils.Base64Utils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * 移动端头条
 */
public class MTopNewsActivity extends AbstractFragmentActivity {

	private TextView newsTitleView, timeView;
	private WebView webView;
	private String newsId;

	/**
	 * Goes into the head of every rendered article so images scale to the view width and the body
	 * gets a 20px margin.
	 */
	private static final String STYLE_TAG = "<style>body{margin:20px; }img{width: 100%}</style>";
	private static final String HTML_HEAD_START = "<html><head><title>";
	private static final String HTML_HEAD_BODY_TAG = "</title>" + STYLE_TAG + "</head><body>";
	private static final String HTML_BODY_START = "<html><body>";
	private static final String HTML_BODY_END = "</body></html>";
	private static final String CHARSET_UTF8 = "UTF-8";
	private static final String MIME_TEXT_HTML = "text/html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nvtop_news_layout);
		initTitleBarWithTitle("卓尔头条");
		initViews();
	}

	@Override
	public void onLeftButtonClick() {
		// Links are blocked in shouldOverrideUrlLoading, so history normally holds only loaded
		// content and this usually falls through to finish.
		if(webView.canGoBack()){
			webView.goBack();
		}else{
			super.onLeftButtonClick();
			finish();
		}

	}

	@Override
	public void onRightBtnClick() {
		finish();
	}

	private void initViews() {
		webView = (WebView) findViewById(R.id.mtopnewsWeb);
		newsTitleView = (TextView) findViewById(R.id.topNews_Titel);
		timeView = (TextView) findViewById(R.id.new_time);

		// configureWebView sets NARROW_COLUMNS; the SINGLE_COLUMN call below runs after it and
		// wins, so swapping the order changes the layout.
		configureWebView();
		WebSettings settings = webView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 网页自适应屏幕
		settings.setTextSize(WebSettings.TextSize.LARGEST);

		// Without a newsId parameter the field stays null, and loadNews still sends the request
		// with null.
		HashMap<String, String> params = getUrlParam();
		if (params != null && params.containsKey("newsId")) {
			newsId = params.get("newsId");
		}
		loadNews();
	}

	private void loadNews() {
		showDialog();
		ApiClient.getInstance(this).getNewsDec(newsId, handler);
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		// The dialog is closed before the switch, so it goes away for any message code, not only
		// 1118.
		closeDialog();
		switch (msg.what) {
		case 1118:
			ApiResponse response = (ApiResponse) msg.obj;
			handleNewsResponse(response);
			break;
		}
	}

	private void handleNewsResponse(ApiResponse response) {
		// Only status 1 fills the views; any other status leaves the screen as it was.
		if (1 == response.getStatus()) {
			NewsBean bean = (NewsBean) response.getData();
			if (null != bean) {
				NewsData news = bean.getNews();
				if (null != news) {
					String title = news.getTitle();
					String content = news.getContent();
					String newsTime = news.getNewsDate();

					if (null != title) {
						showTitle(title);
					}
					if (null != timeView) {
						// String concatenation turns a null date into the text "null" after the
						// label.
						timeView.setText("发布时间：" + newsTime);
					}

					if (null != content) {
						showContent(content);
					}
				}
			}
		}

	}

	private void showTitle(String title) {
		newsTitleView.setText(title);
	}

	private void showContent(String content) {
		// The title element stays empty, so the page is
		// <html><head><title></title><style>…</style></head><body>decoded text</body></html>.
		String html = HTML_HEAD_START
				+ HTML_HEAD_BODY_TAG
				+ Base64Utils.decryptBASE64(content) + HTML_BODY_END;
		// A null base URL means relative links and images in the article have nothing to resolve
		// against.
		webView.loadDataWithBaseURL(null, html, MIME_TEXT_HTML, CHARSET_UTF8, null);
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void configureWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		// 设置是否允许 WebView 使用 JavaScript。 ->允许！
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置 JavaScript 窗口是否可以自动打开 ->允许！
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setGeolocationEnabled(true);
		// 设置是否启用地理定位 ->允许！
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true keeps the WebView from following any clicked link.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);
			}
		});
	}
}
