/*
 * Pairs a section's advert with its merchant info. The featured, category and exclusive-price-two
 * modules read from it.
 */
package com.valnonia.cms.bean.happy;

public class HappyCmsDataItem {

    private CmsAdvert advert;
    private HappyPmInfo pmInfo;

    public CmsAdvert getAdvert() {
        return advert;
    }

    public void setAdvert(CmsAdvert advert) {
        this.advert = advert;
    }

    public HappyPmInfo getPmInfo() {
        return pmInfo;
    }

    public void setPmInfo(HappyPmInfo pmInfo) {
        this.pmInfo = pmInfo;
    }
}
