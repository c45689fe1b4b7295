/*
 * Carries one order line between Android components as a Parcelable: merchId, the isGift flag and
 * giftNum, product image and name, buyNum, price, topicType and two attribute strings. The Parcel
 * constructor and writeToParcel are a matched pair that must handle the same fields in the same
 * order with the same types. CREATOR is how Android rebuilds an instance from a Parcel. Only price
 * and the two attributes can be changed after construction.
 */
package com.valnonia.core.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class NvOrderInfo implements Parcelable {
    private int merchId;
    private int isGift;
    private String productImage;
    private String productName;
    private int giftNum;
    /**
     * buyNum is a long and travels through writeLong/readLong, so changing its type means changing
     * both sides together.
     */
    private long buyNum;
    private double price;
    private int topicType;
    private String mainAttr;
    private String secondAttr;

    public int getMerchId() {
        return merchId;
    }

    public int getIsGift() {
        return isGift;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getTopicType() {
        return topicType;
    }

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

    public NvOrderInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, because a Parcel stores values
     * without names. If isGift were dropped here alone, giftNum would be filled from isGift's int
     * and every later field would shift by one slot.
     */
    protected NvOrderInfo(Parcel in) {
        merchId = in.readInt();
        isGift = in.readInt();
        productImage = in.readString();
        productName = in.readString();
        giftNum = in.readInt();
        buyNum = in.readLong();
        price = in.readDouble();
        topicType = in.readInt();
        mainAttr = in.readString();
        secondAttr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(merchId);
        dest.writeInt(isGift);
        dest.writeString(productImage);
        dest.writeString(productName);
        dest.writeInt(giftNum);
        dest.writeLong(buyNum);
        dest.writeDouble(price);
        dest.writeInt(topicType);
        dest.writeString(mainAttr);
        dest.writeString(secondAttr);
    }

    /**
     * Returns 0 because no file descriptors are written, the only case that needs a content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by reflection under the exact name CREATOR, so it must stay public,
     * static and final.
     */
    public static final Creator<NvOrderInfo> CREATOR = new Creator<NvOrderInfo>() {
        @Override
        public NvOrderInfo createFromParcel(Parcel in) {
            return new NvOrderInfo(in);
        }

        @Override
        public NvOrderInfo[] newArray(int size) {
            return new NvOrderInfo[size];
        }
    };
}
