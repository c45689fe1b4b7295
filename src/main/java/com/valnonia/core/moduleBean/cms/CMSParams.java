/*
 * Callers set the path (chained through setPath), page index, module id, position id and branch
 * id, then call getCMSParams to build a fresh request map. clear resets everything except the
 * token between pages. The Parcel constructor and writeToParcel must read and write the six fields
 * in the same order and with the same types, or restored values land in the wrong fields.
 */
package com.valnonia.core.moduleBean.cms;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Request state of a CMS page: token, page path, page index and the module being reloaded.
 * Screens keep it in their saved state.
 */
public class CMSParams implements Parcelable {
    private String token;
    private String path;
    private int pageIndex;
    private long moduleId;
    /**
     * Kept in state and written to the parcel, but never put into the request map.
     */
    private int positionId;
    private long branchId;

    public CMSParams() {
    }

    public CMSParams(String token) {
        this.token = token;
    }

    /**
     * Returns this so the path can be set in a chain right after construction.
     */
    public CMSParams setPath(String path) {
        this.path = path;
        return this;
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

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    /** Parameters of the market CMS page request. */
    public Map<String, String> getCMSParams() {
        // Example: token "t", path null, pageIndex 2, moduleId 0 and branchId 5 give uc_to=t,
        // page=2 and branchId=5, with path and moduleId left out.
        Map<String, String> params = new HashMap<String, String>();
        // A null token or path is left out of the map rather than sent as a value.
        if (token != null) {
            params.put("uc_to", token);
        }
        if (path != null) {
            params.put("path", path);
        }
        // Always sent, as 0 when the index was never set or after clear.
        params.put("page", String.valueOf(pageIndex));
        // A module id above 0 asks for that one module only.
        if (moduleId > 0) {
            params.put("moduleId", String.valueOf(moduleId));
        }
        // A branch id above 0 narrows the page to that category branch.
        if (branchId > 0) {
            params.put("branchId", String.valueOf(branchId));
        }
        return params;
    }

    /** The happy-buy CMS page takes the same parameters. */
    public Map<String, String> getHappyBuyCMSParams() {
        // Builds a new map on each call, exactly as getCMSParams does.
        return getCMSParams();
    }

    /** Forgets the page state; the token stays. */
    public void clear() {
        path = null;
        pageIndex = 0;
        moduleId = 0;
        positionId = 0;
        branchId = 0;
    }

    /**
     * Reads in the order writeToParcel writes: string, string, int, long, int, long.
     */
    protected CMSParams(Parcel in) {
        token = in.readString();
        path = in.readString();
        pageIndex = in.readInt();
        moduleId = in.readLong();
        positionId = in.readInt();
        branchId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(path);
        dest.writeInt(pageIndex);
        dest.writeLong(moduleId);
        dest.writeInt(positionId);
        dest.writeLong(branchId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild instances from a parcel and to
     * create typed arrays.
     */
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
}
