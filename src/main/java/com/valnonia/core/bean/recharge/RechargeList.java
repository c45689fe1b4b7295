/*
 * Represents one recharge activity with two give limits (limitAmount and perLimitMoney), the
 * amounts already given against each, its rule tiers and a checked flag. It implements Parcelable
 * so it can be passed between Android components. The Parcel constructor and writeToParcel must
 * handle fields in the same order. getMaxSendMoney repeats the calculation found in RechargeInfo.
 */
package com.valnonia.core.bean.recharge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RechargeList implements Parcelable {

    public double perLimitMoney;
    public double limitAmount;

    public String endTime;
    public String activityName;
    public double currentPerGive;
    public double currentGive;
    public String activityPic;
    public long startTime;
    public long id;
    public List<RechargeChild> rules;
    public boolean Ischecked;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field
     * needs the same change in both places, or later values are read from the wrong position.
     * rules is not read, so an instance built from a Parcel has rules null.
     */
    protected RechargeList(Parcel in) {
        perLimitMoney = in.readDouble();
        limitAmount = in.readDouble();

        endTime = in.readString();
        activityName = in.readString();
        currentPerGive = in.readDouble();
        currentGive = in.readDouble();
        activityPic = in.readString();
        startTime = in.readLong();
        id = in.readLong();
        // The checked flag travels as a byte, and any non-zero byte reads as true.
        Ischecked = in.readByte() != 0;
    }

    public boolean ischecked() {
        return Ischecked;
    }

    public void setIschecked(boolean ischecked) {
        Ischecked = ischecked;
    }


    public double getPerLimitMoney() {
        return perLimitMoney;
    }

    public void setPerLimitMoney(double perLimitMoney) {
        this.perLimitMoney = perLimitMoney;
    }

    public double getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(double limitAmount) {
        this.limitAmount = limitAmount;
    }



    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public double getCurrentPerGive() {
        return currentPerGive;
    }

    public void setCurrentPerGive(double currentPerGive) {
        this.currentPerGive = currentPerGive;
    }

    public double getCurrentGive() {
        return currentGive;
    }

    public void setCurrentGive(double currentGive) {
        this.currentGive = currentGive;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<RechargeChild> getRules() {
        return rules;
    }

    public void setRules(List<RechargeChild> rules) {
        this.rules = rules;
    }

    /**
     * A limit of -1 is skipped, the remaining room is the limit minus the amount given, and the
     * smaller room applies when both limits are set; a negative result becomes -1. Example:
     * limitAmount -1, perLimitMoney 50, currentPerGive 60 gives perAmount -10, so -1 is returned.
     */
    public double getMaxSendMoney() {
        double amount = limitAmount - currentGive;
        double perAmount = perLimitMoney - currentPerGive;
        if (limitAmount == -1) {
            return perAmount >= 0 ? perAmount : -1;
        } else {
            if (perLimitMoney == -1) {
                return amount >= 0 ? amount : -1;
            } else {
                double min = Math.min(amount, perAmount);
                return min >= 0 ? min : -1;
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are contained, so the mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(perLimitMoney);
        parcel.writeDouble(limitAmount);

        parcel.writeString(endTime);
        parcel.writeString(activityName);
        parcel.writeDouble(currentPerGive);
        parcel.writeDouble(currentGive);
        parcel.writeString(activityPic);
        parcel.writeLong(startTime);
        parcel.writeLong(id);
        parcel.writeByte((byte) (Ischecked ? 1 : 0));

    }

    /**
     * Android uses CREATOR to rebuild instances and to allocate typed arrays when unparcelling.
     */
    public static final Parcelable.Creator<RechargeList> CREATOR = new Parcelable.Creator<RechargeList>() {

        @Override
        public RechargeList createFromParcel(Parcel parcel) {
            return new RechargeList(parcel);
        }

        @Override
        public RechargeList[] newArray(int i) {
            return new RechargeList[i];
        }
    };
}
