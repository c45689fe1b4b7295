/*
 * Read-only channel data with no setters: a banner image, a name and a list of icon entries, each
 * holding four strings, an id, a name, a url and a separate link, so an icon keeps two addresses.
 */
package com.valnonia.cms.clothingbatch.bean;

import java.util.ArrayList;

/**
 * Channel head of the group-buy home: banner, name and icon entries.
 */
public class HomeGrid {
    private String image;
    private String name;
    private ArrayList<IconsBean> icons;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public ArrayList<IconsBean> getIcons() {
        return icons;
    }

    /**
     * Icon entry of the channel.
     */
    public static class IconsBean {
        private String id;
        private String name;
        private String url;
        private String link;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getLink() {
            return link;
        }
    }
}
