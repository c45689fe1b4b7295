/*
 * Describes one province: its country id, names, pinyin, id, create and update times, a deleted
 * flag and the list of CityItem cities under it. The class is a plain value holder, and its
 * toString walks into the nested cities.
 */
package com.valnonia.core.bean.zallyun;

import java.util.ArrayList;

public class ProvinceItem {

    /**
     * Nested city records, each of which also carries a provinceId of its own.
     */
    private ArrayList<CityItem> cities;
    private int countryId;
    private int createTime;
    private int isDeleted;
    private String pinyin;
    private String provinceCname;
    private String provinceCnameEfirst;
    private String provinceEname;
    private int provinceId;
    private int updateTime;

    public ArrayList<CityItem> getCities() {
        return cities;
    }

    public void setCities(ArrayList<CityItem> cities) {
        this.cities = cities;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    /**
     * Widens the stored int to long on return, while the setter still accepts only an int, so
     * values are limited to the int range.
     */
    public long getCreateTime() {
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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getProvinceCname() {
        return provinceCname;
    }

    public void setProvinceCname(String provinceCname) {
        this.provinceCname = provinceCname;
    }

    public String getProvinceCnameEfirst() {
        return provinceCnameEfirst;
    }

    public void setProvinceCnameEfirst(String provinceCnameEfirst) {
        this.provinceCnameEfirst = provinceCnameEfirst;
    }

    public String getProvinceEname() {
        return provinceEname;
    }

    public void setProvinceEname(String provinceEname) {
        this.provinceEname = provinceEname;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Like getCreateTime, this returns the int field widened to long.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Lists cities last. Each city is printed through CityItem's toString, so output grows with
     * the number of cities.
     */
    @Override
    public String toString() {
        return "ProvinceItem{" +
                "countryId=" + countryId +
                ", createTime=" + createTime +
                ", isDeleted=" + isDeleted +
                ", pinyin='" + pinyin + '\'' +
                ", provinceCname='" + provinceCname + '\'' +
                ", provinceCnameEfirst='" + provinceCnameEfirst + '\'' +
                ", provinceEname='" + provinceEname + '\'' +
                ", provinceId=" + provinceId +
                ", updateTime=" + updateTime +
                ", cities=" + cities +
                '}';
    }
}
