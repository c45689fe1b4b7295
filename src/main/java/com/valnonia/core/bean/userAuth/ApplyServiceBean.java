/*
 * Holds one service entry as parsed from JSON and can be passed between Android components as a
 * Parcelable. Gson fills it through parseNetworkResponse, which reads the JSON as a bare object
 * rather than a ResultData envelope. writeToParcel and the Parcel constructor copy every field in
 * one fixed sequence, and CREATOR rebuilds instances from that stream. The getters and setters are
 * plain field access with no validation.
 */
package com.valnonia.core.bean.userAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

/**
 * 申请服务
 */
public class ApplyServiceBean implements Parcelable,IApiNetListItemMode<ApplyServiceBean>{
    // 服务code
    private String serviceTypeId;
    // 详情地址
    private String detailUrl;
    // 进入地址
    private String entryUrl;
    // 服务名称
    private String serviceName;
    // 服务图标地址
    private String serviceImg;
    // 当前服务个数
    private String currentServiceCount;
    // 服务版本
    private String version;
    // 服务状态
    private int status;
    // -1:上架 0:体验 1:专享/升级专享
    private int applyType;
    // 当前服务器时间戳
    private long currentTime;
    // 续费截止有效期
    private long currentStopTime;
    // 托管商入驻   入口图片
    private String entryImg;
    // 已入驻服务商  显示推广员手机号
    private String bdMobile;
    // 申请被拒原因
    private String reason;
    // 是否已入中心     0未入中心   1已入中心
    private int isPass;
    // 对申请 是否购买服务进行显示判断
    //  0no:不能显示提交申请
    //  1yes:可以提交申请
    private int allowExperience;

    // 标签地址
    private String levelLabelIconUrl;
    // 当前服务是否使用了
    private boolean isUsed;

    public String getLevelLabelIconUrl() {
        return levelLabelIconUrl;
    }

    public void setLevelLabelIconUrl(String levelLabelIconUrl) {
        this.levelLabelIconUrl = levelLabelIconUrl;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    /**
     * Empty constructor that Gson and other callers can use before filling the fields.
     */
    public ApplyServiceBean() {}

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getEntryUrl() {
        return entryUrl;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceImg() {
        return serviceImg;
    }

    public void setServiceImg(String serviceImg) {
        this.serviceImg = serviceImg;
    }

    public String getCurrentServiceCount() {
        return currentServiceCount;
    }

    public void setCurrentServiceCount(String currentServiceCount) {
        this.currentServiceCount = currentServiceCount;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String string) {
        this.version =  string;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getCurrentStopTime() {
        return currentStopTime;
    }

    public void setCurrentStopTime(long currentStopTime) {
        this.currentStopTime = currentStopTime;
    }

    public String getEntryImg() {
        return entryImg;
    }

    public void setEntryImg(String entryImg) {
        this.entryImg = entryImg;
    }

    public String getBdMobile() {
        return bdMobile;
    }

    public void setBdMobile(String bdMobile) {
        this.bdMobile = bdMobile;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    /**
     * Returned as stored; nothing here limits it to the values listed on the field.
     */
    public int getAllowExperience() {
        return allowExperience;
    }

    public void setAllowExperience(int allowExperience) {
        this.allowExperience = allowExperience;
    }

    /**
     * Parses the whole string as one ApplyServiceBean, not a ResultData. Malformed JSON is printed
     * and returns null instead of throwing, so callers get null on failure.
     */
    @Override
    public ApplyServiceBean parseNetworkResponse(String response, int id) {
        ApplyServiceBean applyServiceBean = null;
        try {
            applyServiceBean = ApiClient.parseFromJson(response, new TypeToken<ApplyServiceBean>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return applyServiceBean;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 18 values in fixed order: seven strings, two ints, two longs, three strings, two
     * ints, one string and the isUsed byte. The Parcel constructor must read the same types in the
     * same order, because a field added to only one side shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceTypeId);
        dest.writeString(this.detailUrl);
        dest.writeString(this.entryUrl);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceImg);
        dest.writeString(this.currentServiceCount);
        dest.writeString(this.version);
        dest.writeInt(this.status);
        dest.writeInt(this.applyType);
        dest.writeLong(this.currentTime);
        dest.writeLong(this.currentStopTime);
        dest.writeString(this.entryImg);
        dest.writeString(this.bdMobile);
        dest.writeString(this.reason);
        dest.writeInt(this.isPass);
        dest.writeInt(this.allowExperience);
        dest.writeString(this.levelLabelIconUrl);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isUsed ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading each value in the same
     * sequence. Because it is protected, code outside the package and subclasses gets instances
     * through CREATOR.
     */
    protected ApplyServiceBean(Parcel in) {
        this.serviceTypeId = in.readString();
        this.detailUrl = in.readString();
        this.entryUrl = in.readString();
        this.serviceName = in.readString();
        this.serviceImg = in.readString();
        this.currentServiceCount = in.readString();
        this.version =  in.readString();
        this.status = in.readInt();
        this.applyType = in.readInt();
        this.currentTime = in.readLong();
        this.currentStopTime = in.readLong();
        this.entryImg = in.readString();
        this.bdMobile = in.readString();
        this.reason = in.readString();
        this.isPass = in.readInt();
        this.allowExperience = in.readInt();
        this.levelLabelIconUrl = in.readString();
        // Any nonzero byte reads back as true.
        this.isUsed = in.readByte() != 0;
    }

    /**
     * Android's Parcelable mechanism reads this static CREATOR to turn a Parcel back into an
     * ApplyServiceBean.
     */
    public static final Creator<ApplyServiceBean> CREATOR = new Creator<ApplyServiceBean>() {
        @Override
        public ApplyServiceBean createFromParcel(Parcel source) {
            return new ApplyServiceBean(source);
        }

        // Allocates an array of the requested size with every slot null, used when a Parcel reads
        // typed arrays.
        @Override
        public ApplyServiceBean[] newArray(int size) {
            return new ApplyServiceBean[size];
        }
    };
}
