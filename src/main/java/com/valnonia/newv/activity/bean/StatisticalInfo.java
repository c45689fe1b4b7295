/*
 * Holds a list of SInfo entries in statisticalInfo. It stays null until set, and the getter hands
 * back the stored list itself.
 */
package com.valnonia.newv.activity.bean;

import com.valnonia.core.bean.SInfo;
import java.util.ArrayList;

public class StatisticalInfo {

    private ArrayList<SInfo> statisticalInfo;

    public ArrayList<SInfo> getStatisticalInfo() {
        return statisticalInfo;
    }

    public void setStatisticalInfo(ArrayList<SInfo> statisticalInfo) {
        this.statisticalInfo = statisticalInfo;
    }
}
