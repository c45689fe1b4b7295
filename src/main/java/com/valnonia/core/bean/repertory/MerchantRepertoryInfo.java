/*
 * Describes one SKU of a warehouse listing: its main and second attribute names, price, SKU id and
 * stock. It is Parcelable. The attribute names start as empty strings, so a new object returns ""
 * from their getters until a setter or a parcel stores another value.
 */
package com.valnonia.core.bean.repertory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc: 仓库上架
 */

public class MerchantRepertoryInfo implements Parcelable{

    private String mainAttr = "";//主属性名称一般为颜色
    private String secondAttr = "";//次属性名称
    private double price; //价格
    private long skuId;//skuId
    private long stockNum;//库存


    public String getMainAttr() {
        return mainAttr;
    }

    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    public String getSecondAttr() {
        return secondAttr;
    }

    public void setSecondAttr(String secondAttr) {
        this.secondAttr = secondAttr;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getStockNum() {
        return stockNum;
    }

    public void setStockNum(long stockNum) {
        this.stockNum = stockNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mainAttr);
        dest.writeString(this.secondAttr);
        dest.writeDouble(this.price);
        dest.writeLong(this.skuId);
        dest.writeLong(this.stockNum);
    }

    public static final Creator<MerchantRepertoryInfo> CREATOR = new Creator<MerchantRepertoryInfo>() {
        @Override
        public MerchantRepertoryInfo[] newArray(int size) {
            return new MerchantRepertoryInfo[size];
        }

        @Override
        public MerchantRepertoryInfo createFromParcel(Parcel source) {
            // Builds through the default constructor, then overwrites every field from the parcel.
            // The "" defaults are therefore replaced by whatever was written, including null
            // strings.
            MerchantRepertoryInfo info = new MerchantRepertoryInfo();
            info.mainAttr = source.readString();
            info.secondAttr = source.readString();
            info.price = source.readDouble();
            info.skuId = source.readLong();
            info.stockNum = source.readLong();
            return info;
        }
    };
}
