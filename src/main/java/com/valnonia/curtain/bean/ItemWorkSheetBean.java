/*
 * Models one work-sheet order entry: style description, name and picture, service fee, total
 * amount, timestamps, status and flags, plus a nested list of child entries of the same type. It
 * is Parcelable, so an entry together with its children can be passed between Android components;
 * writeToParcel and the Parcel constructor define a fixed field order that both must keep. The
 * child list is written with writeTypedList and read with createTypedArrayList using this class's
 * own CREATOR, so parceling recurses through every level of nesting.
 */
package com.valnonia.curtain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 *
 * @Description: 工单item实体
 *
 */
public class ItemWorkSheetBean implements Parcelable {

    /**
     * curtainStyleDescription : 风格的简单描述
     * curtainStyleName : 窗帘名称
     * curtainStylePicture : 商品首图地址
     * deliveryMoney : 服务费
     * id : 订单id
     * markCustomer : 客服备注
     * money : 订单总金额
     * orderCreateTime : 下单时间
     * soCode : 订单流水号
     * curtainSoVO : 包含的订单壳列表
     */

    private String curtainStyleDescription;
    private String curtainStyleName;
    private String curtainStylePicture;
    private double deliveryMoney;
    /**
     * Flags and status are ints rather than booleans or enums; each travels through the Parcel as
     * a single int.
     */
    private int hasAppraise;
    private long id;
    private int isLeaf;
    private String markCustomer;
    private double money;
    /**
     * Times are plain long values written and read with writeLong and readLong; the class attaches
     * no unit or time zone to them.
     */
    private long orderCreateTime;
    private long processBeginTime;
    private int orderStatus;
    private String soCode;

    public long getProcessBeginTime() {
        return processBeginTime;
    }

    public void setProcessBeginTime(long processBeginTime) {
        this.processBeginTime = processBeginTime;
    }

    /**
     * Child entries of this same class, so the data forms a tree. A null list is written as null
     * and comes back as null after parceling.
     */
    private ArrayList<ItemWorkSheetBean> curtainSoVO;

    public String getCurtainStyleDescription() {
        return curtainStyleDescription;
    }

    public void setCurtainStyleDescription(String curtainStyleDescription) {
        this.curtainStyleDescription = curtainStyleDescription;
    }

    public String getCurtainStyleName() {
        return curtainStyleName;
    }

    public void setCurtainStyleName(String curtainStyleName) {
        this.curtainStyleName = curtainStyleName;
    }

    public String getCurtainStylePicture() {
        return curtainStylePicture;
    }

    public void setCurtainStylePicture(String curtainStylePicture) {
        this.curtainStylePicture = curtainStylePicture;
    }

    public double getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(double deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public int getHasAppraise() {
        return hasAppraise;
    }

    public void setHasAppraise(int hasAppraise) {
        this.hasAppraise = hasAppraise;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getMarkCustomer() {
        return markCustomer;
    }

    public void setMarkCustomer(String markCustomer) {
        this.markCustomer = markCustomer;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(long orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSoCode() {
        return soCode;
    }

    public void setSoCode(String soCode) {
        this.soCode = soCode;
    }

    public ArrayList<ItemWorkSheetBean> getCurtainSoVO() {
        return curtainSoVO;
    }

    public void setCurtainSoVO(ArrayList<ItemWorkSheetBean> curtainSoVO) {
        this.curtainSoVO = curtainSoVO;
    }



    /**
     * Reads fields in exactly the order writeToParcel writes them; processBeginTime comes after
     * soCode rather than beside orderCreateTime, and the child list is last. Moving a read without
     * moving the matching write shifts every later value.
     */
    protected ItemWorkSheetBean(Parcel in) {
        this.curtainStyleDescription = in.readString();
        this.curtainStyleName = in.readString();
        this.curtainStylePicture = in.readString();
        this.deliveryMoney = in.readDouble();
        this.hasAppraise = in.readInt();
        this.id = in.readLong();
        this.isLeaf = in.readInt();
        this.markCustomer = in.readString();
        this.money = in.readDouble();
        this.orderCreateTime = in.readLong();
        this.orderStatus = in.readInt();
        this.soCode = in.readString();
        this.processBeginTime = in.readLong();
        // Recursive read: each child is rebuilt through this same CREATOR, which calls this
        // constructor again for that child.
        this.curtainSoVO = in.createTypedArrayList(ItemWorkSheetBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(curtainStyleDescription);
        dest.writeString(curtainStyleName);
        dest.writeString(curtainStylePicture);
        dest.writeDouble(deliveryMoney);
        dest.writeInt(hasAppraise);
        dest.writeLong(id);
        dest.writeInt(isLeaf);
        dest.writeString(markCustomer);
        dest.writeDouble(money);
        dest.writeLong(orderCreateTime);
        dest.writeInt(orderStatus);
        dest.writeString(soCode);
        dest.writeLong(processBeginTime);
        // writeTypedList writes the list length, then each child through its own writeToParcel, so
        // the whole subtree is copied into the Parcel.
        dest.writeTypedList(curtainSoVO);
    }

    /**
     * No-argument constructor for an empty entry filled later by setters or by reflective mapping;
     * every field starts null or 0.
     */
    public ItemWorkSheetBean() {
    }

    /**
     * Static creator Android uses to rebuild entries, including the nested children read in the
     * Parcel constructor.
     */
    public static final Creator<ItemWorkSheetBean> CREATOR = new Creator<ItemWorkSheetBean>() {
        @Override
        public ItemWorkSheetBean createFromParcel(Parcel source) {
            return new ItemWorkSheetBean(source);
        }

        @Override
        public ItemWorkSheetBean[] newArray(int size) {
            return new ItemWorkSheetBean[size];
        }
    };
}
