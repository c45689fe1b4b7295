/*
 * Builds a price section as a flat model list: the advert as a title, then the pmInfo itself as a
 * timer header, then each merchant directly. All of them are tagged with this module's id.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class ExclusivePriceTwoData extends CMSBaseMode {


    private HappyCmsDataItem data;



    public HappyCmsDataItem getData() {
        return data;
    }

    public void setData(HappyCmsDataItem data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> models) {
        if(this.data!=null){
            CmsAdvert cmsAdvert = this.data.getAdvert();
            if(cmsAdvert!=null){
                cmsAdvert.setKey("localExclusivePriceOneTitle");
                cmsAdvert.setId(getId());
                models.add(cmsAdvert);
            }
            HappyPmInfo pmInfo = this.data.getPmInfo();
            if(pmInfo!=null){
                ArrayList<HappyPmMerchantInfo> pmMerchantInfos = pmInfo.getPmList();
                if(StringUtils2.ListNotNull(pmMerchantInfos)){
                    // pmInfo is added only when it has merchants. As an ITimerCMSMode, it takes
                    // its countdown from the first merchant.
                    pmInfo.setKey("localExclusivePriceTwoTime");
                    pmInfo.setId(getId());
                    models.add(pmInfo);
                    for(int i=0;i<pmMerchantInfos.size();i++){
                        // Entries are used without a null check, so every element must be non-null
                        // or setId throws a NullPointerException.
                        HappyPmMerchantInfo data = pmMerchantInfos.get(i);
                        data.setId(getId());
                        data.setKey("localExclusivePriceTwoMerchant");
                        models.add(data);
                    }
                }
            }
        }
    }
}
