package com.valnonia.cms.link;

import android.content.Context;

import com.valnonia.cms.AppResources;
import com.valnonia.core.moduleBean.cms.common.CmsContentBean;
import com.valnonia.core.moduleBean.cms.common.CmsModuleData;
import com.valnonia.core.moduleBean.cms.common.CmsNavigation;
import com.valnonia.core.moduleBean.cms.common.CmsRootData;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 对CMS路由工具方法
 */
public class CmsLinkUtils {

    /**
     * 获取haref（CMS中HrefUrl）
     */
    public static String getHrefUrl(Context context, String hrefUrl) {
        // The checks run in order and the first match wins, so an href containing both the
        // supermarket and the cart names becomes the supermarket link. A match replaces the whole
        // href, which drops any query parameters.
        if (StringUtils2.StringNotNull(hrefUrl)) {
            if (hrefUrl.contains(context.getResources().getString(AppResources.string.HappyBuySupermarketActivity))) {
                hrefUrl = "valnonia://" + context.getResources().getString(AppResources.string.HappyBuySupermarketActivity);
            } else if (hrefUrl.contains(context.getResources().getString(AppResources.string.HappyBuyMainCartActivity))) {
                hrefUrl = "valnonia://" + context.getResources().getString(AppResources.string.HappyBuyMainCartActivity);
            } else if (hrefUrl.contains(context.getResources().getString(AppResources.string.HappyBuyUserCentersActivity))) {
                hrefUrl = "valnonia://" + context.getResources().getString(AppResources.string.HappyBuyUserCentersActivity);
            }
        } else {
            // A null or empty href comes back as "".
            hrefUrl = "";
        }
        return hrefUrl;
    }

    /**
     * 是否是cms类型
     */
    public static boolean isCmsPath(String hrefUrl) {
        // With a null or empty href, url stays "" and the result is false.
        String url = "";
        if (StringUtils2.StringNotNull(hrefUrl)) {
            // 除去参数部分
            try {
                // Only the part before the first "?" is checked, so a "valnoniaCms" that appears
                // only in the query string does not count.
                url = hrefUrl.split("\\?")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The match is case sensitive, so "valnoniaCms" must appear with exactly this case.
        return StringUtils2.StringNotNull(url) ? url.contains("valnoniaCms") : false;

    }

    /**
     * 是否是cms联盟类型
     */
    public static boolean isAllianceCmsPath(String hrefUrl) {
        String url = "";
        if (StringUtils2.StringNotNull(hrefUrl)) {
            // 除去参数部分
            try {
                url = hrefUrl.split("\\?")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same rules as isCmsPath, but it looks for the case-sensitive "allianceCMS".
        return StringUtils2.StringNotNull(url) ? url.contains("allianceCMS") : false;

    }

    /**
     * 获取url参数（获取path参数）首页pathUrl
     * <p>
     * hasParams=true: 从url的path参数中取第二段
     * <p>
     * hasParams=false: 从pathUrl本身取第二段
     */
    public static String getNavigationPath(boolean hasParams, String pathUrl) {
        // Example: "x?path=/shop/home" yields the path "/shop/home", which splits into "", "shop",
        // "home", so "shop" is returned. A path without "/" is returned whole.
        if (hasParams) {
            HashMap<String, String> params = MapUtils.getUrlParam(pathUrl);
            if (StringUtils2.MapNotNull(params)) {
                if (params.containsKey("path")) {
                    String path = params.get("path");
                    if (StringUtils2.StringNotNull(path)) {
                        try {
                            String[] split = path.split("/");
                            if (split.length > 1) {
                                path = split[1];
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the second segment is empty, as with "//x", the check below fails
                            // and the method falls through to "".
                            path = "";
                        }
                        if (StringUtils2.StringNotNull(path)) {
                            return path;
                        }
                    }
                }
            }
        } else {
            // Same extraction, applied directly to pathUrl; for example "/shop/home" gives "shop".
            String path = pathUrl;
            if (StringUtils2.StringNotNull(path)) {
                try {
                    String[] split = path.split("/");
                    if (split.length > 1) {
                        path = split[1];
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

    /**
     * 获取fetch需要的prizeId
     *
     * @param fetchUrl 含prizeId参数的url
     */
    public static String getPrizeId(String fetchUrl) {
        // Returns "" when the url has no prizeId parameter.
        HashMap<String, String> map = MapUtils.getUrlParam(fetchUrl);
        if (StringUtils2.MapNotNull(map)) {
            if (map.containsKey("prizeId")) {
                return map.get("prizeId");
            }
        }
        return "";
    }

    /**
     * 存储CMS首页导航的path
     */
    public static void savePath(CmsRootData mrData, Context context) {
        List<List<CmsContentBean>> content = mrData.getContent();
        if (StringUtils2.ListNotNull(content)) {
            // Only content with exactly two groups is read; a single group does nothing.
            if (content.size() == 2) {
                // 首页各分组
                List<CmsContentBean> contentBeenList = null;
                try {
                    contentBeenList = content.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (StringUtils2.ListNotNull(contentBeenList)) {
                    // Every bean keyed "AppNavigation" is processed, so if there are several, the
                    // last one with a usable path is the one stored.
                    for (CmsContentBean contentBean : contentBeenList) {
                        if (contentBean != null) {
                            // 读取 AppNavigation
                            String key = contentBean.getKey();
                            CmsModuleData cmsModuleData = contentBean.getData();
                            if (cmsModuleData != null &&
                                    "AppNavigation".equals(key)) {
                                ArrayList<CmsNavigation> navigationlist = cmsModuleData.getNavigationList();
                                if (StringUtils2.ListNotNull(navigationlist)) {
                                    CmsNavigation nativgationData = null;
                                    try {
                                        // Only the first navigation entry's href is read.
                                        nativgationData = navigationlist.get(0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (nativgationData != null) {
                                        String hrefUrl = nativgationData.getHrefUrl();
                                        HashMap<String, String> params = MapUtils.getUrlParam(hrefUrl);
                                        if (StringUtils2.MapNotNull(params)) {
                                            if (params.containsKey("path")) {

                                                String path = params.get("path");
                                                if (StringUtils2.StringNotNull(path)) {
                                                    try {
                                                        // Same second-segment rule as getNavigationPath:
                                                        // "/shop/home" stores "shop".
                                                        String[] split = path.split("/");
                                                        if (split.length > 1) {
                                                            path = split[1];
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        path = "";
                                                    }
                                                    if (StringUtils2.StringNotNull(path)) {
                                                        // 保存Path
                                                        HappyBuyPreferences.setCmsPath(context, path);

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (content.size() == 1) {
            }
        }
    }

}
