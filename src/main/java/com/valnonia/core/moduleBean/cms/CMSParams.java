package com.valnonia.core.moduleBean.cms;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;
import java.util.Map;

public class CMSParams implements Parcelable {
    private String path;
    private int pageIndex;
    private long moduleId;
    private Map<String,String> happyBuyCMSParams;
    private Map<String,String> CMSParams;
    private int positionId;

    public void setPath(String path) {
        this.path = path;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public Map<String,String> getHappyBuyCMSParams() {
        return happyBuyCMSParams;
    }

    public Map<String,String> getCMSParams() {
        return CMSParams;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public CMSParams() {
    }

    protected CMSParams(Parcel in) {
        path = in.readString();
        pageIndex = in.readInt();
        moduleId = in.readLong();
        happyBuyCMSParams = new HashMap<>();
        in.readMap(happyBuyCMSParams, getClass().getClassLoader());
        CMSParams = new HashMap<>();
        in.readMap(CMSParams, getClass().getClassLoader());
        positionId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(pageIndex);
        dest.writeLong(moduleId);
        dest.writeMap(happyBuyCMSParams);
        dest.writeMap(CMSParams);
        dest.writeInt(positionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CMSParams> CREATOR = new Creator<CMSParams>() {
        @Override
        public CMSParams createFromParcel(Parcel in) {
            return new CMSParams(in);
        }

        @Override
        public CMSParams[] newArray(int size) {
            return new CMSParams[size];
        }
    };
    // TODO-MANUAL clear()
    // TODO-CTOR String
}
