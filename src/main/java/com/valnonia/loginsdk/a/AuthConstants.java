package com.valnonia.loginsdk.a;

/**
 * 外部应用联通授权客户端的常量
 */

public class AuthConstants {

    // 授权客户端包名
    public static final String PACKAGE_NAME = "com.valnonia";

    /*-------------------通过scheme连接外部应用和授权客户端-------------------------*/
    public static final String EXTERNAL_APP_AUTH_URI = "valnonia://externalAppAuth";

    // 外部应用id
    public static final String APP_ID_KEY = "appId";

    // 外部应用包名
    public static final String APP_PACKAGE_NAME_KEY = "appPackageName";

    // 授权返回的错误描述
    public static final String ERR_MSG_KEY = "errMsg";

    // 授权返回的错误码
    public static final String ERR_CODE_KEY = "errCode";

    // 授权成功后返回的授权码
    public static final String AUTH_CODE_KEY = "authCode";

    // 外部应用的入口Activity类名后缀名
    public static final String ENTRY_ACTIVITY_SUFFIX = ".zallgoapi.ValnoniaEntryActivity";

    // H5跳转类名
    public static final String H5_AUTH_ACTIVITY_NAME = "com.valnonia.loginsdk.auth.H5AuthActivity";
    /*-------------------通过webView进行授权-------------------------*/
    // 对应H5环境
    public static final String BASE_URL = "https://m.shop.example";

    // h5授权页面url
    public static final String AUTH_PAGE_URL = BASE_URL + "/#/oauth2/authorize?";

    // 授权回调scheme
    public static final String OAUTH_SCHEME_URL = "valnonia://oauth2/authorize";

    // 授权成功后get拼接到回调地址中的获取授权码的key
    public static final String CODE_PARAM_KEY = "code";
}
