/*
 * Builds a GUID-formatted string from an MD5 digest of the current time in milliseconds joined
 * with a SecureRandom long. The constructor computes 32 lowercase hex digits, and toString
 * uppercases them and splits them 8-4-4-4-12.
 */
package com.melnotix.architecture.tracker.utils;

import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * A random GUID: the MD5 of the time and a secure random number, shown as
 * XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX.
 */
public class RandomGUID {
    /**
     * One generator shared by all instances.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private String valueAfterMD5 = "";

    public RandomGUID() {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            String valueBeforeMD5 = System.currentTimeMillis() + ":" + RANDOM.nextLong();
            byte[] array = md5.digest(valueBeforeMD5.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : array) {
                // Masking with 0xff makes a negative byte print as two digits: byte -1 becomes ff,
                // not ffffffff.
                sb.append(String.format("%02x", b & 0xff));
            }
            valueAfterMD5 = sb.toString();
        } catch (Exception e) {
            // Failures are only logged, so no exception leaves the constructor.
            LogUtil.e("RandomGUID", e.getMessage());
        }
    }

    @Override
    public String toString() {
        String raw = valueAfterMD5.toUpperCase();
        // For the 32 digits, the cuts at 8, 12, 16 and 20 give groups of 8, 4, 4, 4 and 12
        // characters, 36 characters in all with the dashes.
        return raw.substring(0, 8) + "-" + raw.substring(8, 12) + "-" + raw.substring(12, 16) + "-" + raw.substring(16, 20) + "-"
                + raw.substring(20);
    }
}
