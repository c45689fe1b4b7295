/*
 * Wraps an ArrayList of CityItem entries behind a getter and setter.
 */
package com.valnonia.core.bean.zallyun;

import java.util.ArrayList;

public class CityListData {
    private ArrayList<CityItem> array;

    public ArrayList<CityItem> getArray() {
        return array;
    }

    public void setArray(ArrayList<CityItem> array) {
        this.array = array;
    }
}
