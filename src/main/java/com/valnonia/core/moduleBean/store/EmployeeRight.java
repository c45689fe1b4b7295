/*
 * Holds a right as just its id and lets it pass between screens as a Parcelable, writing and
 * reading that one string.
 */
package com.valnonia.core.moduleBean.store;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeRight implements Parcelable {
    private String id;

    public String getId() {
        return id;
    }

    public EmployeeRight() {
    }

    protected EmployeeRight(Parcel in) {
        // Must read exactly what writeToParcel writes: a single string.
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild an EmployeeRight from a Parcel and make typed arrays of it.
     */
    public static final Creator<EmployeeRight> CREATOR = new Creator<EmployeeRight>() {
        @Override
        public EmployeeRight createFromParcel(Parcel in) {
            return new EmployeeRight(in);
        }

        @Override
        public EmployeeRight[] newArray(int size) {
            return new EmployeeRight[size];
        }
    };
}
