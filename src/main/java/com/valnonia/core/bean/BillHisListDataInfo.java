/*
 * Wraps a list of BillHisListData entries, each for one estate, under the single field array.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class BillHisListDataInfo {
    private ArrayList<BillHisListData> array;

    public ArrayList<BillHisListData> getArray() {
        return array;
    }

    public void setArray(ArrayList<BillHisListData> array) {
        this.array = array;
    }
}
