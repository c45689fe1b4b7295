/*
 * Static helpers for URL handling: deciding whether a URL should jump to a main-screen tab,
 * testing for a CMS path, and extracting a navigation segment. Each method treats a null or empty
 * URL as "no match" and returns its default instead of throwing.
 */
package com.valnonia.happybuy.home;

import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;

import java.util.HashMap;

public class UrlRouteKt {

    /**
     *  是否是URL跳转
     */
    public static boolean getHrefUrl(String url, BaseActivity baseActivity, HashMap stringStringHashMap) {


        if(StringUtils2.StringNotNull(url)){

            // An empty or null map is replaced by a new one, so the caller's own map receives the
            // URL parameters only when it already had entries.
            if(!StringUtils2.MapNotNull(stringStringHashMap)){
                stringStringHashMap = new HashMap<>();
            }

            HashMap<String, String> formatMap = MapUtils.getUrlParam(url);
            if (StringUtils2.MapNotNull(formatMap)) {
                stringStringHashMap.putAll(formatMap);
            }
            if (url.contains(baseActivity.getContext().getString(AppResources.ResString.HappyBuySupermarketActivity))) {
                baseActivity.goToMainActivity(0, stringStringHashMap);
                return false;
            } else if(url.contains(baseActivity.getContext().getString(AppResources.ResString.HappyBuyMainCartActivity))){
                baseActivity.goToMainActivity(1, stringStringHashMap);
                return false;
            }else if(url.contains(baseActivity.getContext().getString(AppResources.ResString.HappyBuyUserCentersActivity))){
                baseActivity.goToMainActivity(2, stringStringHashMap);
                return false;
            }

        }

        return true;
    }

    /**
     * 是否是CMS路径
     */
    public static boolean isCmsPath(String url) {
        // Only the part before the first '?' is tested, e.g. "a/cms/list?id=1" checks "a/cms/list"
        // and returns true, and an empty url returns false.
        String path = "";
        if (StringUtils2.StringNotNull(url)) {
            try {
                path = url.split("\\?")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return StringUtils2.StringNotNull(path) ? path.contains("cms") : false;
    }


    /**
     * 获取导航路径
     */
    public static String getNavigationPath(boolean isProduct, String url) {

        if (isProduct) {    //产品列表页
            HashMap<String, String> stringStringHashMap = MapUtils.getUrlParam(url);
            if (StringUtils2.MapNotNull(stringStringHashMap) && stringStringHashMap.containsKey("path")) {
                String path = stringStringHashMap.get("path");
                if (StringUtils2.StringNotNull(path)) {
                    try {
                        // Example: path "/fruit/apple" splits into "", "fruit", "apple", so
                        // "fruit" is returned; a path with no '/' is returned whole.
                        String[] parts = path.split("/");
                        if (parts.length > 1) {
                            path = parts[1];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        path = "";
                    }

                    if (StringUtils2.StringNotNull(path)) {
                        return path;
                    }
                }
            }

        } else {    //非产品列表页
            if (StringUtils2.StringNotNull(url)) {
                String path = url;
                try {
                    // Example: url "/shop/list" gives "shop", while "shop/list" gives "list"; a
                    // url with no '/' is returned unchanged.
                    String[] parts = url.split("/");
                    if (parts.length > 1) {
                        path = parts[1];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    path = "";
                }
                if (StringUtils2.StringNotNull(path)) {
                    return path;
                }
            }
        }

        return "";
    }
}
