package com.valnonia.core.bean.campusAgent;

public class CampusAgentFuctionBean {
    private String name;
    private int imageResId;

    public String getName() {
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }
    // TODO-CTOR String,int,int
}
