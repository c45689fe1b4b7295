/*
 * Describes one reward tier of a campus agent task: the reward amount, whether the tier is reached
 * as a 0/1 code, and a text description. InvitationRewardEntity parcels its step list of these
 * through CREATOR. parseNetworkResponse decodes one tier wrapped in ResultData.
 */
package com.valnonia.core.bean.campusAgent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class RewardInfoEntity implements Parcelable, IApiNetMode<RewardInfoEntity> {

    //理论奖励
    private double awardMoney;
    //是否达到：0、否；1、是
    private int isReach;
    //阶梯描述
    private String stepDes;

    /**
     * Reads a double, an int and a string in the order writeToParcel writes them. It is the only
     * constructor and is called by CREATOR.
     */
    protected RewardInfoEntity(Parcel in) {
        awardMoney = in.readDouble();
        isReach = in.readInt();
        stepDes = in.readString();
    }

    public double getAwardMoney() {
        return awardMoney;
    }

    public void setAwardMoney(double awardMoney) {
        this.awardMoney = awardMoney;
    }

    public int getIsReach() {
        return isReach;
    }

    public void setIsReach(int isReach) {
        this.isReach = isReach;
    }

    public String getStepDes() {
        return stepDes;
    }

    public void setStepDes(String stepDes) {
        this.stepDes = stepDes;
    }

    @Override
    public ResultData<RewardInfoEntity> parseNetworkResponse(String response, int id) {
        // Null is returned if parsing throws, after the stack trace is printed.
        ResultData<RewardInfoEntity> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<RewardInfoEntity>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(awardMoney);
        parcel.writeInt(isReach);
        parcel.writeString(stepDes);
    }

    /**
     * This class's own parcels and the step list inside InvitationRewardEntity are both rebuilt
     * through this instance.
     */
    public static final Creator<RewardInfoEntity> CREATOR = new Creator<RewardInfoEntity>() {
        @Override
        public RewardInfoEntity createFromParcel(Parcel in) {
            return new RewardInfoEntity(in);
        }

        @Override
        public RewardInfoEntity[] newArray(int size) {
            return new RewardInfoEntity[size];
        }
    };
}
