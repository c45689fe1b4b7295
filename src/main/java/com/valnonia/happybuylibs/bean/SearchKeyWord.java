/*
 * mID and mWord are public and read or written directly, with no accessors. writeToParcel writes
 * mID then mWord, and the Parcel constructor reads them in that same order. A new field must be
 * added to both methods at the same place.
 */
package com.valnonia.happybuylibs.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved search key of the HappyBuy search history.
 */
public class SearchKeyWord implements Parcelable {
    public int mID;
    public String mWord;

    public SearchKeyWord() {
    }

    protected SearchKeyWord(Parcel in) {
        mID = in.readInt();
        mWord = in.readString();
    }

    public static final Creator<SearchKeyWord> CREATOR = new Creator<SearchKeyWord>() {
        @Override
        public SearchKeyWord createFromParcel(Parcel in) {
            return new SearchKeyWord(in);
        }

        @Override
        public SearchKeyWord[] newArray(int size) {
            return new SearchKeyWord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mID);
        dest.writeString(mWord);
    }
}
