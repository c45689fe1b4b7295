/*
 * Merchant listing item with price, original price, start quantity, stock counts, commission and
 * full-minus flags, an activity type and an input count. It can be parsed from JSON as a bare list
 * item or passed between Android components as a Parcel. writeToParcel and the Parcel constructor
 * handle the same sixteen fields in the same order, and CREATOR links them. So the order inside
 * those two methods, not the declaration order, defines the parcel layout.
 */
package com.valnonia.happybuylibs.bean.merch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

import java.lang.reflect.Type;

public class MerchantList implements Parcelable, IApiNetListItemMode<MerchantList> {
    //让利指拥金
    private String commissionFlg;
    /**
     * 满减标识
     */
    private String fullMinusFlg;
    private String fullMinusInfo;
    private double originalPrice;

    //让利指拥金金额
    private long commissionTotal;

    /**
     * These default to an empty string and 0, so an instance made with the no-argument constructor
     * has a non-null activity type and a zero count before anything sets them.
     */
    private String actiType = "";
    private long inputCount = 0;

    public String getCommissionFlg() {

        return commissionFlg;
    }

    public void setCommissionFlg(String commissionFlg) {
        this.commissionFlg = commissionFlg;
    }

    public long getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(long commissionTotal) {
        this.commissionTotal = commissionTotal;
    }

    public String getFullMinusFlg() {
        return fullMinusFlg;
    }

    public void setFullMinusFlg(String fullMinusFlg) {
        this.fullMinusFlg = fullMinusFlg;
    }

    public String getFullMinusInfo() {
        return fullMinusInfo;
    }

    public void setFullMinusInfo(String fullMinusInfo) {
        this.fullMinusInfo = fullMinusInfo;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public MerchantList() {

    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel, for
     * example readDouble where writeDouble was used. Swapping two lines silently corrupts every
     * field after them.
     */
    protected MerchantList(Parcel in) {
        commissionFlg = in.readString();
        commissionTotal = in.readLong();
        imgURL = in.readString();
        merchId = in.readLong();
        numStart = in.readLong();
        price = in.readDouble();
        title = in.readString();
        fullMinusFlg  = in.readString();
        fullMinusInfo = in.readString();
        originalPrice = in.readDouble();
        unitName = in.readString();
        actiType = in.readString();
        inputCount = in.readLong();
        normalStockNum = in.readLong();
        topicStockNum = in.readLong();
        buyMultiple = in.readInt();
    }

    /**
     * Declared after the constructor that assigns them; declaration order does not affect the
     * parcel layout, which follows the read and write calls.
     */
    private long normalStockNum;
    private long topicStockNum;
    /**
     * inputCount travels through the parcel along with the server fields, so a value set here
     * survives passing the item to another component.
     */
    public long getInputCount() {
        return inputCount;
    }

    public void setInputCount(long inputCount) {
        this.inputCount = inputCount;
    }


    private String unitName;
    //标题
    private String title;


    /**
     * Unlike MerchDetail, which starts buyMultiple at 1, this field defaults to 0 unless the JSON
     * or the parcel supplies a value.
     */
    private int buyMultiple;

    public int getBuyMultiple() {
        return buyMultiple;
    }

    public void setBuyMultiple(int buyMultiple) {
        this.buyMultiple = buyMultiple;
    }

    //图片
    private String imgURL;

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public long getMerchId() {
        return merchId;
    }

    public void setMerchId(long merchId) {
        this.merchId = merchId;
    }

    public long getNumStart() {
        return numStart;
    }

    public void setNumStart(long numStart) {
        this.numStart = numStart;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }



    private long merchId;
    private long numStart;
    private double price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActiType() {
        return actiType;
    }

    public void setActiType(String actiType) {
        this.actiType = actiType;
    }

    public long getNormalStockNum() {
        return normalStockNum;
    }

    public void setNormalStockNum(long normalStockNum) {
        this.normalStockNum = normalStockNum;
    }

    public long getTopicStockNum() {
        return topicStockNum;
    }

    public void setTopicStockNum(long topicStockNum) {
        this.topicStockNum = topicStockNum;
    }

    @Override
    public MerchantList parseNetworkResponse(String response, int id) {
        // Parses a bare MerchantList, not a ResultData wrapper. Exceptions are printed and
        // swallowed, so callers receive null on bad input.
        MerchantList tData = null;
        try {
            Type type = new TypeToken<MerchantList>() {
            }.getType();
            tData = (MerchantList) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract read back by the Parcel constructor. String fields may
        // be null, since writeString accepts null and readString returns it.
        dest.writeString(commissionFlg);
        dest.writeLong(commissionTotal);
        dest.writeString(imgURL);
        dest.writeLong(merchId);
        dest.writeLong(numStart);
        dest.writeDouble(price);
        dest.writeString(title);
        dest.writeString(fullMinusFlg);
        dest.writeString(fullMinusInfo);
        dest.writeDouble(originalPrice);
        dest.writeString(unitName);
        dest.writeString(actiType);
        dest.writeLong(inputCount);
        dest.writeLong(normalStockNum);
        dest.writeLong(topicStockNum);
        dest.writeInt(buyMultiple);
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single items and arrays of items from a
     * Parcel.
     */
    public static final Creator<MerchantList> CREATOR = new Creator<MerchantList>() {
        @Override
        public MerchantList createFromParcel(Parcel in) {
            return new MerchantList(in);
        }

        @Override
        public MerchantList[] newArray(int size) {
            return new MerchantList[size];
        }
    };
}
