/*
 * Describes one campus agent reward task, which counts either valid invitations or traded orders.
 * It holds the task period, amounts already paid or payable, counters and a list of reward tiers.
 * parseNetworkResponse decodes a bare JSON object into it, not a ResultData envelope as the other
 * classes here do. It is Parcelable and writes sixteen values, including the nested tier list and
 * a settable position. The Parcel constructor must read them back in writeToParcel order.
 */
package com.valnonia.core.bean.campusAgent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

import java.util.ArrayList;

//type 1有效邀请 2交易订单数
public class InvitationRewardEntity implements Parcelable, IApiNetListItemMode<InvitationRewardEntity> {

    /**
     * Reward tiers of the task, each a RewardInfoEntity. The list is parceled as a typed list, so
     * RewardInfoEntity must stay Parcelable and keep its CREATOR.
     */
    private ArrayList<RewardInfoEntity> step;
    //已领取金额 已结奖金
    private double cleanedAward;
    //阶梯奖励已领取
    private double cleanedStepAward;
    //任务结束日期
    private long endTime;
    //阶梯类型
    private int index;
    //单次点击奖励(元/人)
    private double inviteAwardMoney;
    //任务名称
    private String name;
    //任务开始日期
    private long startTime;
    //任务奖励状态 0:未达成 1:待结算 2:已结算
    private int awardStatus;
    //邀请记录ID
    private long topicId;
    //任务类型 1:有效邀请 2:交易订单数
    private int type;
    //已达标邀请数 可领奖奖金
    private double validAward;
    //有效邀请数
    private long validInviteNum;
    //交易订单数
    private long validOrderNum;
    private int clearStatus;

    public int getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(int clearStatus) {
        this.clearStatus = clearStatus;
    }

    /**
     * Starts at -1 until setPosition is called. It is parceled like the other fields, so a copy
     * keeps whatever value was set.
     */
    private int position = -1;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<RewardInfoEntity> getStep() {
        return step;
    }

    public void setStep(ArrayList<RewardInfoEntity> step) {
        this.step = step;
    }

    public double getCleanedAward() {
        return cleanedAward;
    }

    public void setCleanedAward(double cleanedAward) {
        this.cleanedAward = cleanedAward;
    }

    public double getCleanedStepAward() {
        return cleanedStepAward;
    }

    public void setCleanedStepAward(double cleanedStepAward) {
        this.cleanedStepAward = cleanedStepAward;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public double getInviteAwardMoney() {
        return inviteAwardMoney;
    }

    public void setInviteAwardMoney(double inviteAwardMoney) {
        this.inviteAwardMoney = inviteAwardMoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getAwardStatus() {
        return awardStatus;
    }

    public void setAwardStatus(int awardStatus) {
        this.awardStatus = awardStatus;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getValidAward() {
        return validAward;
    }

    public void setValidAward(double validAward) {
        this.validAward = validAward;
    }

    public long getValidInviteNum() {
        return validInviteNum;
    }

    public void setValidInviteNum(long validInviteNum) {
        this.validInviteNum = validInviteNum;
    }

    public long getValidOrderNum() {
        return validOrderNum;
    }

    public void setValidOrderNum(long validOrderNum) {
        this.validOrderNum = validOrderNum;
    }


    public InvitationRewardEntity() {
    }

    /**
     * The tier list is rebuilt first with RewardInfoEntity.CREATOR, matching the writeTypedList
     * call that leads writeToParcel.
     */
    protected InvitationRewardEntity(Parcel in) {
        step = in.createTypedArrayList(RewardInfoEntity.CREATOR);
        cleanedAward = in.readDouble();
        cleanedStepAward = in.readDouble();
        endTime = in.readLong();
        index = in.readInt();
        inviteAwardMoney = in.readDouble();
        name = in.readString();
        startTime = in.readLong();
        awardStatus = in.readInt();
        topicId = in.readLong();
        type = in.readInt();
        validAward = in.readDouble();
        validInviteNum = in.readLong();
        validOrderNum = in.readLong();
        // The two trailing ints are position, then clearStatus. Reading them in the other order
        // would silently trade their values: a position of 3 and a clearStatus of 1 would come
        // back as 1 and 3.
        position = in.readInt();
        clearStatus = in.readInt();
    }

    @Override
    public InvitationRewardEntity parseNetworkResponse(String response, int id) {
        // Null is the result on any parse exception, which is printed and swallowed.
        InvitationRewardEntity result = null;
        try {
            // The TypeToken names the entity itself, so the response must be the object's own
            // JSON, with no ResultData wrapper around it.
            result = ApiClient.parseFromJson(response, new TypeToken<InvitationRewardEntity>() {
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
        // writeTypedList also accepts a null list, which createTypedArrayList reads back as null,
        // so a task without tiers survives the round trip.
        parcel.writeTypedList(step);
        parcel.writeDouble(cleanedAward);
        parcel.writeDouble(cleanedStepAward);
        parcel.writeLong(endTime);
        parcel.writeInt(index);
        parcel.writeDouble(inviteAwardMoney);
        parcel.writeString(name);
        parcel.writeLong(startTime);
        parcel.writeInt(awardStatus);
        parcel.writeLong(topicId);
        parcel.writeInt(type);
        parcel.writeDouble(validAward);
        parcel.writeLong(validInviteNum);
        parcel.writeLong(validOrderNum);
        parcel.writeInt(position);
        parcel.writeInt(clearStatus);
    }

    /**
     * Android, and any parcel that holds these tasks, rebuilds instances through this field.
     * newArray only allocates an empty array.
     */
    public static final Creator<InvitationRewardEntity> CREATOR = new Creator<InvitationRewardEntity>() {
        @Override
        public InvitationRewardEntity createFromParcel(Parcel in) {
            return new InvitationRewardEntity(in);
        }

        @Override
        public InvitationRewardEntity[] newArray(int size) {
            return new InvitationRewardEntity[size];
        }
    };


}
