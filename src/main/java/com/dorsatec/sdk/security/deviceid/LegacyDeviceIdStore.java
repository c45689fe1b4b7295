/*
 * Reads and writes single values in the layout used by the 3_3 native calls. Each value is
 * natively encrypted and stored as its own property in files under external storage and the app
 * cache directory. getStoredValue collects the property from every file, and resolveStoredValue
 * picks the first legal copy, rewriting all files when any copy is missing or illegal. For the
 * uuid key with no stored copy, a uuid from getOldUUID is saved and returned.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.os.Environment;

import com.dorsatec.sdk.security.base.SdkFacade;
import com.dorsatec.sdk.security.base.b.Logger;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Properties;

public class LegacyDeviceIdStore {
	public static String uuidKey = "uuid";
	public static String deviceIdKey = "deviceid";
	/**
	 * Host whose values, like those of an empty host, use the bare key name instead of key plus
	 * host URL.
	 */
	protected static String defaultHostUrl = "http://did.deviceid.example";

	/**
	 * 获取存储的文件信息列表
	 */
	private static ArrayList<String> getStoredFileValues(Context cx) {
		// With a null context, an empty cache path is passed to the native call.
		return NativeStoreStrategy.getFileListValues3_3(Environment
				.getExternalStorageDirectory().toString(),
				cx != null ? cx.getCacheDir().toString() : "");

	}

	public static void deleteFileList3_3(Context cx) {
		NativeStoreStrategy.deleteFileList3_3(Environment
				.getExternalStorageDirectory().toString(), cx != null ? cx
				.getCacheDir().toString() : "");

	}

	/**
	 * 保存文件信息
	 */
	private static void saveFileValue(Context cx, String currentStore,
			int fileIndex) {
		NativeStoreStrategy.saveFile3_3(Environment
				.getExternalStorageDirectory().toString(),
				cx != null ? cx.getCacheDir().toString() : "", currentStore,
				fileIndex);
	}

	/**
	 * Get Stored Value
	 */
	public static String getStoredValue(Context cx, String key) {
		String hostUrl = null;
		if (SdkFacade.getEgisContext() != null) {
			hostUrl = SdkFacade.getEgisContext().getDeviceIdHostUrl();
		}
		ArrayList<String> encodedStoreValues = getStoredFileValues(cx);
		int fileSize = encodedStoreValues.size();
		ArrayList<String> results = new ArrayList<String>();
		for (int i = 0; i < fileSize; i++) {
			String value = encodedStoreValues.get(i);
			try {
				if (value != null && !"".equals(value)) {
					StringReader sr = new StringReader(value);
					Properties properties = new Properties();
					properties.load(sr);
					String keyValue = "";
					if (hostUrl == null || "".equals(hostUrl)
							|| defaultHostUrl.equals(hostUrl)) {
						keyValue = properties.getProperty(key, "");
						if ("".equals(keyValue)) {
							keyValue = properties.getProperty(key + hostUrl, "");
						}
					} else {
						keyValue = properties.getProperty(key + hostUrl, "");
					}
					// results keeps one entry per file in file order, with "" for empty files, so
					// resolveStoredValue can tell which files lack a legal copy.
					results.add(keyValue);
					sr.close();
				} else {
					results.add("");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String keyValue = resolveStoredValue(cx, results, key);
		// The old-UUID fallback applies only to the uuid key.
		if ((keyValue == null || "".equals(keyValue)) && key != null && key.equals(uuidKey)) {
			String uuid = getLegacyUuid();
			if (!"".equals(uuid)) {
				// The recovered uuid is written to every file so later reads find it directly.
				saveStoredValue(cx, "" + uuid, key);
				return uuid;
			}
		}
		Logger.e("InfoCollecter", keyValue);
		return keyValue;
	}

	/**
	 * saveStoredValue
	 */
	public static void saveStoredValue(Context cx, String value, String key) {

		// Nothing is written unless the encrypted text is non-empty and longer than five
		// characters; otherwise the same ciphertext goes to every file.
		String encryValue = NativeStoreStrategy.getEncryptedString3_3(value);
		if (!"".equals(encryValue) && encryValue.length() > 5) {
			String hostUrl = null;
			if (SdkFacade.getEgisContext() != null) {
				hostUrl = SdkFacade.getEgisContext().getDeviceIdHostUrl();
			}
			ArrayList<String> encodedStoreValues = getStoredFileValues(cx);
			int fileSize = encodedStoreValues.size();
			for (int i = 0; i < fileSize; i++) {
				String currentStore = encodedStoreValues.get(i);
				try {
					Properties properties = new Properties();
					StringReader sr = new StringReader(currentStore);
					properties.load(sr);
					if (hostUrl == null || "".equals(hostUrl)
							|| defaultHostUrl.equals(hostUrl)) {
						// The property name mirrors the choice getStoredValue makes for the same
						// host.
						properties.setProperty(key, encryValue);
					} else {
						properties.setProperty(key + hostUrl, encryValue);
					}
					StringWriter sw = new StringWriter();
					properties.store(sw, "");
					saveFileValue(cx, sw.getBuffer().toString(), i);
					sr.close();
					sw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 获取Legacy uuid
	 */
	private static String getLegacyUuid() {
		return NativeStoreStrategy.getOldUUID(Environment
				.getExternalStorageDirectory().toString());
	}

	/**
	 * 解析获取的存储值
	 */
	private static String resolveStoredValue(Context context,
			ArrayList<String> results, String keyName) {
		// status[i] records whether results[i] is legal, while legalList receives only the legal
		// values in call order.
		ArrayList<Boolean> status = new ArrayList<Boolean>();
		ArrayList<String> legalList = new ArrayList<String>();
		int resultSize = results.size();
		boolean allLegal = true;
		int firstLegal = -1;
		for (int i = 0; i < resultSize; i++) {
			String result = results.get(i);
			status.add(NativeStoreStrategy.isLegalValue3_3(result, legalList));
		}
		int legalSize = legalList.size();
		// status is indexed by result, so the loop runs over results' size. legalList holds only
		// the legal values, so its first entry belongs to the first legal result.
		for (int i = 0; i < resultSize; i++) {
			if (status.get(i) == true) {
				if (firstLegal == -1) {
					firstLegal = i;
				}
			} else {
				allLegal = false;
			}
		}
		String keyValue = "";
		// If every copy is legal, the first one is returned without writing. If only some are
		// legal, the first legal value is saved back to every file and returned. If none are
		// legal, the result is "". For example, status [true,false,true] rewrites all three files.
		if (allLegal && legalSize > 0) {
			keyValue = legalList.get(0);
		} else if (firstLegal != -1) {
			saveStoredValue(context, legalList.get(0), keyName);
			keyValue = legalList.get(0);
		}
		return keyValue;
	}

}
