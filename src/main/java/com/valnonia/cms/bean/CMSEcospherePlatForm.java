/*
 * Wraps ecosphere platform data and calls the base loadData only when that data is non-null;
 * otherwise this method leaves the list unchanged.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.ecosphere.EcosphereDataPlatForm;

import java.util.ArrayList;

public class CMSEcospherePlatForm extends CMSBaseMode{
    private EcosphereDataPlatForm data;

    public EcosphereDataPlatForm getData() {
        return data;
    }

    public void setData(EcosphereDataPlatForm data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
