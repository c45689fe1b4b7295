/*
 * Top level of the province, city and area hierarchy, where each province holds its CityListInfo
 * list and each city holds its AreaListInfo list. As an IApiNetListItemMode, it parses one
 * response string straight into a ProvinceListInfo rather than a ResultData wrapper. It returns
 * null when parsing throws.
 */
package com.valnonia.core.bean.address;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import java.util.ArrayList;

public class ProvinceListInfo implements IApiNetListItemMode<ProvinceListInfo> {
    private long provinceId;
    private String provinceName;
    private ArrayList<CityListInfo> cityList;

    public long getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public ArrayList<CityListInfo> getCityList() {
        return cityList;
    }

    @Override
    public ProvinceListInfo parseNetworkResponse(String response, int id) {
        ProvinceListInfo item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<ProvinceListInfo>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
