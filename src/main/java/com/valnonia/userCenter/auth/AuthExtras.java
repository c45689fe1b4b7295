/*
 * String keys and values that the authorization screen and the calling app share, for request
 * parameters, result extras and the callback activity name.
 */
package com.valnonia.userCenter.auth;

public class AuthExtras {

    /**三方应用appkey*/
    public static final String KEY_APP_ID = "appId";

    /**三方应用包名*/
    public static final String KEY_APP_PACKAGE_NAME = "appPackageName";

    /*三方应用接收返回信息的activity后缀*/
    public static final String ENTRY_ACTIVITY_SUFFIX = ".zallgoapi.ValnoniaEntryActivity";

    public static final String KEY_ERR_MSG = "errMsg";
    public static final String KEY_ERR_CODE = "errCode";
    public static final String KEY_AUTH_CODE = "authCode";

}
