/*
 * Holds the gift list returned by the gift API and carries it through Android parcels and JSON.
 * The Parcel constructor and writeToParcel both handle a single typed list, so the two must stay
 * in step. parseNetworkResponse turns a raw response string into a ResultData wrapping this type,
 * using a Gson TypeToken for the generic type.
 */
package com.valnonia.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.cart.GiftSubtractEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 赠品数据接口返回的对象
 *
 */
public class GiftsBean implements Parcelable, IApiNetMode<GiftsBean> {
    private ArrayList<GiftSubtractEntity> giftList; //赠品集合，循环的依据

    public GiftsBean() {

    }

    /**
     * Reads the only value that writeToParcel writes. Any new field must be read here in the same
     * order it is written.
     */
    public GiftsBean(Parcel in) {
        giftList = in.createTypedArrayList(GiftSubtractEntity.CREATOR);
    }

    public static final Creator<GiftsBean> CREATOR = new Creator<GiftsBean>() {
        @Override
        public GiftsBean createFromParcel(Parcel in) {
            return new GiftsBean(in);
        }

        @Override
        public GiftsBean[] newArray(int size) {
            return new GiftsBean[size];
        }
    };

    public ArrayList<GiftSubtractEntity> getGiftList() {
        return giftList;
    }

    public void setGiftList(ArrayList<GiftSubtractEntity> giftList) {
        this.giftList = giftList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(giftList);
    }

    @Override
    public ResultData<GiftsBean> parseNetworkResponse(String response, int id) {
        // Stays null when parsing throws, so callers get null rather than an exception for a
        // malformed response.
        ResultData<GiftsBean> commonAdEntityResultData = null;
        try {
            Type type = new TypeToken<ResultData<GiftsBean>>() {
            }.getType();
            commonAdEntityResultData = (ResultData<GiftsBean>) ApiClient.parseFromJson(response, type);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return commonAdEntityResultData;
    }
}
