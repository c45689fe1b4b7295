/*
 * Describes one CMS entry of a market by cmsId, cmsUrl, an area id and a market name. An instance
 * can be built from a JSON response or from a Parcel. parseNetworkResponse hands the whole
 * response string to ApiClient.parseFromJson as a bare YunMarketCms, unlike the list beans beside
 * it, which expect a ResultData wrapper. writeToParcel and the Parcel constructor share one field
 * order.
 */
package com.valnonia.core.bean.market;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

public class YunMarketCms implements Parcelable, IApiNetListItemMode<YunMarketCms> {

    /**
     * Cms Id
     */
    private String cmsId;
    /**
     * Cms 跳转链接
     */
    private String cmsUrl;
    /**
     * Cms 区域id
     */
    private String id;
    /**
     * 市场名称
     */
    private String marketName;

    public YunMarketCms() {
    }

    /**
     * Leaves cmsId and cmsUrl null; only the area id and market name are set.
     */
    public YunMarketCms(String id, String marketName) {
        this.id = id;
        this.marketName = marketName;
    }

    public YunMarketCms(String cmsId, String cmsUrl, String id, String marketName) {
        this.cmsId = cmsId;
        this.cmsUrl = cmsUrl;
        this.id = id;
        this.marketName = marketName;
    }

    public String getCmsId() {
        return cmsId;
    }

    public void setCmsId(String cmsId) {
        this.cmsId = cmsId;
    }

    public String getCmsUrl() {
        return cmsUrl;
    }

    public void setCmsUrl(String cmsUrl) {
        this.cmsUrl = cmsUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    @Override
    public YunMarketCms parseNetworkResponse(String response, int id) {
        YunMarketCms cms = null;
        try {
            cms = (YunMarketCms) ApiClient.parseFromJson(response, new TypeToken<YunMarketCms>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cmsId);
        parcel.writeString(cmsUrl);
        parcel.writeString(id);
        parcel.writeString(marketName);
    }

    protected YunMarketCms(Parcel in) {
        this.cmsId = in.readString();
        this.cmsUrl = in.readString();
        this.id = in.readString();
        this.marketName = in.readString();
    }

    public static final Parcelable.Creator<YunMarketCms> CREATOR = new Parcelable.Creator<YunMarketCms>() {
        @Override
        public YunMarketCms createFromParcel(Parcel source) {
            return new YunMarketCms(source);
        }

        @Override
        public YunMarketCms[] newArray(int size) {
            return new YunMarketCms[size];
        }
    };
}
