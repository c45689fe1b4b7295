/*
 * Formats millisecond times with fixed patterns, parses text back to Date, and compares dates by
 * calendar day. Every call builds a fresh SimpleDateFormat or Calendar in the default locale and
 * time zone, so no formatter state is shared between calls or threads. Day comparisons go through
 * startOfDay, which truncates a time to local midnight. The label methods divide the difference of
 * two midnights by DAY to pick today, yesterday or a full date.
 */
package com.valnonia.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as text and back; times are milliseconds since 1970.
 */
public class DateUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String PARAM_FORMAT = "yyyy-MM-dd";
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String DISPLAY_FORMAT = "yyyy年MM月dd日";
    public static final String TITLE_DATE_FORMAT = "yyyy年MM月";
    public static final String COUPON_DATE_FORMAT = "yyyy.MM.dd";
    /** For file names: no separators. */
    public static final String DATE_PATTERN = "yyyyMMddHHmmss";

    /**
     * 86,400,000 ms. Because it is long, days * DAY in getAfterDay is a long product and does not
     * overflow int for large day counts.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static String covertDateToString(long time, String pattern) {
        // A new formatter is made per call. An invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** yyyy.MM.dd */
    public static String covertDateToString(long time) {
        return covertDateToString(time, COUPON_DATE_FORMAT);
    }

    /** yyyy-MM-dd HH:mm:ss; null for a null date. */
    public static String covertDateToString(Date date) {
        return date != null ? new SimpleDateFormat(DEFAULT_FORMAT).format(date) : null;
    }

    /** yyyy-MM-dd */
    public static String covertDateToString1(long time) {
        return covertDateToString(time, DATE_FORMAT);
    }

    /** yyyy/MM/dd */
    public static String covertDateToString2(long time) {
        return covertDateToString(time, "yyyy/MM/dd");
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String covertDateToSpanceString(long time) {
        return covertDateToString(time, DEFAULT_FORMAT);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String covertDateToSpanceStringToHMS(long time) {
        return covertDateToString(time, DEFAULT_FORMAT);
    }

    /** yyyy/MM/dd HH:mm */
    public static String covertDateToSpanceString2(long time) {
        return covertDateToString(time, "yyyy/MM/dd HH:mm");
    }

    /** yyyy-MM-dd HH:mm */
    public static String covertDateToSpanceStringNoSS(long time) {
        return covertDateToString(time, DATE_TIME_FORMAT);
    }

    /** yyyy.MM.dd HH:mm */
    public static String covertDateToSpanceStringToDian(long time) {
        return covertDateToString(time, "yyyy.MM.dd HH:mm");
    }

    /**
     * Same as covertDateToString(long, String) with the arguments swapped.
     */
    public static String getFormatedDateTime(String pattern, long time) {
        return covertDateToString(time, pattern);
    }

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Null for null or unparseable text. */
    public static Date StringToDate(String dateStr, String pattern) {
        if (dateStr == null) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start of the text and may ignore trailing
            // characters. The formatter is lenient by default, so a month of 13 rolls into the
            // next year instead of failing.
            return new SimpleDateFormat(pattern).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** yyyy-MM-dd HH:mm:ss text as milliseconds; 0 when it cannot be read. */
    public static long getMilliSecondTime(String time) {
        // Text in any other layout, or null, comes back from StringToDate as null and ends as 0.
        Date date = StringToDate(time, DEFAULT_FORMAT);
        return date != null ? date.getTime() : 0;
    }

    public static Date getPreDay(Date date) {
        return getAfterDay(date, -1);
    }

    /** The date moved by whole days (negative goes back); a null date counts as now. */
    public static Date getAfterDay(Date date, int days) {
        // Adds exact multiples of 86,400,000 ms: days = -1 subtracts one DAY, days = 7 adds
        // 604,800,000.
        long time = date != null ? date.getTime() : System.currentTimeMillis();
        return new Date(time + days * DAY);
    }

    /** True when the date's day is before today. */
    public static boolean dateLessToday(Date date) {
        // Both sides are truncated to local midnight, so any earlier time today is not before
        // today. The date must not be null, because Calendar.setTime calls getTime on it.
        return startOfDay(date) < startOfDay(new Date());
    }

    /** True when the start day is on or before the end day. */
    public static boolean compareDate(Date startDate, Date endDate) {
        // Equal days give true: 09:00 and 18:00 of the same day count as on or before.
        return startOfDay(startDate) <= startOfDay(endDate);
    }

    /** True when the end is more than one calendar month after the start. */
    public static boolean timeStampMoreOneMonth(Date startDate, Date endDate) {
        Calendar limit = Calendar.getInstance();
        limit.setTime(startDate);
        // Calendar.add clamps the day at month end: a start on the 31st, followed by a 30-day
        // month, gets a limit on the 30th.
        limit.add(Calendar.MONTH, 1);
        // after is strict, so an end exactly at the limit is not more than one month.
        return endDate.after(limit.getTime());
    }

    /** True when the end is more than one year after the start. */
    public static boolean timeStampMoreOneYear(Date startDate, Date endDate) {
        Calendar limit = Calendar.getInstance();
        limit.setTime(startDate);
        // A leap-day start gives a limit on the 28th of February of the next year. As before, an
        // end equal to the limit returns false.
        limit.add(Calendar.YEAR, 1);
        return endDate.after(limit.getTime());
    }

    /** "今天", "昨天", else yyyy-MM-dd. */
    public static String getIdentifyDate(long time) {
        // The difference between midnights, in whole days: a time at 23:59 yesterday gives 1 even
        // when it is now 00:01. Times in the future give a negative count and fall through to the
        // date text.
        long days = (startOfDay(new Date()) - startOfDay(new Date(time))) / DAY;
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        }
        return covertDateToString(time, DATE_FORMAT);
    }

    /** HH:mm today, "昨天 HH:mm" yesterday, else yyyy-MM-dd HH:mm. */
    public static String getIdentifyDateForHHMM(long time) {
        // Uses the same midnight difference as getIdentifyDate. For today only the clock time is
        // shown.
        long days = (startOfDay(new Date()) - startOfDay(new Date(time))) / DAY;
        if (days == 0) {
            return covertDateToString(time, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + covertDateToString(time, "HH:mm");
        }
        return covertDateToString(time, DATE_TIME_FORMAT);
    }

    /**
     * Zeroes the time fields in the default time zone, so 14:35:20.123 becomes 00:00:00.000 of the
     * same day.
     */
    private static long startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
