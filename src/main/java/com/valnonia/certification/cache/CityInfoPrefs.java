/*
 * Keeps, per account, the last known city list version and a flag saying the city list is ready,
 * in the shared app preferences; each key is a fixed prefix followed by the account id.
 */
package com.valnonia.certification.cache;

import android.content.Context;

import com.valnonia.core.utils.AppPreferences;

public class CityInfoPrefs extends AppPreferences {


    private static final String CITY_INFO_LIST_VERSION_KEY = "city_info_list_version";
    private static final String GET_CITY_INFO_LIST_VERSION_KEY = "get_city_info_list_version";

    public static void setCityListInfoVersion(Context context, String accountId, String cityListVersion){
        // commit writes synchronously, so a read right after sees the new version.
        getPrefs(context).edit().putString(CITY_INFO_LIST_VERSION_KEY+accountId,cityListVersion).commit();
    }

    public static String getCityInfoListVersion(Context context ,String accountId){
        // "-1" is returned for an account that never saved a version.
        return getPrefs(context).getString(CITY_INFO_LIST_VERSION_KEY+ accountId,"-1");
    }

    public static boolean isCityInfoListReady(Context context,String accountId) {
        return getPrefs(context).getBoolean(GET_CITY_INFO_LIST_VERSION_KEY+ accountId, false);
    }

    public static void cityInfoListReady(Context context,String accountId){
        getPrefs(context).edit().putBoolean(GET_CITY_INFO_LIST_VERSION_KEY+accountId, true).commit();
    }
}
