/*
 * Carries the goods of a refund for one stall: stall details, the paid and discount amounts, a
 * total, purchase counts, the bought merchandise and gifts. It can be built from a JSON response
 * through parseNetworkResponse and passed between Android components as a Parcelable. Parceling
 * relies on writeToParcel and the Parcel constructor handling the fields in exactly the same
 * order, so any new field must go into both at the same position.
 */
package com.valnonia.core.bean.returngoods;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RefundGoodsBean implements Parcelable, IApiNetMode<RefundGoodsBean> {

    private String stallsId;
    private String stallsName;
    private String stallsAddress;
    private String merUcId;

    private double amount;//实付
    private double promAmount;//优惠
    private double totalMoney;

    /**
     * 共购买数量
     */
    private int buyTotal;
    /**
     * 共购买店铺数
     */
    private int merchNum;
    /**
     * 共购买产品
     */
    private int productNum;

    private ArrayList<Merchs> merchs;

    private ArrayList<GiftSubtractEntity> gifts;

    @Override
    public ResultData<RefundGoodsBean> parseNetworkResponse(String response, int id) {
        // Like the other beans, a parse failure is printed and null is returned in place of a
        // result.
        ResultData<RefundGoodsBean> bd = null;
        try {
            Type type = new TypeToken<ResultData<RefundGoodsBean>>() {}.getType();
            bd = (ResultData)ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bd;
    }

    public ArrayList<GiftSubtractEntity> getGifts() {
        return gifts;
    }

    public void setGifts(ArrayList<GiftSubtractEntity> gifts) {
        this.gifts = gifts;
    }

    /**
     * Lets callers create an empty instance, because the only other constructor needs a Parcel.
     */
    public RefundGoodsBean() {
    }

    /**
     * Reads four strings, then three doubles, then merchNum, productNum and buyTotal as ints. This
     * differs from the declaration order but matches writeToParcel, and swapping any two reads
     * would quietly put values into the wrong fields.
     */
    protected RefundGoodsBean(Parcel in) {
        stallsId = in.readString();
        stallsName = in.readString();
        stallsAddress = in.readString();
        merUcId = in.readString();
        amount = in.readDouble();
        promAmount = in.readDouble();
        totalMoney = in.readDouble();
        merchNum = in.readInt();
        productNum = in.readInt();
        buyTotal = in.readInt();
        // Gives back null when writeToParcel wrote a null list, so merchs and gifts that were null
        // stay null after a round trip; each CREATOR must match the element type that was written.
        merchs = in.createTypedArrayList(Merchs.CREATOR);
        gifts = in.createTypedArrayList(GiftSubtractEntity.CREATOR);
    }

    /**
     * Android looks up a static field with exactly this name to rebuild instances from a Parcel.
     */
    public static final Creator<RefundGoodsBean> CREATOR = new Creator<RefundGoodsBean>() {
        @Override
        public RefundGoodsBean createFromParcel(Parcel in) {
            return new RefundGoodsBean(in);
        }

        @Override
        public RefundGoodsBean[] newArray(int size) {
            return new RefundGoodsBean[size];
        }
    };

    public String getStallsId() {

        return stallsId;
    }

    public void setStallsId(String stallsId) {

        this.stallsId = stallsId;
    }

    public String getStallsName() {

        return stallsName;
    }

    public void setStallsName(String stallsName) {

        this.stallsName = stallsName;
    }

    public String getStallsAddress() {

        return stallsAddress;
    }

    public void setStallsAddress(String stallsAddress) {

        this.stallsAddress = stallsAddress;
    }

    public String getMerUcId() {

        return merUcId;
    }

    public void setMerUcId(String merUcId) {

        this.merUcId = merUcId;
    }

    public ArrayList<Merchs> getMerchs() {
        return merchs;
    }

    public void setMerchs(ArrayList<Merchs> merchs) {
        this.merchs = merchs;
    }

    /**
     * Delegates to Object, so the result shows only the class name and hash code, not the field
     * values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPromAmount() {
        return promAmount;
    }

    public void setPromAmount(double promAmount) {
        this.promAmount = promAmount;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getMerchNum() {
        return merchNum;
    }

    public void setMerchNum(int merchNum) {
        this.merchNum = merchNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getBuyTotal() {
        return buyTotal;
    }

    public void setBuyTotal(int buyTotal) {
        this.buyTotal = buyTotal;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stallsId);
        dest.writeString(stallsName);
        dest.writeString(stallsAddress);
        dest.writeString(merUcId);
        dest.writeDouble(amount);
        dest.writeDouble(promAmount);
        dest.writeDouble(totalMoney);
        dest.writeInt(merchNum);
        dest.writeInt(productNum);
        dest.writeInt(buyTotal);
        // Writes each element through its own writeToParcel and records a null list as a marker,
        // so it reads back as null.
        dest.writeTypedList(merchs);
        dest.writeTypedList(gifts);
    }
}
