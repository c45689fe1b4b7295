/*
 * A page of collected stall entries (page size, current page, total size and a list of
 * CollStallInfo) that can be parsed from a network response and passed between Android components.
 * parseNetworkResponse deserializes JSON text into ResultData<CollectStallInfo> through ApiClient.
 * The Parcel constructor and writeToParcel must use the same field order, and CREATOR rebuilds
 * instances from a Parcel using that order. Unlike several neighbouring beans, it implements the
 * raw IApiNetMode type without a type argument.
 */
package com.valnonia.core.bean.accountbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.openstore.CollStallInfo;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CollectStallInfo implements Parcelable, IApiNetMode {
    private int pageSize;
    private int currentPage;
    private int totalSize;
    private ArrayList<CollStallInfo> stalls;

    /**
     * Public no-argument constructor, so fields keep Java defaults (0 and null) until set.
     */
    public CollectStallInfo() {

    }

    @Override
    public ResultData<CollectStallInfo> parseNetworkResponse(String response, int id) {
        ResultData<CollectStallInfo> resultData = null;
        // On any parsing exception the stack trace is printed and null is returned, so callers
        // must handle a null result.
        try {
            Type type = new TypeToken<ResultData<CollectStallInfo>>() {
            }.getType();
            resultData = (ResultData<CollectStallInfo>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            resultData = null;
            e.printStackTrace();
        }
        return resultData;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three ints, then the typed list. Swapping
     * two readInt calls would silently swap, for example, currentPage and totalSize. The list is
     * rebuilt through CollStallInfo.CREATOR, so CollStallInfo must itself be Parcelable, and a
     * null list written by writeTypedList comes back as null.
     */
    protected CollectStallInfo(Parcel in) {
        pageSize = in.readInt();
        currentPage = in.readInt();
        totalSize = in.readInt();
        stalls = in.createTypedArrayList(CollStallInfo.CREATOR);
    }

    /**
     * The Parcelable framework looks up this static CREATOR field to rebuild instances from a
     * Parcel and to allocate typed arrays.
     */
    public static final Creator<CollectStallInfo> CREATOR = new Creator<CollectStallInfo>() {
        @Override
        public CollectStallInfo createFromParcel(Parcel in) {
            return new CollectStallInfo(in);
        }

        @Override
        public CollectStallInfo[] newArray(int size) {
            return new CollectStallInfo[size];
        }
    };

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public ArrayList<CollStallInfo> getStalls() {
        return stalls;
    }

    public void setStalls(ArrayList<CollStallInfo> stalls) {
        this.stalls = stalls;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageSize);
        dest.writeInt(currentPage);
        dest.writeInt(totalSize);
        // Must remain the last write, matching the createTypedArrayList read that closes the
        // Parcel constructor.
        dest.writeTypedList(stalls);
    }
}
