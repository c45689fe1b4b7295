/*
 * Represents one product line in a supply application: product, unit, price, serial id, a listed
 * count and a separate edit count. It can be parsed from response text, passed between components
 * as a Parcelable, and turned into a small JSON object by toSubmitJson, which sends only the edit
 * count and serial id. The private append helpers build that JSON by hand in a StringBuffer.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

public class BoxSupplyApplyDetailListItem implements Parcelable, IApiNetListItemMode<BoxSupplyApplyDetailListItem> {

    /**
     * editCount, not counts, is what toSubmitJson submits under the key count; the two values are
     * never synchronised here.
     */
    private long editCount;
    private long counts;
    private int type;
    private double price;
    private long pmInfoId;
    private String productName;
    private String urlImg;
    private long unitId;
    private String unitName;
    private long serialId;

    public long getSerialId() {
        return serialId;
    }

    public void setSerialId(long serialId) {
        this.serialId = serialId;
    }

    public long getEditCount() {
        return editCount;
    }

    public void setEditCount(long editCount) {
        this.editCount = editCount;
    }

    public long getCounts() {
        return counts;
    }

    public void setCounts(long counts) {
        this.counts = counts;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(long pmInfoId) {
        this.pmInfoId = pmInfoId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public BoxSupplyApplyDetailListItem() {
    }

    /**
     * Reads the fields in the same sequence writeToParcel writes them; both methods must change
     * together, or every value after the change lands in the wrong field.
     */
    protected BoxSupplyApplyDetailListItem(Parcel in) {
        this.counts = in.readLong();
        this.type = in.readInt();
        this.price = in.readDouble();
        this.pmInfoId = in.readLong();
        this.productName = in.readString();
        this.urlImg = in.readString();
        this.unitId = in.readLong();
        this.unitName = in.readString();
        this.serialId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.counts);
        dest.writeInt(this.type);
        dest.writeDouble(this.price);
        dest.writeLong(this.pmInfoId);
        dest.writeString(this.productName);
        dest.writeString(this.urlImg);
        dest.writeLong(this.unitId);
        dest.writeString(this.unitName);
        dest.writeLong(this.serialId);
    }

    /**
     * Static CREATOR that Android calls to rebuild rows from a parcel, either one row or an empty
     * array of the given size.
     */
    public static final Parcelable.Creator<BoxSupplyApplyDetailListItem> CREATOR = new Parcelable.Creator<BoxSupplyApplyDetailListItem>() {
        @Override
        public BoxSupplyApplyDetailListItem createFromParcel(Parcel source) {
            return new BoxSupplyApplyDetailListItem(source);
        }

        @Override
        public BoxSupplyApplyDetailListItem[] newArray(int size) {
            return new BoxSupplyApplyDetailListItem[size];
        }
    };

    @Override
    public BoxSupplyApplyDetailListItem parseNetworkResponse(String response, int id) {
        // Parses the text as a bare row, not a ResultData; any parse exception is printed and null
        // is returned.
        BoxSupplyApplyDetailListItem obj = null;
        try {
            obj = ApiClient.parseFromJson(response, new TypeToken<BoxSupplyApplyDetailListItem>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /*
    向 sb 追加一个 JSON 键值对
    */
    private String appendString(StringBuffer sb, String key, String value) {
        sb.append('"');
        sb.append(key);
        sb.append('"');
        sb.append(':');
        sb.append('"');
        sb.append(value);
        sb.append('"');
        return sb.toString();
    }

    /**
     * Writes "key":value with the number unquoted, unlike appendString; the returned string is the
     * whole buffer so far, which toSubmitJson ignores.
     */
    private String appendLong(StringBuffer sb, String key, long value) {
        sb.append('"');
        sb.append(key);
        sb.append('"');
        sb.append(':');
        sb.append(value);
        return sb.toString();
    }


    /**
     * Same as appendLong, but for an int value.
     */
    private String appendInt(StringBuffer sb, String key, int value) {
        sb.append('"');
        sb.append(key);
        sb.append('"');
        sb.append(':');
        sb.append(value);
        return sb.toString();
    }

    /**
     * Builds the submit body by hand. With editCount 3 and serialId 12, the buffer grows to
     * {"count":3, then gets ",", then "serialId":12 and "}", giving {"count":3,"serialId":12}.
     * Numbers are written unquoted and no other field is included.
     */
    public String toSubmitJson(){
        // An editCount that was never set stays 0, so the row is submitted with count 0.
        long count = editCount;
        StringBuffer sb = new StringBuffer();
        sb.append('{');
        appendLong(sb,"count",count);
        sb.append(',');
        appendLong(sb,"serialId",serialId);
        sb.append('}');
        return sb.toString();
    }
}
