package com.valnonia.core.bean.market;

/**
 * Province entry from the location data; an id of 0 means none was set, since the long field
 * defaults to 0.
 */
public class ProvinceBean {
    /**
     * 省名
     */
    private String provinceCname;
    /**
     * 省 ID
     */
    private long provinceId;

    public String getProvinceCname() {
        return provinceCname;
    }

    public void setProvinceCname(String provinceCname) {
        this.provinceCname = provinceCname;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }
}
