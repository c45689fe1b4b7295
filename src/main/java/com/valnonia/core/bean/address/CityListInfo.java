/*
 * Middle level of the address hierarchy: a city id and name, plus the AreaListInfo areas inside
 * it.
 */
package com.valnonia.core.bean.address;

import java.util.ArrayList;

public class CityListInfo {
    private long cityId;
    private String cityName;
    private ArrayList<AreaListInfo> areaList;

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public ArrayList<AreaListInfo> getAreaList() {
        return areaList;
    }
}
