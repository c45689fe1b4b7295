/*
 * Holds one market entry: city name, id, market name, a vertical image reference, a scope name, a
 * link and a CMS URL. It can travel through an Android Parcel. writeToParcel writes the seven
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The two lists must therefore change together.
 */
package com.valnonia.core.bean.market;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketItem implements Parcelable {
    /**
     * 市名
     */
    private String cityCname;

    private long id;
    /**
     * 云市场名称
     */
    private String marketName;
    /**
     * 云市场竖图
     */
    private String marketUrlVertical;
    /**
     * 地域
     */
    private String scopeName1;
    /**
     * 云市场 链接
     */
    private String url;
    /**
     * cms位置Url
     */
    private String cmsUrl;

    public String getCmsUrl() {
        return cmsUrl;
    }

    public void setCmsUrl(String cmsUrl) {
        this.cmsUrl = cmsUrl;
    }

    public String getCityCname() {
        return cityCname;
    }

    public void setCityCname(String cityCname) {
        this.cityCname = cityCname;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarketUrlVertical() {
        return marketUrlVertical;
    }

    public void setMarketUrlVertical(String marketUrlVertical) {
        this.marketUrlVertical = marketUrlVertical;
    }

    public String getScopeName1() {
        return scopeName1;
    }

    public void setScopeName1(String scopeName1) {
        this.scopeName1 = scopeName1;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cityCname);
        parcel.writeLong(id);
        parcel.writeString(marketName);
        parcel.writeString(marketUrlVertical);
        parcel.writeString(scopeName1);
        parcel.writeString(url);
        parcel.writeString(cmsUrl);
    }

    public MarketItem() {
    }

    /**
     * Reads the strings and the long in exactly the order writeToParcel wrote them; a string
     * written as null comes back as null.
     */
    protected MarketItem(Parcel in) {
        this.cityCname = in.readString();
        this.id = in.readLong();
        this.marketName = in.readString();
        this.marketUrlVertical = in.readString();
        this.scopeName1 = in.readString();
        this.url = in.readString();
        this.cmsUrl = in.readString();
    }

    public static final Parcelable.Creator<MarketItem> CREATOR = new Parcelable.Creator<MarketItem>() {
        @Override
        public MarketItem createFromParcel(Parcel source) {
            return new MarketItem(source);
        }

        @Override
        public MarketItem[] newArray(int size) {
            return new MarketItem[size];
        }
    };
}
