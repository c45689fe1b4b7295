/*
 * Holds a list entry's int type, user group ID, brand, category IDs, cornerUrl, keyword and name
 * as plain fields with getters and setters, with no parsing or validation.
 */
package com.valnonia.core.moduleBean.cms.service;

public class Category3ListBean {

    /**
     * An int that stays 0 until setType is called. The class gives no particular value a meaning.
     */
    private int type;
    private String userGroupId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    private String brand;
    /**
     * A single String, so a set of IDs is held as one value and is not split or checked by this
     * class.
     */
    private String categoryIds;
    private String cornerUrl;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getCornerUrl() {
        return cornerUrl;
    }

    public void setCornerUrl(String cornerUrl) {
        this.cornerUrl = cornerUrl;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String keyWord;
    private String name;
}
