/*
 * Shows a web page inside a ValnoniaWebViewFragment and drives the title bar, sharing, screenshots
 * and back navigation from that fragment's callbacks. afterViews first reads the route parameters
 * to build the target URL or raw HTML and add the fragment, or an error fragment when offline. It
 * then builds the title buttons and the CmsShareHelper that checks for CMS pages and takes
 * screenshots. Page start, finish, title and share-info callbacks update shared fields (title,
 * showNavTitle, share metadata, backPressed, isCmsPage), which the share button and screenshot
 * logic read later. Back presses and completion travel as MoveType events on the event bus, and
 * onEventMainThread either steps back in web history or finishes.
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.valnonia.component.ComponentResources;
import com.valnonia.component.web.CmsShareHelper;
import com.valnonia.component.web.WebViewCallback;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.ScrollWebView;
import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.component.widgets.titel.CustomActionBar;
import com.valnonia.core.bean.ShareParams;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.dialog.ShareDialog;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WebViewActivity extends ValnoNiaActivity implements ValnoniaWebViewFragment.ShareTitleListener, ValnoniaWebViewFragment.WebViewScrollListener, WebViewCallback, CustomActionBar.OnBackLisenter, SuccessCallback {

    /**
     * A second reference to the support fragment manager, set in afterViews. addFragment uses only
     * this one.
     */
    protected FragmentManager fragmentManager5;
    private String title = "";
    private String shareSubtitle = "";
    private String thumbnailUrl = "";
    /**
     * Worked out again on each page start from the hideNavTitle query parameter, and applied again
     * whenever the title changes.
     */
    boolean showNavTitle = true;
    private String canShare = "1";//0不可以分享 1可以分享
    private String hideClose = "0";//1不隐藏x 0隐藏x
    private ValnoniaWebViewFragment webFragment;
    private CmsShareHelper cmsPresenter;
    /**
     * Reset to false on every page start and on every error. Only onIsCms sets it to true.
     */
    private boolean isCmsPage = false;//默认不是Cms页面
    /**
     * Set by goToReceipt. When true, a success event opens the bill screen before this screen
     * closes.
     */
    private boolean receiptPending;
    private ConfirmDialog tipDialog;
    private ShareDialog shareDialog;
    /**
     * Marks that the current navigation came from back. It limits back handling to this screen and
     * makes captures reuse the stored temporary image instead of a new screenshot. It is cleared
     * in onPageFinished.
     */
    private boolean backPressed;
    /**
     * Set only in onPageFinished. The temporary-image calls take the CMS id from it, so it stays
     * empty until the first page finishes.
     */
    private String currentPageUrl = "";//当前加载的页面
    private String url;//加载的网页

    /**
     * Share mode from the page JSON. 0 uses the normal share dialog and 1 opens the exhibition
     * poster screen. Any other value makes the share button do nothing.
     */
    private Double shareType = 0d;

    private String exhibitionName;//展会名称
    private String faceUrl;//用户头像
    private String qrCodeUrl;

    @Override
    public int getViewId() {
        return ComponentResources.Layout.activity_normal;
    }

    @Override
    public void afterViews() {
        fragmentManager5 = getSupportFragmentManager();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Order matters: loadContent sets canShare, hideClose and title from the parameters, and
        // initTitleButtons reads them next.
        loadContent();
        initTitleButtons();
        titleBar.setOnBackLisenter(this);
        // The helper gets the raw url parameter, without the appended parameters. The loading
        // dialog is shown at once only for a CMS URL.
        cmsPresenter = new CmsShareHelper(this, getTargetUrl(), this);
        setLoading(cmsPresenter.isCms(getTargetUrl()));

    }

    protected void updateTitleBar(String title, boolean isShow) {
        if (titleBar != null) {
            if (isShow) {
                titleBar.setTitle(title);
            }
            // The title text changes only when the bar is shown. Hiding the bar keeps the previous
            // text.
            titleBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 添加fragment
     *
     * @param fragment
     * @param isAdd    是否以允许状态丢失的方式提交
     */
    protected void addFragment(BaseUiFragment fragment, boolean isAdd) {
        // Adding a fragment to a finishing activity is skipped.
        if (isFinishing()) {
            return;
        }
        // true commits with commitAllowingStateLoss, so a commit after the state is saved does not
        // throw. loadContent always passes true.
        if (isAdd) {
            fragmentManager5.beginTransaction().add(ComponentResources.Id.frame_content, fragment)
                    .commitAllowingStateLoss();
        } else {
            fragmentManager5.beginTransaction().add(ComponentResources.Id.frame_content, fragment)
                    .commit();
        }

    }


    @Override
    public void back() {
        // Posts a back move instead of acting directly. The handler checks backPressed, so only
        // the screen that set it steps back.
        backPressed = true;
        EventBusUtils.post(new MoveType(2));
    }

    private void loadContent() {
        HashMap<String, String> params = getUrlParam();

        // The url parameter is the page address, and every other route parameter is added to it
        // through MapUtils.addParams. For example, {url=page, id=5} loads page with id=5 added.
        if (params != null && params.containsKey("url")) {//url参数是传递过来的连接
            HashMap<String, String> pageParams = new HashMap<String, String>();
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                if ("url".equals(entry.getKey())) {
                    continue;
                }
                pageParams.put(entry.getKey(), entry.getValue());
            }
            url = params.get("url");
            StringBuffer urlSb = new StringBuffer(url);
            url = MapUtils.addParams(urlSb, pageParams).toString();
        } else {
            // Without a url route parameter, an Intent extra named url is used instead.
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("url")) {
                url = intent.getStringExtra("url");
            }
        }

        if (params != null && params.containsKey(ActivityExtraKey.CAN_SHARE.toString())) {
            canShare = params.get(ActivityExtraKey.CAN_SHARE.toString());
        }
        if (params != null && params.containsKey(ActivityExtraKey.HIDE_CLOSE.toString())) {
            hideClose = params.get(ActivityExtraKey.HIDE_CLOSE.toString());
        }
        if (params != null && params.containsKey("title")) {
            title = params.get("title");
        }

        // Raw HTML comes before the URL and skips the network check. That fragment gets no
        // share-title or scroll listener.
        if(params != null && params.containsKey("htmlData")){
            webFragment = new ValnoniaWebViewFragment();
            webFragment.setWebAttach(this);
            Bundle bundle = new Bundle();
            bundle.putString(ActivityExtraKey.WEB_VIEW_HTML_PAGE.toString(), params.get("htmlData"));
            webFragment.setArguments(bundle);
            addFragment(webFragment, true);
        }else {
            // When offline, an ErrorStateFragment is shown and webFragment stays null, so
            // getWebView returns null from then on.
            if (isNetworkConnected(this)) {
                webFragment = new ValnoniaWebViewFragment();
                webFragment.setWebAttach(this);
                Bundle bundle = new Bundle();
                bundle.putString(ActivityExtraKey.WEB_VIEW_URL.toString(), url);
                webFragment.setArguments(bundle);
                webFragment.setOnShareTitleListener(this);
                webFragment.setWebViewScrollListener(this);
                addFragment(webFragment, true);
            } else {
                addFragment(new ErrorStateFragment(), true);
            }
        }
    }

    public String getmTitle() {
        return title;
    }

    /**
     * Unlike loadContent, it returns the raw url parameter with no appended parameters and no
     * Intent fallback, or an empty string when the parameter is missing.
     */
    private String getTargetUrl() {
        HashMap<String, String> params = getUrlParam();
        String url = "";
        if (params != null && params.containsKey("url")) {
            url = params.get("url");
        }
        return url;
    }


    /**
     * 获取当前WebView页面的URL
     *
     * @return currentUrl
     */
    private String getCurrentPageUrl() {
        // Returns an empty string when there is no web view or no URL, so callers never get null.
        String currentUrl;
        ScrollWebView webview = getWebView();
        if (webview == null) {
            return "";
        }

        currentUrl = webview.getUrl();

        if (StringUtils2.StringNotNull(currentUrl)) {
            return currentUrl;
        } else {
            return "";
        }
    }

    protected void initTitleButtons() {
        ValnoNiaTitleButton shareBtn = null;
        // The button is built only when canShare equals 1 (any case). Otherwise null goes in the
        // right-button array.
        if ("1".equalsIgnoreCase(canShare)) {
            shareBtn = new ValnoNiaTitleButton(ComponentResources.drawable.share_titel, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareType == 0) {
                        //判断URL是否含CMS关键字，上报Tracker
                        int cmsId = cmsPresenter.getCmsId(getCurrentPageUrl());
                        if (cmsId != 0) {
                            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.CMS, String.valueOf(ValnoNiaTrackerFiledID.CMS_SHARE), 0,
                                    String.valueOf(DataType.TRACK_CMS), getCurrentPageUrl());
                        }

                        // Share data is rebuilt from the current title, subtitle, thumbnail and
                        // cleaned URL on each click. A new dialog is kept in shareDialog so the
                        // share callback can dismiss it.
                        ShareParams shareParams = getShareParams();
                        shareDialog = new ShareDialog(WebViewActivity.this);
                        ShareHelper.getInstance().doCustomCMSShare(WebViewActivity.this, shareParams.getUrl(), shareParams.getTitle(), shareParams.getContent(), shareParams.getUmImage(), shareParams.getListener(), isCmsPage, cmsId, shareDialog, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the poster option is handled here, and it starts a
                                // screenshot save.
                                if (view.getId() == ComponentResources.Id.custom_share_poster_view) {
                                    shareScreenshot();
                                }
                            }
                        });
                    } else if (shareType == 1) {
                        HashMap map = new HashMap();
                        map.put("faceUrl", faceUrl);
                        map.put("exhibitionName", exhibitionName);
                        map.put("qrUrl", qrCodeUrl);
                        startClass(ComponentResources.Strings.ExhibitionPosterShareActivity, map);
                    }
                }
            });
        }

        ValnoNiaTitleButton leftBtn = null;
        // The close button is shown when hideClose is 0. It returns RESULT_CLOSE (200) to the
        // caller and finishes.
        if ("0".equalsIgnoreCase(hideClose)) {
            leftBtn = new ValnoNiaTitleButton(ComponentResources.drawable.icon_close_top, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.this.setResult(RESULT_CLOSE);
                    finish();
                }
            });
        }

        if (titleBar != null) {
            titleBar.init(title, true, new ValnoNiaTitleButton[]{leftBtn}, new ValnoNiaTitleButton[]{shareBtn});
        }
    }

    private static final int RESULT_CLOSE = 200;

    private void shareScreenshot() {
        // On a CMS page whose screenshot is already done, the stored image is saved directly.
        // Otherwise a new capture starts with delay 1.
        if (cmsPresenter.isCms(getCurrentPageUrl())) {
            if (cmsPresenter.isScreenshotSucceed()) {
                cmsPresenter.saveShareImage();
            } else {
                captureScreenshot(1);
            }
        } else {
            captureScreenshot(1);
        }
    }

    /**
     * 设置加载动画
     *
     * @param isLoading 是否要加载
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            showDialog();
        } else {
            closeDialog();
        }
    }

    /**
     * 初始化ShareTitle和调用CMS方法
     */
    private void requestPageInfo() {
        // Both page script calls are skipped when no web view exists.
        ScrollWebView webview = getWebView();

        if (webview == null) {
            return;
        }

        // Calls two functions defined by the page after every page finish.
        webview.loadUrl("javascript:getTitleForAndroid()");
        webview.loadUrl("javascript:getIsCmsForAndroid()");
    }

    /**
     * webview的导航栏显示与否
     *
     * @param reqUrl webview的链接
     */
    private void applyNavVisibility(String reqUrl) {
        HashMap map = getParam(reqUrl);
        // hideNavTitle=1 (any case) hides the bar, and any other value or no value shows it. For
        // example, page?hideNavTitle=1 hides the bar and page?hideNavTitle=0 shows it.
        if (map != null && map.containsKey("hideNavTitle")) {
            String hideNav = (String) map.get("hideNavTitle");
            showNavTitle = !"1".equalsIgnoreCase(hideNav);
        } else {
            showNavTitle = true;
        }

        updateTitleBar(title, showNavTitle);
    }

    @Override
    public void onReceivedTitle(String pageTitle) {
        // An empty title keeps the previous one.
        if (StringUtils2.StringNotNull(pageTitle)) {
            title = pageTitle;
        }

        updateTitleBar(title, showNavTitle);
    }

    @Override
    public void onPageStarted(String reqUrl) {
        isCmsPage = false;
        // Both CMS checks use the web view's current URL, not reqUrl.
        setLoading(cmsPresenter.isCms(getCurrentPageUrl()));

        // On forward navigation, the screenshot of a CMS page is stored as a temporary bitmap
        // under the CMS id of currentPageUrl, the last finished page. captureScreenshot brings it
        // back when the user returns.
        if (!backPressed) {
            if (cmsPresenter.isCms(getCurrentPageUrl())) {
                cmsPresenter.saveTempBitmap(cmsPresenter.getCmsId(currentPageUrl));
            }
        }

        applyNavVisibility(reqUrl);
    }

    @Override
    public void onPageFinished(String curUrl, String pageTitle) {
        // Stored first, so the screenshot and temporary-image calls below use this page's CMS id.
        currentPageUrl = curUrl;
        requestPageInfo();

        if (StringUtils2.StringNotNull(pageTitle)) {
            title = pageTitle;
        }

        updateTitleBar(title, showNavTitle);

        // Captures after every finish with delay 0. backPressed is cleared only afterwards, so a
        // back navigation brings back the temporary image instead of taking a new screenshot.
        captureScreenshot(0);
        backPressed = false;
    }

    /**
     * CMS页面截屏，返回时改用临时截图
     */
    private void captureScreenshot(int delayMillis) {
        // Loading is shown first. It is closed at once for non-CMS pages or when there is no web
        // view. For CMS pages, succeedCallBack or onIsCms closes it later.
        setLoading(true);
        ScrollWebView webview = getWebView();

        if (webview != null && cmsPresenter.isCms(getCurrentPageUrl())) {
            if (!backPressed) {
                cmsPresenter.cutScreenshotWindow(webview, delayMillis);
            } else {
                cmsPresenter.getTempBitmap(cmsPresenter.getCmsId(currentPageUrl));
            }
        } else {
            setLoading(false);
        }
    }

    @Override
    public void onActivityFinish(final int type) {
        // Posted to the UI thread, so this callback can come from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setResult(type);
                finish();
            }
        });
    }


    @Override
    public void goToReceipt(boolean goToReceipt) {
        receiptPending = goToReceipt;
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        isCmsPage = false;//错误情况也表示不是Cms页面
        setLoading(false);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        EventBusUtils.post(new MoveType(2));
    }

    /**
     * 获取url中的参数
     */
    public static HashMap getParam(String para) {
        HashMap<String, String> map = new HashMap<String, String>();
        //去掉前面的url
        int start = 0;
        start = para.indexOf("?");
        if (start == -1) {
            return map;
        }
        para = para.substring(start + 1);
        String[] all = para.split("&");
        for (int i = 0; i < all.length; i++) {
            String temp = all[i];
            //处理参数没有值也没有等号的情况
            int valIndex = temp.indexOf("=");
            if (valIndex == -1) {
                continue;
            }
            map.put(temp.substring(0, valIndex), temp.substring(valIndex + 1));
        }
        return map;
    }

    /**
     * The first call creates one ShareParams whose callback logs a cmsshare event with the URL and
     * dismisses the share dialog. Later calls update that same object in place.
     */
    public ShareParams getShareParams() {
        final String cleanShareUrl = getCleanShareUrl();
        if (shareParams == null) {
            shareParams =
                    new ShareParams(title, getShareSubtitle(), buildShareImage(), cleanShareUrl, new ShareHelper.ShareCallback(getContext()) {
                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            super.onResult(platform);
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("share", cleanShareUrl);
                            AnalyticsHelper.onEvent(WebViewActivity.this, "cmsshare", map);
                            if (shareDialog != null && shareDialog.isShowing()) {
                                shareDialog.dismiss();
                            }
                        }
                    });
        } else {
            // A null title leaves the stored title as it is.
            if (title != null) {
                shareParams.setTitle(title);
            }
            shareParams.setContent(getShareSubtitle());
            shareParams.setUmImage(buildShareImage());
            shareParams.setUrl(cleanShareUrl);
        }
        return shareParams;
    }

    ShareParams shareParams;

    /**
     * 创建分享参数的图片部分
     */
    private UMImage buildShareImage() {
        // Uses the remote thumbnail when one is set. Otherwise it uses a bundled drawable.
        UMImage image = null;
        if (StringUtils2.StringNotNull(thumbnailUrl)) {
            image = new UMImage(this, thumbnailUrl);
        } else {
            image = new UMImage(this, ComponentResources.drawable.ic_melnotix_fenxiang);
        }
        return image;
    }


    /**
     * 获取分享内容的副标题
     *
     * @return 内容的副标题
     */
    private String getShareSubtitle() {
        // An empty subtitle is replaced by a fixed default and stored, so later calls return it
        // until onShareTitle sets another.
        if (!StringUtils2.StringNotNull(shareSubtitle)) {
            shareSubtitle = "做贸易，就用示例商城";
        }
        return shareSubtitle;
    }


    /**
     * 如果有success字段,关闭页面
     */
    public void onEventMainThread(SuccessFlagHolder event) {
        // The close move goes over the event bus, so every registered instance that handles it
        // also receives it. When goToReceipt asked for it, the bill screen opens before the move
        // is posted.
        if (event.isSuccess()) {
            if (!receiptPending) {
                EventBusUtils.post(new MoveType(3));
            } else {
                startClass(ComponentResources.Strings.BillActivity, null);
                EventBusUtils.post(new MoveType(3));
            }
        }
    }

    /**
     * 返回上一页或关闭页面
     */
    public void onEventMainThread(MoveType event) {
        ScrollWebView webview = getWebView();
        // Only a screen that set backPressed reacts to a back move, so one event steps back only
        // on the screen that sent it.
        if (event.getMove() == MoveType.MOVE_SECOND && !backPressed) {
            return;//返回只作用于按下返回的页面
        }
        // A back move first goes back in web history and finishes the screen only when no history
        // is left. The third move always finishes.
        if (event.getMove() == MoveType.MOVE_SECOND && webview != null && webview.canGoBack()) {
            webview.goBack();
        } else if (event.getMove() == MoveType.MOVE_SECOND || event.getMove() == MoveType.MOVE_THIRD) {
            finish();
        }
    }

    /**
     * 判断网络是否可用
     */

    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public void onEmptyBtnClick() {
        // Clicking the empty-state button closes this screen through the same move as a successful
        // result.
        EventBusUtils.post(new MoveType(3));
    }


    /**
     * When the current URL contains &uc_to=, every '&'-separated piece containing uc_to= is
     * removed. For example, p?a=1&uc_to=x&b=2 becomes p?a=1&b=2.
     */
    private String getCleanShareUrl() {
        String shareUrl = getCurrentPageUrl();
        StringBuilder sb = new StringBuilder();
        try {
            if (StringUtils2.StringNotNull(shareUrl) && shareUrl.contains("&uc_to=")) {
                String[] params = shareUrl.split("&");
                for (int i = 0; i < params.length; i++) {
                    String p = params[i];
                    if (!p.contains("uc_to=")) {
                        if (i == 0) {
                            sb.append(p);
                        } else {
                            sb.append("&").append(p);
                        }
                    }
                }
                shareUrl = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return shareUrl;
    }

    @Override
    protected void onDestroy() {
        // Releases the share helper, the screenshot bitmaps and the temporary image before the
        // base class unregisters from the bus.
        ShareHelper.getInstance().release(this);
        if (cmsPresenter != null) {
            cmsPresenter.screenshotRecycle();
            cmsPresenter.cleanTempImage();
        }
        super.onDestroy();
    }

    @Override
    public void onShareTitle(String json) {
        // Empty or unreadable JSON leaves the map empty, and no field changes. With a map, missing
        // keys set the fields to null, except type, which keeps its last value.
        Map map = new HashMap();
        if (StringUtils2.StringNotNull(json)) {
            try {
                map = JsonUtils.fromJson(json, Map.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (StringUtils2.MapNotNull(map)) {
            shareSubtitle = (String) map.get("subTitle");
            thumbnailUrl = (String) map.get("thumbnail");
            exhibitionName = (String) map.get("exhibitionTitle");
            if (map.get("type") != null) {
                // The cast expects the parser to return numbers as Double, the type that shareType
                // is compared against in the share button.
                shareType = (Double) map.get("type");
            }
            exhibitionName = (String) map.get("exhibitionTitle");
            faceUrl = (String) map.get("faceUrl");
            qrCodeUrl = (String) map.get("qrUrl");
        }
    }

    @Override
    public void onIsCms(int type) {
        // Loading is closed here only when the screenshot has already succeeded. Otherwise
        // succeedCallBack closes it.
        isCmsPage = type == 1 ? true : false;
        if (isCmsPage) {
            if (cmsPresenter.isScreenshotSucceed()) {
                setLoading(false);
            }
        }
    }

    @Override
    public void succeedCallBack(Object data) {
        // Any non-null result closes loading first. The tip dialog is created once and reused, and
        // only the permission case adds a listener that dismisses it and opens app settings. A
        // null result closes loading only on a CMS page.
        if (data != null) {
            setLoading(false);
            if (data.equals("1")) {
                //截屏保存成功
                ToastUtils.toastShow(this, getString(ComponentResources.Strings.save_to_mobile_success), ComponentResources.drawable.tip_success_xhdip, false);
            } else if (data.equals("2")) {
                //截屏保存失败
                ToastUtils.toastShow(this, getString(ComponentResources.Strings.save_poster_error), ComponentResources.drawable.tip_success_xhdip, false);
            } else if (data.equals("3") || data.equals("4")) {
                //SD卡不可用或空间不足
                if (tipDialog == null) {
                    tipDialog = new ConfirmDialog(this);
                }

                tipDialog.show("提示", getString(ComponentResources.Strings.not_storage_space), "", "确定", null, null);

            } else if (data.equals("5")) {
                //没有写权限
                if (tipDialog == null) {
                    tipDialog = new ConfirmDialog(this);
                }

                tipDialog.show("提示", getString(ComponentResources.Strings.write_file_permission), "", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                        openAppSettings();
                    }
                });
            }
        } else {
            if (isCmsPage) {
                setLoading(false);
            }
        }
    }

    private void openAppSettings() {
        Intent localIntent = new Intent();
        // API 9 and above use the app-details settings action with a package URI. The older branch
        // targets the settings app's component directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivityForResult(localIntent, 100);
    }

    /**
     * Returns null when no fragment was created or its web view doesn't exist yet. Every caller
     * checks for null.
     */
    private ScrollWebView getWebView() {
        if (webFragment != null) {
            ScrollWebView webView = webFragment.getWebView();
            if (webView != null) {
                return webView;
            }
        }
        return null;
    }
}
