/*
 * A DateObject variant that adds a long boxCount and its own Parcel format: year, month and date
 * as ints, then boxCount as a long. The Calendar constructor copies only the three date fields and
 * leaves boxCount at 0.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;

import com.valnonia.core.bean.DateObject;

import java.util.Calendar;

public class EasyBoxDateObject extends DateObject {
    public EasyBoxDateObject() {
    }

    public EasyBoxDateObject(Calendar calendar) {
        super();
        setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so January is stored as 0, not 1.
        setMonth(calendar.get(Calendar.MONTH));
        setDate(calendar.get(Calendar.DATE));
    }

    public long getBoxCount() {
        return boxCount;
    }

    private long boxCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.date);
        dest.writeLong(this.boxCount);
    }

    public static final Creator<EasyBoxDateObject> CREATOR = new Creator<EasyBoxDateObject>() {
        @Override

        public EasyBoxDateObject[] newArray(int size) {
            return new EasyBoxDateObject[size];
        }

        @Override

        public EasyBoxDateObject createFromParcel(Parcel in) {

            // Reads the four values in the order writeToParcel wrote them. Within this class, this
            // is the only place boxCount is assigned.
            EasyBoxDateObject dateObject = new EasyBoxDateObject();

            dateObject.year = in.readInt();

            dateObject.month = in.readInt();

            dateObject.date = in.readInt();

            dateObject.boxCount = in.readLong();
            return dateObject;
        }
    };
}
