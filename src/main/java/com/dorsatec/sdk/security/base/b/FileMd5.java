/*
 * Computes the MD5 of a file's contents with MessageDigest, reading 1024 bytes at a time. It
 * returns 32 lowercase hex characters, or null if the file cannot be opened or read.
 */
package com.dorsatec.sdk.security.base.b;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileMd5 {

	private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	private static String toHexString(byte[] data) {
		StringBuilder builder = new StringBuilder(data.length * 2);
		for (int i = 0; i < data.length; ++i) {
			// High nibble first, masked so negative bytes don't sign-extend; e.g. byte 0xA7 gives
			// 10 then 7, so "a7".
			builder.append(HEX_DIGITS[(data[i] & 0xf0) >>> 4]);
			builder.append(HEX_DIGITS[data[i] & 0x0f]);
		}
		return builder.toString();
	}

	public static String md5sum(String fileName) {
		InputStream inputstream;
		byte[] buffer = new byte[1024];
		MessageDigest digest;
		int numRead = 0;
		String result = null;
		try {
			inputstream = new FileInputStream(fileName);
			digest = MessageDigest.getInstance("MD5");
			// read returns -1 at end of file; only numRead bytes are digested because the last
			// read may be short.
			while ((numRead = inputstream.read(buffer)) > 0) {
				digest.update(buffer, 0, numRead);
			}
			inputstream.close();
			result = toHexString(digest.digest());
		} catch (Exception e) {
			// errors are ignored; null is returned
		}

		return result;
	}
}
