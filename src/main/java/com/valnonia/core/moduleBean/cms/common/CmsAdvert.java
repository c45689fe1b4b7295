/*
 * Holds one advert: its image and link, text, id, show type and a list of hot map areas, and is
 * usable wherever a LinkImageProvider is expected.
 */
package com.valnonia.core.moduleBean.cms.common;

import com.valnonia.core.ui.LinkImageProvider;

import java.util.ArrayList;

public class CmsAdvert implements LinkImageProvider {
    private ArrayList<CmsHotMap> hotMap;
    private int showType;
    private String imageUrl;
    private String linkUrl;
    private long id;
    private String text;

    public CmsAdvert() {
    }

    /**
     * Sets only showType; every other field keeps its default of null or 0.
     */
    public CmsAdvert(int showType) {
        this.showType = showType;
    }

    public ArrayList<CmsHotMap> getHotMap() {
        return hotMap;
    }

    public int getShowType() {
        return showType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
