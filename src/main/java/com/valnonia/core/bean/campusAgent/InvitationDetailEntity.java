/*
 * Describes one invitation record of a campus agent: when it was accepted, the reward amount, the
 * invited account, a settlement status, a cleared flag, the days left and an order count. It
 * arrives from the server through parseNetworkResponse inside a ResultData envelope. It implements
 * Parcelable so it can be passed between Android components, so the Parcel constructor and
 * writeToParcel must handle the same fields in the same order.
 */
package com.valnonia.core.bean.campusAgent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class InvitationDetailEntity implements Parcelable, IApiNetMode<InvitationDetailEntity> {

    //邀请时间
    private long acceptInviteTime;
    //邀请奖金
    private double inviteAwardMoney;
    //被邀请人
    private String invitederAccount;
    //状态,0待结算,1已完成,2已过期
    private int status;
    //是否清除邀请记录，0:否,1:是
    private int isAwardCleaned;
    //剩余天数
    private int remainingDays;
    //交易订单数 通过订单数
    private long totalOrderNum;

    public InvitationDetailEntity() {
    }

    /**
     * Reads values in the exact order writeToParcel writes them: a long, a double, a string, then
     * isAwardCleaned, remainingDays and status as ints, then a long. This differs from the field
     * declaration order. Moving one int here alone would, for example, swap status and
     * remainingDays without raising any error.
     */
    protected InvitationDetailEntity(Parcel in) {
        acceptInviteTime = in.readLong();
        inviteAwardMoney = in.readDouble();
        invitederAccount = in.readString();
        isAwardCleaned = in.readInt();
        remainingDays = in.readInt();
        status = in.readInt();
        totalOrderNum = in.readLong();
    }

    public long getAcceptInviteTime() {
        return acceptInviteTime;
    }

    public void setAcceptInviteTime(long acceptInviteTime) {
        this.acceptInviteTime = acceptInviteTime;
    }

    public double getInviteAwardMoney() {
        return inviteAwardMoney;
    }

    public void setInviteAwardMoney(double inviteAwardMoney) {
        this.inviteAwardMoney = inviteAwardMoney;
    }

    public String getInvitederAccount() {
        return invitederAccount;
    }

    public void setInvitederAccount(String invitederAccount) {
        this.invitederAccount = invitederAccount;
    }

    public int getIsAwardCleaned() {
        return isAwardCleaned;
    }

    public void setIsAwardCleaned(int isAwardCleaned) {
        this.isAwardCleaned = isAwardCleaned;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(long totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    @Override
    public ResultData<InvitationDetailEntity> parseNetworkResponse(String response, int id) {
        // Stays null when the JSON cannot be parsed, so a null return means failure, not an empty
        // record.
        ResultData<InvitationDetailEntity> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<InvitationDetailEntity>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(acceptInviteTime);
        parcel.writeDouble(inviteAwardMoney);
        parcel.writeString(invitederAccount);
        parcel.writeInt(isAwardCleaned);
        parcel.writeInt(remainingDays);
        parcel.writeInt(status);
        parcel.writeLong(totalOrderNum);
    }

    /**
     * Android rebuilds instances through this static field, so it must stay public and named
     * CREATOR. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<InvitationDetailEntity> CREATOR = new Creator<InvitationDetailEntity>() {
        @Override
        public InvitationDetailEntity createFromParcel(Parcel in) {
            return new InvitationDetailEntity(in);
        }

        @Override
        public InvitationDetailEntity[] newArray(int size) {
            return new InvitationDetailEntity[size];
        }
    };

}
