/*
 * Holds one advertisement parsed from JSON, with image and link URLs, a title, content and two
 * long timestamps. The same object also serves as an IBanner and a LinkImageProvider.
 */
package com.valnonia.core.bean;

import com.banner.IBanner;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.ui.LinkImageProvider;

public class AdItem implements IApiNetListItemMode<AdItem>, IBanner, LinkImageProvider {
    private String imageUrl;
    private String linkUrl;
    private String title;
    private String content;
    private long endTime;
    private long currentTime;

    public AdItem() {
    }

    /**
     * Builds an item with only an image; the link, title and content stay null and both times stay
     * 0.
     */
    public AdItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    @Override
    public AdItem parseNetworkResponse(String response, int id) {
        AdItem item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<AdItem>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
