/*
 * A delivery address made of province, city and area, each kept as an id and a name, plus
 * consignee, phone, street, id and a current flag. parseNetworkResponse decodes a bare Address
 * from the reply text with no ResultData wrapper, and getDefalutAdd builds a fixed fallback
 * address.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class Address implements IApiNetListItemMode<Address> {
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String city;
    private String areaId;
    private String area;
    /**
     * Read by isCurrent and written by setCurrent; false until set or parsed.
     */
    private boolean current;
    private String consigneeName;
    private String cellphone;
    private String streetAddress;
    /**
     * Has a getter but no setter, so it gets a value only from parsing.
     */
    private String id;
    /**
     * A separate field from cellphone with its own getter and no setter; the two hold independent
     * values.
     */
    private String cellPhone;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * The address used before the user has chosen one: 湖北 武汉市 黄陂区, as
     * ThreeLevelAddressInfo.getDefalutAdd().
     */
    public static Address getDefalutAdd() {
        Address address = new Address();
        // Only the six region fields are set; consignee, phones, street and id stay null and
        // current stays false.
        address.setProvinceId("p18");
        address.setProvinceName("湖北");
        address.setCityId("c205");
        address.setCity("武汉市");
        address.setAreaId("a2037");
        address.setArea("黄陂区");
        return address;
    }

    public boolean isCurrent() {
        return current;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getId() {
        return id;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    @Override
    public Address parseNetworkResponse(String response, int id) {
        Address item = null;
        // A parse failure is caught and logged, and null is returned instead of an exception.
        try {
            // TypeToken<Address> decodes the reply as a bare Address, unlike replies that arrive
            // wrapped in ResultData.
            item = ApiClient.parseFromJson(response, new TypeToken<Address>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
