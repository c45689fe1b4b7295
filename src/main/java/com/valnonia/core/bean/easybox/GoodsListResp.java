/*
 * Describes one goods entry in a list: price, ids, unit, image and a presence code, plus a local
 * userSelect flag. parseNetworkResponse fills an instance from a JSON object, and the Parcelable
 * code carries it, selection included, between Android components. isExist is meant to be compared
 * with IS_IN_BOX or NOT_IN_BOX.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class GoodsListResp implements Parcelable, IApiNetListItemMode<GoodsListResp>{

    /**
     * isExist : 1
     * price : 25.0
     * productId : 2003
     * productName : 测试商品
     * serialId : 19264
     * unitId : 2030
     * unitName : 个
     */


    //状态 1 箱内有 2箱内没有
    public static final int IS_IN_BOX =1;
    /**
     * These are the two values isExist is compared with; any other value, including the default 0,
     * matches neither constant.
     */
    public static final int NOT_IN_BOX =2;
    /**
     * Not part of the sample JSON above; it is set through setUserSelect and survives parceling as
     * a single byte, 1 for true and 0 for false.
     */
    private boolean userSelect;

    private String imgUrl;
    private int isExist;
    /**
     * Held as a double, so a price such as 25.0 is subject to binary floating-point rounding in
     * any arithmetic.
     */
    private double price;
    private long productId;
    private String productName;
    private long serialId;
    private long unitId;
    private String unitName;


    public GoodsListResp() {
    }

    /**
     * Reads in the same order writeToParcel writes: isExist, price, productId, productName,
     * serialId, unitId, unitName, imgUrl, then userSelect. The two lists must stay in step.
     */
    public GoodsListResp(Parcel in) {
        isExist = in.readInt();
        price = in.readDouble();
        productId = in.readLong();
        productName = in.readString();
        serialId = in.readLong();
        unitId = in.readLong();
        unitName = in.readString();
        imgUrl = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 or 0 written by writeToParcel.
        userSelect = in.readByte() != 0;
    }

    public static final Creator<GoodsListResp> CREATOR = new Creator<GoodsListResp>() {
        @Override
        public GoodsListResp createFromParcel(Parcel in) {
            return new GoodsListResp(in);
        }

        @Override
        public GoodsListResp[] newArray(int size) {
            return new GoodsListResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isExist);
        dest.writeDouble(price);
        dest.writeLong(productId);
        dest.writeString(productName);
        dest.writeLong(serialId);
        dest.writeLong(unitId);
        dest.writeString(unitName);
        dest.writeString(imgUrl);
        dest.writeByte((byte) (userSelect ? 1 : 0));
    }

    /**
     * Expects the response to be one goods object, with no ResultData envelope; on any exception
     * it prints the trace and returns null, which callers must handle.
     */
    @Override
    public GoodsListResp parseNetworkResponse(String response, int id) {
        GoodsListResp data = null;
        try {
            Type type = new TypeToken<GoodsListResp>() {}.getType();
            data = (GoodsListResp) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public boolean isUserSelect() {
        return userSelect;
    }

    public void setUserSelect(boolean userSelect) {
        this.userSelect = userSelect;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getSerialId() {
        return serialId;
    }

    public void setSerialId(long serialId) {
        this.serialId = serialId;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
