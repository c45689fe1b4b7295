/*
 * Splits one merchandise block into an optional top banner and a body of merchandise rows. Each
 * part is a new bean that takes this block's id, and the banner's loadData is called before the
 * body's. This bean never calls the inherited loadData, so only the parts are loaded.
 */
package com.valnonia.cms.bean;

import com.google.gson.annotations.SerializedName;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.moduleBean.cms.common.ValnoniaMerch;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class MerchandiseRowBean extends CMSBaseMode {

    private ArrayList<ValnoniaMerch> merchandises;

    /**
     * Gson reads this list from either "advert" or "advertList" in the JSON and writes it back as
     * "advert".
     */
    @SerializedName(value = "advert",alternate = {"advertList"})
    private ArrayList<CmsAdvert> advert;

    public ArrayList<ValnoniaMerch> getMerchandises() {
        return merchandises;
    }

    public void setMerchandises(ArrayList<ValnoniaMerch> merchandises) {
        this.merchandises = merchandises;
    }

    public ArrayList<CmsAdvert> getAdvert() {
        return advert;
    }

    public void setAdvert(ArrayList<CmsAdvert> advert) {
        this.advert = advert;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {

        if (StringUtils2.ListNotNull(advert)) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setAdvert(advert);
            bannerBean.setId(this.getId());
            bannerBean.setKey("localMerchandiseRowTopBanner");
            bannerBean.setId(this.getId());
            bannerBean.loadData(dataList);
        }
        if (StringUtils2.ListNotNull(merchandises)) {
            MerchandiseRowConentBean contentBean=new MerchandiseRowConentBean();
            contentBean.setId(this.getId());
            contentBean.setMerchandises(merchandises);
            // The body bean gets an empty key; it only splits items into Merchs rows, which carry
            // their own key.
            contentBean.setKey("");
            contentBean.loadData(dataList);
        }

    }
}
