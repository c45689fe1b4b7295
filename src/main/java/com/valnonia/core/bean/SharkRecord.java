/*
 * Read-only record of an image, name and description, plus int status and awardId; there are no
 * setters, so the values come only from parsing.
 */
package com.valnonia.core.bean;

public class SharkRecord {
    private String imgUrl;
    private String prizeName;
    private String prizeDescribe;
    private int status;
    private int awardId;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getPrizeDescribe() {
        return prizeDescribe;
    }

    public int getStatus() {
        return status;
    }

    public int getAwardId() {
        return awardId;
    }
}
