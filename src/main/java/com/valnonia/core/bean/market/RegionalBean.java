package com.valnonia.core.bean.market;

/**
 * Region entry from the location data; id defaults to 0 when it is absent.
 */
public class RegionalBean {
    /**
     * 地域名
     */
    private String regionalName;
    /**
     * 地域 Id
     */
    private long id;

    public String getRegionalName() {
        return regionalName;
    }

    public void setRegionalName(String regionalName) {
        this.regionalName = regionalName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
