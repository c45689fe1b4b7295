/*
 * Runs on each edit: builds the text as it would read after the change, then accepts it (null),
 * rejects the edit ("") or replaces the inserted text.
 */
package com.valnonia.component.widgets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one point and two decimals, up to MAX_VALUE; a leading point
 * becomes "0.".
 */
public class CashierInputFilter implements InputFilter {
    private static final double MAX_VALUE = 99999999.99;
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // e.g. dest "12.3" with "4" typed at the end gives "12.34", accepted; one more "5" gives
        // "12.345", which fails the pattern and the key is dropped.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // Clearing the field is always allowed.
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            return "";
        }
        if (result.equals(".")) {
            // When the result would be a lone point, the inserted text becomes "0."; e.g. a point
            // typed into an empty field shows "0.".
            return "0.";
        }
        try {
            // Values above MAX_VALUE, e.g. 100000000, are refused.
            if (Double.parseDouble(result) > MAX_VALUE) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
