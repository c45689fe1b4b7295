/*
 * Holds one timer entry (a day, an on flag and a time string) plus pending edits, and turns the
 * entry into text for submission. Instances come from JSON through parseNetworkResponse and move
 * between Android components as Parcelables. Callers then set values with setEditTime and
 * setEditAction, and toSubmitString builds the text from them. The isOn key in that text takes its
 * value from editAction, and the time key uses editTime when it is set, so callers should set both
 * edit fields before submitting.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

/**
 * 易选定时器设置
 */

public class EasyBoxSupplyTimeSetting implements Parcelable, IApiNetListItemMode<EasyBoxSupplyTimeSetting> {

    /**
     * day : 2
     * isOn : 1
     * time : HH:mm:ss
     */

    //星期几
    private int day;
    //是否开启 1 开启 2 关闭
    private int isOn;
    //时间
    private String time;


    //编辑后的时间
    private String editTime;
    /**
     * Value that toSubmitString writes under the isOn key; it is 0 if never set, and
     * toSubmitString never reads the isOn field itself.
     */
    private int editAction;

    public int getEditAction() {
        return editAction;
    }

    public void setEditAction(int editAction) {
        this.editAction = editAction;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getIsOn() {
        return isOn;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public EasyBoxSupplyTimeSetting() {
    }

    /**
     * 提交时把字段按一定格式进行拼接
     */
    public String toSubmitString() {
        // Builds comma-separated "key":value pairs with no surrounding braces. For example, day 2,
        // editAction 1, time 08:00:00 and an empty editTime give
        // "day":2,"isOn":1,"time":"08:00:00".
        final StringBuffer sb = new StringBuffer();

        appendNumber(sb, "day", day);
        sb.append(',');
        appendNumber(sb, "isOn", editAction);
        sb.append(',');
        // TextUtils.isEmpty is true for both null and zero length, so either case falls back to
        // the stored time; if time is also null, StringBuffer writes the text null between the
        // quotes.
        if(TextUtils.isEmpty(editTime)) {
            appendString(sb, "time", time);
        } else {
            appendString(sb, "time", editTime);
        }

        return sb.toString();
    }

    /**
     * Appends "name":"value" to the shared buffer and places the value as it is, without escaping;
     * toSubmitString works from the buffer, not from the returned string.
     */
    private String appendString(final StringBuffer sb, final String name, final String value) {
        sb.append('"');
        sb.append(name);
        sb.append('"');
        sb.append(':');
        sb.append('"');
        sb.append(value);
        sb.append('"');
        return sb.toString();
    }

    /**
     * Same as appendString except that the int is written without quotes, so it reads as a JSON
     * number.
     */
    private String appendNumber(final StringBuffer sb, final String name, final int value) {
        sb.append('"');
        sb.append(name);
        sb.append('"');
        sb.append(':');
        sb.append(value);
        return sb.toString();
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one order without
     * the other would put values into the wrong fields.
     */
    protected EasyBoxSupplyTimeSetting(Parcel in) {
        day = in.readInt();
        isOn = in.readInt();
        time = in.readString();
        editTime = in.readString();
        editAction = in.readInt();
    }

    /**
     * Parses the raw response as a single object, with no ResultData wrapper; if any exception is
     * thrown, the trace is printed and null is returned, so callers must check for null.
     */
    @Override
    public EasyBoxSupplyTimeSetting parseNetworkResponse(String response, int id) {
        EasyBoxSupplyTimeSetting data = null;
        try {
            Type type = new TypeToken<EasyBoxSupplyTimeSetting>() {}.getType();
            data = (EasyBoxSupplyTimeSetting) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static final Creator<EasyBoxSupplyTimeSetting> CREATOR = new Creator<EasyBoxSupplyTimeSetting>() {
        @Override
        public EasyBoxSupplyTimeSetting createFromParcel(Parcel in) {
            return new EasyBoxSupplyTimeSetting(in);
        }

        @Override
        public EasyBoxSupplyTimeSetting[] newArray(int size) {
            return new EasyBoxSupplyTimeSetting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(isOn);
        dest.writeString(time);
        dest.writeString(editTime);
        dest.writeInt(editAction);
    }
}
