/*
 * Bundles a list of SalesAnalysis entries with the current tab and a total amount held as a
 * string. The constructor's order is datas, currnetTab, totalAmout. getDatas returns the stored
 * list itself, so changes to it show here.
 */
package com.valnonia.core.model;

import com.valnonia.core.bean.businessherper.SalesAnalysis;
import java.util.List;

public class SalesReport {
    private int currnetTab;
    private List<SalesAnalysis> datas;
    private String totalAmout;

    public SalesReport(List<SalesAnalysis> datas, int currnetTab, String totalAmout) {
        this.datas = datas;
        this.currnetTab = currnetTab;
        this.totalAmout = totalAmout;
    }

    public int getCurrnetTab() {
        return currnetTab;
    }

    public List<SalesAnalysis> getDatas() {
        return datas;
    }

    public String getTotalAmout() {
        return totalAmout;
    }
}
