/*
 * Turns Md5Engine digests into strings: md5 gives 32 lowercase hex characters, and encrypt keeps
 * the first six decimal digits of that hex.
 */
package com.dorsatec.sdk.security.base.b;

public class DigestUtil {

	public static String encrypt(String in) {
		String key = hexOf(new Md5Engine(in).Final());
		StringBuffer out = new StringBuffer();
		int p = 0;
		for (int i = 0; i < key.length() && p < 6; ++i) {
			char c = key.charAt(i);
			if (Character.isDigit(c)) {
				out.append(c);
				p++;
			}
		}
		// Right-pads with '0', so a digest whose only digits are 4 then 1 gives "410000".
		if (p < 6) {
			for (int i = 0; i < (6 - p); ++i) {
				out.append("0");
			}
		}
		return out.toString();
	}

	public static String md5(String in) {
		return hexOf(new Md5Engine(in).Final());
	}

	private static String hexOf(byte[] hash) {
		return Md5Engine.asHex(hash);
	}

	public static String asLong(byte[] hash) {
		return Md5Engine.asLong(hash);
	}

}
