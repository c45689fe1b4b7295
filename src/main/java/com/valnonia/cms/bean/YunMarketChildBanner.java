/*
 * Holds a banner height and its adverts for the market block. It keeps the inherited loadData, so
 * it loads even with an empty advert list.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;

import java.util.ArrayList;

/**
 * 说明: 云市场 banner <br>
 */

public class YunMarketChildBanner extends CMSBaseMode {

    /**
     * The field name starts with a capital letter, so the setter can assign it without using this.
     */
    int BannerHeight;
    ArrayList<CmsAdvert> advert;

    public int getBannerHeight() {
        return BannerHeight;
    }

    public void setBannerHeight(int bannerHeight) {
        BannerHeight = bannerHeight;
    }

    public ArrayList<CmsAdvert> getAdvert() {
        return advert;
    }

    public void setAdvert(ArrayList<CmsAdvert> advert) {
        this.advert = advert;
    }
}
