/*
 * Holds a credit application record: the same four identity fields as CreditApplyInfo plus a
 * refusal reason and an int status. It can be rebuilt from a network response through
 * parseNetworkResponse and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must list the six fields in the same order, because a Parcel carries no
 * field names.
 */
package com.valnonia.core.bean.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class CreditApplyRecord implements Parcelable, IApiNetMode<CreditApplyRecord> {
    /**背面证件照(URL)*/
    private String backUserIdentity;
    /**正面证件照（URL）*/
    private String frontUserIdentity;
    /**证件号码*/
    private String userIdentity;
    /**申请人姓名*/
    private String userName;
    /**驳回理由*/
    private String refuseReason;

    /**申请状态*/
    private int status;

    public String getBackUserIdentity() {
        return backUserIdentity;
    }

    public void setBackUserIdentity(String backUserIdentity) {
        this.backUserIdentity = backUserIdentity;
    }

    public String getFrontUserIdentity() {
        return frontUserIdentity;
    }

    public void setFrontUserIdentity(String frontUserIdentity) {
        this.frontUserIdentity = frontUserIdentity;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Explicit no-argument constructor; declaring the Parcel constructor would otherwise remove
     * the implicit one.
     */
    public CreditApplyRecord() {

    }

    /**
     * Reads the five strings and then the int in exactly the order writeToParcel wrote them; if
     * refuseReason were read before userName, for example, each field would get the other's value.
     */
    protected CreditApplyRecord(Parcel in) {
        this.backUserIdentity = in.readString();
        this.frontUserIdentity = in.readString();
        this.userIdentity = in.readString();
        this.userName = in.readString();
        this.refuseReason = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild records from a Parcel;
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<CreditApplyRecord> CREATOR = new Creator<CreditApplyRecord>() {
        @Override
        public CreditApplyRecord createFromParcel(Parcel in) {
            return new CreditApplyRecord(in);
        }

        @Override
        public CreditApplyRecord[] newArray(int size) {
            return new CreditApplyRecord[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the record holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor: backUserIdentity,
        // frontUserIdentity, userIdentity, userName, refuseReason, then status.
        dest.writeString(backUserIdentity);
        dest.writeString(frontUserIdentity);
        dest.writeString(userIdentity);
        dest.writeString(userName);
        dest.writeString(refuseReason);
        dest.writeInt(status);
    }

    @Override
    public ResultData<CreditApplyRecord> parseNetworkResponse(String response, int id) {
        ResultData<CreditApplyRecord> result = null;
        try {
            // The anonymous TypeToken subclass keeps ResultData<CreditApplyRecord> generic at
            // runtime.
            Type type = new TypeToken<ResultData<CreditApplyRecord>>() {
            }.getType();
            result = (ResultData<CreditApplyRecord>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            // Failures are printed and null is returned.
            e.printStackTrace();
        }
        return result;
    }
}
