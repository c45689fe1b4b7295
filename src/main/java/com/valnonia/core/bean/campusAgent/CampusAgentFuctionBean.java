/*
 * A name and image resource id pair with no setters. The three-argument constructor also stores a
 * position, which the two-argument one leaves at 0, and no getter exposes it.
 */
package com.valnonia.core.bean.campusAgent;

public class CampusAgentFuctionBean {
    private String name;
    private int imageResId;
    private int position;

    public CampusAgentFuctionBean(String name, int imageResId) {
        this.name = name;
        this.imageResId = imageResId;
    }

    public CampusAgentFuctionBean(String name, int imageResId, int position) {
        this.name = name;
        this.imageResId = imageResId;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }
}
