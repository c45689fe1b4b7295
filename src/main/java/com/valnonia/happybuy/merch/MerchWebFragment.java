/*
 * Shows a merchandise description or disclaimer as HTML in a WebView inside a ScrollView, and
 * reports to McoySnapPageLayout whether that scroll view is at its top. newInstance puts the type
 * into the arguments. afterViews copies the type, and the merchId from the URL parameters, into
 * saved state, configures the web view and requests the description for that merchId. On success
 * updataWebDetail picks a field by the saved type, Base64-decodes it and wraps it in a small HTML
 * page, or hides the web view if there is nothing to show. The touch listener refreshes
 * scrolledToTop on each move, and isAtTop returns it.
 */
package com.valnonia.happybuy.merch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.tencent.smtt.sdk.WebView;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.McoyScrollView.McoySnapPageLayout;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.Base64Utils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.R;
import com.valnonia.happybuylibs.bean.merch.MerchDiscriptionAndDisclaimer;

import java.util.HashMap;

public class MerchWebFragment extends BaseUiFragment implements View.OnTouchListener, McoySnapPageLayout.McoySnapPage {


    @Override
    public int getViewId() {
        return R.layout.fragment_merch_web;
    }

    private int merchType;

    /**
     * merchType selects the content shown: 0 shows the merch detail, any other value shows the
     * disclaimer.
     */
    public static MerchWebFragment newInstance(int merchType) {
        MerchWebFragment fragment = new MerchWebFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("merchType", merchType);
        fragment.setArguments(bundle);
        return fragment;
    }


    WebView webView;

    @Override
    protected void afterViews() {

        merchType = getArguments().getInt("merchType");
        // updataWebDetail reads the type back from saved state rather than from the field, so this
        // copy must happen before the response arrives.
        getSaveInstance().putInt("merchType", merchType);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Starts at the top, which matches the initial value of scrolledToTop.
        scrollView.smoothScrollTo(0, 0);
        scrollView.setOnTouchListener(this);
        webView = (WebView) findViewById(R.id.moreDetalWeb);
        setupWebView();

        HashMap hashMap = getUrlParam();
        // merchId is saved only when the URL parameters carry it; the request below reads it back
        // from saved state.
        if (hashMap != null && hashMap.containsKey("merchId")) {
            getSaveInstance().putString("merchId", (String) hashMap.get("merchId"));
        }
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<MerchDiscriptionAndDisclaimer>(new MerchDiscriptionAndDisclaimer(), this) {
            @Override
            public void onSuccess(MerchDiscriptionAndDisclaimer response, int requestCode) {
                // A null response leaves the web view as it is.
                if (response != null)
                    updataWebDetail(response);
            }
        }.setNeedDialog(false)).getMerchDetailDescription(getSaveString("merchId"));
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        // Wide viewport together with overview mode below lets the page scale to fit the view
        // width.
        webView.getSettings().setUseWideViewPort(true);


        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        //最简单的设置 WebView 缩放的方式,这样的话，WebView 就会根据页面分辨率缩放
        webView.getSettings().setLoadWithOverviewMode(true);

    }


    ScrollView scrollView;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the scroll view is registered; returning false lets it go on handling the touch and
        // scroll normally.
        if (view.getId() == R.id.scrollView) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:

                    int inty = view.getScrollY();
                    Log.d("scrollY", "" + inty);
                    // The flag reflects the scroll offset at the last ACTION_MOVE, so motion after
                    // the finger lifts is not seen until the next move.
                    if (inty == 0) {
                        scrolledToTop = true;
                    } else {
                        scrolledToTop = false;
                    }
                    break;

                default:
                    break;
            }
        }
        return false;
    }


    public void updataWebDetail(MerchDiscriptionAndDisclaimer pMerchDiscriptionAndDisclaimer) {
        if (webView != null && pMerchDiscriptionAndDisclaimer != null) {
            webView.setVisibility(View.VISIBLE);
            String value = "";
            // Reading with a default of 0 means a missing type shows the merch detail.
            if ((int) getSaveObject("merchType", 0) == 0) {
                if (StringUtils2.StringNotNull(pMerchDiscriptionAndDisclaimer.getMerchDetail())) {
                    value = pMerchDiscriptionAndDisclaimer.getMerchDetail();
                    // value stays empty when the chosen field is empty, which hides the web view
                    // further down.
                    value = Base64Utils.decryptBASE64(value);
                }
            } else {
                if (StringUtils2.StringNotNull(pMerchDiscriptionAndDisclaimer.getMerchDisclaimer())) {
                    value = pMerchDiscriptionAndDisclaimer.getMerchDisclaimer();
                    value = Base64Utils.decryptBASE64(value);
                }
            }

            if (StringUtils2.StringNotNull(value)) {
                // The wrapper adds a 20px body margin and stretches images to full width, matching
                // htmlHeadStart plus htmlHeadEnd.
                value = "<html><head><title>"
                        + ""
                        + "</title><style>body{margin:20px; }img{width: 100%}</style></head><body>"
                        + value + "</body></html>";
                // A null base URL loads the markup with no page address.
                webView.loadDataWithBaseURL(null, value, "text/html", "UTF-8", null);
            } else {
                webView.setVisibility(View.GONE);
            }
        }
    }

    private static final String viewportMeta = "<meta name=\"viewport\" "
            + "content=\"width=device-width,user-scalable=yes  initial-scale=1.0, maximum-scale=2.0\">";

    private static final String styleBody = "<style>body{margin:20px; }img{width: 100%}</style>";

    private static final String htmlHeadStart = "<html><head><title>";

    private static final String htmlHeadEnd = "</title><style>body{margin:20px; }img{width: 100%}</style></head><body>";

    private static final String htmlBodyStart = "<html><body>";

    private static final String htmlBodyEnd = "</body></html>";

    private static final String charsetUtf8 = "UTF-8";

    private static final String mimeHtml = "text/html";

    /**
     * Builds a black page holding one embed that points at desc, 100% wide and 90% high, and loads
     * it into the web view.
     */
    private void loadFlashEmbed(String desc) {
        StringBuilder buf = new StringBuilder();
        buf.append("<html>");
        buf.append("<body ");
        buf.append("bgcolor=\"black\">");
        buf.append(" <br/>");
        buf.append("<embed src=\"");
        buf.append(desc);
        buf.append("\" ");
        buf.append("width=\"100%\" height=\"90%\" scale=\"noscale\" ");
        buf.append("type=\"application/x-shockwave-flash\"> ");
        buf.append("</embed>");
        buf.append("</body>");
        buf.append("</html>");
        webView.loadDataWithBaseURL("null", buf.toString(), "text/html", "utf-8", "");
    }


    @Override
    public View getRootView() {
        // view is the fragment's root view from the base class, used as the snap page's root.
        return view;
    }

    /**
     * Starts true so the page counts as at its top before any scroll.
     */
    boolean scrolledToTop = true;

    @Override
    public boolean isAtTop() {
        return scrolledToTop;
    }

    @Override
    public boolean isAtBottom() {
        // Always false; the fragment tracks only its top edge.
        return false;
    }

}
