/*
 * Holds a three-level area as ids and names and converts it to and from other forms: a fixed
 * default, copies from DeliveryAddress and Address, and maps of request parameters. Ids and names
 * are set separately, so nothing here checks that a name matches its id.
 */
package com.valnonia.core.bean;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.valnonia.core.bean.merchDetail.DeliveryAddress;
import com.valnonia.core.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's area: province, city and district, each with id and name. Stored as JSON in the
 * preferences.
 */
public class ThreeLevelAddressInfo {
    private String provinceId;
    private String cityId;
    private String areaId;
    private String provinceName;
    private String city;
    private String area;

    /**
     * The area used before the user has chosen one: 湖北 武汉市 黄陂区.
     */
    public static ThreeLevelAddressInfo getDefalutAdd() {
        // Builds a new object on every call, so a caller that edits the result never changes the
        // default others receive.
        ThreeLevelAddressInfo info = new ThreeLevelAddressInfo();
        info.setProvinceId("p18");
        info.setProvinceName("湖北");
        info.setCityId("c205");
        info.setCity("武汉市");
        info.setAreaId("a2037");
        info.setArea("黄陂区");
        return info;
    }

    /** Keeps the raw location fix in the preferences. */
    public static void saveLocation(BDLocation location, Context context) {
        // Only forwards to AppPreferences; no field of this class is read or written.
        AppPreferences.setBDLocation(context, location);
    }

    /** Returns null for a null address. */
    public static ThreeLevelAddressInfo deliveryAddToThreeLevelAdd(DeliveryAddress address) {
        if (address == null) {
            return null;
        }
        // Copies the six values one for one without checks, so null or mismatched parts of the
        // source pass straight through.
        ThreeLevelAddressInfo info = new ThreeLevelAddressInfo();
        info.setProvinceId(address.getProvinceId());
        info.setProvinceName(address.getProvinceName());
        info.setCityId(address.getCityId());
        info.setCity(address.getCity());
        info.setAreaId(address.getAreaId());
        info.setArea(address.getArea());
        return info;
    }

    /** Returns null for a null address. */
    public static ThreeLevelAddressInfo addressToThreeLevelAdd(Address address) {
        if (address == null) {
            return null;
        }
        // The same field-by-field copy as for DeliveryAddress, taken from the Address getters.
        ThreeLevelAddressInfo info = new ThreeLevelAddressInfo();
        info.setProvinceId(address.getProvinceId());
        info.setProvinceName(address.getProvinceName());
        info.setCityId(address.getCityId());
        info.setCity(address.getCity());
        info.setAreaId(address.getAreaId());
        info.setArea(address.getArea());
        return info;
    }

    /** The three ids as request parameters. */
    public Map<String, String> getParams() {
        // A fresh HashMap on each call. HashMap accepts null values, so an unset id still appears
        // as a key mapped to null rather than being left out.
        Map<String, String> params = new HashMap<String, String>();
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("areaId", areaId);
        return params;
    }

    /** Ids and names as request parameters. */
    public Map<String, String> getUrlParam() {
        // Adds to the fresh map from getParams, so maps handed out earlier are not touched. For
        // the default area the result holds six entries, from provinceId=p18 to area=黄陂区.
        Map<String, String> params = getParams();
        params.put("provinceName", provinceName);
        params.put("city", city);
        params.put("area", area);
        return params;
    }

    /** The province id with its "p" prefix, as ClientInfo.provinceId holds it. */
    public String getProvinceIdWithP() {
        // contains looks for "p" anywhere in the string, not only at the start: "18" becomes
        // "p18", "p18" is returned as is, and null stays null.
        if (provinceId == null || provinceId.contains("p")) {
            return provinceId;
        }
        return "p" + provinceId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
