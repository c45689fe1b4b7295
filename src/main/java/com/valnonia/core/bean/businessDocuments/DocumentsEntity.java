/*
 * Holds one document record (ids, codes, creation time, total money, share link and buyer mobile).
 * It can be parsed from a JSON response through parseNetworkResponse and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel stores values by position, not by name.
 */
package com.valnonia.core.bean.businessDocuments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

/**
 * Description: 单据详情
 */

public class DocumentsEntity implements Parcelable,IApiNetListItemMode<DocumentsEntity> {

    private String id;//装订单id
    private long createTime;//创建时间
    private double money;//装订单总金额
    private String shareUrl;//分享链接
    private String soCode;//单据编号
    private String soId;//单据id
    private String buyerMobile;//买家账号
    private String bsCode;//单据编号

    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSoCode() {
        return soCode;
    }

    public void setSoCode(String soCode) {
        this.soCode = soCode;
    }

    public String getSoId() {
        return soId;
    }

    public void setSoId(String soId) {
        this.soId = soId;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays.
     * It delegates to the protected Parcel constructor.
     */
    public static final Creator<DocumentsEntity> CREATOR = new Creator<DocumentsEntity>() {
        @Override
        public DocumentsEntity createFromParcel(Parcel in) {
            return new DocumentsEntity(in);
        }

        @Override
        public DocumentsEntity[] newArray(int size) {
            return new DocumentsEntity[size];
        }
    };

    /**
     * Leaves every field at its Java default: null for the strings and zero for createTime and
     * money.
     */
    public DocumentsEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, long, double, then
     * five strings. A new field needs its read and its write at the same position in both methods,
     * or every later value shifts into the wrong field.
     */
    protected DocumentsEntity(Parcel in) {
        id = in.readString();
        createTime = in.readLong();
        money = in.readDouble();
        shareUrl = in.readString();
        soCode = in.readString();
        soId = in.readString();
        buyerMobile = in.readString();
        bsCode = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(createTime);
        dest.writeDouble(money);
        dest.writeString(shareUrl);
        dest.writeString(soCode);
        dest.writeString(soId);
        dest.writeString(buyerMobile);
        dest.writeString(bsCode);
    }

    /**
     * Parses the whole response string as a bare DocumentsEntity, not as a ResultData wrapper. The
     * id argument is not used. Any exception thrown while parsing is printed and turned into a
     * null return, so callers must handle null.
     */
    @Override
    public DocumentsEntity parseNetworkResponse(String response, int id) {
        DocumentsEntity data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<DocumentsEntity>() {
            }.getType());
        } catch (Exception e) { //捕获异常
            e.printStackTrace();
        }
        return data;
    }
}
