/*
 * Describes one gift a rule can give and passes it between Android components as a Parcelable. A
 * gift holds its ids, name, image, count, remaining stock, the reason it cannot be used, and a
 * checked flag. writeToParcel and the Parcel constructor handle the same twelve values in the same
 * order, and CREATOR is what ActivityRuleEntity uses to rebuild its gift list. The checked flag
 * and the reason travel in the parcel like the other fields, so a selection made before passing a
 * gift is still there after it arrives.
 */
package com.valnonia.core.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Function :  赠送商品实体bean
 */

public class GiftSubtractEntity implements Parcelable {
    /**
     * giftId : 551505081640120
     * giftName : 赠送复读机
     * giftNumber : 16
     * isLast : false
     * topicId: 2015061239523101
     * stallId: 1
     * ruleId: 7232764425812343808
     * giftPmId:57
     * ischecked :false
     */

    private long giftId;
    private String giftName;
    private long giftNumber;
    //商品剩余可用库存
    private long giftStock;
    private String imageUrl;
    /**
     * Booleans travel in the parcel as one byte each: 1 for true, 0 for false. Any non-zero byte
     * reads back as true.
     */
    private boolean isLast;
    private long topicId;
    private long stallId;
    private long ruleId;
    /**
     * 购物车参与赠送的商品ID（，为空或者不为空）
     */
    private long giftPmId;

    public String getUnableDescri() {
        return unableDescri;
    }

    public void setUnableDescri(String unableDescri) {
        this.unableDescri = unableDescri;
    }

    //自定义  false未选中
    boolean ischecked;
    private String unableDescri;//不可用原因描述

    /**
     * Reads giftId, giftName, imageUrl, giftStock, unableDescri, giftNumber, the isLast byte,
     * topicId, stallId, ruleId, giftPmId, then the ischecked byte. This follows writeToParcel
     * rather than the field order above, and both must change together.
     */
    protected GiftSubtractEntity(Parcel in) {
        this.giftId = in.readLong();
        this.giftName = in.readString();
        this.imageUrl = in.readString();
        this.giftStock=in.readLong();
        this.unableDescri=in.readString();
        this.giftNumber = in.readLong();
        this.isLast = in.readByte() != 0;
        this.topicId = in.readLong();
        this.stallId = in.readLong();
        this.ruleId = in.readLong();
        this.giftPmId=in.readLong();
        this.ischecked=in.readByte() != 0;
    }

    public boolean ischecked() {
        return ischecked;
    }

    /**
     * The field is package-private, so classes in this package can also set it directly. It starts
     * false.
     */
    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    /**
     * Builds an empty gift: numbers start at 0, flags false and strings null until the setters
     * fill them.
     */
    public GiftSubtractEntity(){}

    public long getRuleId() {
        return ruleId;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public long getGiftPmId() {
        return giftPmId;
    }

    public void setGiftPmId(long giftPmId) {
        this.giftPmId = giftPmId;
    }

    public long getGiftStock() {
        return giftStock;
    }

    public void setGiftStock(long giftStock) {
        this.giftStock = giftStock;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getStallId() {
        return stallId;
    }

    public void setStallId(long stallId) {
        this.stallId = stallId;
    }

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public long getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(long giftNumber) {
        this.giftNumber = giftNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.giftId);
        dest.writeString(this.giftName);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.giftStock);
        dest.writeString(this.unableDescri);
        dest.writeLong(this.giftNumber);
        // isLast and ischecked are written with two different byte expressions that both yield 1
        // or 0.
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeLong(this.topicId);
        dest.writeLong(this.stallId);
        dest.writeLong(this.ruleId);
        dest.writeLong(this.giftPmId);
        dest.writeByte((byte) (this.ischecked?1:0));
    }

    /**
     * ActivityRuleEntity passes this CREATOR to createTypedArrayList, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<GiftSubtractEntity> CREATOR = new Creator<GiftSubtractEntity>() {
        @Override
        public GiftSubtractEntity createFromParcel(Parcel source) {
            return new GiftSubtractEntity(source);
        }

        @Override
        public GiftSubtractEntity[] newArray(int size) {
            return new GiftSubtractEntity[size];
        }
    };
}
