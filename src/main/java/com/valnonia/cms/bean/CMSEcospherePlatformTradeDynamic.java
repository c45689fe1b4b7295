/*
 * Wraps platform trade dynamic data and calls the base loadData only when the data is non-null.
 * Nothing inside it is checked, so an empty payload still goes through.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.ecosphere.EcosphereDataPlatformTradeDynamic;

import java.util.ArrayList;

public class CMSEcospherePlatformTradeDynamic extends CMSBaseMode{
    private EcosphereDataPlatformTradeDynamic data;

    public EcosphereDataPlatformTradeDynamic getData() {
        return data;
    }

    public void setData(EcosphereDataPlatformTradeDynamic data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
