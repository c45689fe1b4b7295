/*
 * Pairs one CmsAdvert with an ExclusivePriceOnePmInfo. It does not override loadData, so the
 * inherited loading runs even when both fields are null.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.bean.happy.CmsAdvert;

public class ExclusivePriceOne extends CMSBaseMode {

    private CmsAdvert advert;

    private ExclusivePriceOnePmInfo pmInfo;

    public CmsAdvert getAdvert() {
        return advert;
    }

    public void setAdvert(CmsAdvert advert) {
        this.advert = advert;
    }

    public ExclusivePriceOnePmInfo getPmInfo() {
        return pmInfo;
    }

    public void setPmInfo(ExclusivePriceOnePmInfo pmInfo) {
        this.pmInfo = pmInfo;
    }
}
