/*
 * Returns the MD5 digest of a password, optionally salted with a key, as a 32-character lowercase
 * hex string, or null if anything in hashing throws.
 */
package com.valnonia.core.utils;

import android.text.TextUtils;

import java.security.MessageDigest;

public class Md5Utils {
    public static final String MD5(String password, String secretKey) {
        char md5String[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            // a non-empty key is appended as "{key}"
            String innerPasswordKey = password;
            if (!TextUtils.isEmpty(secretKey))
                innerPasswordKey += "{" + secretKey + "}";
            // getBytes uses the platform default charset, so non-ASCII input is hashed as that
            // charset encodes it.
            byte[] strTemp = innerPasswordKey.getBytes();

            MessageDigest mdTemp = MessageDigest.getInstance("MD5");

            mdTemp.update(strTemp);

            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is widened to a sign-extended int, so >>> 4 followed by & 0xf keeps
                // only the high nibble: byte 0xFF becomes 0xFFFFFFFF, shifts to 0x0FFFFFFF and
                // masks to 15, giving 'f'.
                str[k++] = md5String[byte0 >>> 4 & 0xf];
                str[k++] = md5String[byte0 & 0xf];
            }
            return (new String(str));
        } catch (Exception e) {
            return null;
        }
    }
}
