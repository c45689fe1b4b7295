/*
 * Declares JNI methods in the egis_security native library. The shown code uses them to read,
 * write and delete the store files, to split and combine segments, to encode and decode the stored
 * JSON, and to read older UUIDs. The static block loads the library and checks its version when
 * the class is first initialized, so every method here depends on that step. Methods suffixed 3_3
 * serve LegacyDeviceIdStore and those suffixed 3_4 serve DeviceIdStore.
 */
package com.dorsatec.sdk.security.deviceid;

import java.util.ArrayList;

public class NativeStoreStrategy {
	private static final String TAG = "NativeStoreStrategy";
	static {
		// A missing library throws UnsatisfiedLinkError. Any exception here fails class
		// initialization, and later uses of the class then throw NoClassDefFoundError.
		System.loadLibrary("egis_security");
		// The version must equal "3.4" exactly; any other value, including null, stops
		// initialization with the RuntimeException.
		if (!"3.4".equals(getSecuritySoVersion())) {
			throw new RuntimeException(
					"please use version 3.4 libegis_security.so");
		}
	}
	
	public static native String getOldUUID(String path);
	public static native void deleteFileList3_3(String externalPath, String allocatedPath);
	public static native void deleteFileList3_4(String externalPath);	
	public static native String[] splitString(String content, int count);
	public static native ArrayList<String> getFileListValues3_3(String externalPath,
			String allocatedPath);
	public static native ArrayList<String> getFileListValues3_4(String externalPath);
	public static native String getEncryptedString3_3(String content);
	/**
	 * The caller sizes results; DeviceIdStore passes one slot per stored value and writes them
	 * back afterwards.
	 */
	public static native String splitArray(String[] stringArray, int count,
			String[] results);
	public static native void saveFile3_3(String externalPath, String allocatedPath,
			String currentStore, int fileIndex);
	public static native void saveFile3_4(String externalPath,
			String currentStore, int fileIndex);
	/**
	 * resolveStoredValue relies on this call adding each legal item to legalList in call order.
	 */
	public static native boolean isLegalValue3_3(String item,
			ArrayList<String> legalList);
	public static native String getSecuritySoVersion();
	
	/*从libegis_security.so获取模拟UUID */
	public static native String getSimulateUUID(String externalPath);
	/*通过libegis_security.so保存模拟UUID*/
	public static native void saveSimulateUUID(String uuid, String path);

    /*解密*/
    public static native String decodeJSONVersion3_4(String allFileValue);

    /*加密*/
    public static native String encodeJSONVersion3_4(String allFileValue);

	public static native String getPrivateKeyString();
	public static native String getPublicKeyString();

}
