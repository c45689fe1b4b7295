/*
 * Lays out an exclusive-price section. The advert becomes a title model, then each merchant is
 * wrapped in its own ExclusivePriceOneMerchant under this module's id. The merchant objects are
 * changed in place, and the last one is flagged through withJianXi.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.bean.ExclusivePriceOne;
import com.valnonia.cms.bean.ExclusivePriceOnePmInfo;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 专属一元购
 */
public class CMSExclusivePriceOneData extends CMSBaseMode{

    private ExclusivePriceOne data;

    public ExclusivePriceOne getData() {
        return data;
    }

    public void setData(ExclusivePriceOne data) {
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
            ExclusivePriceOnePmInfo pmInfo = this.data.getPmInfo();
            if(pmInfo!=null){
                ArrayList<HappyPmMerchantInfo> pmMerchantInfos = pmInfo.getPmList();
                if(StringUtils2.ListNotNull(pmMerchantInfos)){
                    for(int i=0;i<pmMerchantInfos.size();i++){
                        ExclusivePriceOneMerchant exclusivePriceOneMerchant = new ExclusivePriceOneMerchant();
                        // This local shadows the data field, so the field itself is not touched
                        // inside the loop.
                        HappyPmMerchantInfo data = pmMerchantInfos.get(i);
                        if(data!=null){
                            // Only the last index is flagged: 3 merchants get 0, 0, 1. If that
                            // last entry is null it is skipped, and no merchant gets 1.
                            if(i==(pmMerchantInfos.size()-1)){
                                data.setWithJianXi(1);
                            }else {
                                data.setWithJianXi(0);
                            }
                            // Null entries produce no wrapper, so there can be fewer body models
                            // than list entries.
                            exclusivePriceOneMerchant.setId(getId());
                            exclusivePriceOneMerchant.setPropCmsPmDetailVOs(data);
                            exclusivePriceOneMerchant.setKey("localExclusivePriceOneBody");
                            models.add(exclusivePriceOneMerchant);
                        }
                    }
                }
            }
        }
    }
}
