/*
 * Holds a calendar day as separate year, month and day numbers, and renders, compares and parcels
 * that day. The month is kept zero-based, as Calendar gives it. Values come in through the
 * Calendar constructor, the setters or the parcel Creator. The toString methods add one to the
 * month for display, while compare and equals work on the raw fields.
 */
package com.valnonia.core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Calendar;

public class DateObject implements Parcelable {
  protected int year;
  protected int month;
  protected int date;

  public DateObject() {
  }

  /**
   * Copies only the day fields and the month stays zero-based, so a calendar set to the first
   * month stores 0.
   */
  public DateObject(Calendar calendar) {
    setYear(calendar.get(Calendar.YEAR));
    setMonth(calendar.get(Calendar.MONTH));
    setDate(calendar.get(Calendar.DAY_OF_MONTH));
  }

  public void setMonth(int month) {
    this.month = month;
  }

  public void setDate(int date) {
    this.date = date;
  }

  public void setYear(int year) {
    this.year = year;
  }

  public int getMonth() {
    return month;
  }

  public int getDate() {
    return date;
  }

  public int getYear() {
    return year;
  }

  /**
   * Pads month and day to two digits and leaves the year unpadded, so month field 8 and date 5 end
   * as -09-05.
   */
  @Override public String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append(year);
    sb.append('-');

    int m = month + 1;
    if (m < 10) {
      sb.append('0');
    }

    sb.append(m);
    sb.append('-');

    if (date < 10) {
      sb.append(0);
    }
    return sb.append(date).toString();
  }

  /**
   * Uses the same layout with a separator the caller chooses. TextUtils treats null and empty
   * alike, so either one joins the parts with no separator, and month 8 with date 5 ends as 0905.
   */
  public String toString(String split) {
    StringBuffer sb = new StringBuffer();

    sb.append(year);

    if (!TextUtils.isEmpty(split)) {
      sb.append(split);
    }

    int m = month + 1;
    if (m < 10) {
      sb.append('0');
    }

    sb.append(m);
    if (!TextUtils.isEmpty(split)) {
      sb.append(split);
    }

    if (date < 10) {
      sb.append(0);
    }
    return sb.append(date).toString();
  }

  public boolean equals(DateObject obj2) {
    if (obj2 == null) {
      return false;
    }

    return date == obj2.date && month == obj2.month && year == obj2.year;
  }

  /**
   * @return 0 相同， -1 this < obj2, 1 this > obj2
   */
  public int compare(DateObject obj2) {
    // A null argument counts as smaller than any date, so it yields 1. Otherwise year, then month,
    // then day are compared, and only -1, 0 or 1 is returned.
    if (obj2 == null) {
      return 1;
    }

    if (year > obj2.year) {
      return 1;
    } else if (year < obj2.year) {
      return -1;
    }

    if (month > obj2.month) {
      return 1;
    } else if (month < obj2.month) {
      return -1;
    }

    if (date == obj2.date) {
      return 0;
    } else if (date > obj2.date) {
      return 1;
    } else {
      return -1;
    }

  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order of year, month and date must match the read order in createFromParcel, or the
   * fields come back swapped.
   */
  @Override public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(year);
    parcel.writeInt(month);
    parcel.writeInt(date);
  }

  public static final Parcelable.Creator<DateObject> CREATOR = new Creator<DateObject>() {

    @Override public DateObject[] newArray(int size) {
      return new DateObject[size];
    }

    @Override public DateObject createFromParcel(Parcel parcel) {
      DateObject obj = new DateObject();
      obj.year = parcel.readInt();
      obj.month = parcel.readInt();
      obj.date = parcel.readInt();
      return obj;
    }

  };

  /**
   * Starts from the current time and replaces only the year, month and day, so the time of day
   * stays as it was. The result uses Calendar's day constants, where Sunday is 1 and Saturday is
   * 7.
   */
  public int dayOfWeek() {
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.YEAR, year);
    cal.set(Calendar.MONTH, month);
    cal.set(Calendar.DATE, date);
    return cal.get(Calendar.DAY_OF_WEEK);
  }
}
