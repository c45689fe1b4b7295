/*
 * Collects device attributes as key/value pairs in one HashMap, and the public string constants
 * are the key names callers use. Callers fill it through addInfo, read one entry with getValue or
 * the whole map with getValues, and toString prints every entry as a "key:value" line. No key or
 * value is validated, so keys outside the constants are accepted too.
 */
package com.dorsatec.sdk.security.deviceid;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DeviceInfo {

	/**
	 * Holds every collected attribute. Because it is a HashMap, entries have no fixed order and a
	 * null key or null value is allowed.
	 */
	private Map<String, Object> infoMap = new HashMap<String, Object>();

	/**
	 * Each constant is a key for the map. Values are plain Objects, so the type stored under a key
	 * is whatever the caller of addInfo passes.
	 */
	public static final String BOARD = "board";
	public static final String BOOTLOADER = "bootloader";
	public static final String BRAND = "brand";
	public static final String BATTERY_INFO = "battery-info";


	
	public static final String CHANGE_LIST = "change-list";
	public static final String CHANGELIST_LABEL = "changelist-label";
	public static final String COUNTRY_CODE = "country-code";
	public static final String CPU = "cpu";
	public static final String CAMERA_SIZE = "camera-size";
	public static final String CAMERA_COUNT = "camera-count";
	public static final String CPU_COUNT = "cpu-count";
	public static final String CPU_NAME = "cpu-name";
	public static final String CPU_FREQUENCY = "cpu-frequency";
	public static final String DEVICE = "device";
	public static final String DISK_SPACE = "disk-space";
	public static final String FREE_DISK_SPACE = "free-disk-space";
	public static final String DISPLAY = "display";
	public static final String FINGERPRINT = "fingerprint";
	public static final String HARDWARE = "hardware";
	public static final String HOST_NAME = "host-name";
	public static final String INSTALLED_APPS = "installed-apps";
	public static final String JAILBREAK = "jailbreak";
	public static final String IMEI_CODE = "imei-code";
	public static final String IP_ADDRESS = "ip-address";
	public static final String IS_ROOT = "is-root";
	public static final String SYSTEM_UPTIME = "system-uptime";
	public static final String APP_TYPE = "app-type";
	public static final String APP_VERSION = "app-version";
	public static final String BLUETOOTH_ADDRESS = "bluetooth-address";
	public static final String WIFI_SSID = "wifi-ssid";
	public static final String WIFI_BSSID = "wifi-bssid";
	public static final String WIFI_NETWORK_ID = "wifi-network-id";
	public static final String WIFI_RSSI = "wifi-rssi";
	public static final String WIFI_LINKSPEED = "wifi-linkspeed";
	public static final String BS_LAC = "bs-lac";
	public static final String BS_CID = "bs-cid";
	public static final String BS_RSSI = "bs-rssi";
	public static final String BS_PSC = "bs-psc";
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final String LOCAL_TIME = "local-time";
	public static final String MAC_ADDRESS = "mac-address";
	public static final String MANUFACTURER = "manufacturer";
	public static final String NETWORK_COUNTRY_ISO = "network-country-iso";
	public static final String NETWORK_OPERATOR = "network-operator";
	public static final String NETWORK_OPERATOR_NAME = "network-operator-name";
	public static final String PHONE_NO = "phone-no";
	public static final String PLATFORM = "platform";
	public static final String PRODUCT = "product";
	public static final String PROVIDER = "provider";
	public static final String OS_NAME = "os-name";
	public static final String OS_VERSION = "os-version";
	public static final String RADITAGSO = "raditagso";
	public static final String RADIO = "radio";
	public static final String SCREEN_RES = "screen-res";
	public static final String SCREEN_SIZE = "screen-size";
	public static final String SIM_COUNTRY_ISO = "sim-country-iso";
	/**
	 * Unlike most keys here, this text has no hyphen, so look it up through the constant rather
	 * than by retyping the spelling.
	 */
	public static final String SERIAL_NUMBER = "serialnumber";
	public static final String SIM_OPERATOR = "sim-operator";
	public static final String SIM_OPERATOR_NAME = "sim-operator-name";
	public static final String SIM_STATE = "sim-state";
	public static final String TIME_ZONE = "time-zone";
	public static final String TYPE = "type";
	public static final String TOTAL_MEMORY = "total-memory";
	public static final String EXTSPACE = "extspace";
	public static final String UUID = "uuid";
	public static final String FREE_EXTSPACE = "free-extspace";
	public static final String USER = "user";
	public static final String VERSION_CODENAME = "version-codename";
	public static final String WIFI_IP_ADDRESS = "wifi-ip-address";

	public static final String SDK_VERSION = "sdk-version";
	public static final String PARAM_VERSION = "param-version";
	public static final String PARTNER_CODE = "partner-code";
	public static final String SECRET_KEY = "secret-key";
	
	public static final String APP_NAME = "app-name";
	public static final String APP_PACKAGE_NAME = "app-package-name";




	/**
	 * Stores value under key and replaces any earlier value for the same key. A null value is
	 * stored as given.
	 */
	public void addInfo(String key, Object value) {
		infoMap.put(key, value);
	}

	/**
	 * Returns null both when key was never added and when it was added with a null value, so the
	 * result alone cannot tell these cases apart.
	 */
	public Object getValue(String key) {
		return infoMap.get(key);
	}

	/**
	 * Returns the internal map itself, not a copy, so changes made through it change this object
	 * and appear in toString.
	 */
	public Map<String, Object> getValues() {
		return infoMap;
	}

	@Override
	public String toString() {
		// Builds one "key:value" line per entry, each ending in a newline. For example
		// {cpu-count=4} gives "cpu-count:4\n". An empty map gives an empty string, and a null
		// value prints as "null".
		StringBuffer deviceInfoDes = new StringBuffer();
		Set<String> deviceInfoKeys = infoMap.keySet();
		Iterator<String> keys = deviceInfoKeys.iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			// Looks the value up again by key instead of iterating entrySet. The output is the
			// same because the map does not change during the loop.
			Object value = infoMap.get(key);
			deviceInfoDes.append(key + ":").append(value).append("\n");
		}
		return deviceInfoDes.toString();
	}

}
