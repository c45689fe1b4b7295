/*
 * Holds a list of DimAttr entries under the field name array, through a getter and setter.
 */
package com.valnonia.core.bean.upload;

import java.util.List;

public class DimAttrsData {

    private List<DimAttr> array;

    public List<DimAttr> getArray() {
        return array;
    }

    public void setArray(List<DimAttr> array) {
        this.array = array;
    }

}
