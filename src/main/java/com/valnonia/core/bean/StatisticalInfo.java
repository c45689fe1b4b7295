/*
 * Wraps a single list of SInfo entries, which stays null until setStatisticalInfo is called.
 */
package com.valnonia.core.bean;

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
