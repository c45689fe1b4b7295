/*
 * Calls the static helpers of MoneyUtils, StringUtils2 and DateUtils with fixed inputs and
 * compares the strings and flags they return; no Android setup is needed.
 */
package com.valnonia.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

/** The money, text and date rules the screens show amounts, phone numbers and days with. */
public class MoneyAndTextRulesTest {

    @Test
    public void amountsAreRoundedHalfUpToCents() {
        // 12345.675 rounds half up to 12345.68 and gets a thousands separator.
        assertEquals("12,345.68", MoneyUtils.rahToStr(12345.675));
        // 123456 is 12.3456 in units of 万 (ten thousand), rounded to 12.35; 9999 is below 万 and is
        // shown in full with cents.
        assertEquals("12.35万", MoneyUtils.rahToStr_Wan(123456));
        assertEquals("9,999.00", MoneyUtils.rahToStr_Wan(9999));
        // A string that is not a number comes back unchanged.
        assertEquals("n/a", MoneyUtils.rahToStr("n/a"));
        // 1.005 must give 1.01 under half-up rounding, even though the double nearest to 1.005
        // lies slightly below it.
        assertEquals("1.01", StringUtils2.rahToStr(1.005));
    }

    @Test
    public void anAmountToPayIsPositiveWithAtMostTwoDecimals() {
        assertTrue(StringUtils2.isMoneyNO("12.5"));
        // The rejected inputs are zero, an amount with three decimals, and a leading zero before a
        // digit.
        assertFalse(StringUtils2.isMoneyNO("0"));
        assertFalse(StringUtils2.isMoneyNO("1.234"));
        assertFalse(StringUtils2.isMoneyNO("01"));
    }

    @Test
    public void mobileNumbersAreCheckedAndMasked() {
        assertTrue(StringUtils2.isMobileNO("13800001234"));
        // A ten-digit number starting with 2 is rejected.
        assertFalse(StringUtils2.isMobileNO("2380000123"));
        // Masking keeps the first three and the last four digits.
        assertEquals("138****1234", StringUtils2.hideMobileNum("13800001234"));
        // StringNotNull is false when its second argument is empty.
        assertFalse(StringUtils2.StringNotNull("a", ""));
    }

    @Test
    public void daysAreNamedRelativeToToday() {
        // The first two dates are built from the current clock, so today and yesterday are always
        // relative to when the test runs.
        Calendar day = Calendar.getInstance();
        assertEquals("今天", DateUtils.getIdentifyDate(day.getTimeInMillis()));
        day.add(Calendar.DATE, -1);
        assertEquals("昨天", DateUtils.getIdentifyDate(day.getTimeInMillis()));
        // set changes only the date and keeps the time of day; an older date is shown as
        // yyyy-MM-dd.
        day.set(2020, Calendar.MARCH, 5);
        assertEquals("2020-03-05", DateUtils.getIdentifyDate(day.getTimeInMillis()));
        // An unparseable time string yields 0 rather than an exception.
        assertEquals(0, DateUtils.getMilliSecondTime("not a time"));
    }
}
