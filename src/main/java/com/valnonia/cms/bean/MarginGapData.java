/*
 * Holds one gap size and loads the block only when a gap exists with a height above zero, so a
 * height of 0 adds no spacer.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

/**
 * 通用间隙类
 */
public class MarginGapData extends CMSBaseMode {

    private MarginBean gap;

    public MarginBean getGap() {
        return gap;
    }

    public void setGap(MarginBean gap) {
        this.gap = gap;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        if(gap!=null && gap.getHeight()>0){
            super.loadData(dataList);
        }
    }
}
