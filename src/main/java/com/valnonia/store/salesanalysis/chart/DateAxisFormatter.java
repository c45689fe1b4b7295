/*
 * Turns a bar x value into a date label, reading the value as a day number where 1 is the first
 * day of 2016. yearOfDay maps a day count to a year from fixed thresholds up to 2020. monthOfDay
 * adds up month lengths from daysInMonth to find the month, and dayOfMonth subtracts the lengths
 * of the months before it. When the chart shows more than 180 x units, the label is month and
 * year; otherwise it is an ordinal day and month.
 */
package com.valnonia.store.salesanalysis.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Custom formatter that's used to convert the entries x-index to a date used for displaying only
 * the date represented by the entry.
 */
public class DateAxisFormatter implements IAxisValueFormatter {

    /**
     * Index 0 is January, the same 0-based numbering that daysInMonth and monthOfDay use.
     */
    protected String[] monthNames = new String[] {
        "Jan", "Feb", "Mar", "Apr", "May", "Jun",
        "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    private BarLineChartBase<?> chart;

    public DateAxisFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        int year = yearOfDay(i);
        int month = monthOfDay(i);
        String mMonth = monthNames[month % monthNames.length];
        String mYear = String.valueOf(year);

        String dateStr = "";
        if (chart.getVisibleXRange() > 30 * 6){
            dateStr = mMonth + " " + mYear;
        } else {
            // (year - 2016) * 12 + month counts the months elapsed since the start of 2016.
            // Example: value 40 gives year 2016 and month 1, since 31 + 29 = 60 reaches 40. Here
            // the result is 40 - 31 = 9, giving "9th Feb".
            int day = dayOfMonth(i, (year - 2016) * 12 + month);
            String sDayOfMonth = "th";
            switch (day) {
                case 1:
                case 21:
                case 31:
                    sDayOfMonth = "st";
                    break;
                case 2:
                case 22:
                    sDayOfMonth = "nd";
                    break;
                case 3:
                case 23:
                    sDayOfMonth = "rd";
                    break;
                default:
                    sDayOfMonth = "th";
                    break;
            }

            // Values below 1 truncate to day 0. monthOfDay returns month 0 for them and dayOfMonth
            // returns 0, so the label is empty.
            if (day == 0) {
                dateStr = "";
            } else {
                dateStr = day + sDayOfMonth + " " + mMonth;
            }
        }
        return dateStr;
    }

    //获取指定年份中某月(0起)的天数
    private int daysInMonth(int month, int year) {
        // Months are 0-based: 1 is February, and 3, 5, 8 and 10 are April, June, September and
        // November. Years after 1582 use the Gregorian rule (2016 gives 29), earlier years a plain
        // divisible-by-4 rule, and 1582 itself is non-leap.
        switch (month) {
            case 1:
                // 判断闰年
                boolean isLeapYear;

                if (year < 1582) {
                    isLeapYear = (year < 1 ? year + 1 : year) % 4 == 0;
                } else if (year > 1582) {
                    isLeapYear = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
                } else {
                    isLeapYear = false;
                }

                return isLeapYear ? 29 : 28;
            case 3:
            case 5:
            case 8:
            case 10:
                return 30;
            default:
                return 31;
        }
    }

    //根据天数获取月份
    private int monthOfDay(int day){
        int month = -1;
        int days = 0;
        // The loop keeps adding whole months until the total reaches day, then returns the last
        // month added. Day 31 stops after January at 31, and day 32 goes on into February. Each
        // month's length uses the year of the days counted before it.
        while (days < day){
            if (++month >= 12){
                month = 0;
            }

            days += daysInMonth(month, yearOfDay(days));
        }
        return Math.max(month, 0);
    }

    //根据天数和已过月数获取当月第几天
    private int dayOfMonth(int day, int month){
        int days = 0;
        // i % 12 wraps the month index, so counts beyond 12 go on into following years.
        for (int i = 0; i < month; i++){
            int year = yearOfDay(days);
            days += daysInMonth(i % 12, year);
        }
        return day - days;
    }

    private int yearOfDay(int day){
        int year = 0;
        // The cumulative limits are 366, 731, 1096 and 1461 days, the first year being leap. Any
        // count above 1461 maps to 2020.
        if (day <= 366){
            year = 2016;
        } else if (day <= 366 + 365){
            year = 2017;
        } else if (day <= 366 + 365 + 365){
            year = 2018;
        } else if (day <= 366 + 365 + 365 + 365){
            year = 2019;
        } else {
            year = 2020;
        }
        return year;
    }
}
