/*
 * Keeps app settings and session data in Android SharedPreferences through static helpers that
 * take a Context on every call. Most accessors go through getPrefs, which opens the private file
 * named by SETTINGS_FILE_NAME, and writes call commit, so each value is on disk before the setter
 * returns. Some groups live in their own files: the main tab item, the main tab pictures, goods
 * quick release and gift data. Gift data is kept in one file per stored user mobile, with
 * Base64-encoded keys and values. Objects such as locations, areas and curtain info are stored as
 * JSON strings and parsed back, and a failed parse yields null. The pay fingerprint is a JSON map
 * keyed by user id, so its helpers depend on USER_ID having been stored.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.CurtianInfo;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.merchDetail.DeliveryAddress;
import com.valnonia.core.bean.pay.PayTypeEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.utils.UserHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * App相关的Preference的操作
 */
public class AppPreferences {

	public static final String USER_LOCATION = "user_location";
	public static final String USER_AREA = "user_area";
	public static final String USER_MOBILE = "user_mobile";
	public static final String DEVICE_ID = "device_id";
	public static final String STALLS_NAME = "stalls_name";
	public static final String MAIN_TAB_INDEX = "main_tab_index";
	/**
	 * Serves both as the name of a separate preferences file and as the only key written inside
	 * it, so removeKeyValue and exitLogin never touch it.
	 */
	public static final String MAIN_TAB_ITEM = "main_tab_item";
	/**
	 * Used only as a file name; cleanBitmap clears every entry in that file at once.
	 */
	public static final String MAIN_TAB_ITEM_PIC = "main_tab_item_pic";
	public static final String BD_LOCATION_ENTITY = "bd_location_entity";
	public static final String HOME_PAGE_HOST = "home_page_host";
	/**
	 * Names a separate file whose keys are chosen by the callers of setQuickRelease and
	 * getQuickRelease.
	 */
	public static final String GOODS_QUICK_RELEASE = "goods_quick_release";
	public static final String CHANGE_TO_SELLER_POINT = "change_to_seller_point";
	public static final String IS_SUPPLY_PROXY = "is_supply_proxy";
	/**
	 * Only a prefix: getCampusAuthStatus appends the stored mobile to build the real key.
	 */
	public static final String USER_AUTH_STATUS = "user_auth_status";
	public static final String USER_ROLE = "user_role";
	public static final String IS_APPLY_WINDOW = "is_apply_window";

	//卖家中心底下menu icon
	public static final String MY_SELLER_BOTTOM_MENU_KEY = "my_seller_bottom_menu_key";
	public static final String MY_FRAGMENT_USER_TYPE = "my_fragment_user_type";
	/**
	 * Prefix joined with a news id by getAnnouncementKey.
	 */
	public static final String MY_PLATFORM_ANNOUNCEMENT_KEY = "my_platform_announcement_key";

	public static final String VALNONIA_APK_PATH = "valnonia_apk_path";
	public static final String IS_ENFORCEMENT_EXIT = "is_enforcement_exit";
	public static final String VALNONIA_CMS_PATH = "valnonia_cms_path";
	public static final String ALLIANCE_CMS_PATH = "alliance_cms_path";
	public static final String ALLIANCE_CMS_DEF_PATH = "alliance_cms_def_path";
	public static final String VALNONIA_OPEN_TIME = "valnonia_open_time"; //应用打开时间
	public static final String COLLECTION_POINT_ID = "collectionpointid";
	/**
	 * File opened by getPrefs; every key here lives in it unless a method names another file.
	 */
	public static final String SETTINGS_FILE_NAME = "com.valnonia.settings";
	public static final String COLLECTION_POINT_NAME = "collectionpointname";
	public static final String CURTAIN_INFO = "curtian_info";
	public static final String GOODS_PLACE_NAME = "goodsplacename";
	public static final String IS_GO_TO_COUPON_HELPER = "isGoToCouponHelper";
	public static final String IS_HAPPY_USER_GO_SEARCHER = "isHappyUserGoSercher";
	public static final String IS_HAS_CAR_TOAST = "is_has_car_toast";

	/**
	 * Base of two file names: "_" plus the Base64 of the user mobile for per-user gift entries,
	 * and "_fullNumber" for full-number rules shared by all users.
	 */
	public static final String GIFT_SUBTRACT = "gift_subtract";

	//启动的时间
	public static final String SYSTEM_START_TIME = "system_start_time";

	public static final String SYSTEM_LOCATION_TIME="system_location_time";
	/**
	 * Private, so it is reached only through getmyKeybord and setmyKeybord.
	 */
	private static final String EMOTION_KEYBOARD="EmotionKeyboard";
	/**
	 * The only key for which getIntValue defaults to 5 rather than 0.
	 */
	public static final String REFRESH_WIFI = "REFRESH_WIFI";
	public static final String FIRST_USE_APP_TAG = "FIRST_USE_APP_TAG";
	public static final String PASSPORT_USER_ID = "passport_user_id";
	public static final String PASSPORT_USER_NAME = "passport_user_name";
	public static final String THREE_LEVEL_ADDRESS_TIME = "three_level_address_time";
	public static final String PHONE_TIME = "phone_time";
	public static final String TOKEN = "token";
	public static final String CLERK_STATUS = "clerkstatus";
	public static final String STALL_ID = "stallId";
	public static final String USER_ID = "userid";
	public static final String VERSION_CODE = "version_code";

	/**
	 * Holds one JSON object that maps user id to fingerprint string, not a single fingerprint.
	 */
	public static final String PAY_FINGERPRINT = "pay_fingerprint";

	public static final String CITY_INFO_READY = "city_info_ready";

	public static final String MY_SELL_GUIDE = "mysellguide";
	public static final String MY_STORE_MENU_GUIDE = "MyStoreMenuguide";
	public static final String MY_EMPLOYEE_GUIDE = "MyEmployeeguide";
	public static final String STORE_SELL_SETTING_GUIDE = "StoreSellSettingguide";
	public static final String GOODS_EVALUATE_ALL_GUIDE = "GoodsEvaluateAllguide";
	public static final String STORE_NOTICE_GUIDE = "StoreNoticeguide";
	public static final String OPEN_URL = "open_url";
	public static final String GUIDE_AD = "guide_ad";
	/**
	 * Read with a default of true, so a fresh install reports a first launch until
	 * setFirstLaunch(ctx, false) is called.
	 */
	public static final String IS_FIRST_LAUNCH = "is_first_launch";
	public static final String IS_COPYDB_SUCCEED = "is_copydb_succeed";
	public static final String BUYER_LOGO = "buyer_logo";
	public static final String OPEN_ID = "open_id";
	public static final String COUPON_GUIDE = "coupon_guide";

	/**************************** acccess ************************************************/
	public static String getStringValue(Context ctx, String key) {
		// A missing key yields "" rather than null.
		return getPrefs(ctx).getString(key, "");
	}

	public static boolean getBooleanValue(Context ctx, String key) {
		return getPrefs(ctx).getBoolean(key, false);
	}

	public static void setBooleanValue(Context ctx, String key, boolean b) {
		getPrefs(ctx).edit().putBoolean(key, b).commit();
	}

	public static void setStringValue(Context ctx, String key, String s) {
		getPrefs(ctx).edit().putString(key, s).commit();
	}

	public static int getIntValue(Context ctx, String key) {
		// A stored 0 cannot be told apart from a missing key except for REFRESH_WIFI, where a
		// missing key gives 5.
		if (REFRESH_WIFI.equals(key)) {
			return getPrefs(ctx).getInt(key, 5);
		} else {
			return getPrefs(ctx).getInt(key, 0);
		}

	}

	public static int getIntValuePayType(Context ctx, String key) {
		// The default applies to whatever key is passed, so any key that has never been written
		// reads as the PAY_ZFB value.
		return getPrefs(ctx).getInt(key, PayTypeEnum.PAY_ZFB.initValue());
	}

	public static void setIntValue(Context ctx, String key, int i) {
		getPrefs(ctx).edit().putInt(key, i).commit();
	}

	public static long getLongValue(Context ctx, String key) {
		return getPrefs(ctx).getLong(key, 0);
	}

	public static void setLongValue(Context ctx, String key, long l) {
		getPrefs(ctx).edit().putLong(key, l).commit();
	}

	public static void setToken(Context ctx, String token) {
		getPrefs(ctx).edit().putString(TOKEN, token).commit();
	}

	public static void setClerkStatus(Context ctx, boolean status) {
		getPrefs(ctx).edit().putBoolean(CLERK_STATUS, status).commit();
	}

	public static boolean getClerkStatus(Context ctx) {

		return getPrefs(ctx).getBoolean(CLERK_STATUS, false);

	}

	/**
	 * Read-modify-write: loads the whole stored map, adds or replaces the current user's entry,
	 * then writes the full map back. A null ctx, or a fingerprint rejected by StringNotNull,
	 * writes nothing, so an existing entry is kept; reMoveFingerprint is the way to drop one.
	 */
	public static void setPayFingerprint(Context ctx, String payFingerprint) {
		if (ctx != null) {
			HashMap<String, String> tmpmap = new HashMap<>();
			if (StringUtils2.StringNotNull(payFingerprint)) {
				String payFingerpMap = getPrefs(ctx).getString(PAY_FINGERPRINT, "");
				try {
					// If parsing throws, tmpmap keeps the empty map created above; a null result
					// is replaced at the next check.
					tmpmap = ApiClient.parseFromJson(payFingerpMap, new TypeToken<HashMap<String, String>>() {
					}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (null == tmpmap) {
					tmpmap = new HashMap<>();
				}
				// Keyed by the stored user id, so setUserId must run before this for the entry to
				// reach the right user.
				tmpmap.put(getUserId(ctx), payFingerprint);
				setPayFingerprint(ctx, tmpmap);
			}
		}
	}

	/**
	 * A map that MapNotNull accepts is serialized with a new Gson and overwrites the key.
	 * Otherwise the key is removed, so deleting the last user's entry removes PAY_FINGERPRINT
	 * entirely.
	 */
	public static void setPayFingerprint(Context ctx, HashMap<String, String> payFingerpMap) {
		if (StringUtils2.MapNotNull(payFingerpMap)) {
			try {
				Gson gson = new Gson();
				String json = gson.toJson(payFingerpMap);
				getPrefs(ctx).edit().putString(PAY_FINGERPRINT, json).commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			removeKeyValue(ctx, PAY_FINGERPRINT);
		}
	}


	/**
	 * Returns "" in three cases: the userid is rejected, the stored JSON cannot be parsed into a
	 * non-empty map, or the map has no entry for the user.
	 */
	public static String getPayFingerprint(Context ctx, String userid) {
		if (StringUtils2.StringNotNull(userid)) {
			String payFingerpMap = getPrefs(ctx).getString(PAY_FINGERPRINT, "");
			HashMap<String, String> tmpmap = new HashMap<>();
			try {
				tmpmap = ApiClient.parseFromJson(payFingerpMap, new TypeToken<HashMap<String, String>>() {
				}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (StringUtils2.MapNotNull(tmpmap)) {
				if (tmpmap.containsKey(userid)) {
					return tmpmap.get(userid);
				}
			}
		}
		return "";
	}

	public static String getPayFingerprint(Context ctx) {

		// Uses the stored USER_ID, so after exitLogin it still finds the fingerprint of the last
		// user, because USER_ID is kept.
		return getPayFingerprint(ctx, getUserId(ctx));

	}

	/**
	 * Rewrites storage only when the user has a non-empty entry, and does so through
	 * setPayFingerprint(map), which deletes the key once the map is empty. Any exception from
	 * parsing or lookup is caught, and the stored data is left as it was.
	 */
	public static void reMoveFingerprint(Context ctx, String userid) {
		if (StringUtils2.StringNotNull(userid)) {
			String payFingerpMap = getPrefs(ctx).getString(PAY_FINGERPRINT, "");
			HashMap<String, String> tmpmap = new HashMap<>();
			try {
				tmpmap = ApiClient.parseFromJson(payFingerpMap, new TypeToken<HashMap<String, String>>() {
				}.getType());
				if (StringUtils2.StringNotNull(tmpmap.get(userid))) {
					tmpmap.remove(userid);
					setPayFingerprint(ctx, tmpmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public static void setFirstLaunch(Context ctx, boolean isLaunch) {
		getPrefs(ctx).edit().putBoolean(IS_FIRST_LAUNCH, isLaunch).commit();
	}

	public static boolean getFirstLaunch(Context ctx) {
		// Default true, unlike the other boolean getters, which default to false.
		return getPrefs(ctx).getBoolean(IS_FIRST_LAUNCH, true);
	}

	public static boolean getDbStatus(Context ctx) {
		return getPrefs(ctx).getBoolean(IS_COPYDB_SUCCEED, false);
	}

	public static void setDbStatus(Context ctx, boolean status) {
		getPrefs(ctx).edit().putBoolean(IS_COPYDB_SUCCEED, status).commit();
	}

	public static void setOpenUrl(Context ctx, String url) {
		getPrefs(ctx).edit().putString(OPEN_URL, url).commit();
	}

	public static String getOpenUrl(Context ctx) {
		return getPrefs(ctx).getString(OPEN_URL, "");
	}

	public static void setGuideAdurls(Context ctx, String urls) {
		getPrefs(ctx).edit().putString(GUIDE_AD, urls).commit();
	}

	public static String getGuideAdurls(Context ctx) {
		return getPrefs(ctx).getString(GUIDE_AD, "");
	}

	public static void setCouponGuide(Context ctx, String guide) {
		getPrefs(ctx).edit().putString(COUPON_GUIDE, guide).commit();
	}

	public static String getCouponGuide(Context ctx) {
		return getPrefs(ctx).getString(COUPON_GUIDE, "");
	}

	public static void setStallId(Context ctx, String stallId) {
		getPrefs(ctx).edit().putString(STALL_ID, stallId).commit();
	}

	public static String getStallId(Context ctx) {

		return getPrefs(ctx).getString(STALL_ID, "");

	}

	public static String getToken(Context ctx) {
		return getPrefs(ctx).getString(TOKEN, "");
	}

	public static void setUserId(Context ctx, String userId) {
		getPrefs(ctx).edit().putString(USER_ID, userId).commit();
	}

	public static String getUserId(Context ctx) {

		return getPrefs(ctx).getString(USER_ID, "");

	}

	public static void setUserRole(Context ctx, int role) {
		getPrefs(ctx).edit().putInt(USER_ROLE, role).commit();
	}

	public static int getUserRole(Context ctx) {
		// The default equals the role exitLogin writes back, so a missing key and a logged-out
		// user read the same.
		return getPrefs(ctx).getInt(USER_ROLE, UserTypeEnum.BUY.intValue());
	}


	/**
	 * 设置 买家（个人）的头像。
	 * @param ctx
	 * @param url
     */
	public static void setBuyerLogo(Context ctx, String url) {
		getPrefs(ctx).edit().putString(BUYER_LOGO, url).commit();
	}

	public static String getBuyerLogo(Context ctx) {
		return getPrefs(ctx).getString(BUYER_LOGO, "");
	}

	public static void setOpenId(Context ctx, String url) {
		getPrefs(ctx).edit().putString(OPEN_ID, url).commit();
	}

	public static String getOpenId(Context ctx) {
		return getPrefs(ctx).getString(OPEN_ID, "");
	}

	public static void setMainTabIndex(Context ctx, int index) {
		getPrefs(ctx).edit().putInt(MAIN_TAB_INDEX, index).commit();
	}

	public static int getMainTabIndex(Context ctx) {
		return getPrefs(ctx).getInt(MAIN_TAB_INDEX, 0);
	}

	public static void setDeviceId(Context ctx, String deviceId) {
		getPrefs(ctx).edit().putString(DEVICE_ID, deviceId).commit();
	}

	public static String getDeviceId(Context ctx) {
		return getPrefs(ctx).getString(DEVICE_ID, "");
	}

	public static void setUserMobile(Context ctx, String mobile) {
		getPrefs(ctx).edit().putString(USER_MOBILE, mobile).commit();
	}

	public static String getUserMobile(Context ctx) {
		return getPrefs(ctx).getString(USER_MOBILE, "");
	}

	public static void setIsSupplyProxy(Context ctx, int isProxy) {
		getPrefs(ctx).edit().putInt(IS_SUPPLY_PROXY, isProxy).commit();
	}

	public static int getIsSupplyProxy(Context ctx) {
		return getPrefs(ctx).getInt(IS_SUPPLY_PROXY, 0);
	}

	public static void setIsEnforcementExit(Context ctx, boolean isEnforcementExit) {
		getPrefs(ctx).edit().putBoolean(IS_ENFORCEMENT_EXIT, isEnforcementExit).commit();
	}

	public static boolean getIsEnforcementExit(Context ctx) {
		return getPrefs(ctx).getBoolean(IS_ENFORCEMENT_EXIT, false);
	}

	public static void setMainTabItem(Context ctx, String mainTabItem) {
		// Uses a file named after the key rather than the settings file; cleanMainTabItem is the
		// only way to remove it.
		SharedPreferences pre = ctx.getSharedPreferences(MAIN_TAB_ITEM, ctx.MODE_PRIVATE);
		pre.edit().putString(MAIN_TAB_ITEM, mainTabItem).commit();
	}

	public static String getMainTabItem(Context ctx) {
		SharedPreferences pre = ctx.getSharedPreferences(MAIN_TAB_ITEM, ctx.MODE_PRIVATE);
		return pre.getString(MAIN_TAB_ITEM, "");
	}

	public static void cleanMainTabItem(Context ctx) {
		SharedPreferences pre = ctx.getSharedPreferences(MAIN_TAB_ITEM, ctx.MODE_PRIVATE);
		pre.edit().remove(MAIN_TAB_ITEM).commit();
	}

	public static void setBDLocation(Context ctx, BDLocation bdLocation) {
		// Stored as JSON; getBDLocation reverses this with the same JsonUtils.
		getPrefs(ctx).edit().putString(BD_LOCATION_ENTITY, JsonUtils.toJson(bdLocation)).commit();
	}

	public static BDLocation getBDLocation(Context ctx) {
		BDLocation bd = null;
		try {
			// An empty string is not parsed at all, so a location that was never saved returns
			// null directly.
			if (TextUtils.isEmpty(getPrefs(ctx).getString(BD_LOCATION_ENTITY, ""))) {
				bd = null;
			} else {
				bd = JsonUtils.fromJson(getPrefs(ctx).getString(BD_LOCATION_ENTITY, ""), BDLocation.class);
			}
		} catch (Exception e) {
			bd = null;
			e.printStackTrace();
		}
		return bd;
	}

	public static void setUserArea(Context ctx, ThreeLevelAddressInfo addInfo) {
		getPrefs(ctx).edit().putString(USER_AREA, JsonUtils.toJson(addInfo)).commit();
	}

	public static void setUserLocation(Context ctx, ThreeLevelAddressInfo addInfo) {
		getPrefs(ctx).edit().putString(USER_LOCATION, JsonUtils.toJson(addInfo)).commit();
	}

	public static void setUserArea(Context ctx, DeliveryAddress deliveryAddress) {
		// The converter result decides whether anything is written: if it is null, the previously
		// stored area is kept unchanged.
		ThreeLevelAddressInfo area = ThreeLevelAddressInfo.deliveryAddToThreeLevelAdd(deliveryAddress);
		if (null != area) {
			getPrefs(ctx).edit().putString(USER_AREA, JsonUtils.toJson(area)).commit();
		}
	}

	public static void setUserArea(Context ctx, Address address) {
		ThreeLevelAddressInfo area = ThreeLevelAddressInfo.addressToThreeLevelAdd(address);
		if (null != area) {
			getPrefs(ctx).edit().putString(USER_AREA, JsonUtils.toJson(area)).commit();
		}
	}

	public static ThreeLevelAddressInfo getUserArea(Context ctx) {
		ThreeLevelAddressInfo areaInfo = null;
		try {
			// Unlike getBDLocation there is no empty check, so for an unset area the result is
			// whatever JsonUtils.fromJson gives for "", or null if it throws.
			areaInfo = JsonUtils.fromJson(getPrefs(ctx).getString(USER_AREA, ""), ThreeLevelAddressInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return areaInfo;
	}

	public static ThreeLevelAddressInfo getUserLocation(Context ctx) {
		ThreeLevelAddressInfo changeCity = null;
		try {
			String locationPlace = getPrefs(ctx).getString(USER_LOCATION, "");
			// USER_LOCATION is kept apart from USER_AREA, so the located city and the chosen area
			// can differ.
			changeCity = JsonUtils.fromJson(locationPlace, ThreeLevelAddressInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return changeCity;
	}

	/******
	 * 获取province id
	 *
	 * @param ctx
	 * @return
	 */
	public static String getProvinceId(Context ctx) {
		// The fallback is a single space, not "", and it is returned for a null ctx, an unset or
		// unparseable area, or an empty province id.
		String provinceId = " ";
		try {
			if (ctx == null) {
				return provinceId;
			} else {
				String changeCity = getPrefs(ctx).getString(USER_AREA, "");
				ThreeLevelAddressInfo areaInfo = JsonUtils.fromJson(changeCity, ThreeLevelAddressInfo.class);
				// A null areaInfo throws here, and the catch below turns that into the " "
				// fallback.
				String provinceIdTemp = areaInfo.getProvinceId();
				if (StringUtils2.StringNotNull(provinceIdTemp)) {

					// Adds a "p" prefix only when none is present anywhere in the id: "12" becomes
					// "p12", while "p12" is returned unchanged.
					if (provinceIdTemp.contains("p")) {
						provinceId = provinceIdTemp;
					} else {
						provinceId = "p" + provinceIdTemp;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return provinceId;
	}
	/**
	 * The caller chooses the default that is returned when no value has been stored.
	 */
	public static int getmyKeybord(Context ctx,int defaultY){
		return getPrefs(ctx).getInt(EMOTION_KEYBOARD,defaultY);
	}
	public static void setmyKeybord(Context ctx, int num) {
		getPrefs(ctx).edit().putInt(EMOTION_KEYBOARD, num).commit();
	}

	/**
	 * The push alias is removed before the user id could change, because it reads the stored id.
	 * USER_ID, mobile and device id are kept; only the session keys and UserHelper's user are cleared, the role goes
	 * back to buyer, and "auth_state" is set to 5.
	 */
	public static void exitLogin(Context ctx) {
		PushUtils.removeAlias(ctx, getUserId(ctx));
		ValnoNiaTracker.setUserId("");
		UserHelper.user = null;
		// All removals and puts go into one editor, so they are committed together. "auth_state"
		// is a literal key with no constant in this class.
		getPrefs(ctx).edit()
				.remove(TOKEN)
				.remove(STALL_ID)
				.remove(PASSPORT_USER_ID)
				.remove(MY_FRAGMENT_USER_TYPE)
				.putInt(USER_ROLE, UserTypeEnum.BUY.intValue())
				.putInt("auth_state", 5)
				.commit();
	}

	public static boolean isLogin(Context ctx) {
		// Login state is derived only from the token, so removing TOKEN in exitLogin is what makes
		// this return false.
		return StringUtils2.StringNotNull(getToken(ctx));
	}

	protected static SharedPreferences getPrefs(Context ctx) {
		return getPrefsByName(ctx, SETTINGS_FILE_NAME);
	}

	protected static SharedPreferences getPrefsByName(Context ctx, String fileName) {
		// Returns null for a null ctx. Callers that chain edit() or get calls on the result
		// therefore need a non-null ctx.
		SharedPreferences pre = null;

		if (ctx != null) {
			pre = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		}

		return pre;
	}

	public static void setStallsName(Context ctx, String stallsName) {
		getPrefs(ctx).edit().putString(STALLS_NAME, stallsName).commit();
	}

	public static String getStallsName(Context ctx) {
		return getPrefs(ctx).getString(STALLS_NAME, "");
	}

	public static void cleanBitmap(Context ctx) {

		if (null != ctx) {
			// Clears every key in that file, not just one picture entry.
			SharedPreferences pre =  getPrefsByName(ctx, MAIN_TAB_ITEM_PIC);
			if (null != pre) {
				pre.edit().clear().commit();
			}
		}
	}

	public static void setQuickRelease(Context ctx, String key, String url) {
		SharedPreferences pre = ctx.getSharedPreferences(GOODS_QUICK_RELEASE, ctx.MODE_PRIVATE);
		pre.edit().putString(key, url).commit();
	}

	public static String getQuickRelease(Context ctx, String key) {
		SharedPreferences pre = ctx.getSharedPreferences(GOODS_QUICK_RELEASE, ctx.MODE_PRIVATE);
		return pre.getString(key, "");
	}

	public static void removeQuickRelease(Context ctx, String key) {
		SharedPreferences pre = ctx.getSharedPreferences(GOODS_QUICK_RELEASE, ctx.MODE_PRIVATE);
		pre.edit().remove(key).commit();
	}

	/**
	 * Wipes every caller-chosen key in the quick release file.
	 */
	public static void cleanQuickRelease(Context ctx) {
		SharedPreferences pre = ctx.getSharedPreferences(GOODS_QUICK_RELEASE, ctx.MODE_PRIVATE);
		pre.edit().clear().commit();
	}


	public static String getCampusAuthStatus(Context context) {
		// Builds a key rather than reading a value: mobile "138" gives "user_auth_status138". With
		// no stored mobile, the result is the bare prefix.
		return USER_AUTH_STATUS + getUserMobile(context);
	}


	public static void removeKeyValue(Context ctx, String key) {
		getPrefs(ctx).edit().remove(key).commit();
	}

    public static String getMySellerBottomMenuKey(Context ctx) {
		// Same mobile-suffixed key scheme as getCampusAuthStatus, so each stored mobile has its
		// own menu key.
		return MY_SELLER_BOTTOM_MENU_KEY + getUserMobile(ctx);
    }

    public static String getMyFragmentUserType(Context ctx) {
        // exitLogin removes this key, so after logout this returns "".
        return getStringValue(ctx, MY_FRAGMENT_USER_TYPE);
    }

    public static void setMyFragmentUserType(Context ctx, String userType) {
        setStringValue(ctx, MY_FRAGMENT_USER_TYPE, userType);
    }

    /**
     * Builds a per-announcement key, e.g. newsId 2 gives "my_platform_announcement_key2".
     */
    public static String getAnnouncementKey(int newsId) {
        return MY_PLATFORM_ANNOUNCEMENT_KEY + newsId;
    }


	public static void setCollectionPointId(Context ctx, String collectionId) {
		getPrefs(ctx).edit().putString(COLLECTION_POINT_ID, collectionId).commit();
	}

	/**
	 * 设置自取点位置名称
	 */
	public static void setCollectionName(Context ctx, String name) {
		getPrefs(ctx).edit().putString(COLLECTION_POINT_NAME, name).commit();
	}

    public static String getCollectionPointId(Context ctx) {
		return getPrefs(ctx).getString(COLLECTION_POINT_ID, "");
	}

    public static String getCollectionName(Context ctx) {
        return getPrefs(ctx).getString(COLLECTION_POINT_NAME, "");
    }

    /**
     * 设置移动卖家身份的幕布信息
     */
    public static void setCurtainInfo(Context ctx, CurtianInfo info) {
        // Saved as JSON; getCurtainInfo returns null if the stored text cannot be parsed.
        getPrefs(ctx).edit().putString(CURTAIN_INFO, JsonUtils.toJson(info)).commit();
    }

    public static CurtianInfo getCurtainInfo(Context ctx) {
        CurtianInfo curtianInfo = null;
        try {
            String locationPlace = getPrefs(ctx).getString(CURTAIN_INFO, "");
            curtianInfo = JsonUtils.fromJson(locationPlace, CurtianInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curtianInfo;
    }

    /**
     * 我要卖界面的Guide
     */
    public static void setMySellGuide(Context ctx, int count) {
        // Each guide screen keeps its own int counter, and each counter reads 0 until it is set.
        getPrefs(ctx).edit().putInt(MY_SELL_GUIDE, count).commit();
    }

    public static int getMySellGuide(Context ctx) {
        return getPrefs(ctx).getInt(MY_SELL_GUIDE, 0);
    }

    public static void setMyStoreMenuGuide(Context ctx, int count) {
        getPrefs(ctx).edit().putInt(MY_STORE_MENU_GUIDE, count).commit();
    }

    public static int getMyStoreMenuGuide(Context ctx) {
        return getPrefs(ctx).getInt(MY_STORE_MENU_GUIDE, 0);
    }

    public static void setMyEmployeeGuide(Context ctx, int count) {
        getPrefs(ctx).edit().putInt(MY_EMPLOYEE_GUIDE, count).commit();
    }

    public static int getMyEmployeeGuide(Context ctx) {
        return getPrefs(ctx).getInt(MY_EMPLOYEE_GUIDE, 0);
    }

    public static void setStoreSellSettingGuide(Context ctx, int count) {
        getPrefs(ctx).edit().putInt(STORE_SELL_SETTING_GUIDE, count).commit();
    }

    public static int getStoreSellSettingGuide(Context ctx) {
        return getPrefs(ctx).getInt(STORE_SELL_SETTING_GUIDE, 0);
    }

    public static void setGoodsEvaluateAllGuide(Context ctx, int count) {
        getPrefs(ctx).edit().putInt(GOODS_EVALUATE_ALL_GUIDE, count).commit();
    }

    public static int getGoodsEvaluateAllGuide(Context ctx) {
        return getPrefs(ctx).getInt(GOODS_EVALUATE_ALL_GUIDE, 0);
    }

    public static void setStoreNoticeGuide(Context ctx, int count) {
        getPrefs(ctx).edit().putInt(STORE_NOTICE_GUIDE, count).commit();
    }

    public static int getStoreNoticeGuide(Context ctx) {
        return getPrefs(ctx).getInt(STORE_NOTICE_GUIDE, 0);
    }

    public static void setStartTime(Context ctx, long time) {
		getPrefs(ctx).edit().putLong(VALNONIA_OPEN_TIME, time).commit();
	}

	public static long getStartTime(Context ctx) {
		return getPrefs(ctx).getLong(VALNONIA_OPEN_TIME, 0);
	}

	public static void setIsApplyWindow(Context ctx, long time) {
		// Stores a long value, and getIsApplyWindow defaults to 0.
		getPrefs(ctx).edit().putLong(IS_APPLY_WINDOW, time).commit();
	}

	public static long getIsApplyWindow(Context ctx) {
		return getPrefs(ctx).getLong(IS_APPLY_WINDOW, 0);
	}

	/**
	 * 存放信息，按用户手机号分文件保存，键和值都经过编码
	 */
	public static void setGiftSubtract(Context ctx, String skuval, String giftInfo) {
		// The old entry is removed in its own commit before the new one is written. The file name
		// includes the Base64 of the current mobile, so changing the stored mobile switches to
		// another file and leaves the old entries where they were.
		removeGiftSubtract(ctx, skuval);
		// The key is Base64-encoded here, so getGiftSubtract and removeGiftSubtract must encode
		// their key the same way to find it.
		ctx.getSharedPreferences(GIFT_SUBTRACT + "_" + Base64Utils.encode(getUserMobile(ctx)),
				Context.MODE_PRIVATE).edit().putString(Base64Utils.encode(skuval), Base64Utils.encode(giftInfo)).commit();
	}

	/**
	 * 获取信息，返回解码后的值
	 */
	public static String getGiftSubtract(Context ctx, String key) {
		// Looks up the encoded key in the current mobile's file and decodes the stored value
		// before returning it.
		return Base64Utils.decode(ctx.getSharedPreferences(GIFT_SUBTRACT + "_" + Base64Utils.encode(getUserMobile(ctx)),
				Context.MODE_PRIVATE).getString(Base64Utils.encode(key), ""));
	}

	/**
	 * 删除参数中 key 对应的信息
	 */
	public static void removeGiftSubtract(Context ctx, String key) {
		ctx.getSharedPreferences(GIFT_SUBTRACT + "_" + Base64Utils.encode(getUserMobile(ctx)),
				Context.MODE_PRIVATE).edit().remove(Base64Utils.encode(key)).commit();
	}

	/**
	 * Clears only the file of the mobile stored right now.
	 */
	public static void cleanGiftSubtract(Context ctx) {
		ctx.getSharedPreferences(GIFT_SUBTRACT + "_" + Base64Utils.encode(getUserMobile(ctx)),
				Context.MODE_PRIVATE).edit().clear().commit();
	}

	public static Map<String, ?> getAllGiftSubtract(Context ctx) {
		// Returns the raw map, so both keys and values are still Base64-encoded and the caller
		// must decode them.
		return ctx.getSharedPreferences(GIFT_SUBTRACT + "_" + Base64Utils.encode(getUserMobile(ctx)),
				Context.MODE_PRIVATE).getAll();
	}

	public static void setGiftFullRule(Context ctx, String key, String val) {
		// Writes to one file shared by all users, not split by mobile. removeGiftFullNumber and
		// getGiftFullNumber use the same file and the same key encoding despite the different
		// method names.
		removeGiftFullNumber(ctx, key);
		ctx.getSharedPreferences(GIFT_SUBTRACT + "_fullNumber", Context.MODE_PRIVATE).edit().putString(Base64Utils.encode(key), Base64Utils.encode(val)).commit();
	}

	public static void removeGiftFullNumber(Context ctx, String key) {
		ctx.getSharedPreferences(GIFT_SUBTRACT + "_fullNumber", Context.MODE_PRIVATE).edit().remove(Base64Utils.encode(key)).commit();
	}

	public static String getGiftFullNumber(Context ctx, String key) {
		return Base64Utils.decode(ctx.getSharedPreferences(GIFT_SUBTRACT + "_fullNumber", Context.MODE_PRIVATE).getString(Base64Utils.encode(key), ""));
	}

	/**
	 * 设置系统启动的时间
	 *
	 */
	public static void setSystemStartTime(Context ctx) {
		// Records wall-clock milliseconds through the general long setter; getSystemStartTime
		// returns 0 if this was never called.
		setLongValue(ctx, SYSTEM_START_TIME, System.currentTimeMillis());
	}

	/**
	 * 获取系统启动时间
	 */
	public static long getSystemStartTime(Context ctx) {
		return getLongValue(ctx, SYSTEM_START_TIME);
	}
}
