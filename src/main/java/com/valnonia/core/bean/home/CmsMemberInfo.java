/*
 * Holds display data for a member card: a service id, head icon, nickname, level icon, a page URL
 * and a background image, all as strings. It is a plain holder with getters and setters and no
 * parsing, equality or checks, so any field stays null until set.
 */
package com.valnonia.core.bean.home;

public class CmsMemberInfo {

    /**
     * Kept as a String rather than a number, so it is stored and passed on as text.
     */
    private String serviceId;
    private String customerHeadIconUrl;
    private String customerNickName;
    private String customerLevelIconUrl;
    private String customerCmsUrl;
    private String bgImage;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCustomerHeadIconUrl() {
        return customerHeadIconUrl;
    }

    public void setCustomerHeadIconUrl(String customerHeadIconUrl) {
        this.customerHeadIconUrl = customerHeadIconUrl;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public String getCustomerLevelIconUrl() {
        return customerLevelIconUrl;
    }

    public void setCustomerLevelIconUrl(String customerLevelIconUrl) {
        this.customerLevelIconUrl = customerLevelIconUrl;
    }

    public String getCustomerCmsUrl() {
        return customerCmsUrl;
    }

    public void setCustomerCmsUrl(String customerCmsUrl) {
        this.customerCmsUrl = customerCmsUrl;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }
}
