package com.valnonia.core.bean;

public class SharkRecord {
    private int imgUrl;
    private String prizeName;
    private int prizeDescribe;
    private int status;
    private int awardId;

    public int getImgUrl() {
        return imgUrl;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getPrizeDescribe() {
        return prizeDescribe;
    }

    public int getStatus() {
        return status;
    }

    public int getAwardId() {
        return awardId;
    }
}
