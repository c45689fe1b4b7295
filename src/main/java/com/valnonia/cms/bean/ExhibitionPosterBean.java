/*
 * Serializable holder for a poster's face image URL, QR image URL and exhibition name, with no
 * checks on any of them.
 */
package com.valnonia.cms.bean;

import java.io.Serializable;

public class ExhibitionPosterBean implements Serializable {

    /**
     * Constant equal to the class's simple name; nothing in this class reads it.
     */
    public static final String EXHIBITION_POSTER_BEAN = "ExhibitionPosterBean";

    private String faceImgUrl; //底面图标
    private String qrImgUrl; //二维码图标
    private String exhibitionName; //展会名称

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getQrImgUrl() {
        return qrImgUrl;
    }

    public void setQrImgUrl(String qrImgUrl) {
        this.qrImgUrl = qrImgUrl;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }
}
