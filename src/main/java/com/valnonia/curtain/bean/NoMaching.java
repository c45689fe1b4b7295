/*
 * Holds the response of a request that returns a list of curtain records with a separate size
 * count, and turns the raw JSON text into that shape. parseNetworkResponse builds a generic Type
 * for ResultData<NoMaching> and passes it with the text to ApiClient.parseFromJson. The nested
 * CurtainsBean records can be written to and rebuilt from an Android Parcel. For that to work,
 * CurtainsBean's Parcel constructor and writeToParcel must handle the same fields in the same
 * order, because a Parcel carries values in sequence with no field names.
 */
package com.valnonia.curtain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NoMaching implements IApiNetMode<NoMaching> {

    private ArrayList<CurtainsBean> curtains;
    /**
     * size is stored on its own and is never computed from curtains, so the two can disagree; code
     * that needs the real list length should read it from curtains.
     */
    private int size;

    @Override
    public ResultData<NoMaching> parseNetworkResponse(String response, int id) {
        // Starts as null so that any failure while building the type or parsing leaves null as the
        // result, and callers must check for null before reading the data.
        ResultData<NoMaching> queryQuotationRespData = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type ResultData<NoMaching>
            // at runtime, which a plain class literal would lose to erasure, so the parser knows
            // to build NoMaching for the payload.
            Type type = new TypeToken<ResultData<NoMaching>>() {
            }.getType();
            queryQuotationRespData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            // The exception is printed and not rethrown, so a malformed response shows up to the
            // caller only as a null return.
            e.printStackTrace();
        }
        return queryQuotationRespData;
    }
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public ArrayList<CurtainsBean> getCurtains() {
        return curtains;
    }

    public void setCurtains(ArrayList<CurtainsBean> curtains) {
        this.curtains = curtains;
    }

    /**
     * One curtain record. Implementing Parcelable lets it be flattened into a Parcel and rebuilt
     * through CREATOR, for example inside an Intent or Bundle.
     */
    public static class CurtainsBean implements Parcelable{
        private String createTime;
        private String curtainStyleDesc;
        private long curtainStyleId;
        private String curtainStyleName;
        private String curtainStylePicture;
        private String headStyleDesc;
        private long headStyleId;
        private String headStyleName;
        private String headStylePicture;
        private long id;
        /**
         * invalid and isSelected are kept as int rather than boolean, and no code here checks
         * their values, so the meaning of each number is set outside this class.
         */
        private int invalid;
        private String invalidMsg;
        private int isSelected;
        private double totalAmount;
        private String updateTime;
        private long userId;
        /**
         * Reads fields in exactly the order writeToParcel writes them: the head style fields come
         * last, after userId, not in declaration order. Reordering either side without the other
         * shifts every later value, so for example a long could be read where a string was
         * written.
         */
        protected CurtainsBean(Parcel in) {
            createTime = in.readString();
            curtainStyleDesc = in.readString();
            curtainStyleId = in.readLong();
            curtainStyleName = in.readString();
            curtainStylePicture = in.readString();
            id = in.readLong();
            invalid = in.readInt();
            invalidMsg = in.readString();
            isSelected = in.readInt();
            totalAmount = in.readDouble();
            updateTime = in.readString();
            userId = in.readLong();
            // The four head style values are read after userId to mirror the tail of
            // writeToParcel.
            headStyleDesc=in.readString();
            headStyleId=in.readLong();
            headStyleName=in.readString();
            headStylePicture=in.readString();
        }

        /**
         * CREATOR is the public static field Android looks up by name to rebuild CurtainsBean
         * objects; newArray supplies typed arrays when a whole array of records is read back.
         */
        public static final Creator<CurtainsBean> CREATOR = new Creator<CurtainsBean>() {
            @Override
            public CurtainsBean createFromParcel(Parcel in) {
                return new CurtainsBean(in);
            }

            @Override
            public CurtainsBean[] newArray(int size) {
                return new CurtainsBean[size];
            }
        };

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCurtainStyleDesc() {
            return curtainStyleDesc;
        }

        public void setCurtainStyleDesc(String curtainStyleDesc) {
            this.curtainStyleDesc = curtainStyleDesc;
        }

        public long getCurtainStyleId() {
            return curtainStyleId;
        }

        public void setCurtainStyleId(long curtainStyleId) {
            this.curtainStyleId = curtainStyleId;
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

        public String getHeadStyleDesc() {
            return headStyleDesc;
        }

        public void setHeadStyleDesc(String headStyleDesc) {
            this.headStyleDesc = headStyleDesc;
        }

        public long getHeadStyleId() {
            return headStyleId;
        }

        public void setHeadStyleId(long headStyleId) {
            this.headStyleId = headStyleId;
        }

        public String getHeadStyleName() {
            return headStyleName;
        }

        public void setHeadStyleName(String headStyleName) {
            this.headStyleName = headStyleName;
        }

        public String getHeadStylePicture() {
            return headStylePicture;
        }

        public void setHeadStylePicture(String headStylePicture) {
            this.headStylePicture = headStylePicture;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getInvalid() {
            return invalid;
        }

        public void setInvalid(int invalid) {
            this.invalid = invalid;
        }

        public String getInvalidMsg() {
            return invalidMsg;
        }

        public void setInvalidMsg(String invalidMsg) {
            this.invalidMsg = invalidMsg;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor, which is the only special content
            // flag Parcelable defines.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract with the Parcel constructor: strings, longs, ints
            // and the double go out in sequence.
            dest.writeString(createTime);
            dest.writeString(curtainStyleDesc);
            dest.writeLong(curtainStyleId);
            dest.writeString(curtainStyleName);
            dest.writeString(curtainStylePicture);
            dest.writeLong(id);
            dest.writeInt(invalid);
            dest.writeString(invalidMsg);
            dest.writeInt(isSelected);
            dest.writeDouble(totalAmount);
            dest.writeString(updateTime);
            dest.writeLong(userId);
            // The head style values are appended last, matching where the constructor reads them.
            dest.writeString(headStyleDesc);
            dest.writeLong(headStyleId);
            dest.writeString(headStyleName);
            dest.writeString(headStylePicture);
        }
    }
}
