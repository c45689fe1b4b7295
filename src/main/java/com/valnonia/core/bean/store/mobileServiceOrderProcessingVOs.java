/*
 * Plain data holder for one processing step of a service order: an image URL, an agreement value
 * kept as text, an opinion text and an integer opinion type, with no logic beyond accessors.
 */
package com.valnonia.core.bean.store;

public class mobileServiceOrderProcessingVOs {

    private String imgUrl;
    /**
     * Held as a String rather than a boolean, so the value is kept exactly as given.
     */
    private String isAgree;
    private String opinion;
    private int opinionType;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public int getOpinionType() {
        return opinionType;
    }

    public void setOpinionType(int opinionType) {
        this.opinionType = opinionType;
    }

}
