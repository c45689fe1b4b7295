/*
 * Represents one box record returned by a box search: code, id, address, binding time, goods
 * value, sales history and owner nickname. It can be parsed from response text through
 * parseNetworkResponse and passed between Android components as a Parcelable. The parcel methods
 * write and read the ten fields in one fixed order. BoxListResp.BoxItem extends it, so list rows
 * share these fields.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

public class BoxSearchResp implements Parcelable, IApiNetListItemMode<BoxSearchResp> {
    private String address; //盒子地址
    /**
     * bindingTime is a long and is parceled with writeLong; its unit comes from the response and
     * is not converted here.
     */
    private long bindingTime; //绑定时间
    private String boxCode; //盒子唯一编号
    private String boxId; //盒子id
    private double goodsFee; //盒子货物总额
    private int historyXgNum; //历史销售数量
    private double historyXgSell;  //历史销售总额
    private String nickName; //昵称
    private double sellFeeHis;
    private double sellFeeYesterday;

    public double getSellFeeYesterday() {
        return sellFeeYesterday;
    }

    public void setSellFeeYesterday(double sellFeeYesterday) {
        this.sellFeeYesterday = sellFeeYesterday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getBindingTime() {
        return bindingTime;
    }

    public void setBindingTime(long bindingTime) {
        this.bindingTime = bindingTime;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public double getGoodsFee() {
        return goodsFee;
    }

    public void setGoodsFee(double goodsFee) {
        this.goodsFee = goodsFee;
    }

    public int getHistoryXgNum() {
        return historyXgNum;
    }

    public void setHistoryXgNum(int historyXgNum) {
        this.historyXgNum = historyXgNum;
    }

    public double getHistoryXgSell() {
        return historyXgSell;
    }

    public void setHistoryXgSell(double historyXgSell) {
        this.historyXgSell = historyXgSell;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getSellFeeHis() {
        return sellFeeHis;
    }

    public void setSellFeeHis(double sellFeeHis) {
        this.sellFeeHis = sellFeeHis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor exactly; a Parcel
        // stores values by position, so a swapped or skipped field shifts every later read.
        dest.writeString(this.address);
        dest.writeLong(this.bindingTime);
        dest.writeString(this.boxCode);
        dest.writeString(this.boxId);
        dest.writeDouble(this.goodsFee);
        dest.writeInt(this.historyXgNum);
        dest.writeDouble(this.historyXgSell);
        dest.writeString(this.nickName);
        dest.writeDouble(this.sellFeeHis);
        dest.writeDouble(this.sellFeeYesterday);
    }

    public BoxSearchResp() {
    }

    /**
     * Reads the fields back in the same sequence writeToParcel used; null strings written with
     * writeString come back as null.
     */
    protected BoxSearchResp(Parcel in) {
        this.address = in.readString();
        this.bindingTime = in.readLong();
        this.boxCode = in.readString();
        this.boxId = in.readString();
        this.goodsFee = in.readDouble();
        this.historyXgNum = in.readInt();
        this.historyXgSell = in.readDouble();
        this.nickName = in.readString();
        this.sellFeeHis = in.readDouble();
        this.sellFeeYesterday = in.readDouble();

    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel; newArray only allocates
     * an empty array of the requested size.
     */
    public static final Parcelable.Creator<BoxSearchResp> CREATOR = new Parcelable.Creator<BoxSearchResp>() {
        @Override
        public BoxSearchResp createFromParcel(Parcel source) {
            return new BoxSearchResp(source);
        }

        @Override
        public BoxSearchResp[] newArray(int size) {
            return new BoxSearchResp[size];
        }
    };


    @Override
    public BoxSearchResp parseNetworkResponse(String response, int id) {
        // Unlike the ResultData wrappers in this package, the text is parsed straight into a
        // BoxSearchResp; null is returned if parsing throws.
        BoxSearchResp obj = null;
        try {
            obj = ApiClient.parseFromJson(response, new TypeToken<BoxSearchResp>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
