/*
 * Holds one store notice and makes it Parcelable, so it can travel between Android components, for
 * instance as an Intent extra. The Parcel constructor and writeToParcel form a pair: fields are
 * written and read back in the same fixed order. CREATOR is the entry point Android uses to
 * rebuild an instance through that constructor.
 */
package com.valnonia.core.bean.store;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreNoticeInfo implements Parcelable {
    private int status;
    private String noticeTitle;
    private String noticeContent;
    private int id;
    private int merchantId;
    private int noticeType;
    private int contentType;
    /**
     * Has a getter but no setter, so once built it changes only through a Parcel or by reflection.
     */
    private String createTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public StoreNoticeInfo() {
    }

    /**
     * The reads must mirror writeToParcel exactly: an int, two strings, four ints, then a string.
     * If a field is moved or added on one side only, every later read is shifted. For example, if
     * id were written before noticeContent but read after it, the content would be read as an int
     * and every field after it would be garbled.
     */
    protected StoreNoticeInfo(Parcel in) {
        status = in.readInt();
        noticeTitle = in.readString();
        noticeContent = in.readString();
        id = in.readInt();
        merchantId = in.readInt();
        noticeType = in.readInt();
        contentType = in.readInt();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(noticeTitle);
        dest.writeString(noticeContent);
        dest.writeInt(id);
        dest.writeInt(merchantId);
        dest.writeInt(noticeType);
        dest.writeInt(contentType);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must be a public static field named CREATOR, because Android looks it up by that name to
     * unparcel the class.
     */
    public static final Creator<StoreNoticeInfo> CREATOR = new Creator<StoreNoticeInfo>() {
        @Override
        public StoreNoticeInfo createFromParcel(Parcel in) {
            return new StoreNoticeInfo(in);
        }

        @Override
        public StoreNoticeInfo[] newArray(int size) {
            return new StoreNoticeInfo[size];
        }
    };
}
