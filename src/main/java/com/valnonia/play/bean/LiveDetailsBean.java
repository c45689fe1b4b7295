/*
 * Holds the details of one live room. parseNetworkResponse turns a JSON response into a ResultData
 * wrapping this type, and the fields are then read and changed through plain getters and setters.
 * The object can also be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor are a pair that must write and read the same fields in the same order, and
 * CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package com.valnonia.play.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.ArrayList;

/**
 * parseNetworkResponse fulfils IApiNetMode with this class as its own result type, so one class is
 * both the parser and the parsed model.
 */
public class LiveDetailsBean implements Parcelable, IApiNetMode<LiveDetailsBean> {

    /**
     * These codes are kept in liveStatus. They run 1 to 6 and 11 to 13 with nothing for 7 to 10,
     * so any other value matches no constant.
     */
    public static final int NOTSTART_STATUS = 1;//未开始
    public static final int LIVING_STATUS = 2;//直播中
    public static final int PAUSE_STATUS = 3;//暂停
    public static final int END_STATUS = 4;//结束
    public static final int NO_STATUS = 5;//未知
    public static final int INVALID_STATUS = 6;//已下架
    public static final int PLAYBACK_STATUS = 11;//点播
    public static final int PLAYBACK_GENERATE_STATUS = 12;//点播生成中
    public static final int PLAYBACK_NOT_PLAYER = 13;//片源已删除

    /**
     * It is 0 on an instance made by the no-argument constructor until set, and 0 matches none of
     * the status codes above.
     */
    private int liveStatus;
    private String title;
    private String roomId;
    private String anchorName;
    private String liveId;
    private String cmsFormId;
    private String formName;
    private long prepareStartTime;
    private long prepareEndTime;
    private String notice;
    private String backgroundImg;
    private String faceImg;
    private String prodImg;
    private long systemTime;
    private String phone;
    private String shopName;
    private String streamName;
    private int pushType;
    private String couponActivityId;
    private String playUrl;
    private String deviceNo;
    private String description;
    private String storeLogo;//店铺logo
    private String stallsName;//店铺名
    /**
     * This list is parcelled with writeList as the final entry, after isVod, roomNum and
     * forbidReason, even though those are declared below it.
     */
    private ArrayList<VideoUrlBean> mediaUrlList;//视频列表
    private int isVod;
    private String roomNum;
    private String forbidReason;

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    @Override
    public ResultData<LiveDetailsBean> parseNetworkResponse(String response, int id) {
        ResultData<LiveDetailsBean> data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<LiveDetailsBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getCmsFormId() {
        return cmsFormId;
    }

    public void setCmsFormId(String cmsFormId) {
        this.cmsFormId = cmsFormId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public long getPrepareStartTime() {
        return prepareStartTime;
    }

    public void setPrepareStartTime(long prepareStartTime) {
        this.prepareStartTime = prepareStartTime;
    }

    public long getPrepareEndTime() {
        return prepareEndTime;
    }

    public void setPrepareEndTime(long prepareEndTime) {
        this.prepareEndTime = prepareEndTime;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getProdImg() {
        return prodImg;
    }

    public void setProdImg(String prodImg) {
        this.prodImg = prodImg;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getCouponActivityId() {
        return couponActivityId;
    }

    public void setCouponActivityId(String couponActivityId) {
        this.couponActivityId = couponActivityId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStallsName() {
        return stallsName;
    }

    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }

    public ArrayList<VideoUrlBean> getMediaUrlList() {
        return mediaUrlList;
    }

    public void setMediaUrlList(ArrayList<VideoUrlBean> mediaUrlList) {
        this.mediaUrlList = mediaUrlList;
    }

    public int getIsVod() {
        return isVod;
    }

    public void setIsVod(int isVod) {
        this.isVod = isVod;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getForbidReason() {
        return forbidReason;
    }

    public void setForbidReason(String forbidReason) {
        this.forbidReason = forbidReason;
    }

    /**
     * Declaring the Parcel constructor removes the implicit default one. This explicit empty
     * constructor is what still allows new LiveDetailsBean() followed by filling the bean through
     * the setters.
     */
    public LiveDetailsBean() {
    }

    /**
     * Android looks up this public static CREATOR field to rebuild beans from a Parcel. newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<LiveDetailsBean> CREATOR = new Creator<LiveDetailsBean>() {
        @Override
        public LiveDetailsBean createFromParcel(Parcel in) {
            return new LiveDetailsBean(in);
        }

        @Override
        public LiveDetailsBean[] newArray(int size) {
            return new LiveDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed sequence that the Parcel constructor reads back one by one.
        // Adding, removing or reordering a write without the matching read shifts every later
        // value into the wrong field, or into a value of the wrong type.
        dest.writeInt(this.liveStatus);
        dest.writeString(this.title);
        dest.writeString(this.roomId);
        dest.writeString(this.anchorName);
        dest.writeString(this.liveId);
        dest.writeString(this.cmsFormId);
        dest.writeString(this.formName);
        dest.writeLong(this.prepareStartTime);
        dest.writeLong(this.prepareEndTime);
        dest.writeString(this.notice);
        dest.writeString(this.backgroundImg);
        dest.writeString(this.faceImg);
        dest.writeString(this.prodImg);
        dest.writeLong(this.systemTime);
        dest.writeString(this.phone);
        dest.writeString(this.shopName);
        dest.writeString(this.streamName);
        dest.writeInt(this.pushType);
        dest.writeString(this.couponActivityId);
        dest.writeString(this.playUrl);
        dest.writeString(this.deviceNo);
        dest.writeString(this.description);
        dest.writeString(this.storeLogo);
        dest.writeString(this.stallsName);
        dest.writeInt(this.isVod);
        dest.writeString(this.roomNum);
        dest.writeString(this.forbidReason);
        // writeList stores each VideoUrlBean through the Parcel's generic value writer, so
        // VideoUrlBean must be a type that writer accepts, such as a Parcelable. A null list is
        // written as a null marker.
        dest.writeList(this.mediaUrlList);
    }

    protected LiveDetailsBean(Parcel in) {
        // Each read consumes the next value in the order writeToParcel wrote them, so this
        // sequence must mirror that method line for line.
        this.liveStatus = in.readInt();
        this.title = in.readString();
        this.roomId = in.readString();
        this.anchorName = in.readString();
        this.liveId = in.readString();
        this.cmsFormId = in.readString();
        this.formName = in.readString();
        this.prepareStartTime = in.readLong();
        this.prepareEndTime = in.readLong();
        this.notice = in.readString();
        this.backgroundImg = in.readString();
        this.faceImg = in.readString();
        this.prodImg = in.readString();
        this.systemTime = in.readLong();
        this.phone = in.readString();
        this.shopName = in.readString();
        this.streamName = in.readString();
        this.pushType = in.readInt();
        this.couponActivityId = in.readString();
        this.playUrl = in.readString();
        this.deviceNo = in.readString();
        this.description = in.readString();
        this.storeLogo = in.readString();
        this.stallsName = in.readString();
        // readList appends into an existing list, so an empty one is created first and filled only
        // at the end, to match the write order. A null list written by writeToParcel therefore
        // comes back as an empty list, not null.
        this.mediaUrlList = new ArrayList<>();
        this.isVod = in.readInt();
        this.roomNum = in.readString();
        this.forbidReason = in.readString();
        // Passing VideoUrlBean's class loader lets readList resolve that class when it rebuilds
        // each element.
        in.readList(this.mediaUrlList, VideoUrlBean.class.getClassLoader());
    }
}
