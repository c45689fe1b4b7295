/*
 * Pairs a city or district name with its position in a table, and prints both in toString.
 */
package com.valnonia.core.bean;

public class AddressInfo {
    /** 对应的城市或区的名称 */
    private String CityName;
    /** 在表中的位置 */
    private int index;

    /**
     * Output looks like "CityMode[ CityName = North, index = 3]"; a null name prints as "null".
     */
    @Override
    public String toString() {
        return "CityMode[" +
                " CityName = " + CityName +
                ", index = " + index + "]";
    }

    public void setCityName(String name) {
        this.CityName = name;
    }

    public String getCityName() {
        return CityName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

}
