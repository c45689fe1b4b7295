/*
 * Stall profile from a response that can also pass between Android components as a Parcelable, and
 * that parses a raw response into a ResultData wrapping this type. The Parcel constructor and
 * writeToParcel must handle the fields in exactly the same order, because a Parcel is read back in
 * sequence with no field names. Android uses CREATOR to rebuild instances from a Parcel.
 */
package com.valnonia.core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class StallInfos implements IApiNetMode<StallInfos>, Parcelable {
    private String imgUrl;
    private String stallName;
    private String mainBusiness;
    private String address;
    private int collectStatus;
    private int isCompany;
    private String certificationTime;
    private int isSupplyProxy;
    private int vip;
    private boolean self;
    private String hasFoodPics;
    /**
     * May be null or a list of picture strings. It is written with writeStringList and read back
     * with createStringArrayList, and a null list comes back as null.
     */
    private ArrayList<String> foodQualityPics;
    private String stallPicUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getIsCompany() {
        return isCompany;
    }

    public String getCertificationTime() {
        return certificationTime;
    }

    public int getIsSupplyProxy() {
        return isSupplyProxy;
    }

    public int getVip() {
        return vip;
    }

    public boolean isSelf() {
        return self;
    }

    public String getHasFoodPics() {
        return hasFoodPics;
    }

    public ArrayList<String> getFoodQualityPics() {
        return foodQualityPics;
    }

    /**
     * The only setter for stallPicUrl; the value still travels through the Parcel below.
     */
    public void setStallPicUrl(String stallPicUrl) {
        this.stallPicUrl = stallPicUrl;
    }

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this keeps a
     * no-argument constructor available.
     */
    public StallInfos() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. A new field needs a read here and a
     * write there at the same position, or every later value shifts.
     */
    protected StallInfos(Parcel in) {
        imgUrl = in.readString();
        stallName = in.readString();
        mainBusiness = in.readString();
        address = in.readString();
        collectStatus = in.readInt();
        isCompany = in.readInt();
        certificationTime = in.readString();
        isSupplyProxy = in.readInt();
        vip = in.readInt();
        // self travels as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        self = in.readByte() != 0;
        hasFoodPics = in.readString();
        foodQualityPics = in.createStringArrayList();
        stallPicUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(stallName);
        dest.writeString(mainBusiness);
        dest.writeString(address);
        dest.writeInt(collectStatus);
        dest.writeInt(isCompany);
        dest.writeString(certificationTime);
        dest.writeInt(isSupplyProxy);
        dest.writeInt(vip);
        dest.writeByte(self ? (byte) 1 : (byte) 0);
        dest.writeString(hasFoodPics);
        dest.writeStringList(foodQualityPics);
        dest.writeString(stallPicUrl);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android finds this static field by its name to rebuild StallInfos objects; it only calls the
     * Parcel constructor.
     */
    public static final Creator<StallInfos> CREATOR = new Creator<StallInfos>() {
        @Override
        public StallInfos createFromParcel(Parcel in) {
            return new StallInfos(in);
        }

        @Override
        public StallInfos[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new StallInfos[size];
        }
    };

    @Override
    public ResultData<StallInfos> parseNetworkResponse(String response, int id) {
        // Null when parsing throws; the exception is only printed.
        ResultData<StallInfos> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<StallInfos>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
