/*
 * Models the single result of a warehouse search for a listed product: its status, id, image,
 * name, publishing and pricing mode, price, stock, unit and category. It implements Parcelable for
 * passing between Android components and parses itself from JSON. Unlike the ResultData-based
 * types here, it is parsed as a bare object without an envelope. All fields are private and
 * reached through plain getters and setters.
 */
package com.valnonia.core.bean.repertory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

/**
 * @描述：仓库查询上架单个回复实体
 */
public class MerchantReleaseSearchItem implements Parcelable, IApiNetListItemMode<MerchantReleaseSearchItem> {
    private int status;//未查询到展示0，已下架1，在售2
    private long merchId;   //	number(16)	商品id
    private String merchImage;  //	string	商品主图
    private String merchName;   //		string	商品名称
    private int publishType;    //		number	发布方式  0:零售  1:批发
    private double price;   //	number	零售价
    private int pricingType;    //		number	计价方式(1按件计价,2重量计价)
    private long stock; //	number	库存
    private String unitType;    //	string	单位
    private int classType;  // 商品分类 >=3是自售商品

    /**
     * Lets an instance be created empty and filled through the setters.
     */
    public MerchantReleaseSearchItem() {
    }


    /**
     * Reads the ten fields in the order writeToParcel writes them, so the two methods must change
     * together.
     */
    protected MerchantReleaseSearchItem(Parcel in) {
        status=in.readInt();
        merchId = in.readLong();
        merchImage = in.readString();
        merchName = in.readString();
        publishType = in.readInt();
        price = in.readDouble();
        pricingType = in.readInt();
        stock = in.readLong();
        unitType = in.readString();
        classType = in.readInt();

    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<MerchantReleaseSearchItem> CREATOR = new Creator<MerchantReleaseSearchItem>() {
        @Override
        public MerchantReleaseSearchItem createFromParcel(Parcel in) {
            return new MerchantReleaseSearchItem(in);
        }

        @Override
        public MerchantReleaseSearchItem[] newArray(int size) {
            return new MerchantReleaseSearchItem[size];
        }
    };

    @Override
    public MerchantReleaseSearchItem parseNetworkResponse(String response, int id) {
        MerchantReleaseSearchItem item = null;
        Type type;
        try {
            type = new TypeToken<MerchantReleaseSearchItem>(){}.getType();
            item = (MerchantReleaseSearchItem) ApiClient.parseFromJson(response,type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return item;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(status);
        parcel.writeLong(merchId);
        parcel.writeString(merchImage);
        parcel.writeString(merchName);
        parcel.writeInt(publishType);
        parcel.writeDouble(price);
        parcel.writeInt(pricingType);
        parcel.writeLong(stock);
        parcel.writeString(unitType);
        parcel.writeInt(classType);

    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMerchId() {
        return merchId;
    }

    public void setMerchId(long merchId) {
        this.merchId = merchId;
    }

    public String getMerchImage() {
        return merchImage;
    }

    public void setMerchImage(String merchImage) {
        this.merchImage = merchImage;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }
}
