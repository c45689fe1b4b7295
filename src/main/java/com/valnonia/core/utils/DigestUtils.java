package com.valnonia.core.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digests for MD5 and SHA-512; a missing algorithm yields an empty string, not an exception.
 */
public class DigestUtils {

	private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * MD5摘要计算.
	 *
	 * @param src
	 *            String 待加密的字符串
	 * @return String 十六进制形式的MD5摘要
	 */
	public static String md5(String src) {
		String result = "";
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so non-ASCII input can hash
			// differently across charsets.
			md5.update(src.getBytes());
			result = getFormattedText(md5.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * MD5摘要计算(src 后接 hints).
	 *
	 * @param src
	 *            String 加密字符串
	 * @param hints
	 *            String 追加在后面的字符串
	 * @return String 十六进制形式的MD5摘要
	 */
	public static String md5(String src, String hints) {
		// Plain concatenation: md5("ab", "c") equals md5("abc"), and a null argument hashes as the
		// text "null".
		return md5(src + hints);
	}

	/**
	 * Takes the raw bytes from the digest and formats them correct.
	 *
	 * @param bytes
	 *            the raw bytes from the digest.
	 * @return the formatted bytes.
	 */
	public static String getFormattedText(byte[] bytes) {
		// Two lowercase hex chars per byte: 16 MD5 bytes give 32 chars, 64 SHA-512 bytes give 128;
		// an empty array gives "".
		int len = bytes.length;
		StringBuilder buf = new StringBuilder(len * 2);
		// 把密文转换成十六进制的字符串形式
		for (int j = 0; j < len; j++) {
			// The mask is needed because >> keeps the sign; (byte)0xA5 >> 4 is -6, and & 0x0f
			// turns it into 10, giving 'a'.
			buf.append(HEX_DIGITS[(bytes[j] >> 4) & 0x0f]);
			buf.append(HEX_DIGITS[bytes[j] & 0x0f]);
		}
		return buf.toString();
	}

	// 字符串倒序后再交换首尾各两个字节
	private static String scramble(String src) {
		// Needs at least two bytes or the swap below throws ArrayIndexOutOfBoundsException.
		byte[] bytes = src.getBytes();
		byte[] newTxtBytes = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			newTxtBytes[i] = bytes[bytes.length - 1 - i];
		}
		// Example: "abcde" reverses to "edcba", then the first two and last two swap to "abcde"
		// again (reversed order on each end).
		byte first = newTxtBytes[0];
		byte second = newTxtBytes[1];
		newTxtBytes[0] = newTxtBytes[newTxtBytes.length - 1];
		newTxtBytes[1] = newTxtBytes[newTxtBytes.length - 2];
		newTxtBytes[newTxtBytes.length - 1] = first;
		newTxtBytes[newTxtBytes.length - 2] = second;
		return new String(newTxtBytes);
	}

	/**
	 * 安全散列算法
	 *
	 * @param inputString
	 * @return
	 */
	public static String sha512Encode(String inputString) {
		String result = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-512");
			digest.update(inputString.getBytes());
			result = getFormattedText(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}
}
