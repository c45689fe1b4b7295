/*
 * Wraps one private SharedPreferences file named by SP_NAME behind static keys and typed getters
 * and setters. getInstance lazily creates both the static instance and the static sp, so every
 * instance method depends on an earlier getInstance call. Writes use commit, which writes
 * synchronously, and its result is ignored.
 */
package com.valnonia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePerfenceUtil {

    public static final String SP_NAME = "com.valnonia.settings";

    public static final String REFRESH_WIFI = "REFRESH_WIFI";
    public static final String REFRESH_3G = "REFRESH_3G";
    public static final String DEVICEID = "deviced_id";
    public static final String TOKEN = "token";
    public static final String USER_ACCOUNT = "passport_user_name";
    public static final String FIRST_USE_APP_TAG = "FIRST_USE_APP_TAG";//记录第一次进入应用的变量名称
    //passport_user_id     用户id    passport_user_pass    用户密码
    public static final String USER_ID = "passport_user_id";
    public static final String USER_PASS = "passport_user_pass";
    public static final String THREE_LEVEL_ADDRESS_TIME = "three_level_address_time";

    public static final String THREE_LEVEL_ADDRESS_PHONE_TIME = "phone_time";
    public static final String THREE_LEVEL_ADDRESS = "three_level_address";


    public static SharePerfenceUtil INSTANCE;
    public static SharedPreferences sp;

    public static SharePerfenceUtil getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SharePerfenceUtil();
        }
        if (sp == null) {
            sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return INSTANCE;
    }

    public String getStringValue(String key) {
        // An absent key reads as empty text.
        return sp.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public int getIntValue(String key) {
        // Returns 5 for any absent key, whether or not it is REFRESH_WIFI.
        return REFRESH_WIFI.equals(key) ? sp.getInt(key, 5) : sp.getInt(key, 5);
    }

    /**
     * Same lookup as getIntValue, but an absent key reads as 0.
     */
    public int getIntValuePayType(String key) {
        return sp.getInt(key, 0);
    }

    public void setIntValue(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public long getLongValue(String key) {
        // An absent key reads as 0.
        return sp.getLong(key, 0);
    }

    public void setLongValue(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    /**
     * Stored under the TOKEN key; getToken returns empty text when it is unset.
     */
    public void setToken(String token) {
        sp.edit().putString(TOKEN, token).commit();
    }

    public String getToken() {
        return sp.getString(TOKEN, "");
    }

}
