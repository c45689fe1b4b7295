package com.valnonia.web;

import android.net.Uri;
import android.webkit.WebView;

import com.valnonia.R;
import com.valnonia.core.utils.UserHolder;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.utils.CommonUtils;

/**
 * Web pages inside the ui screens: a valnonia:// link opens its native screen, any other address
 * is loaded with the user id (own hosts only) and hideTitle=1 appended.
 */
public final class WebPageHelper {

    private static final String APP_HOST = "http://app.mall.example/";
    private static final String WWW_HOST = "http://www.mall.example/";
    /**
     * differentWebAndNative matches these with contains, anywhere in the address. Each one ends at
     * the name of the parameter whose value is passed on.
     */
    private static final String DISTRICTLINKAGE_INFO_URL = "districtLinkage/strongAccounts?shichangId";
    private static final String POWWER_MOUTHS = "/interface/districtLinkage/strongAccount?typeId";
    private static final String MERCHANDISE_INFO_URL = "merchandise/merchandiseList?accountId";
    private static final String CATEGORY_ID_URL = "interface/merchandise/merchandiseList?categoryId";

    private WebPageHelper() {
    }

    public static void loadUrl(AbstractFragmentActivity activity, WebView webView, String url) {
        // Native links and empty addresses are handled entirely by the other overload, and nothing
        // is loaded in the web view.
        if (loadUrl(activity, url)) {
            return;
        }
        // Every occurrence of the www host is replaced by the app host, before the own-host check
        // runs.
        url = url.replace(WWW_HOST, APP_HOST);
        String userId = UserHolder.currentUser != null ? UserHolder.currentUser.getUserId() : null;
        String sep = url.indexOf("?") > 0 ? "&" : "?";
        // The user id is added only when someone is logged in, the host is one of the app's own,
        // and the address has no userId yet. For example "…/list?id=5" for user 42 becomes
        // "…/list?id=5&userId=42&hideTitle=1", while a foreign bare path gets "?hideTitle=1".
        if (userId != null && isOwnHost(url) && url.indexOf("userId=") < 0) {
            url += sep + "userId=" + userId + "&hideTitle=1";
        } else {
            url += sep + "hideTitle=1";
        }
        webView.loadUrl(url);
    }

    private static boolean isOwnHost(String url) {
        // The host is compared case-insensitively. A relative or unparsable address has no host
        // and counts as foreign.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(APP_HOST).getHost())
                || host.equalsIgnoreCase(Uri.parse(WWW_HOST).getHost()));
    }

    /**
     * Opens the native screen of a valnonia:// link and returns true; an empty address also counts
     * as handled. Any other address returns false.
     */
    public static boolean loadUrl(AbstractFragmentActivity activity, String url) {
        // A null or blank address counts as handled, so callers load nothing.
        if (url == null || url.trim().length() == 0) {
            return true;
        }
        if (url.startsWith("valnonia://productDetail")) {
            String id = url.substring("valnonia://productDetail?productId=".length());
            activity.startClass(R.string.MerchDetailActivity, activity.getHashObj(new String[]{"url",
                    WWW_HOST + "interface/merchandise/merchandiseInfo?merchandiseId=" + id}));
        } else if (url.startsWith("valnonia://merchDetail")) {
            String id = url.substring("valnonia://merchDetail?merchId=".length());
            activity.startClass(R.string.MerchDetailActivity, activity.getHashObj(new String[]{"merchId", id}));
        } else if (url.startsWith("valnonia://Account")) {
            activity.goToMainActivity(3);
        } else if (url.startsWith("valnonia://shopDetail")) {
            String id = url.substring("valnonia://shopDetail?shopId=".length());
            activity.startClass(R.string.GroupGoodsActivity, activity.getHashObj(new String[]{"url",
                    WWW_HOST + "interface/merchandise/merchandiseList?accountId=" + id}));
        } else if (url.startsWith("valnonia://inquiryList")) {
            // The screen opens only if checkLogin returns true, but the method still returns true
            // either way, so the link is consumed.
            if (activity.checkLogin()) {
                activity.startClass(R.string.EnquiryMainActivity, null);
            }
        } else if (url.startsWith("valnonia://userOrder")) {
            String id = url.substring("valnonia://userOrder?orderId=".length());
            activity.startClass(R.string.BarCodeActivity, activity.getHashObj(new String[]{"orderId", id, "backToBusiness", "true"}));
        } else if (url.startsWith("valnonia://jpyProduct")) {
            activity.startClass(R.string.GiantCheapActivity, null);
        } else {
            return false;
        }
        return true;
    }

    /**
     * A stall, market-strength, shop or category list address opens its native list; any other
     * address opens in GroupGoodsActivity.
     */
    public static void differentWebAndNative(AbstractFragmentActivity activity, String url) {
        // page holds the string resource id passed to startClass, and key the extra name that
        // screen receives.
        int page;
        String key;
        // The patterns are checked in this order, so an address that contains more than one takes
        // the first match.
        if (url != null && url.contains(DISTRICTLINKAGE_INFO_URL)) {
            page = R.string.LocalGroupGoodsActivity;
            key = "id";
        } else if (url != null && url.contains(POWWER_MOUTHS)) {
            page = R.string.LocalGroupGoodsActivity;
            key = "typeid";
        } else if (url != null && url.contains(MERCHANDISE_INFO_URL)) {
            page = R.string.MainStoreActivity;
            key = "id";
        } else if (url != null && url.contains(CATEGORY_ID_URL)) {
            page = R.string.StallMainActivity;
            key = "categoryId";
        } else {
            // Any other address, null included, goes to GroupGoodsActivity with the url as it is.
            activity.startClass(R.string.GroupGoodsActivity, activity.getHashObj(new String[]{"url", url}));
            return;
        }
        // The value is the text between the first and second '=', cut at its first '&'. For
        // example "…strongAccounts?shichangId=12&x=1" gives "12" under key "id". With no '=' at
        // all, the screen opens with no extras.
        String[] parts = url.split("=");
        activity.startClass(page, parts.length > 1
                ? activity.getHashObj(new String[]{key, CommonUtils.getStallId(parts[1])}) : null);
    }
}
