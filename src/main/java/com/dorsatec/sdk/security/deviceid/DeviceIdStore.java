/*
 * Keeps a string key/value map as one JSON object. The object is encoded by the native library,
 * split into five segments, and each segment is stored under a "dst" property in one of several
 * files under external storage. readEncodedStore pulls each file's segment for the current host,
 * combines them natively and writes the parts back, and decodeJSONVersion3_4 turns the combined
 * text into JSON. saveStoredValue merges new pairs into that object, re-encodes it, splits it and
 * rewrites every file. getKeyParams compares freshly collected values with stored ones, and
 * single-key lookups fall back to LegacyDeviceIdStore.
 */
package com.dorsatec.sdk.security.deviceid;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dorsatec.sdk.security.base.SdkFacade;
import com.dorsatec.sdk.security.base.b.Logger;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TargetApi only tells lint to allow calls newer than API 9 here; it adds no runtime version
 * check.
 */
@TargetApi(9)
public class DeviceIdStore
{
	/**
	 * Property-name prefix: segments are stored as "dst" for empty or known hosts and as "dst"
	 * plus the host URL for any other host.
	 */
	public static String dstKeyPrefix = "dst";

	/**
	 * Number of segments passed to splitString and splitArray.
	 */
	private static int splitCount = 5;

	private static String TAG = DeviceIdStore.class.getSimpleName();

	/**
	 * Searched in order by readEncodedStore. The empty first entry makes it try the bare "dst"
	 * name, which writeStoredParts uses for known or empty hosts, before the host-suffixed names.
	 */
	private static final String[] defaultHostUrls = new String[] {
			"",
			"https://pws.deviceid-cn.example/did",
			"http://cloud.deviceid-cn.example/did",
			"http://did.deviceid.example"
	};

	/**
	 * Hosts that share the bare "dst" property instead of a host-suffixed one.
	 */
	private static final String[] knownHostUrls = new String[] {
			"https://pws.deviceid-cn.example/did",
			"http://cloud.deviceid-cn.example/did",
			"http://did.deviceid.example"
	};

	/**
	 * Exact string match, so a URL that differs even by a trailing slash counts as unknown.
	 * hostUrl must be non-null, which both callers check first.
	 */
	private static boolean isKnownHost(String hostUrl)
	{
		boolean isKH = false;
		for(String u: knownHostUrls)
		{
			if(hostUrl.equals(u))
			{
				isKH = true;
				break;
			}
		}

		return isKH;
	}

	private static ArrayList<String> readStoredFileValues()
	{
		// The number of values returned here sets how many segments are read and written.
		return NativeStoreStrategy.getFileListValues3_4(Environment.getExternalStorageDirectory().toString());
	}

	public static void deleteFileList3_4()
	{
		NativeStoreStrategy.deleteFileList3_4(Environment.getExternalStorageDirectory().toString());
	}

	private static void saveFileValue(String currentStore, int fileIndex)
	{
		NativeStoreStrategy.saveFile3_4(Environment.getExternalStorageDirectory().toString(), currentStore, fileIndex);
	}

	/**
	 * 判断参数是否为空
	 */
	private static boolean isStoredValueEmpty(Context cx, String key) {
		// Missing and empty values both count as empty, and getStoredValue has already tried the
		// legacy store.
		String vlaue = DeviceIdStore.getStoredValue(cx, key);
		return vlaue == null || "".equals(vlaue);
	}

	/**
	 * 判断是否为第一次安装
	 */
	public static boolean isFirstInstalled(Context cx) {
		// Stays true until a non-empty "app-type" value has been saved in either store.
		return isStoredValueEmpty(cx, "app-type");
	}

	/**
	 * 获取对应参数
	 */
    public static String getKeyParams(Context cx, Map<String, String> parammap)
    {
		Map<String, String> changeParam = new HashMap<String, String>();
		Map<String, String> newPamMap = new HashMap<String, String>();
		JSONObject keyJson = new JSONObject();
		// decodeStoredMap returns an empty map, not null, when nothing is stored or decoding
		// fails; in that case every non-empty incoming value is treated as new.
		Map<String, String> infoMap = decodeStoredMap(cx);
		if(parammap == null || infoMap == null)
		{
			return "";
		}

		if(parammap.containsKey("uuid"))
		{
			// The caller's map loses its "uuid" entry, so uuid is never compared or saved here.
			parammap.remove("uuid");
		}
		for (String keInfo : parammap.keySet())
		{
			if(infoMap.containsKey(keInfo))
			{
				// A changed key is reported with its old stored value, and the new value is not
				// saved. For example, stored model=A and incoming model=B gives {"model":"A"}. A
				// null incoming value also counts as changed.
				if(!infoMap.get(keInfo).equals(parammap.get(keInfo)))
				{
					try
					{
						keyJson.put(keInfo,infoMap.get(keInfo));
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
			else
			{
				/**
				 * 首次获取
				 */
				if(parammap.get(keInfo) != null && !"".equals(parammap.get(keInfo)))
				{
					try
					{
						// A key not yet stored, with a non-empty incoming value, is reported with
						// "" and queued for saving; null or empty incoming values are neither
						// reported nor saved.
						keyJson.put(keInfo,"");
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					newPamMap.put(keInfo, parammap.get(keInfo));
				}
			}
		}
		if(!newPamMap.isEmpty())
		{
			// Only first-seen keys are written, so a changed key keeps its old stored value and is
			// reported again on later calls.
			saveStoredValue(cx, newPamMap);
		}
		Logger.d(TAG, "changelist" + keyJson.toString());
		// Returns "{}" when nothing changed, and "" only when parammap is null.
		return keyJson.toString();
    }

	/**
	 * 返回JSON格式
	 */
	public static JSONObject getKeyParamsJSON(Context cx, Map<String, String> parammap)
	{
		// Same comparison and saving as getKeyParams, but returns the JSONObject itself, and null
		// instead of "" when parammap is null.
		Map<String, String> changeParam = new HashMap<String, String>();
		Map<String, String> newPamMap = new HashMap<String, String>();
		JSONObject keyJson = new JSONObject();
		Map<String, String> infoMap = decodeStoredMap(cx);
		if(parammap == null || infoMap == null)
		{
			return null;
		}

		if(parammap.containsKey("uuid"))
		{
			parammap.remove("uuid");
		}
		for (String keInfo : parammap.keySet())
		{
			if(infoMap.containsKey(keInfo))
			{
				if(!infoMap.get(keInfo).equals(parammap.get(keInfo)))
				{
					try
					{
						keyJson.put(keInfo, infoMap.get(keInfo));
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
			else
			{
				/**
				 * 首次获取
				 */
				if(parammap.get(keInfo) != null && !"".equals(parammap.get(keInfo)))
				{
					try
					{
						keyJson.put(keInfo,"");
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					newPamMap.put(keInfo, parammap.get(keInfo));
				}
			}
		}
		if(!newPamMap.isEmpty())
		{
			saveStoredValue(cx, newPamMap);
		}
		Logger.d(TAG, "changelist" + keyJson.toString());
		return keyJson;
	}

	private static Map<String, String> decodeStoredMap(Context cx)
	{
		Map<String, String> infoMap = new HashMap<String, String>();
		try
		{
			String jsonString = NativeStoreStrategy.decodeJSONVersion3_4(""+readEncodedStore());
			// Empty or invalid decoded text makes the JSONObject constructor throw, so the method
			// then returns an empty map.
			JSONObject infoJson = new JSONObject(jsonString);
			Iterator iterator = infoJson.keys();
			while(iterator.hasNext())
			{
				String key = (String) iterator.next();
				String value = infoJson.getString(key);
				infoMap.put(key, value);
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		return infoMap;
	}

	/**
	 * 获取采集到的非空key信息
	 */
	public static Map<String, String> getKeyInfo(Context cx)
	{
		DeviceInfoCollector egisCollector = DeviceInfoCollector.getInstant(cx);
		Map<String, String> changeParam = new HashMap<String, String>();
		Map<String, String> parammap = new HashMap<String, String>();
		Map<String, String> infoMap = egisCollector.getInfoMap();
		// The map returned from the second getInfoMap call has "uuid" removed, and every key whose
		// value in infoMap is null or empty is removed as well.
		parammap = egisCollector.getInfoMap();
		if(parammap.containsKey("uuid"))
		{
			parammap.remove("uuid");
		}
		if(infoMap != null)
		{
			for (String keInfo : infoMap.keySet())
			{
				if(infoMap.get(keInfo) == null || "".equals(infoMap.get(keInfo)))
				{
					parammap.remove(keInfo);
				}
			}
		}
		return parammap;
	}

    /**
     * Get Stored Value
     */
    public static  String getStoredValue(Context cx, String key)
    {
		// The lookup goes through the list overload. When the new store has no value or "", the
		// legacy store is asked, and it may recover and save a uuid.
		List<String> keys = new ArrayList<String>();
		keys.add(key);
		Map<String, String> map = getStoredValue(cx, keys);
		String value = map.get(key);
		if(value == null || "".equals(value)) {
			value = LegacyDeviceIdStore.getStoredValue(cx, key);
		}
		return value;
    }

    /**
     * Get Stored Value
     */
    public static Map<String, String> getStoredValue(Context cx, List<String> keys)
	{
		// Each requested key gets an entry, "" when absent from the JSON. If the store is empty or
		// undecodable the map stays empty, so callers get null from get.
		Map<String, String> keyValues = new HashMap<String, String>();
		String storedValue = readEncodedStore();
		String usedJsonSring = NativeStoreStrategy.decodeJSONVersion3_4(storedValue);
		if(!"".equals(usedJsonSring) && usedJsonSring != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(usedJsonSring);
				int keysCount = keys.size();
				for(int i = 0; i < keysCount; i++)
				{
					String key = keys.get(i);
					String keyValue = "";
					if(jsonObject.has(key))
					{
						keyValue = jsonObject.getString(key);
						Logger.d(TAG, key+keyValue);
					}
					keyValues.put(key, keyValue);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		return keyValues;
    }

	// 从各存储文件读取分段的dst值并合并
	private static String readEncodedStore() {
		// Empty when no SDK context is available, which selects the bare "dst" lookup below.
		String egisHost = "";
		if (SdkFacade.getEgisContext() != null) {
			egisHost = SdkFacade.getEgisContext().getDeviceIdHostUrl();
		}

		final ArrayList<String> encodedStoreValues = readStoredFileValues();
		int fileSize = encodedStoreValues.size();
		final String[] strings = new String[fileSize];
		for (int i = 0; i < fileSize; i++)
		{
			String value = encodedStoreValues.get(i);
			try {
				if (value != null && !"".equals(value))
				{
					StringReader sr = new StringReader(value);
					Properties properties = new Properties();
					properties.load(sr);
					String keyValue = "";
					// For empty or known hosts, the first non-empty value among "dst" and "dst"
					// plus each known host wins, so a segment stored under a known host's suffixed
					// name is still found. Any other host reads only its own suffixed property.
					if(egisHost == null || "".equals(egisHost) || isKnownHost(egisHost)) {
						for (String hostUrl : defaultHostUrls) {
							keyValue = properties.getProperty(dstKeyPrefix + hostUrl, "");
                            if(!TextUtils.isEmpty(keyValue)) {
							    break;
						    }
						}
					} else {
						keyValue = properties.getProperty(dstKeyPrefix+ egisHost, "");
					}
					strings[i] = keyValue;
					sr.close();
				} else {
					strings[i] = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String[] results = new String[strings.length];
		// splitArray takes the per-file values and returns the encoded string that
		// decodeJSONVersion3_4 later decodes. When that string is non-empty, the results array it
		// filled is written back, so every read also rewrites the files.
		String encodedString = NativeStoreStrategy.splitArray(strings,  splitCount, results);
		if(encodedString != null && !("".equals(encodedString))) {
			writeStoredParts(results);
		}
		return encodedString;
	}
    
    /**
     * saveStoredValue
     */
    public static void saveStoredValue(Context cx, String value, String key)
    {
		// Wraps one pair into a map so both save paths share the merge logic.
		Map<String, String> map = new HashMap<String, String>();
		map.put(key, value);
		saveStoredValue(cx, map);
    }
    

    /**
     * saveStoredValue
     */
    public static void saveStoredValue(Context cx, Map<String, String> parammap)
	{
		// An empty map is logged and ignored, leaving the files untouched.
		if(parammap.isEmpty()) {
			Logger.e(TAG, "saveStoredValue map is empty");
			return;
		}

		// The existing store is read, and rewritten, first, so new pairs are merged into the
		// stored object: existing keys are overwritten and other keys are kept.
		String jsonString = NativeStoreStrategy.decodeJSONVersion3_4(readEncodedStore());
		String encodedString = "";
		try {
			JSONObject jsonObject;
			if(jsonString != null && !"".equals(jsonString)) {
				jsonObject = new JSONObject(jsonString);
			} else {
				jsonObject = new JSONObject();
			}
			for (Map.Entry<String, String> e : parammap.entrySet()) {
				// Concatenating "" turns a null key into "null", and a null value makes org.json
				// remove that key from the stored object.
				jsonObject.put(e.getKey()+"", e.getValue());
			}
            encodedString = jsonObject.toString();
            encodedString = NativeStoreStrategy.encodeJSONVersion3_4(encodedString + "");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// The encoded string is split into splitCount parts, and part i is written to file i.
		String[] encodeResults = NativeStoreStrategy.splitString(encodedString,splitCount);
		writeStoredParts(encodeResults);
	}


	private static void writeStoredParts(String[] encodeResults) {
		// Nothing is written when the first part is null or empty, so a failed encode never
		// overwrites stored segments.
		if (encodeResults[0] != null && !"".equals(encodeResults[0]))
		{
			String egisHost = "";
			if (SdkFacade.getEgisContext() != null) {
				egisHost = SdkFacade.getEgisContext().getDeviceIdHostUrl();
			}

			final ArrayList<String> encodedStoreValues = readStoredFileValues();
			int fileSize = encodedStoreValues.size();
			for (int i = 0; i < fileSize; i++)
			{
				String currentStore = encodedStoreValues.get(i);
				try
				{
					StringReader sr = new StringReader(currentStore);
					Properties properties = new Properties();
					properties.load(sr);
					// Parts are indexed by file position, so encodeResults needs at least as many
					// entries as there are files, or ArrayIndexOutOfBoundsException is thrown.
					String storedValue = encodeResults[i];
					if(egisHost == null || "".equals(egisHost) || isKnownHost(egisHost)) {
						// Other properties already in the file are loaded first and kept; only the
						// segment for this host is replaced.
						properties.setProperty(dstKeyPrefix, storedValue);
					}else {
						properties.setProperty(dstKeyPrefix + egisHost, storedValue);
					}
					StringWriter sw = new StringWriter();
					// store also writes comment lines, which Properties.load skips on the next
					// read.
					properties.store(sw, "");
					saveFileValue(sw.getBuffer().toString(), i);
					sr.close();
					sw.close();

				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}
	}
}
