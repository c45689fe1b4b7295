/*
 * Holds a banner or button-grid module's adverts and height, and in loadData splits the advert
 * list into a short button list and a full one for three specific keys. When more than limitSize
 * adverts arrive, the short list keeps the first limitSize - 1 plus one marker entry, and the full
 * list keeps every advert plus a different marker. The split runs before the base loadData call,
 * which is skipped for the CloudMarketHomeFuntion key.
 */
package com.valnonia.cms.bean;

import com.google.gson.annotations.SerializedName;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class BannerBean extends CMSBaseMode {
    /**
     * Gson fills height from either the height or the BannerHeight JSON key.
     */
    @SerializedName(value = "height", alternate = "BannerHeight")
    private int height;
    private ArrayList<CmsAdvert> advert;
    boolean isMore;
    /**
     * loadData appends to these two lists, and they start empty rather than null.
     */
    private ArrayList<CmsAdvert> lessButons = new ArrayList<>();
    private ArrayList<CmsAdvert> addButons = new ArrayList<>();

    public ArrayList<CmsAdvert> getLessButons() {
        return lessButons;
    }

    public void setLessButons(ArrayList<CmsAdvert> lessButons) {
        this.lessButons = lessButons;
    }

    public ArrayList<CmsAdvert> getAddButons() {
        return addButons;
    }

    public void setAddButons(ArrayList<CmsAdvert> addButons) {
        this.addButons = addButons;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    private ArrayList<CmsAdvert> advertList;
    /**
     * Split threshold: an advert list longer than this is divided in loadData.
     */
    public static final int limitSize = 8;

    public ArrayList<CmsAdvert> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(ArrayList<CmsAdvert> advertList) {
        this.advertList = advertList;
    }

    public ArrayList<CmsAdvert> getAdvert() {
        return advert;
    }

    public void setAdvert(ArrayList<CmsAdvert> advert) {
        this.advert = advert;
    }

    /**
     * Reads and writes the inherited FieldId field directly.
     */
    @Override
    public String getFieldId() {
        return FieldId;
    }

    @Override
    public void setFieldId(String fieldId) {
        FieldId = fieldId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        // Either list passing StringUtils2.ListNotNull is enough to go on, but the split below
        // reads only advert and needs it non-null.
        if (StringUtils2.ListNotNull(advert) || StringUtils2.ListNotNull(advertList)) {
            if (advert != null && ("AppHomeFunButton".equals(getKey()) || "CloudMarketHomeFuntion".equals(getKey()) || "ZbAdaptive".equals(getKey()))) {
                // Example with 10 adverts: indices 0 to 6 go to both lists and 7 to 9 only to
                // addButons, so after the markers lessButons has 8 entries and addButons 11. With
                // exactly 8 adverts nothing is split and all 8 go to lessButons.
                boolean addButtons = advert.size() > limitSize;
                for (int j = 0; j < advert.size(); j++) {
                    CmsAdvert advertobj = advert.get(j);
                    if (addButtons) {
                        addButons.add(advertobj);
                        if (j < limitSize - 1) {
                            lessButons.add(advertobj);
                        }
                    } else {
                        lessButons.add(advertobj);
                    }
                }
                if (addButtons) {
                    lessButons.add(new CmsAdvert(1));
                    addButons.add(new CmsAdvert(2));
                }
            }
            //云超市不走该功能
            if (!"CloudMarketHomeFuntion".equals(getKey())) {
                super.loadData(list);
            }
        }
    }
}
