/*
 * Read-only record of a card and its owner: card id, stall and shop details, contact numbers, a
 * barcode URL, a user id, a remark and a group id. Only setStatus writes a field, so every other
 * value must be set from outside this class's code, for example by JSON deserialization. Unset
 * Strings stay null, while the ints and haveValue default to 0 and false.
 */
package com.valnonia.core.bean;

public class UserCards {
    private String cardId;
    private String stallsName;
    private String userName;
    private String shopMain;
    private String address;
    private String mobile;
    private String telephone;
    private String shopMainId;
    private String stallsId;
    private boolean haveValue;
    private String barcodeUrl;
    private int status;
    private String userId;
    private String id;
    private String remark;
    private int groupId;

    public String getCardId() {
        return cardId;
    }

    public String getStallsName() {
        return stallsName;
    }

    public String getUserName() {
        return userName;
    }

    public String getShopMain() {
        return shopMain;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getShopMainId() {
        return shopMainId;
    }

    public String getStallsId() {
        return stallsId;
    }

    public boolean isHaveValue() {
        return haveValue;
    }

    public String getBarcodeUrl() {
        return barcodeUrl;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The only mutator, which lets a caller change the status of a loaded card without touching
     * its other fields.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getGroupId() {
        return groupId;
    }
}
