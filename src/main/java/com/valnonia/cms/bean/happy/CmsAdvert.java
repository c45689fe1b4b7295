/*
 * Read-only advert row with no setters; it extends CMSBaseMode so it can occupy a row of the block
 * list beside other block types.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;

/**
 * Advert shown as a title row of a happy-buy block.
 */
public class CmsAdvert extends CMSBaseMode {
    private String imageUrl;
    private String linkUrl;
    private String text;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getText() {
        return text;
    }
}
