/*
 * Carries one activity rule and moves it between Android components as a Parcelable. A rule holds
 * its thresholds, discount, gift count, topic and stall ids, the gift choices and its display
 * texts. writeToParcel writes the twelve fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The gift list travels as typed
 * GiftSubtractEntity items through that class's own CREATOR. The remaining methods only read or
 * set a single field, apart from toString.
 */
package com.valnonia.core.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 活动规则实体类
 * Function :  活动规则
 */

public class ActivityRuleEntity implements Parcelable {
    /**
     * ruleType does not appear among the sample keys below, yet it is the first value written to
     * and read from a parcel, as an int.
     */
    private int ruleType;

    /**
     * fullNumber : 2
     * discount : 3
     * giftNum : 0
     * topicId : 2015301
     * stallId : 1
     * giftSubtractEntity : []
     * topicDetail : 全25件，每单包邮！
     * topicType : 单品包邮
     */

    private long fullNumber;
    private long discount;
    private long giftNum;
    private long topicId;
    private long stallId;
    /**
     * Null until set. A null list survives a parcel round trip as null, because writeTypedList and
     * createTypedArrayList both carry that case.
     */
    private ArrayList<GiftSubtractEntity> giftSubtractEntity;
    private String topicDetail;
    private String topicType;
    /**
     * ruleId, fullMoney and minusMoney come last in the parcel, after topicType. Any new field
     * should be appended at the end of both writeToParcel and the Parcel constructor, or older
     * positions shift.
     */
    private long ruleId;
    private long fullMoney;//第一梯度满xx元
    private long minusMoney;// 第一梯度满xx元，减xx元

    public long getRuleId() {
        return ruleId;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public long getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(long fullMoney) {
        this.fullMoney = fullMoney;
    }

    public long getMinusMoney() {
        return minusMoney;
    }

    public void setMinusMoney(long minusMoney) {
        this.minusMoney = minusMoney;
    }



    public long getFullNumber() {
        return fullNumber;
    }

    public void setFullNumber(long fullNumber) {
        this.fullNumber = fullNumber;
    }

    public long getDiscount() {
        return discount;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    public long getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(long giftNum) {
        this.giftNum = giftNum;
    }

    public String getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(String topicDetail) {
        this.topicDetail = topicDetail;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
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

    public ArrayList<GiftSubtractEntity> getGiftSubtractEntity() {
        return giftSubtractEntity;
    }

    public void setGiftSubtractEntity(ArrayList<GiftSubtractEntity> giftSubtractEntity) {
        this.giftSubtractEntity = giftSubtractEntity;
    }

    /**
     * Leaves every int and long at 0 and the list and strings null until the setters fill them.
     */
    public ActivityRuleEntity(){}
    /**
     * Reads in exactly the order writeToParcel writes: one int, five longs, the typed list, two
     * strings, then three longs. Reordering either side alone shifts every later value; for
     * example, swapping discount and giftNum on one side gives each back the other's number.
     */
    protected ActivityRuleEntity(Parcel in) {
        this.ruleType = in.readInt();
        this.fullNumber = in.readLong();
        this.discount = in.readLong();
        this.giftNum = in.readLong();
        this.topicId = in.readLong();
        this.stallId = in.readLong();
        // The list is rebuilt with GiftSubtractEntity.CREATOR, so that class's read order must
        // match its own write order as well.
        this.giftSubtractEntity = in.createTypedArrayList(GiftSubtractEntity.CREATOR);
        this.topicDetail = in.readString();
        this.topicType = in.readString();
        this.ruleId = in.readLong();
        this.fullMoney = in.readLong();
        this.minusMoney = in.readLong();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild objects from a parcel.
     * newArray only sizes an empty array for batch reads.
     */
    public static final Creator<ActivityRuleEntity> CREATOR = new Creator<ActivityRuleEntity>() {
        @Override
        public ActivityRuleEntity createFromParcel(Parcel source) {
            return new ActivityRuleEntity(source);
        }

        @Override
        public ActivityRuleEntity[] newArray(int size) {
            return new ActivityRuleEntity[size];
        }
    };

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    @Override
    public String toString() {
        // Builds a debug line by concatenation. Null strings print as the text null inside the
        // quotes.
        return "ActivityRuleEntity{" +
                "ruleType=" + ruleType +
                ", isMultiSelect=" +
                ", fullNumber=" + fullNumber +
                ", discount=" + discount +
                ", giftNum=" + giftNum +
                ", topicId=" + topicId +
                ", stallId=" + stallId +
                ", giftSubtractEntity=" + giftSubtractEntity +
                ", topicDetail='" + topicDetail + '\'' +
                ", topicType='" + topicType + '\'' +
                ", fullMoney=" + fullMoney +
                ", minusMoney=" + minusMoney +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ruleType);
        dest.writeLong(this.fullNumber);
        dest.writeLong(this.discount);
        dest.writeLong(this.giftNum);
        dest.writeLong(this.topicId);
        dest.writeLong(this.stallId);
        // Writes a count followed by each item, or a null marker, which createTypedArrayList
        // matches on read.
        dest.writeTypedList(this.giftSubtractEntity);
        dest.writeString(this.topicDetail);
        dest.writeString(this.topicType);
        dest.writeLong(this.ruleId);
        dest.writeLong(this.fullMoney);
        dest.writeLong(this.minusMoney);
    }
}
