/*
 * Shows one news article. onCreate sets the layout and calls initview, which configures the
 * WebView, reads newsId from the URL parameters and sends the request. The reply arrives in
 * handleMessage under what 1118. onGetNewsSucess then puts the news title in the action bar and
 * loads the Base64-decoded body into the WebView, wrapped in fixed HTML that adds a margin and
 * full-width images. A loading dialog is shown before the request and closed when a message
 * arrives.
 */
package com.valnonia.newv.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnonia.R;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.bill.bean.NewsBean;
import com.valnonia.core.bean.bill.NewsData;
import com.valnonia.core.utils.Base64Utils;

import java.util.HashMap;

public class MTopNewsActivity extends AbstractFragmentActivity {

	private WebView mWeb;
	private String newsId;

	private static final String HTML_TITLE_START = "<html><head><title>";
	private static final String HTML_TITLE_END = "</title><style>body{margin:20px; }img{width: 100%}</style></head><body>";
	private static final String HTML_START = "<html><body>";
	private static final String HTML_END = "</body></html>";
	private static final String MIME_TYPE = "text/html";
	private static final String HTML_ENCODE = "UTF-8";
	private static final String HEAD_STYLE = "<style>body{margin:20px; }img{width: 100%}</style>";

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.nvtop_news_layout);
		
		// Starts with an empty title, which setTitelView replaces once the article arrives.
		initActionBar("");

		initview();
	}

	private void initview() {
		mWeb = (WebView) findViewById(R.id.mtopnewsWeb);
		// configWebView sets NARROW_COLUMNS, and the lines below run after it, so SINGLE_COLUMN is
		// the layout that stays in effect.
		configWebView();
		
		WebSettings setting = mWeb.getSettings();
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		setting.setTextSize(WebSettings.TextSize.LARGEST);
		
		// If there are no parameters or no newsId key, newsId stays null, and reqData still sends
		// the request with it.
		HashMap<String, String> hashMap = getUrlParam();

		if (hashMap != null) {
			if (hashMap.containsKey("newsId")) {
				newsId = hashMap.get("newsId");
			}
		}

		reqData();
	}

	private void reqData() {
		showDialog();

		ValnoniaServiceFactory.getInstance(MTopNewsActivity.this).getNewsDec(newsId, handler);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// The dialog is closed for every message, not only for case 1118.
		closeDialog();
		switch (msg.what) {
		case 1118:
			onGetNewsSucess((Result) msg.obj);
			break;
		}
	}

	private void onGetNewsSucess(Result result) {

		// Only status 1 is handled; any other status leaves the page empty and the title blank.
		if (1 == result.getStatus()) {
			NewsBean mNewsBean = (NewsBean) result.getData();

			if (mNewsBean != null) {
				NewsData mNewsData = mNewsBean.getNews();
				if (mNewsData != null) {
					String title = mNewsData.getTitle();
					String content = mNewsData.getContent();

					if (title != null) {
						setTitelView(title);
					}
					if (content != null) {
						setWebViewData(content);
					}
				}
			}
		}
	}

	private void setTitelView(String title) {

		initActionBar(title);
	}

	private void setWebViewData(String content) {
		String urlStr = Base64Utils.decryptBASE64(content);
		
		// The two title constants together give an empty title element, the style block and an
		// opening body tag. The decoded article follows, then the closing tags.
		String detailStr = HTML_TITLE_START+HTML_TITLE_END+urlStr+ HTML_END;

		mWeb.loadDataWithBaseURL(null, detailStr, MIME_TYPE, HTML_ENCODE, null);
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void configWebView() {
		mWeb.getSettings().setJavaScriptEnabled(true);
		mWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWeb.getSettings().setDomStorageEnabled(true);// 设置适应Html5 的一些方法
		mWeb.getSettings().setGeolocationEnabled(true);
		mWeb.getSettings().setSupportZoom(true);
		// 适应屏幕
		mWeb.getSettings().setUseWideViewPort(true);

		mWeb.setVerticalScrollBarEnabled(false);
		mWeb.setHorizontalScrollBarEnabled(false);

		// 适应内容大小
		mWeb.getSettings().setLoadWithOverviewMode(true);
		mWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWeb.setWebViewClient(new WebViewClient(){
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true means a tapped link inside the article never navigates, so the
				// WebView keeps showing the loaded article.
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
	}

}
