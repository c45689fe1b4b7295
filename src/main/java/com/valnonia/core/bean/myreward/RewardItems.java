/*
 * Describes one issued reward, covering the prize, how it is delivered, claim status and shipping
 * details, and lets Android move it between components as a Parcelable. The Parcel constructor
 * reads exactly the ten fields that writeToParcel writes, in the same order and with matching
 * primitive types, and CREATOR is what Android uses to rebuild instances or allocate arrays of
 * them.
 */
package com.valnonia.core.bean.myreward;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardItems implements Parcelable{

    private int id;              //"id": 3,  //发放奖励id
    private String prizeName;         //"prizeName": "sda123",   //奖品名称
    private long issueTime;      //"issueTime": "20160701100200", //发放时间
    /**
     * issueWay and isMail are independent ints; nothing here keeps them consistent with each other
     * or with mailWay.
     */
    private int issueWay;//"issueWay": 1,    //发放方式   1-直发 2-邮寄
    private String mailWay;    //"mailWay": "1",   //邮寄方式
    /**
     * Only 0 and 1 are described; nothing here rejects other values.
     */
    private int status;            //"status": 0,     //0未领取 1已领取
    private String prizeImgUrl;     //"PrizeImgUrl": "the url", //奖品图片
    private String courierNumber;  //"CourierNumber":"",     //快递单号
    private int orderId;             //"orderId": "1",   //订单ID
    private int isMail;  //"isMail": "0" //是否已经邮寄   0-未邮寄 1已邮寄



    /**
     * Each read must mirror writeToParcel exactly: readInt for ints, readLong for issueTime,
     * readString for strings. Adding a field in one method but not the other, or at a different
     * position, makes every later read return misaligned data.
     */
    protected RewardItems(Parcel in) {
        id = in.readInt();
        prizeName = in.readString();
        issueTime = in.readLong();
        issueWay = in.readInt();
        mailWay = in.readString();
        status = in.readInt();
        prizeImgUrl = in.readString();
        courierNumber = in.readString();
        orderId = in.readInt();
        isMail = in.readInt();

    }
    /**
     * Android looks up this public static field by the name CREATOR when unparceling; newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<RewardItems> CREATOR = new Creator<RewardItems>() {
        @Override
        public RewardItems createFromParcel(Parcel in) {
            return new RewardItems(in);
        }

        @Override
        public RewardItems[] newArray(int size) {
            return new RewardItems[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public long getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(long issueTime) {
        this.issueTime = issueTime;
    }

    public int getIssueWay() {
        return issueWay;
    }

    public void setIssueWay(int issueWay) {
        this.issueWay = issueWay;
    }

    public String getMailWay() {
        return mailWay;
    }

    public void setMailWay(String mailWay) {
        this.mailWay = mailWay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPrizeImgUrl() {
        return prizeImgUrl;
    }

    public void setPrizeImgUrl(String prizeImgUrl) {
        this.prizeImgUrl = prizeImgUrl;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getIsMail() {
        return isMail;
    }

    public void setIsMail(int isMail) {
        this.isMail = isMail;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings are accepted by Parcel.writeString and read back as null by the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(prizeName);
        parcel.writeLong(issueTime);
        parcel.writeInt(issueWay);
        parcel.writeString(mailWay);
        parcel.writeInt(status);
        parcel.writeString(prizeImgUrl);
        parcel.writeString(courierNumber);
        parcel.writeInt(orderId);
        parcel.writeInt(isMail);
    }
}
