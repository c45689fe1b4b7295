/*
 * Carries one balance-log entry and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the same four fields in the same fixed order, and
 * CREATOR is the hook Android calls to rebuild an instance from a Parcel.
 */
package com.valnonia.core.bean.mwallt;

import android.os.Parcel;
import android.os.Parcelable;

//账户余额
public class WalltDec implements Parcelable {

    /**
     * A boxed Long, so it stays null until set, unlike the double fields, which default to 0.
     */
    private Long detailTime;
    private double canUse;
    //余额日志显示的动账描述
    private String detailName;
    private double money;
    private String detailDesc;

    /**
     * Reads values strictly in write order: double, string, double, string. Reordering either side
     * would shift every later value into the wrong field.
     */
    protected WalltDec(Parcel in) {
        canUse = in.readDouble();
        detailName = in.readString();
        money = in.readDouble();
        detailDesc = in.readString();
    }

    public static final Creator<WalltDec> CREATOR = new Creator<WalltDec>() {
        @Override
        public WalltDec createFromParcel(Parcel in) {
            return new WalltDec(in);
        }

        @Override
        public WalltDec[] newArray(int size) {
            return new WalltDec[size];
        }
    };

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public double getCanUse() {
        return canUse;
    }

    public void setCanUse(double canUse) {
        this.canUse = canUse;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }


    public Long getDetailTime() {
        return detailTime;
    }

    public void setDetailTime(Long detailTime) {
        this.detailTime = detailTime;
    }



    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(canUse);
        parcel.writeString(detailName);
        parcel.writeDouble(money);
        parcel.writeString(detailDesc);
    }
}
