/*
 * Builds the lower page of an item detail screen: an inflated layout whose WebView shows the
 * item's web detail and tells a snap-page container whether the page counts as being at its top.
 * The constructor inflates the layout, binds its views into a BottomView and configures the
 * WebView with its JavaScript bridges and clients. Touches on the WebView are classified as
 * vertical or horizontal, and the page's own script reports its scroll offset; isAtTop combines
 * the two. loaderWebDetail must be called after construction to load content, and excuteJS pushes
 * script calls into the loaded page.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.valnonia.component.widgets.McoyScrollView.McoySnapPageLayout;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.R;
import com.valnonia.merchdetail.R2;

import java.util.HashMap;

public class MerchBottomLayout implements View.OnTouchListener ,McoySnapPageLayout.McoySnapPage {

    private BaseActivity context;
    private View rootView = null;
    BottomView bottomView;
    /**
     * x1 and y1 hold the last ACTION_DOWN position and x2 and y2 the latest ACTION_MOVE position
     * on the WebView; they are used only to classify the gesture direction.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    /**
     * True once the current gesture has moved more than ScrollValue vertically without first
     * exceeding it horizontally; it keeps its value until a later move decides otherwise.
     */
    boolean isVertical = false;
    /**
     * Movement in touch-event pixels that a gesture must exceed before its direction is decided.
     */
    public static final int ScrollValue = 30;
    /**
     * Set from the page's script through webViewScroll.getScrollY; it starts true, so a freshly
     * loaded page counts as scrolled to the top.
     */
    private boolean isTop = true;

    public MerchBottomLayout(BaseActivity context){
        this.context = context;
        rootView = context.getActivity().getLayoutInflater().inflate(R.layout.layout_merch_detail_bottom, null);
        initBotom();
    }

    public BottomView getBottomView() {
        return bottomView;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Reports the top only during a vertical gesture while the page sits at offset zero, so a
     * horizontal swipe over the web content never counts as being at the top.
     */
    @Override
    public boolean isAtTop() {
        return isVertical&&isTop;
    }

    /**
     * This page never reports being at its bottom.
     */
    @Override
    public boolean isAtBottom() {
        return false;
    }

    /**
     * Holder whose public fields ButterKnife fills from the inflated root view, looked up by their
     * R2 ids.
     */
    public class BottomView {
        @BindView(R2.id.bottom_scoll_tips)
        public TextView bottomScollTips;
        @BindView(R2.id.top_scoll_tips)
        public TextView topScollTips;

        @BindView(R2.id.mtopnews_Web)
        public WebView mtopnewsWeb;

        BottomView(View v){
            ButterKnife.bind(this,v);
        }
    }

    /**
     * Creates the holder only once, but every call re-attaches the touch listener and reruns
     * configWebView. The constructor calls this only after rootView is inflated, because
     * BottomView binds against it.
     */
    public void initBotom() {
        if (bottomView == null) {
            bottomView = new BottomView(rootView);
        }
        bottomView.mtopnewsWeb.setOnTouchListener(this);
        configWebView();
    }

    /**
     * Example: DOWN at (100,100) and MOVE at (110,150) give dx 10 and dy 50, so isVertical becomes
     * true; a later MOVE at (140,200) gives dx 40, which is tested first and sets it false.
     * Returning false lets the WebView still handle every event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                y1 = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                x2 = event.getX();
                y2 = event.getY();
                if (Math.abs(x2 - x1) > ScrollValue) {
                    isVertical = false;
                }else if (Math.abs(y2 - y1) > ScrollValue) {
                    isVertical = true;
                }
                break;
        }
        return false;
    }

    /**
     * Appends me_mi and publishType as the query that MapUtils.addParams builds from a HashMap, so
     * the order of the two parameters is not fixed.
     */
    public void loaderWebDetail(String me_mi,int publishType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("me_mi", me_mi);
        params.put("publishType", String.valueOf(publishType));
        String url = "https://static.shop.example/h5/shop/201705/prodDetailX5/html/index.html"
                + MapUtils.addParams(new StringBuffer(), params).toString();
        bottomView.mtopnewsWeb.loadUrl(url);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void configWebView() {
        bottomView.mtopnewsWeb.getSettings().setJavaScriptEnabled(true);
        bottomView.mtopnewsWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bottomView.mtopnewsWeb.getSettings().setDomStorageEnabled(true);
        bottomView.mtopnewsWeb.getSettings().setGeolocationEnabled(true);
        bottomView.mtopnewsWeb.getSettings().setSupportZoom(true);
        bottomView.mtopnewsWeb.getSettings().setUseWideViewPort(true);
        bottomView.mtopnewsWeb.setVerticalScrollBarEnabled(false);
        bottomView.mtopnewsWeb.setHorizontalScrollBarEnabled(false);
        bottomView.mtopnewsWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bottomView.mtopnewsWeb.getSettings().setLoadWithOverviewMode(true);
        // Three bridge objects are exposed to page script under these names; only webViewScroll
        // feeds state back into this class, through isTop.
        bottomView.mtopnewsWeb.addJavascriptInterface(new JavaScriptObject(), "up_java");

        bottomView.mtopnewsWeb.addJavascriptInterface(new scriptInterface(), "windowInterface");
        bottomView.mtopnewsWeb.addJavascriptInterface(new webViewScrollInterface(), "webViewScroll");
        bottomView.mtopnewsWeb.setWebChromeClient(new WebChromeClient() {

            // Shows the alert as a non-cancelable dialog whose key listener consumes every key, so
            // only the OK button closes it. The dialog is skipped when the context is not a
            // FragmentActivity that is still running. The result is confirmed at once, so the page
            // script continues without waiting for the user.
            @Override
            public boolean onJsAlert(final WebView view, final String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("对话框"); //Default JavaScript Alert
                b.setMessage(message);
                b.setPositiveButton(R.string.ok, null);
                b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
                        return true;
                    }
                });
                b.setCancelable(false);
                AlertDialog dialog = b.create();
                if (view.getContext() instanceof FragmentActivity && !((FragmentActivity) view.getContext()).isFinishing()) {
                    dialog.show();
                }
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        bottomView.mtopnewsWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("shopapp://")) {
                    if (context != null) {
                        context.startClass(url, null);
                    }
                } else {
                    view.loadUrl(url);// 在自己app中打开，而非进入浏览器
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                System.out.println("onPageFinished...");
                // Only pages whose URL contains this marker get the closeme click hook injected.
                if (url.contains("xiangfubao")) {
                    addImageClickListner();
                }
            }

        });
    }

    /**
     * Builds a javascript: URL that calls funcName with params inserted verbatim, so params must
     * already be valid script; for example, params "'a',2" and funcName "show" give
     * javascript:show('a',2). post queues the load on the view's message queue, so this can be
     * called from any thread.
     */
    protected void excuteJS(String params, String funcName) {
        final String funcstr = "javascript:" + funcName + "(" + params + ")";
        bottomView.mtopnewsWeb.post(new Runnable() {
            @Override
            public void run() {
                bottomView.mtopnewsWeb.loadUrl(funcstr);
            }
        });
    }

    @JavascriptInterface
    private void addImageClickListner() {
        // 给所有name为closeme的节点添加onclick函数，点击时调用本地java接口windowInterface.closeWindow()
        bottomView.mtopnewsWeb.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByName(\"closeme\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()      " +
                "{          window.windowInterface.closeWindow();      }  }})()");
    }

    class scriptInterface {
        @JavascriptInterface
        public void closeWindow() {
        }
    }

    class webViewScrollInterface {
        @JavascriptInterface
        public void getScrollY(long y) {
            // Any offset of zero or less counts as the top.
            isTop = y<=0;
        }
    }

    class JavaScriptObject {
        @JavascriptInterface
        public void Android_SendData(String data) {

        }
    }
}
