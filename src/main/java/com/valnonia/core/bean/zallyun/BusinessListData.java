/*
 * Holds a list of BusinessData wrappers, which gives a nested list of lists of BusinessDataDec
 * records.
 */
package com.valnonia.core.bean.zallyun;

import java.util.List;

public class BusinessListData {
    private List<BusinessData> dataList;
    public void setDataList(List<BusinessData> dataList){
        this.dataList = dataList;
    }
    public List<BusinessData> getDataList(){
        return this.dataList;
    }

}
