/*
 * Wraps a list of SerialInfo entries under array; toString prints the list, which in turn uses
 * each SerialInfo's own toString.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

public class SerialInfos {
    private ArrayList<SerialInfo> array;

    public ArrayList<SerialInfo> getArray() {
        return array;
    }

    public void setArray(ArrayList<SerialInfo> array) {
        this.array = array;
    }

    @Override
    public String toString() {
        return "SerialInfos{" +
                "array=" + array +
                '}';
    }
}
