/*
 * Holds one city as a display name paired with a numeric id, through plain getters and setters
 * that check neither value.
 */
package com.valnonia.core.bean.market;

public class CityBean {
    
    /**
     * 市名
     */
    private String cityCname; 
    /**
     * 市 ID
     */
    private long cityId; 

    public String getCityCname() {
        return cityCname;
    }

    public void setCityCname(String cityCname) {
        this.cityCname = cityCname;
    }

    
    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }
}
