/*
 * Emits this category module through the base loadData, but only when its data has a pmInfo whose
 * merchant list passes the list check; otherwise nothing is added.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class CMSAppCategoryData extends CMSBaseMode{

    private HappyCmsDataItem data;



    public HappyCmsDataItem getData() {
        return data;
    }

    public void setData(HappyCmsDataItem data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> models) {
        if(data!=null){
            HappyPmInfo pmInfo = data.getPmInfo();
            if(pmInfo!=null){
                ArrayList<HappyPmMerchantInfo> pmMerchantInfos = new ArrayList<>();
                try {
                    // A null list from this getter replaces the empty default, and the check below
                    // then skips the module.
                    pmMerchantInfos = pmInfo.getPmList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(StringUtils2.ListNotNull(pmMerchantInfos)){
                    super.loadData(models);
                }
            }
        }
    }
}
