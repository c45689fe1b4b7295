/*
 * Wraps ecosphere trade dynamics data and calls the base loadData only when that data is non-null.
 * Its contents are not inspected, so an empty payload still passes.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.ecosphere.EcosphereTradeDynamicsData;

import java.util.ArrayList;

public class CMSEcosphereTradeDynamics extends CMSBaseMode{
    private EcosphereTradeDynamicsData data;

    public EcosphereTradeDynamicsData getData() {
        return data;
    }

    public void setData(EcosphereTradeDynamicsData data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
