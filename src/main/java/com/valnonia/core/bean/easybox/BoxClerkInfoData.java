package com.valnonia.core.bean.easybox;

public class BoxClerkInfoData {
    private String userAccount;
    private String userName;
    private String userMobile;
    private String building;
    private String room;
    private String xgId;
    private String boxCode;

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getBuilding() {
        return building;
    }

    public String getRoom() {
        return room;
    }

    public String getXgId() {
        return xgId;
    }

    public String getBoxCode() {
        return boxCode;
    }
}
