/*
 * Describes a delivery address as paired names and ids for province, city and area, plus a street
 * address, and parses one address from JSON.
 */
package com.valnonia.core.bean.merchDetail;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class DeliveryAddress implements IApiNetListItemMode<DeliveryAddress> {
    /**
     * Province is named provinceName, but city and area carry no suffix; any name-based mapping
     * must use these exact field names.
     */
    private String provinceName;
    private String city;
    private String provinceId;
    private String cityId;
    private String area;
    private String areaId;
    private String streetAddress;

    public String getProvinceName() {
        return provinceName;
    }

    public String getCity() {
        return city;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    @Override
    public DeliveryAddress parseNetworkResponse(String response, int id) {
        DeliveryAddress item = null;
        try {
            // The TypeToken subclass fixes DeliveryAddress as the target type. On any parsing
            // exception the trace is printed and the method returns null rather than a partly
            // filled address.
            item = ApiClient.parseFromJson(response, new TypeToken<DeliveryAddress>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
