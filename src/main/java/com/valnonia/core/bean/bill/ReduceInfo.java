/*
 * A plain Parcelable record of numeric reduction fields (counts, id, money, privilege type, reduce
 * values, sort and topic id) with getters and setters and no logic of its own. The Parcel
 * constructor and writeToParcel move all nine fields in one fixed order, which lets the record
 * cross Android component boundaries through CREATOR.
 */
package com.valnonia.core.bean.bill;

import android.os.Parcel;
import android.os.Parcelable;

public class ReduceInfo implements Parcelable {

    long count;

    long giftCount;

    long id;

    double money;

    int privilegeType;

    long reduceValue;

    int sort;

    long topicId;

    /**
     * A double kept apart from the long reduceValue. Each has its own accessors and its own slot
     * in the parcel, so setting one never changes the other.
     */
    double reduceValu;

    public ReduceInfo() {
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(long giftCount) {
        this.giftCount = giftCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPrivilegeType() {
        return privilegeType;
    }

    public void setPrivilegeType(int privilegeType) {
        this.privilegeType = privilegeType;
    }

    public long getReduceValue() {
        return reduceValue;
    }

    public void setReduceValue(long reduceValue) {
        this.reduceValue = reduceValue;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public double getReduceValu() {
        return reduceValu;
    }

    public void setReduceValu(double reduceValu) {
        this.reduceValu = reduceValu;
    }

    /**
     * Reads must mirror writeToParcel. count, giftCount and id are all longs, so swapping two of
     * those reads would not fail but would silently exchange their values.
     */
    protected ReduceInfo(Parcel in) {
        count = in.readLong();
        giftCount = in.readLong();
        id = in.readLong();
        money = in.readDouble();
        privilegeType = in.readInt();
        reduceValue = in.readLong();
        sort = in.readInt();
        topicId = in.readLong();
        reduceValu = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(count);
        dest.writeLong(giftCount);
        dest.writeLong(id);
        dest.writeDouble(money);
        dest.writeInt(privilegeType);
        dest.writeLong(reduceValue);
        dest.writeInt(sort);
        dest.writeLong(topicId);
        dest.writeDouble(reduceValu);
    }

    /**
     * Android looks up this field to recreate the object; newArray only allocates an empty array
     * of the given size.
     */
    @SuppressWarnings("unused")
    public static final Creator<ReduceInfo> CREATOR = new Creator<ReduceInfo>() {
        @Override
        public ReduceInfo createFromParcel(Parcel in) {
            return new ReduceInfo(in);
        }

        @Override
        public ReduceInfo[] newArray(int size) {
            return new ReduceInfo[size];
        }
    };
}
