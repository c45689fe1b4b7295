/*
 * Leaf of the address hierarchy: a long area id and its name.
 */
package com.valnonia.core.bean.address;

public class AreaListInfo {
    private long areaId;
    private String areaName;

    public long getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
