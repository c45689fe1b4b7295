/*
 * Wraps a list of ProvinceItem entries. Each entry nests its own CityItem list, so the whole forms
 * a province-to-city tree.
 */
package com.valnonia.core.bean.zallyun;

import java.util.ArrayList;

public class ProvinceBean {

    private ArrayList<ProvinceItem> array;

    public ArrayList<ProvinceItem> getArray() {
        return array;
    }

    /**
     * Despite its name, this is the only setter for the array field that getArray returns.
     */
    public void setData(ArrayList<ProvinceItem> array) {
        this.array = array;
    }


}
