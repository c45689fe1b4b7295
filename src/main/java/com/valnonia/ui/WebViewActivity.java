/*
 * Shows a web page inside an activity with its own title bar, back, close and share buttons, and
 * an error view for when the device is offline or loading fails. onCreate finds the views, then
 * initData picks the start URL and begins loading, and then initWebView installs the settings,
 * page clients and script bridges. Page events keep the progress bar, the title bar and
 * currentPageTitle up to date; getShareParams later reads that title together with the url field.
 * Every link the page follows goes through shouldOverrideUrlLoading. Every close path sets
 * RESULT_CLOSE before calling finish.
 */
package com.valnonia.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.tencent.stat.StatService;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.valnonia.R;
import com.valnonia.core.bean.ShareParams;
import com.valnonia.core.event.LoginEvent;
import io.fabric.sdk.android.Fabric;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.ShareUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends AbstractFragmentActivity
{

	WebView webView;
	ProgressBar progressBar;
	private ImageView closeButton;
	private ImageView shareButton;
	private ImageView backButton;
	private TextView pageTitleView;
	private LinearLayout noResultView;
	protected RelativeLayout titleShareBar;
	ShareParams shareParams;
	/**
	 * Starts empty rather than null, so getShareParams has a share title even before any page
	 * title arrives.
	 */
	private String currentPageTitle = "";
	
	/**
	 * Set once by initData and reused by the empty view's retry button and by removeUcToParam when
	 * sharing.
	 */
	private String url;	
	/**
	 * Filled only from the "title" parameter; while it is non-empty, onReceivedTitle does not
	 * replace the bar title with page titles.
	 */
	private String title;
	/**
	 * Result code set on every user or script close, so the caller can tell these closes apart
	 * from other results.
	 */
	private static final int RESULT_CLOSE = 200;
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		Fabric.with (this, new Crashlytics ());
		setContentView (R.layout.web_view_layout);
		// initViews must run before initData, which toggles these views and loads into webView.
		initViews ();
		initData ();
		if(!TextUtils.isEmpty (title))
		{
			setTitleWithRightButton (getString (R.string.stall_main_title), R.drawable.close_webview);
		}
		initWebView ();
		
	}

	@Override
	public void onLeftButtonClick()
	{
		// Steps back through page history first and closes the activity only when there is no
		// history left.
		if (webView.canGoBack ())
		{
			webView.goBack ();
		}
		else
		{
			super.onLeftButtonClick();
			setResult (RESULT_CLOSE);
			finish ();
		}
	}
	
	@Override
	public void onRightBtnClick()
	{
		setResult (RESULT_CLOSE);
		finish ();
	}

	@Override
	protected void onResume ()
	{
		super.onResume ();
		StatService.onResume (this);
	}

	@Override
	protected void onPause ()
	{
		super.onPause ();
		StatService.onPause (this);
	}

	private void initData ()
	{
		// When the map has a "url" entry, every other entry is collected and MapUtils.addParams
		// adds them to that base URL; for example {url, id=7} gives the url plus id=7.
		HashMap<String, String> hashMap = getUrlParam ();
		if (hashMap != null && hashMap.containsKey ("url"))
		{
			HashMap<String, String> params = new HashMap<>();
			for (Map.Entry<String, String> entry : hashMap.entrySet ())
			{
				if (!"url".equals (entry.getKey ()))
				{
					params.put (entry.getKey (), entry.getValue ());
				}
			}
			url = hashMap.get ("url");
			url = MapUtils.addParams (new StringBuffer (hashMap.get ("url")), params).toString ();
		}
		else
		{
			// Used only when the map is null or has no "url" key.
			Intent intent = getIntent ();
			if (intent != null && intent.hasExtra ("url"))
			{
				url = intent.getStringExtra ("url");
			}
		}
		
		if (hashMap != null && hashMap.containsKey ("title"))
		{
			title = hashMap.get ("title");
		}
		// Inline HTML is loaded with no base URL and without the network check, and the url field
		// is not loaded.
		if (hashMap != null && hashMap.containsKey ("htmlData"))
		{
			webView.loadDataWithBaseURL (null, hashMap.get ("htmlData"), "text/html", "utf-8", null);
		}
		else
		{
			if (isNetworkConnected (this))
			{
				webView.loadUrl (url);
				progressBar.setVisibility (View.VISIBLE);
				webView.setVisibility (View.VISIBLE);
				noResultView.setVisibility (View.GONE);
			}
			else
			{
				// When offline, nothing is loaded and the error view with its retry button is
				// shown instead.
				progressBar.setVisibility (View.GONE);
				webView.setVisibility (View.GONE);
				noResultView.setVisibility (View.VISIBLE);
				pageTitleView.setText ("");
				initEmptyView (getString (R.string.show_error), R.drawable.detail_request_error, getString (R.string.reloading));
			}
		}
		
	}

	protected void initViews ()
	{
		
		webView = (WebView) findViewById (R.id.webview);
		progressBar = (ProgressBar) findViewById (R.id.mProgressBar);
		titleShareBar = (RelativeLayout) findViewById (R.id.titleShareBar);
		closeButton = (ImageView) titleShareBar.findViewById (R.id.btnTopClose);
		shareButton = (ImageView) titleShareBar.findViewById (R.id.btnTopShare);
		backButton = (ImageView) titleShareBar.findViewById (R.id.btnTopLeftImg);
		pageTitleView = (TextView) titleShareBar.findViewById (R.id.tv_title);
		noResultView = (LinearLayout) findViewById (R.id.noResult);
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initWebView ()
	{
		
		webView.getSettings ().setJavaScriptEnabled (true);
		webView.getSettings ().setJavaScriptCanOpenWindowsAutomatically (true);
		webView.getSettings ().setDomStorageEnabled (true);
		webView.getSettings ().setGeolocationEnabled (true);
		webView.getSettings ().setSupportZoom (true);
		webView.getSettings ().setUseWideViewPort (true);
		webView.setVerticalScrollBarEnabled (false);
		webView.setHorizontalScrollBarEnabled (false);
		webView.getSettings ().setLoadWithOverviewMode (true);
		webView.setScrollBarStyle (View.SCROLLBARS_INSIDE_OVERLAY);
		// Page scripts reach these objects as window.up_java, window.windowInterface and
		// window.CMSInterface; the script in onPaymentSuccess relies on the windowInterface name.
		webView.addJavascriptInterface (new UpJavaInterface (), "up_java");
		webView.addJavascriptInterface (new WindowJsInterface (), "windowInterface");
		webView.addJavascriptInterface (new CmsJsInterface(),"CMSInterface");
		webView.setWebChromeClient (new WebChromeClient ()
		{

			@Override
			public boolean onJsAlert (WebView view, String url, String message, JsResult result)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder (view.getContext ());
				builder.setTitle ("对话框").setMessage (message).setPositiveButton (R.string.ok, null);
				builder.setOnKeyListener (new DialogInterface.OnKeyListener ()
				{

					// Returning true swallows every key press, so the dialog's OK button is the
					// way to close it.
					@Override
					public boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event)
					{
						Log.v ("onJsAlert", "keyCode==" + keyCode + "event=" + event);
						return true;
					}
				});
				// 禁止响应按back键的事件
				builder.setCancelable (false);
				AlertDialog dialog = builder.create ();
				dialog.show ();
				result.confirm ();
				return true;
			}

			@Override
			public void onProgressChanged (WebView view, int newProgress)
			{
				// At 100 the bar is hidden; any lower value shows it again, so a new navigation
				// brings the bar back.
				if (newProgress == 100)
				{
					progressBar.setVisibility (View.GONE); // 加载完网页进度条消失
				}
				else
				{
					if (progressBar.getVisibility () == View.GONE)
					{ // 开始加载网页时显示进度条
						progressBar.setVisibility (View.VISIBLE);
					}
					progressBar.setProgress (newProgress); // 更新进度
				}
				super.onProgressChanged (view, newProgress);
			}

			@Override
			public void onReceivedTitle (WebView view, String title)
			{
				super.onReceivedTitle (view, title);
				if (isNetworkConnected (WebViewActivity.this))
				{
					// A page whose title equals "找不到网页" is handled like a load error: the title is
					// cleared and the error view shown.
					if (title != null && title.equals ("找不到网页"))
					{
						pageTitleView.setText ("");
						webView.setVisibility (View.GONE);
						noResultView.setVisibility (View.VISIBLE);
					}
					else
					{
						pageTitleView.setText (title);
						webView.setVisibility (View.VISIBLE);
						noResultView.setVisibility (View.GONE);
					}
				}
				else
				{
					pageTitleView.setText ("");
					webView.setVisibility (View.GONE);
					noResultView.setVisibility (View.VISIBLE);
				}
				// toString() does not return null, so currentPageTitle always follows the bar
				// text, including the empty string on error.
				if (pageTitleView.getText ().toString () != null)
				{
					currentPageTitle = pageTitleView.getText ().toString ();
				}
				// When there is no fixed title, the base title bar follows the page title as well.
				if(TextUtils.isEmpty (WebViewActivity.this.title))
				{
					setTitleWithRightButton (title, R.drawable.close_webview);
				}
			}
		});

		webView.setWebViewClient (new WebViewClient ()
		{

			@Override
			public boolean shouldOverrideUrlLoading (WebView view, String url)
			{
				// A null URL returns false and leaves the load to the WebView itself.
				boolean flag = false;
				if (url != null)
				{
					LogUtil.d ("HtmlUrl  shouldOverrideUrlLoading", "" + url);
					flag =  WebViewActivity.this.shouldOverrideUrlLoading (view, url);

				}
				return flag;
			}

			@Override
			public void onPageStarted (WebView view, String url, Bitmap favicon)
			{
				Log.d ("HtmlUrl  onPageStarted", "" + url);
				// When the page matches the UnionPayEnd string resource, code 4008 is posted and
				// the activity finishes; finish does not end this method, so the lines below still
				// run.
				if (url.equals ("" + getString (R.string.UnionPayEnd)))
				{
					PostValue (null, 4008);
					finish ();
				}
				applyNavTitleVisibility (url);
				super.onPageStarted (view, url, favicon);
			}

			@Override
			public void onPageFinished (WebView view, String url)
			{
				super.onPageFinished (view, url);
				progressBar.setVisibility (View.GONE);
				LogUtil.d ("HtmlUrl onPageFinished", "" + url);
				// Runs on every finished load whose URL contains "xiangfubao", so a reload of that
				// page repeats the call.
				if (url.contains ("xiangfubao"))
				{
					onPaymentSuccess ();
				}
				String title = view.getTitle ();
				// A null title is replaced with a single space.
				if (title == null)
				{
					title = " ";
				}
				pageTitleView.setText (title);
			}

			@Override
			public void onReceivedError (WebView view, int errorCode, String description, String failingUrl)
			{
				// Any load error switches to the error view; its retry button calls
				// onEmptyBtnClick.
				webView.setVisibility (View.GONE);
				noResultView.setVisibility (View.VISIBLE);
				pageTitleView.setText ("");
				initEmptyView (getString (R.string.show_error), R.drawable.detail_request_error, getString (R.string.reloading));
			}
		});
		webView.setDownloadListener (new DownloadListener ()
		{

			@Override
			public void onDownloadStart (String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
			{
				// Downloads are not handled in the view; the URL is passed to whatever app handles
				// ACTION_VIEW for it.
				Uri uri = Uri.parse (url);
				Intent intent = new Intent (Intent.ACTION_VIEW, uri);
				startActivity (intent);
			}
		});
		initListeners ();
	}
	private void initListeners ()
	{
		setupButtonListeners ();
	}

	private void applyNavTitleVisibility (String url)
	{
		// With "?hideNavTitle=1" the bar is hidden, any other value shows it, and if the parameter
		// is absent the bar keeps its current state.
		HashMap<String, Object> hashMap = getParam (url);
		if (hashMap != null && hashMap.containsKey ("hideNavTitle"))
		{
			if ("1".equalsIgnoreCase ((String) hashMap.get ("hideNavTitle")))
			{
				findViewById (R.id.titleShareBar).setVisibility (View.GONE);
			}
			else
			{
				findViewById (R.id.titleShareBar).setVisibility (View.VISIBLE);
			}
		}
	}
	
	/**
	 * @param o js中方法的参数
	 * @param methodName js中方法名
	 */
	protected void callJavascript (String o, String methodName)
	{
		// The argument text is inserted as it is, so the caller must pass a JavaScript literal; o
		// "'a'" with methodName "f" gives "javascript:f('a')". Posting runs the load on the view's
		// thread.
		final String call = "javascript:" + methodName + "(" + o + ")";
		webView.post (new Runnable ()
		{

			@Override
			public void run ()
			{
				webView.loadUrl (call);
			}
		});
	}

	@JavascriptInterface
	private void onPaymentSuccess ()
	{
		// Makes every element named "closeme" close the activity through the windowInterface
		// bridge. After that, code 3106 is posted with "SuccessKJZF" and a purchase event is
		// recorded.
		String js="javascript:(function(){var objs = document.getElementsByName(\"closeme\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.windowInterface.closeWindow();      }  }})()";
		webView.loadUrl (js);
		PostValue ("SuccessKJZF", 3106);
		AnalyticsHelper.onEventBuyClick ("pay", this, "unionPay", null);
	}

	@Override
	public void onBackPressed ()
	{
		// Works like onLeftButtonClick: page history first, then close with RESULT_CLOSE.
		if (webView.canGoBack ())
		{
			webView.goBack ();
		}
		else
		{
			super.onBackPressed();
			setResult (RESULT_CLOSE);
			finish ();
		}
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith ("valnonia://")) {
			if (url.startsWith ("valnonia://webview?url=")){
				view.loadUrl (url.substring ("valnonia://webview?url=".length ()));
			}else{
				//跳转到其他页面
				startClass (url, null);
			}
		}else if (url.startsWith ("zallgofunc://back")) {
			finish ();
		}else{
			view.loadUrl (url);
		}
		return true;
	}

	public static HashMap getParam (String url)
	{
		// "a?x=1&y&z=" gives {x=1, z=""}: "y" has no "=" and is skipped. A later duplicate key
		// overwrites an earlier one, values are not decoded, and a URL without "?" gives an empty
		// map.
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		int start = url.indexOf ("?");
		if (start == -1)
		{
		}
		else
		{
			url = url.substring (start + 1);
			String[] params = url.split ("&");
			for (int i = 0; i < params.length; i++)
			{
				String param = params[i];
				int separatorIndex = param.indexOf ("=");
				if (separatorIndex == -1)
				{
					continue;
				}
				String key = param.substring (0, separatorIndex);
				String value = param.substring (separatorIndex + 1);
				hashMap.put (key, value);
			}
		}
		return hashMap;
	}

	private void setupButtonListeners ()
	{
		backButton.setOnClickListener (new View.OnClickListener ()
		{

			@Override
			public void onClick (View v)
			{
				// Same rule as the back key, without calling the base class handler.
				if (webView.canGoBack ())
				{
					webView.goBack ();
				}
				else
				{
					setResult (RESULT_CLOSE);
					finish ();
				}
			}
		});

		closeButton.setOnClickListener (new View.OnClickListener ()
		{

			@Override
			public void onClick (View v)
			{
				setResult (RESULT_CLOSE);
				finish ();
			}
		});

		shareButton.setOnClickListener (new View.OnClickListener ()
		{

			@Override
			public void onClick (View v)
			{
				ShareUtils.getInstance (WebViewActivity.this).doShare (getShareParams ());
			}
		});
	}

	public ShareParams getShareParams()
	{
		// The share object is built once and reused; later calls only refresh its title and url.
		final String myUrl = removeUcToParam();
		if (shareParams == null)
		{
			shareParams = new ShareParams("我在示例商城发现一些不错的商品，赶快来看看吧。", currentPageTitle, new UMImage(this, R.drawable.webview_share), myUrl, new SocializeListeners.SnsPostListener() {

				@Override
				public void onStart() {
				}

				@Override
				public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
					// The analytics event is recorded only for code 200, and it carries myUrl as
					// it was captured when the object was first built.
					if (eCode == 200) {
						HashMap<String, String> map = new HashMap<>();
						map.put("share", myUrl);
						AnalyticsHelper.onEvent(WebViewActivity.this, "cmsshare", map);
					}
				}
			});
		}
		else
		{
			if (currentPageTitle != null)
			{
				shareParams.title = currentPageTitle;
			}
			shareParams.url = myUrl;
		}
		return shareParams;
	}

	// 交互代码
	class UpJavaInterface
	{
		@JavascriptInterface
		public void Android_SendData (String newsdata)
		{

		}
	}

	// 交互代码
	class WindowJsInterface
	{
		@JavascriptInterface
		public void closeWindow ()
		{
			// Bridge methods are called off the main thread, so the close is moved onto the UI
			// thread.
			runOnUiThread (new Runnable ()
			{
				@Override
				public void run ()
				{
					setResult (RESULT_CLOSE);
					finish ();
				}
			});
		}
	}

	// cnsjs交互代码
	class CmsJsInterface{
		@JavascriptInterface
		public void  startLoginJs()
		{
			startUserLoginActivity();
		}
		@JavascriptInterface
		public void  goToReceipt(){
			// The flag makes the next LoginEvent open BillActivity again before reloading.
			startClass(R.string.BillActivity,null);
			receiptRequested = true;  //要去收货台
		}
		@JavascriptInterface
		public boolean isLoginJs(){
			return isLogin(WebViewActivity.this);
		}
		@JavascriptInterface
		public String getTokenJs(){
			return getToken_2(WebViewActivity.this);
		}
	}

	/**
	 * 监听登录事件
	 */
	private boolean  receiptRequested = false;
	/**
	 * Reloads the page after a LoginEvent; when goToReceipt was called earlier, BillActivity is
	 * opened first. The flag is not cleared here.
	 */
	public void onEventMainThread (LoginEvent loginEvent)
	{
		if(!receiptRequested)
		webView.reload();
		else{
			startClass(R.string.BillActivity,null);
			webView.reload ();
		}
		
	}

	public boolean isNetworkConnected (Context context)
	{
		// Returns false for a null context or when there is no active network.
		if (context != null)
		{
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo ();
			if (mNetworkInfo != null)
			{
				return mNetworkInfo.isAvailable ();
			}
		}
		return false;
	}
	
	@Override
	public void onEmptyBtnClick ()
	{
		// The retry button reloads the start URL, not the page that failed.
		webView.loadUrl (url);
	}
	
	private String removeUcToParam(){
		String myUrl = url;
		StringBuilder sb = new StringBuilder ();
		try{
			// "h?a=1&uc_to=x&b=2" splits into "h?a=1", "uc_to=x" and "b=2" and becomes
			// "h?a=1&b=2". Only URLs containing "&uc_to=" are rewritten. When url is null,
			// contains throws, the exception is caught, and null is returned.
			if(myUrl.contains ("&uc_to=")){
				String[] parts = myUrl.split ("&");
				for(int i = 0 ,size = parts.length; i < size ; i++){
					String part = parts[i];
					if(!part.contains ("uc_to=")){
						if(i == 0){
							sb.append (part);
						}else{
							sb.append ("&");
							sb.append (part);
						}
					}
				}
				myUrl = sb.toString ();
			}
		}catch(Exception e){
			e.printStackTrace ();
		}
		return myUrl;
	}
	

}
