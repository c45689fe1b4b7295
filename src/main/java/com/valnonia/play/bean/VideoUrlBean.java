/*
 * Holds one recorded video's name, address and list colour, and passes them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR is how the framework rebuilds one instance or an array of them.
 */
package com.valnonia.play.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recorded video of a live room: its name, its address and the colour its name is listed in.
 */
public class VideoUrlBean implements Parcelable {

    private String mediaName;
    private String mediaUrl;
    /**
     * This value stays until setTextColor replaces it, and it travels through the parcel with the
     * other fields.
     */
    private int textColor = 0x80FFFFFF;

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads name, then address, then colour, in exactly this order. A new
        // field must be written and read at the same position in both places.
        dest.writeString(mediaName);
        dest.writeString(mediaUrl);
        dest.writeInt(textColor);
    }

    protected VideoUrlBean(Parcel in) {
        mediaName = in.readString();
        mediaUrl = in.readString();
        textColor = in.readInt();
    }

    public static final Creator<VideoUrlBean> CREATOR = new Creator<VideoUrlBean>() {
        @Override
        public VideoUrlBean createFromParcel(Parcel source) {
            return new VideoUrlBean(source);
        }

        @Override
        public VideoUrlBean[] newArray(int size) {
            return new VideoUrlBean[size];
        }
    };
}
