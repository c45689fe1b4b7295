/*
 * List-item bean that carries a creation time, a status code, an amount, a code string and a list
 * of ImageUrlItem. It can be parsed from JSON and passed through an Android Parcel. Unlike the
 * beans that return ResultData, its parseNetworkResponse parses the string directly as this type.
 * The Parcel constructor and writeToParcel must read and write the same fields in the same order,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.valnonia.happybuylibs.bean.returngoods;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class HappyBuyOrderListReturn implements Parcelable, IApiNetListItemMode<HappyBuyOrderListReturn> {
    private long createTime;
    private int status;
    private double exptAmount;
    private String grfCode;
    private ArrayList<ImageUrlItem> propGrfItemMobelVO;

    public HappyBuyOrderListReturn() {
    }

    /**
     * Copies every field from another instance onto this one and keeps this object's identity. The
     * image list is assigned by reference, so later changes to it show in both objects. A null
     * argument throws NullPointerException on the first field read.
     */
    public void update(HappyBuyOrderListReturn hbolr) {
        this.createTime = hbolr.createTime;
        this.status = hbolr.status;
        this.exptAmount = hbolr.exptAmount;
        this.grfCode = hbolr.grfCode;
        this.propGrfItemMobelVO = hbolr.propGrfItemMobelVO;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: long, int, double, String,
     * then a typed list. Swapping any pair shifts every later read.
     */
    protected HappyBuyOrderListReturn(Parcel in) {
        createTime = in.readLong();
        status = in.readInt();
        exptAmount = in.readDouble();
        grfCode = in.readString();
        propGrfItemMobelVO = in.createTypedArrayList(ImageUrlItem.CREATOR);
    }

    @Override
    public HappyBuyOrderListReturn parseNetworkResponse(String response, int id) {
        HappyBuyOrderListReturn data = null;
        try {
            data = (HappyBuyOrderListReturn) ApiClient.parseFromJson(response, new TypeToken<HappyBuyOrderListReturn>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }

    public static final Creator<HappyBuyOrderListReturn> CREATOR = new Creator<HappyBuyOrderListReturn>() {
        @Override
        public HappyBuyOrderListReturn createFromParcel(Parcel in) {
            return new HappyBuyOrderListReturn(in);
        }

        @Override
        public HappyBuyOrderListReturn[] newArray(int size) {
            return new HappyBuyOrderListReturn[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTime);
        dest.writeInt(status);
        dest.writeDouble(exptAmount);
        dest.writeString(grfCode);
        // writeTypedList requires each ImageUrlItem to be Parcelable; the Parcel constructor reads
        // the list back with ImageUrlItem.CREATOR.
        dest.writeTypedList(propGrfItemMobelVO);
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getExptAmount() {
        return exptAmount;
    }

    public void setExptAmount(double exptAmount) {
        this.exptAmount = exptAmount;
    }

    public String getGrfCode() {
        return grfCode;
    }

    public void setGrfCode(String grfCode) {
        this.grfCode = grfCode;
    }

    public ArrayList<ImageUrlItem> getPropGrfItemMobelVO() {
        return propGrfItemMobelVO;
    }

    public void setPropGrfItemMobelVO(ArrayList<ImageUrlItem> propGrfItemMobelVO) {
        this.propGrfItemMobelVO = propGrfItemMobelVO;
    }
}
