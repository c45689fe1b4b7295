/*
 * Holds one certification type as read: an image, a url, an id and an int enabledCertification
 * value. Only select has a setter, so it is the one value outside code can change after the object
 * is filled.
 */
package com.valnonia.core.bean.userAuth;

public class CertificationTypeEntity {
    private String img;
    private String url;
    private boolean select;
    private long certificationTypeId;
    private int enabledCertification;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public long getCertificationTypeId() {
        return certificationTypeId;
    }

    public int getEnabledCertification() {
        return enabledCertification;
    }
}
