/*
 * Wraps horizontal-scroll ecosphere data and calls the base loadData only when the data exists and
 * its info string list is non-empty, so with no strings this method leaves the list unchanged.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.ecosphere.EcosphereDataHorizontalScroll;

import java.util.ArrayList;

public class CMSEcosphereHorizontalScroll extends CMSBaseMode {
    private EcosphereDataHorizontalScroll data;

    public EcosphereDataHorizontalScroll getData() {
        return data;
    }

    public void setData(EcosphereDataHorizontalScroll data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if (data != null) {
            ArrayList<String> infoList = data.getInfoList();
            if (infoList != null && infoList.size() > 0) {
                super.loadData(list);
            }
        }
    }
}
