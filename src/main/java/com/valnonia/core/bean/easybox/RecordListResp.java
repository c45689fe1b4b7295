/*
 * Represents one entry of a record list: fees, counts, times, the account and user involved, and
 * its status and type codes. parseNetworkResponse builds it from a JSON object, and the Parcelable
 * code moves it between Android components with all 14 fields in a fixed order. The static
 * constants give the codes their meanings: orderFeeType goes with ORDER_FEE_TYPE_ADD or
 * ORDER_FEE_TYPE_SUB, type with the TYPE_ values, userType with the USER_TYPE_ values, and status
 * with ORDER_STATUS_WAIT_REPLM.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class RecordListResp implements Parcelable, IApiNetListItemMode<RecordListResp> {

    /**
     * boxFee : 10
     * orderCompleteTime : 1471849822505
     * orderFee : 11.0
     * orderFeeType : 1
     * productCounts : 1
     * queryDate : 1471849973505
     * rechargedId : 230
     * skuCounts : 1
     * userAccount : 012345
     */

    private double boxFee;
    /**
     * Not in the sample JSON; it travels through the parcel like the other fields and stays null
     * when the response lacks it.
     */
    private String imgUrl;
    /**
     * Held as a long, so a sample value such as 1471849822505 fits with no overflow; if the JSON
     * number has a fraction or is out of range, Gson throws and parseNetworkResponse returns null.
     */
    private long orderCompleteTime;
    private double orderFee;
    private int orderFeeType;
    private long productCounts;
    private long queryDate;
    private long rechargedId;
    private long skuCounts;
    private String userAccount;

    /**
     * orderFeeType is compared with these two values; like the other constants in this class, they
     * are static but not final.
     */
    public static int ORDER_FEE_TYPE_ADD =1;
    public static int ORDER_FEE_TYPE_SUB=2;

    /**
     * These have the same values as the RecordListReq TYPE_ constants, but they are separate
     * fields, so changing one set does not change the other.
     */
    public static int TYPE_REPLM =1;
    public static int TYPE_SALES =2;
    public static int TYPE_DISPATCH = 3;
    public static int TYPE_ALL = 4;
    /**
     *
     status (int, optional): 状态1 待结算 2 待补货 3 完成 4 取消 ,
     type (int, optional): 类型 1 补货记录 2 消费记录 3 调拨记录 ,
     userName (string, optional): 用户名称 ,
     userType (int, optional): 用户类型 1 商家 2 小二 3 买手 4 修管
     */
    private int status ;
    /**
     * Compared with the TYPE_ constants above; status, declared just before it, takes 1 to 4 as
     * listed in the block comment, and only the value 2 has a named constant.
     */
    private int type;
    private String userName;
    private int userType;

    /**
     * Values for userType, in the 1 to 4 order given in the block comment above.
     */
    public static int USER_TYPE_SHOP_MASTER = 1;
    public static int USER_TYPE_SHOP_CLERK = 2;
    public static int USER_TYPE_SHOP_BUYER = 3;
    public static int USER_TYPE_SHOP_XG = 4;

    /**
     * The only status code with a constant; it equals 2, the second status listed in the block
     * comment.
     */
    public static int ORDER_STATUS_WAIT_REPLM = 2;
    public RecordListResp() {
    }

    /**
     * Reads 14 fields in the exact order writeToParcel writes them, so any new field must go at
     * the same position in both methods.
     */
    protected RecordListResp(Parcel in) {
        boxFee = in.readDouble();
        imgUrl = in.readString();
        orderCompleteTime = in.readLong();
        orderFee = in.readDouble();
        orderFeeType = in.readInt();
        productCounts = in.readLong();
        queryDate = in.readLong();
        rechargedId = in.readLong();
        skuCounts = in.readLong();
        status = in.readInt();
        type = in.readInt();
        userAccount = in.readString();
        userName = in.readString();
        userType = in.readInt();
    }

    public static final Creator<RecordListResp> CREATOR = new Creator<RecordListResp>() {
        @Override
        public RecordListResp createFromParcel(Parcel in) {
            return new RecordListResp(in);
        }

        @Override
        public RecordListResp[] newArray(int size) {
            return new RecordListResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(boxFee);
        dest.writeString(imgUrl);
        dest.writeLong(orderCompleteTime);
        dest.writeDouble(orderFee);
        dest.writeInt(orderFeeType);
        dest.writeLong(productCounts);
        dest.writeLong(queryDate);
        dest.writeLong(rechargedId);
        dest.writeLong(skuCounts);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeString(userAccount);
        dest.writeString(userName);
        dest.writeInt(userType);
    }

    /**
     * Expects the response to be one record object, with no ResultData envelope; a parse exception
     * is printed and the method returns null.
     */
    @Override
    public RecordListResp parseNetworkResponse(String response, int id) {
        RecordListResp data = null;
        try {
            // This local variable named type hides the type field, so the field is not touched
            // inside this method.
            Type type = new TypeToken<RecordListResp>() {}.getType();
            data = (RecordListResp) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }



    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getOrderCompleteTime() {
        return orderCompleteTime;
    }

    public void setOrderCompleteTime(long orderCompleteTime) {
        this.orderCompleteTime = orderCompleteTime;
    }

    public double getBoxFee() {
        return boxFee;
    }

    public void setBoxFee(double boxFee) {
        this.boxFee = boxFee;
    }

    public double getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(double orderFee) {
        this.orderFee = orderFee;
    }

    public int getOrderFeeType() {
        return orderFeeType;
    }

    public void setOrderFeeType(int orderFeeType) {
        this.orderFeeType = orderFeeType;
    }

    public long getProductCounts() {
        return productCounts;
    }

    public void setProductCounts(long productCounts) {
        this.productCounts = productCounts;
    }

    public long getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(long queryDate) {
        this.queryDate = queryDate;
    }

    public long getRechargedId() {
        return rechargedId;
    }

    public void setRechargedId(long rechargedId) {
        this.rechargedId = rechargedId;
    }

    public long getSkuCounts() {
        return skuCounts;
    }

    public void setSkuCounts(long skuCounts) {
        this.skuCounts = skuCounts;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
