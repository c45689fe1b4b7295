/*
 * Wraps a single list of AttrItemInfo entries under the field name array, with a getter, a setter
 * and a toString that prints the list.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

public class AttrInfo {
    private ArrayList<AttrItemInfo> array;
    @Override
    public String toString() {
        return "AttrInfo{" +
                "array=" + array +
                '}';
    }

    public ArrayList<AttrItemInfo> getArray() {
        return array;
    }

    public void setArray(ArrayList<AttrItemInfo> array) {
        this.array = array;
    }
}
