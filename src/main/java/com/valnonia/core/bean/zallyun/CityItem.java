/*
 * Describes one city: its names, its numeric id, the id of its province, create and update times,
 * and a deleted flag. It is a plain value holder. The same class appears inside ProvinceItem's
 * city list and inside CityListData.
 */
package com.valnonia.core.bean.zallyun;

public class CityItem{

    private String cityCname;
    private String cityCnameEfirst;
    private String cityEname;
    private int cityId;
    /**
     * Create and update times are ints here, while ProvinceItem returns its own times as long.
     */
    private int createTime;
    private int isDeleted;
    /**
     * Same name and type as ProvinceItem's provinceId field, so cities and provinces can be
     * matched on this value.
     */
    private int provinceId;
    private int updateTime;

    /**
     * Prints all eight fields. ProvinceItem's toString uses this output for each nested city.
     */
    @Override
    public String toString() {
        return "CityItem{" +
                "cityCname='" + cityCname + '\'' +
                ", cityCnameEfirst='" + cityCnameEfirst + '\'' +
                ", cityEname='" + cityEname + '\'' +
                ", cityId=" + cityId +
                ", createTime=" + createTime +
                ", isDeleted=" + isDeleted +
                ", provinceId=" + provinceId +
                ", updateTime=" + updateTime +
                '}';
    }

    public String getCityCname() {
        return cityCname;
    }

    public void setCityCname(String cityCname) {
        this.cityCname = cityCname;
    }

    public String getCityCnameEfirst() {
        return cityCnameEfirst;
    }

    public void setCityCnameEfirst(String cityCnameEfirst) {
        this.cityCnameEfirst = cityCnameEfirst;
    }

    public String getCityEname() {
        return cityEname;
    }

    public void setCityEname(String cityEname) {
        this.cityEname = cityEname;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }
}
