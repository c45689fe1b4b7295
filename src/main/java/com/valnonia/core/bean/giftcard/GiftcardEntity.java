/*
 * Gift card record that can be passed between Android components as a Parcelable and can be built
 * from a JSON response. The Parcel constructor and writeToParcel must handle the same six fields
 * in the same order (long, string, string, string, long, string), and CREATOR links the two.
 * Unlike the ResultData-based beans, parseNetworkResponse maps the response straight onto this
 * class.
 */
package com.valnonia.core.bean.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class GiftcardEntity implements Parcelable, IApiNetListItemMode<GiftcardEntity> {

    private long id;
    private String picUrl;
    private String giftCode;
    private String currentMobile;
    private long pmInfoId;
    private String sendMobile;

    public GiftcardEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no field
     * names, so a swapped or added field would shift every later read.
     */
    protected GiftcardEntity(Parcel in) {
        id = in.readLong();
        picUrl = in.readString();
        giftCode = in.readString();
        currentMobile = in.readString();
        pmInfoId = in.readLong();
        sendMobile = in.readString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getCurrentMobile() {
        return currentMobile;
    }

    public void setCurrentMobile(String currentMobile) {
        this.currentMobile = currentMobile;
    }

    public long getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(long pmInfoId) {
        this.pmInfoId = pmInfoId;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling. newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<GiftcardEntity> CREATOR = new Creator<GiftcardEntity>() {
        @Override
        public GiftcardEntity createFromParcel(Parcel in) {
            return new GiftcardEntity(in);
        }

        @Override
        public GiftcardEntity[] newArray(int size) {
            return new GiftcardEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(picUrl);
        dest.writeString(giftCode);
        dest.writeString(currentMobile);
        dest.writeLong(pmInfoId);
        dest.writeString(sendMobile);
    }

    @Override
    public GiftcardEntity parseNetworkResponse(String response, int id) {
        GiftcardEntity data = null;
        try {
            // Parses the whole response as a bare GiftcardEntity rather than inside ResultData. If
            // parsing throws, the stack trace is printed and null is returned, so callers must
            // handle a null result.
            data = (GiftcardEntity) ApiClient.parseFromJson(response, new TypeToken<GiftcardEntity>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
