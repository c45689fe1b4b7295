/*
 * Holds a list of LiveItems and lets each item load itself in order, in place of this wrapper. The
 * items receive no id or key from it.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class LivePlanData extends CMSBaseMode {

    ArrayList<LiveItems> data;

    public ArrayList<LiveItems> getData() {
        return data;
    }

    public void setData(ArrayList<LiveItems> data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        if(data!=null){
            for(LiveItems item:data){
                item.loadData(dataList);
            }
        }
    }
}
