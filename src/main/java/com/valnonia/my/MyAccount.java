/*
 * Shows the mall's money-management page inside a WebView and lets that page open native product
 * screens. onCreate must call configWebView before initview, because configWebView looks up
 * mAccountweb and initview loads the page into it. Every link the page follows goes back through
 * WebViewTools.loadUrl in the same view, page titles replace the action bar title, and JavaScript
 * alerts appear as native dialogs. Page script calls up_java.Android_SendData, which reads a JSON
 * list and opens either GroupGoodsActivity or the merchandise detail screen. The back key and the
 * left action bar button both move back through the web history before leaving the screen.
 */
package com.valnonia.my;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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
import com.valnonia.market.GroupGoodsActivity;
import com.valnonia.utils.UserHelper;
import com.valnonia.utils.WebViewTools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class MyAccount extends AbstractFragmentActivity{
	/**
	 * The one WebView that every handler here acts on; it stays null until configWebView assigns
	 * it.
	 */
	private WebView mAccountweb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_myaccount_layout);
		initActionBar(getString(R.string.my_account));
		configWebView();
		initview();
	}
	@Override
	public void onLeftButtonClick() {
		// Mirrors the back key: while the page history has an earlier entry, go back to it;
		// otherwise use the base behaviour for the button.
		if(mAccountweb.canGoBack()){
			mAccountweb.goBack();
		}else{
			super.onLeftButtonClick();
		}
	}
	private void initview(){
		String url = "http://m.mall.example/capital/moneyManager";
		// The first page goes through the same WebViewTools helper that shouldOverrideUrlLoading
		// uses for every later navigation.
		WebViewTools.loadUrl(this,mAccountweb, url);
	}
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void configWebView() {
		mAccountweb=(WebView) findViewById(R.id.wv_ayaccount);
		// Page script needs JavaScript, automatic window opening, DOM storage and geolocation,
		// plus the up_java bridge added below.
		mAccountweb.getSettings().setJavaScriptEnabled(true);
		mAccountweb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mAccountweb.getSettings().setDomStorageEnabled(true);
		mAccountweb.getSettings().setGeolocationEnabled(true);
		mAccountweb.getSettings().setSupportZoom(true);
		// A wide viewport together with overview mode lets the page's viewport settings set the
		// layout width, and it opens zoomed out to fit.
		mAccountweb.getSettings().setUseWideViewPort(true);
		mAccountweb.setVerticalScrollBarEnabled(false);
		mAccountweb.setHorizontalScrollBarEnabled(false);
		mAccountweb.getSettings().setLoadWithOverviewMode(true);
		mAccountweb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mAccountweb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// Page script reaches JavaScriptObject as up_java; only its @JavascriptInterface methods
		// can be called.
		mAccountweb.addJavascriptInterface(new JavaScriptObject(), "up_java");
		mAccountweb.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
									 final JsResult result) {
				AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
				localBuilder.setTitle("对话框").setMessage(message)
						.setPositiveButton("确定", null);
				// The listener consumes every key by returning true; with setCancelable(false),
				// the dialog closes only through its button.
				localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
						Log.v("onJsAlert", "keyCode==" + keyCode + "event="
								+ event);
						return true;
					}
				});
				localBuilder.setCancelable(false);
				AlertDialog localAlertDialog = localBuilder.create();
				localAlertDialog.show();
				// The alert is confirmed as soon as the dialog is shown, so page script carries on
				// without waiting for the tap; returning true stops WebView from showing its own
				// alert.
				result.confirm();
				return true;
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				Log.d("ANDROID_LAB", "TITLE=" + title);
				setActionBarTitle(title);
			}
		});
		mAccountweb.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A null URL returns false so that WebView handles it itself.
				if (url == null) return false;
				// Any other URL is reloaded through WebViewTools into this view, and returning
				// true stops WebView from also loading it.
				WebViewTools.loadUrl(MyAccount.this,view,url);
				return true;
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
		boolean result = false;
		// The back key steps back through the web history, and leaves the screen when there is none
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// If there is web history, going back consumes the key; with none, the base class
			// handles the key, which leaves the screen.
			if(mAccountweb.canGoBack()){
				mAccountweb.goBack();
				return true;
			}
			result = super.onKeyDown(keyCode, event);
		} else {
			result= super.onKeyDown(keyCode, event);
			return result;
		}
		return result;
	}

	class JavaScriptObject {
		@JavascriptInterface
		public void Android_SendData(String function, String url, String pageNavId, String openType, String urlType, String param){
			System.out.println("str1="+url+"   str2="+pageNavId+"  str3="+openType+" str4="+urlType+" str5="+param);
			// Nothing happens unless param is exactly "HTTP".
			if(param.equals("HTTP")){
				try {
					Gson gson = new Gson();
					Type type = new TypeToken<ArrayList<Map<String, String>>>() {}.getType();
					ArrayList<Map<String, String>> list = gson.fromJson(url, type);
					String intentPath = list.get(0).get("url");
					// urlType "blank" keeps the path as given; any other value prefixes
					// UserHelper.HOST, so "/goods/list?id=5" becomes HOST + "/goods/list?id=5".
					if(!urlType.equals("blank")) {
						intentPath = UserHelper.HOST + intentPath;
					}
					if(null != UserHelper.user) {
						// userId is joined with "&", so the path is expected to carry a query
						// already, giving for example "...?id=5&userId=42".
						intentPath += "&userId=" + UserHelper.user.getUserId();
					}
					// "productList" opens GroupGoodsActivity with the path as its "url" extra,
					// "productDetail" opens MerchDetailActivity through startClass, and any other
					// id does nothing.
					if(pageNavId.equals("productList")) {
						Intent intent = new Intent(getApplicationContext(), GroupGoodsActivity.class);
						intent.putExtra("url", intentPath);
						startActivity(intent);
					}else if(pageNavId.equals("productDetail")) {
						startClass(R.string.MerchDetailActivity,getHashObj(new String[]{"url",intentPath}));
					}

				}catch(Exception e){
					// Malformed JSON, an empty list or a missing argument ends up here and is only
					// printed.
					e.printStackTrace();
				}
			}
		}
	}
}
