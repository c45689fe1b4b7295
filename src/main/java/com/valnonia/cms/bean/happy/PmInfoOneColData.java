/*
 * Flattens one CMS module's payload into a shared render list: loadData appends the advert first,
 * then each merchant from the pm info. It stamps each appended entry with this module's id and a
 * fixed key, which tells the list consumer which layout to use.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class PmInfoOneColData extends CMSBaseMode {
    private HappyCmsDataItem data;

    public HappyCmsDataItem getData() {
        return data;
    }

    public void setData(HappyCmsDataItem data) {
        this.data = data;
    }
    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if (data != null) {
            HappyPmInfo pmInfo;
            /**
             * 广告图片
             * */
            CmsAdvert advert = data.getAdvert();
            if (advert != null){
                advert.setKey("localExclusivePriceOneTitle");
                advert.setId(this.getId());
                list.add(advert);
            }
            /***
             * 多个商户
             * */
            pmInfo = data.getPmInfo();
            if (pmInfo != null) {
                ArrayList<HappyPmMerchantInfo> pmList = pmInfo.getPmList();

                if (pmList != null){
                    // Merchants keep pmList order and follow the advert. A null data, advert,
                    // pmInfo or pmList skips that part without adding anything.
                    for (HappyPmMerchantInfo happyPmMerchantInfo : pmList) {
                        happyPmMerchantInfo.setId(this.getId());
                        happyPmMerchantInfo.setKey("localPmInfoOneColMerchant");
                        list.add(happyPmMerchantInfo);
                    }
                }
            }
        }
    }
}
