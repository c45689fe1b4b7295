/*
 * Holds an option that combines a business type, given as a name and a string id, with a region.
 * The region has an integer id, a regional name, and a province and city, each given as an integer
 * id and a name. businessTypeId is a String while the other ids are ints, so they are compared
 * differently.
 */
package com.valnonia.core.bean.openstore;

public class MainBussOptObj {
    private String businessTypeName;
    private String businessTypeId;
    private int id;
    private String regionalName;
    private int provinceId;
    private String provinceCname;
    private int cityId;
    private String cityCname;

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public int getId() {
        return id;
    }

    public String getRegionalName() {
        return regionalName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceCname() {
        return provinceCname;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityCname() {
        return cityCname;
    }
}
