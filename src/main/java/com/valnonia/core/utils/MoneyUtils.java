/*
 * Formats money amounts as text in several shapes: two decimals with or without thousands
 * separators, trailing zeros dropped, whole units, or 万 for large values. It also checks amount
 * strings. Every formatter first passes the double through round, which makes a two-decimal
 * BigDecimal, and then through format with a pattern. All shapes therefore round the same way, and
 * several public names only forward to one another.
 */
package com.valnonia.core.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Money as text. All amounts are rounded half up to two decimals first ("rah").
 */
public class MoneyUtils {

    private static BigDecimal round(double money) {
        // Going through String.valueOf keeps the short decimal form, so 2.675 becomes 2.68, while
        // new BigDecimal(2.675) would see 2.67499… and give 2.67. NaN or an infinite value makes
        // the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(String.valueOf(money)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static String format(String pattern, double money) {
        // US symbols fix '.' as the decimal point and ',' as the grouping mark whatever the device
        // language. A new DecimalFormat per call means no formatter is shared between threads.
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(round(money));
    }

    /** 12345.6 gives "12,345.60". */
    public static String rahToStr(double money) {
        return format("#,##0.00", money);
    }

    /** Text that is no number is returned as it is. */
    public static String rahToStr(String money) {
        try {
            // A null or unparsable string throws inside parseDouble and falls to the catch, so
            // null comes back as null and "abc" as "abc".
            return rahToStr(Double.parseDouble(money));
        } catch (Exception e) {
            return money;
        }
    }

    /** Same as rahToStr. */
    public static String moneyToString(double money) {
        return rahToStr(money);
    }

    /** Without thousands separators: 12345.6 gives "12345.60". */
    public static String rahToStrNo(double money) {
        return format("0.00", money);
    }

    /** Same as rahToStrNo. */
    public static String doubleToString(double money) {
        return rahToStrNo(money);
    }

    /** Zero decimals dropped: 12345.50 gives "12,345.5", 100.00 gives "100". */
    public static String rahToIntStr(double money) {
        return format("#,##0.##", money);
    }

    /** As rahToIntStr, without thousands separators: 12345.50 gives "12345.5". */
    public static String rahToIntStrWithouthousands(double money) {
        return format("0.##", money);
    }

    /** The amount as a plain number with no trailing zeros, as the server takes it. */
    public static String rahToStrNtelligent(double money) {
        return format("0.##", money);
    }

    /** A short amount for rule texts: 100.00 gives "100", 9.50 gives "9.5". */
    public static String rahToStrNum(double money) {
        return format("0.##", money);
    }

    public static String getIntMoneyText(double money) {
        return format("0.##", money);
    }

    /** Whole yuan with separators: 12345.6 gives "12,346". */
    public static String rahToIntStrNodot(double money) {
        // Rounds to two decimals first and then to whole units, both half up.
        return new DecimalFormat("#,##0").format(round(money).setScale(0, BigDecimal.ROUND_HALF_UP));
    }

    /** From ten thousand on, in 万 with two decimals: 123456 gives "12.35万"; below it as rahToStr. */
    public static String rahToStr_Wan(double money) {
        if (Math.abs(money) >= 10000) {
            // The quotient is rounded again inside format: 123456 / 10000 = 12.3456 becomes 12.35.
            // Negatives such as -123456 also pass the Math.abs test and give "-12.35万".
            return format("0.##", money / 10000) + "万";
        }
        return rahToStr(money);
    }

    /** From ten thousand on, value / 10000 followed by the unit; smaller values unchanged. */
    public static String showWan(String value, String unit) {
        try {
            double money = Double.parseDouble(value);
            if (Math.abs(money) >= 10000) {
                return format("0.##", money / 10000) + unit;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /** A count as plain text, without exponent or trailing zeros: 1.0E7 gives "10000000". */
    public static String convertToNormal(double num) {
        // No rounding happens here, so extra decimals survive, such as 0.125 giving "0.125"; NaN
        // or infinity throw from the BigDecimal constructor.
        return new BigDecimal(String.valueOf(num)).stripTrailingZeros().toPlainString();
    }

    public static double formatBigDecimalMoney(double money) {
        return round(money).doubleValue();
    }

    /** A non-negative amount with at most two decimals. */
    public static boolean isMoney(String money) {
        // Matches "0", "12", "12.5" and "12.50"; rejects "012", "1.", ".5", "-1" and "1.234".
        return money != null && Pattern.matches("^(0|[1-9]\\d*)(\\.\\d{1,2})?$", money);
    }
}
