/*
 * Static date helpers, each building its own SimpleDateFormat per call so no formatter instance is
 * shared. They convert between Date, epoch milliseconds and strings in the pattern constants
 * below. They also shift dates by fixed 24-hour steps and compare dates by calendar year, month
 * and day. Weekday names come from the days_of_week string array resource, so those methods need a
 * Context, and getTimeFormatText turns a time into "time ago" text.
 */
package com.valnonia.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.valnonia.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
	public static final String DATE_MODE_1 = "yyyy-MM-dd HH:mm:ss";

	// 时间单位
	private static final long minute = 60 * 1000;// 1分钟
	private static final long hour = 60 * minute;// 1小时
	private static final long day = 24 * hour;// 1天
	/**
	 * Coarse units for getTimeFormatText: a month is 31 days and a year 12 such months, 372 days.
	 */
	private static final long month = 31 * day;// 月
	private static final long year = 12 * month;// 年

	public static String TIME_FORMAT_NORMAL = "yyyy-MM-dd HH:mm:ss";
	public static String DATE_TIME_FORMAT = "yyyyMMddHHmmss";
	public static String SHORT_DATE_FORMAT = "yyyy.MM.dd";
	public static String SHORT_DATE_FORMAT1 = "yyyy-MM-dd";
	public static String SHORT_DATE_FORMAT_CHINESE = "yyyy年MM月dd日";
	public static String SHORT_TIME_FORMAT = "HH:mm";
	public static String SIMPLE_DATE_FORMAT = "yyyyMMdd";
    public static String FORMAT_MM_DD_HMS = "MM-dd HH:mm:ss" ;

	/**
	 * Only single-character results are padded: 7 gives "07", while 12 and -5 stay "12" and "-5".
	 */
	public static  String addZero(int num){
		String temp =  String.valueOf(num);
		if (temp.length()==1)
			temp= "0"+temp;
		return temp;
	}

	public static Date getEndTime(String dateStr){
		DateFormat sdf = new SimpleDateFormat(DateUtils.TIME_FORMAT_NORMAL) ;
		Date date=null;
		try {
			// Appends the end-of-day time, so dateStr must be yyyy-MM-dd; any other form logs the
			// ParseException and returns null.
			date = sdf.parse(dateStr+" 23:59:59");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;
	}

	/***
	 * 方法说明 : 将日期字符串转成 Date类型
	 *
	 * @param dateStr
	 * @param
	 * @return
	 */
	public static Date StringToDate(String dateStr, String pattern) {
		Date date = null;
		// A null string returns null without parsing; an unparseable one prints the stack trace
		// and also returns null.
		if (null != dateStr) {
			DateFormat sdf = new SimpleDateFormat(pattern);
			try {
				date = sdf.parse(dateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	public static Date StringToDate(String dateStr) {
		// The default pattern is the dotted yyyy.MM.dd, not yyyy-MM-dd.
		return StringToDate(dateStr, SHORT_DATE_FORMAT);
	}

	/***
	 * 方法说明 System.Date 转成date字符串，只有年月日
	 *
	 * @param date
	 * @return
	 */
	public static String DateToString(Date date) {
		String s = null;
		if (null != date) {
			DateFormat dateFormat = new SimpleDateFormat(SHORT_DATE_FORMAT);
			s = dateFormat.format(date);
		}

		return s;
	}

	public static String DateToSimpleString(Date date) {
		String s = null;
		if (null != date) {
			DateFormat dateFormat = new SimpleDateFormat(SIMPLE_DATE_FORMAT);
			s = dateFormat.format(date);
		}
		return s;
	}

	/***
	 * 方法说明 毫秒转成 只有日期的字符串 yyyy.MM.dd
	 *
	 * @param date
	 * @return
	 */
	public static String covertDateToString(long date) {
		return covertDateToString(date, SHORT_DATE_FORMAT);
	}

	public static String covertDateToString1(long date) {
		return covertDateToString(date, SHORT_DATE_FORMAT1);
	}

	/**
	 * Unlike the long overloads, this Date overload uses the full date-and-time pattern and
	 * returns null for null.
	 */
	public static String covertDateToString(Date date) {
		String s = null;
		if (null != date) {
			DateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT_NORMAL);
			s = dateFormat.format(date);
		}
		return s;
	}


	/***
	 * 方法说明 格式化日期
	 *
	 * @param date
	 * @param format
	 * @return
	 */
	public static String covertDateToString(long date, String format) {
		DateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(new Date(date));
	}

	public static String covertDateToSpanceString(long date) {
		return covertDateToString(date, TIME_FORMAT_NORMAL);
	}

	public static String covertDateToSpanceString(Date date) {
		DateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT_NORMAL);
		return dateFormat.format(date);
	}

	/***
	 * 方法说明 获取 结构 HH:mm 时间字符串
	 *
	 * @param date
	 * @return
	 */
	public static String getShortTime(Date date) {
		// Null input returns the placeholder "Time" instead of null.
		String s = "Time";
		if (null != date) {
			DateFormat dateFormat = new SimpleDateFormat(SHORT_TIME_FORMAT);
			s = dateFormat.format(date);
		}

		return s;
	}

	/***
	 * 方法说明 yyyy.MM.dd（星期三)
	 *
	 * @param date
	 * @param context
	 * @return
	 */
	public static String withWeekString(Date date, Context context) {
		String s = null;
		if (null != date) {
			DateFormat dateFormat = new SimpleDateFormat(SHORT_DATE_FORMAT);
			String strDate = dateFormat.format(date);
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			int week = calendar.get(Calendar.DAY_OF_WEEK);
			// Uses full-width parentheses around the weekday; withWeekStringInChinese uses ASCII
			// ones.
			s = strDate + "（" + getDayOfWeek(week, context) + "）";
		}
		return s;
	}

	public static String withWeekStringInChinese(Date date, Context context) {
		String s = null;
		if (null != date) {
			DateFormat dateFormat = new SimpleDateFormat(
					SHORT_DATE_FORMAT_CHINESE);
			String strDate = dateFormat.format(date);
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			int week = calendar.get(Calendar.DAY_OF_WEEK);
			s = strDate + "(" + getDayOfWeek(week, context) + ")";
		}
		return s;
	}

	/***
	 * 方法说明 离本日X天（0、1、2）的 星期 + yyyy.MM.dd
	 *
	 * @param day
	 * @param
	 * @return
	 */
	public static String withWeekAndDayString(int day, Context context) {
		Date date = new Date(System.currentTimeMillis());
		// Only 1 and 2 move the date forward, each step by exactly 24 hours; 0 or any other value
		// gives today.
		if (day == 1)
			date = getNextDay(date);
		if (day == 2)
			date = getNextDay(getNextDay(date));
		DateFormat dateFormat = new SimpleDateFormat(SHORT_DATE_FORMAT);
		String strDate = dateFormat.format(date);
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		int week = calendar.get(Calendar.DAY_OF_WEEK);

		return getDayOfWeek(week, context) + "\t\t" + strDate;

	}

	/***
	 * 方法说明 yyyy.MM.dd
	 *
	 * @param date
	 * @return
	 */
	public static String getShortDateString(Date date) {
		DateFormat dateFormat = new SimpleDateFormat(SHORT_DATE_FORMAT);
		// Null gives the literal text "date is null" rather than an exception.
		return date != null ? dateFormat.format(date) : "date is null";
	}

	/***
	 * 方法说明 得到周几 字符串
	 *
	 * @param date
	 * @return
	 */
	public static String getDayOffWeek(Date date, Context context) {
		String s = null;
		if (null != date) {
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			int week = calendar.get(Calendar.DAY_OF_WEEK);
			s = getDayOfWeek(week, context);
		}
		return s;
	}

	/***
	 * 方法说明 根据数字获取 周
	 *
	 * @param dayOfWeek
	 * @param
	 * @return
	 */
	public static String getDayOfWeek(int dayOfWeek, Context context) {

		String result = "";
		String[] days = context.getResources().getStringArray(
				R.array.days_of_week);
		// Calendar.SUNDAY is 1, so each day maps to index dayOfWeek minus 1: SUNDAY to days[0],
		// SATURDAY to days[6]. The array needs at least 7 entries, and a value outside 1 to 7
		// returns "".
		switch (dayOfWeek) {
		case Calendar.SUNDAY:
			result = days[0];
			break;
		case Calendar.MONDAY:
			result = days[1];
			break;
		case Calendar.TUESDAY:
			result = days[2];
			break;
		case Calendar.WEDNESDAY:
			result = days[3];
			break;
		case Calendar.THURSDAY:
			result = days[4];
			break;
		case Calendar.FRIDAY:
			result = days[5];
			break;
		case Calendar.SATURDAY:
			result = days[6];
			break;
		}
		return result;
	}

	/***
	 * 方法说明 获取当前日期字符串
	 *
	 * @param dateTimeFormat
	 * @return
	 */
	public static String getCurrentDate(String dateTimeFormat) {
		DateFormat dateFormat = new SimpleDateFormat(dateTimeFormat);
		return dateFormat.format(new Date());
	}

	/***
	 * 方法说明 返回 参数 天前的日期
	 *
	 * @param date
	 * @return
	 */
	public static Date getPreDay(Date date) {
		Date dateHours = null;
		if (null != date) {
			// Moves back a fixed 24 hours, not a calendar day; a null date returns the current
			// time.
			long dateL = date.getTime() - day;
			dateHours = new Date(dateL);
		}
		else  dateHours = new Date() ;
		return dateHours;
	}

	/***
	 * 方法说明 返回 参数 天后的日期
	 *
	 * @param date
	 * @return
	 */
	public static Date getNextDay(Date date) {
		Date dateHours = null;
		if (null != date) {
			long dateL = date.getTime() + day;
			dateHours = new Date(dateL);
		}
		else  dateHours = new Date() ;
		return dateHours;
	}

	public static Date getAfterDay(Date date, int afterDay) {
		Date dateHours = null;
		if (null != date) {
			// The 24L literal keeps the product in long, so afterDay 30 gives 2,592,000,000 ms
			// rather than an int overflow; a negative afterDay moves back.
			long dateL = date.getTime() + afterDay * 24L * 60 * 60 * 1000;
			dateHours = new Date(dateL);
		}
		else  dateHours = new Date() ;
		return dateHours;
	}

	/***
	 * 方法说明 判断日期是否小于今天
	 *
	 * @param compareDate
	 * @return
	 */
	public static boolean dateLessToday(Date compareDate) {
		boolean flag = false;
		Calendar currentCal = Calendar.getInstance();
		Calendar compareCal = Calendar.getInstance();
		// Compares year, then month, then day of month, ignoring time of day: any earlier calendar
		// day gives true, and today or later gives false.
		compareCal.setTime(compareDate);
		int diffYear = currentCal.get(Calendar.YEAR)
				- compareCal.get(Calendar.YEAR);
		if (diffYear > 0) {
			flag = true;
		} else if (diffYear == 0) {
			int diffMonth = currentCal.get(Calendar.MONTH)
					- compareCal.get(Calendar.MONTH);
			if (diffMonth > 0) {
				flag = true;
			} else if (diffMonth == 0) {
				int diffDay = currentCal.get(Calendar.DAY_OF_MONTH)
						- compareCal.get(Calendar.DAY_OF_MONTH);
				if (diffDay > 0)
					flag = true;
			}
		}

		return flag;
	}

	/***
	 * 方法说明 比较两个日期 startTime 早于 endTime 小于返回true 大于返回false
	 *
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static boolean compareDate(Date startTime, Date endTime) {

		Calendar startCal = Calendar.getInstance();
		Calendar endCal = Calendar.getInstance();
		startCal.setTime(startTime);
		endCal.setTime(endTime);

		// Time of day is ignored, so a start on the same day as the end returns true even when its
		// clock time is later. An earlier year or month returns true without checking further
		// fields.
		int diffYear = startCal.get(Calendar.YEAR) - endCal.get(Calendar.YEAR);
		if (diffYear < 0) {
			return true;
		} else if (diffYear == 0) {
			int diffMonth = startCal.get(Calendar.MONTH)
					- endCal.get(Calendar.MONTH);
			if (diffMonth < 0) {
				return true;
			} else if (diffMonth == 0) {
				int diffDay = startCal.get(Calendar.DAY_OF_MONTH)
						- endCal.get(Calendar.DAY_OF_MONTH);
				if (diffDay <= 0)
					return true;
				else
					return false;
			} else
				return false;
		}

		return false;
	}

	/***
	 * 方法说明 字符串代表的日期，是否是今天
	 *
	 * @param startTime
	 * @return
	 */
	public static boolean isToday(String startTime) {
		// Null or blank input gives false. The text must match yyyy-MM-dd HH:mm:ss, otherwise
		// StringToDate yields null and the result is also false.
		if (null == startTime || startTime.trim().length() <= 0)
			return false;

		Calendar startCal = Calendar.getInstance();
		Calendar endCal = Calendar.getInstance();
		Date time = StringToDate(startTime, TIME_FORMAT_NORMAL);
		if (null != time) {
			startCal.setTime(time);
			endCal.setTime(new Date());

			int diffYear = startCal.get(Calendar.YEAR)
					- endCal.get(Calendar.YEAR);
			if (diffYear == 0) {
				int diffMonth = startCal.get(Calendar.MONTH)
						- endCal.get(Calendar.MONTH);
				if (diffMonth == 0) {
					return startCal.get(Calendar.DAY_OF_MONTH)
							- endCal.get(Calendar.DAY_OF_MONTH) == 0;
				}
			}
		}

		return false;
	}

	/***
	 * 方法说明 两个日期是否超过一个月
	 *
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public static boolean timeStampMoreOneMonth(Date startDate, Date endDate) {
		Calendar startCal = Calendar.getInstance();
		startCal.setTime(startDate);
		Calendar endCal = Calendar.getInstance();
		endCal.setTime(endDate);
		// Counts whole days between the instants, truncated, plus one to include both ends, then
		// compares that with the length of startDate's month. In a 31-day month, the 1st to the
		// 31st at the same time gives 30 + 1 = 31, which is not over; one more day gives 32 and
		// true.
		int runDays = (int) ((endDate.getTime() - startDate.getTime()) / 60 / 60 / 24
				/ 1000) + 1;
		int monthDay = getMonthLastDay(startCal.get(Calendar.YEAR),
				startCal.get(Calendar.MONTH));
		if (runDays > monthDay)
			return true;
		return false;
	}

	/***
	 * 方法说明 获取当月 最后一天
	 *
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getMonthLastDay(int year, int month) {
		// month is 0-based like Calendar.MONTH. roll changes DATE without carrying into MONTH, so
		// stepping back from the 1st wraps to the last day: 30 for a 30-day month, 29 for February
		// in a leap year.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		calendar.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return calendar.get(Calendar.DATE);
	}

	/***
	 * 方法说明 得到一个月的前一个月的同一日
	 *
	 */
	public static Date getCurentPreMonth() {
		Calendar startCal = Calendar.getInstance();
		startCal.setTime(new Date());
		// In January month becomes -1, which the lenient Calendar resolves to December of the
		// previous year, giving 31. The result is now minus that many whole days, keeping the time
		// of day.
		int monthDay = getMonthLastDay(startCal.get(Calendar.YEAR),
				startCal.get(Calendar.MONTH) - 1);
		long distance = startCal.getTimeInMillis() - monthDay * 24 * 3600
				* 1000L;

		return new Date(distance);
	}

	/***
	 * 方法说明 时间离现在的时间多远
	 *
	 * @param time
	 * @return
	 */
	public static String getTimeFormatText(String time) {

		Date date = StringToDate(time, TIME_FORMAT_NORMAL);
		return getTimeFormatText(date);
	}

	public static String getTimeFormatText(Date date) {
		if (date == null)
			return null;
		long diff = new Date().getTime() - date.getTime();
		long r = 0;
		// diff is now minus date, so a future date is negative and gives "刚刚". Thresholds are
		// strict: 90 minutes gives 1小时前, exactly 60 minutes gives 60分钟前, and 59 seconds gives 刚刚.
		if (diff > year) {
			r = (diff / year);
			return r + "年前";
		} else if (diff > month) {
			r = (diff / month);
			return r + "个月前";
		} else if (diff > day) {
			r = (diff / day);
			return r + "天前";
		} else if (diff > hour) {
			r = (diff / hour);
			return r + "小时前";
		} else if (diff > minute) {
			r = (diff / minute);
			return r + "分钟前";
		}
		return "刚刚";
	}

	public static String formatToString(String date, String format) {

		if (date != null) {
			try {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						TIME_FORMAT_NORMAL);
				// The input must be yyyy-MM-dd HH:mm:ss whatever the target format. On a parse
				// failure the stack trace is printed and the original string is returned
				// unchanged.
				Date dt = simpleDateFormat.parse(date);
				SimpleDateFormat dateFormat = new SimpleDateFormat(format);
				date = dateFormat.format(dt);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	/***
	 * 方法说明 转成毫秒
	 *
	 * @param time
	 * @return
	 */
	public static long getMilliSecondTime(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long millionSeconds=0;
		try {
			// An unparseable string prints the stack trace and leaves the result at 0.
			millionSeconds = sdf.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return millionSeconds;
	}

	public static String getFormatedDateTime(String pattern, long dateTime) {
		SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
		return sDateFormat.format(new Date(dateTime + 0));
	}

}
